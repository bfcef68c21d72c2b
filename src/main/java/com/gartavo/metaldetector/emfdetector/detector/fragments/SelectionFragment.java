/*
 * onViewCreated wires the menu buttons to SelectionClickListener by index, ties the drawer's theme
 * switch to the saved dark-mode setting and its settings item to navigation, and takes over back.
 * Back then goes to showExitDialog, which builds the dialog once, shows it and asks for a native
 * ad each time.
 */
package com.gartavo.metaldetector.emfdetector.detector.fragments;

import android.app.Dialog;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.AppContext;
import app.binding.ConfirmDialogBinding;
import app.binding.DrawerBindingBase;

import base.BindingFragment;

import com.gartavo.metaldetector.emfdetector.detector.R;
import com.google.android.gms.ads.AdLoader;
import com.google.android.material.navigation.NavigationView;

import detector.listeners.AdLoadFailedListener;
import detector.listeners.SelectionAdLoadedListener;
import detector.listeners.SelectionClickListener;
import detector.listeners.ThemeSwitchListener;

import settings.AppSettings;

/**
 * The main menu: the EMF and lux meters, each behind an interstitial, the help screen and the
 * drawer with the dark-theme switch and the settings. Back asks before quitting.
 */
public class SelectionFragment extends BindingFragment<DrawerBindingBase> {
    private static final String NATIVE_AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";

    public NavController navController;
    public DrawerLayout drawerLayout;
    public Dialog exitDialog;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_selection;
    }

    @Override
    public void onViewCreated(@NonNull View view) {
        navController = NavHostFragment.findNavController(this);
        // The layout's root view is the drawer, kept so the navigation listener can close it.
        drawerLayout = binding.mboundView0;

        binding.radiationDetectorId.setOnClickListener(new SelectionClickListener(this, 0));
        binding.luxDetectorId.setOnClickListener(new SelectionClickListener(this, 1));
        binding.buttonHowItWorks.setOnClickListener(new SelectionClickListener(this, 2));
        // Indexes 0 to 3 here and 4 on the exit dialog's yes button select the listener's action.
        findViewById(R.id.toolbarBurgerImage).setOnClickListener(new SelectionClickListener(this, 3));

        NavigationView navView = findViewById(R.id.nav_view);
        SwitchCompat themeSwitch = (SwitchCompat) navView.getMenu().findItem(R.id.nav_theme).getActionView();
        // The switch is checked before its listener is set, so starting from the saved setting
        // does not fire the listener.
        themeSwitch.setChecked(AppSettings.isDarkModeEnabled());
        // The starting state travels in a one-element array, a box whose element the listener can
        // replace.
        themeSwitch.setOnCheckedChangeListener(new ThemeSwitchListener(this, new Boolean[] {themeSwitch.isChecked()}));
        navView.setNavigationItemSelectedListener(item -> {
            if (item.getItemId() != R.id.nav_settings) {
                // Returning false leaves any other item unhandled and not shown as selected.
                return false;
            }
            drawerLayout.closeDrawers();
            navController.navigate(R.id.settingFragment);
            return true;
        });

        // Registered against the view's lifecycle, the callback goes away with the view, so a
        // recreated view does not stack a second one. While it is enabled, back never pops this
        // screen.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(),
                new OnBackPressedCallback(true) {
                    @Override
                    public void handleOnBackPressed() {
                        showExitDialog();
                    }
                });
    }

    /** Shows the exit dialog and loads a native ad into its slot. */
    public void showExitDialog() {
        // Built on the first back press and reused afterwards; cancel only dismisses it, keeping
        // it for the next time.
        if (exitDialog == null) {
            ConfirmDialogBinding dialogBinding = DataBindingUtil.inflate(getLayoutInflater(),
                    R.layout.dialog_back_press, null, false);
            exitDialog = new Dialog(requireActivity());
            exitDialog.setContentView(dialogBinding.getRoot());
            exitDialog.findViewById(R.id.btnYes).setOnClickListener(new SelectionClickListener(this, 4));
            exitDialog.findViewById(R.id.btnCancel).setOnClickListener(v -> exitDialog.dismiss());
        }
        exitDialog.show();
        // A new ad request goes out on every show, even when the dialog is reused.
        new AdLoader.Builder(requireContext(), NATIVE_AD_UNIT_ID)
                .forNativeAd(new SelectionAdLoadedListener(this, 1))
                .withAdListener(new AdLoadFailedListener(this))
                .build()
                .loadAd(AppContext.buildAdRequest());
    }
}
