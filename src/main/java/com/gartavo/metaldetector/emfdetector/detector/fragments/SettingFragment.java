/*
 * onViewCreated sets both switches from the saved settings and gives each row and the toolbar's
 * back arrow a SettingClickListener, whose index 0 to 5 names the action. onRateUsClicked is
 * static and takes the fragment and the clicked view as arguments.
 */
package com.gartavo.metaldetector.emfdetector.detector.fragments;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.binding.SettingsBinding;

import base.BindingFragment;

import com.gartavo.metaldetector.emfdetector.detector.R;

import detector.listeners.SettingClickListener;

import settings.AppSettings;

/**
 * Settings: dark theme, keep screen on, the sensor status list (behind an interstitial), the
 * privacy policy and the store page.
 */
public class SettingFragment extends BindingFragment<SettingsBinding> {
    /**
     * These switches come from the SettingView rows, which do not take clicks on the switch
     * itself, so the row listeners own each change.
     */
    public SwitchCompat themeSwitch;
    public SwitchCompat screenWakeSwitch;
    /**
     * Set in onViewCreated; FragmentDialogCallback uses it after the interstitial to open the
     * sensor status list.
     */
    public NavController navController;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_setting;
    }

    @Override
    public void onViewCreated(@NonNull View view) {
        navController = NavHostFragment.findNavController(this);
        themeSwitch = binding.themeSetting.switchView;
        screenWakeSwitch = binding.wakeLockSetting.switchView;
        themeSwitch.setChecked(AppSettings.isDarkModeEnabled());
        screenWakeSwitch.setChecked(AppSettings.isScreenWakeOn());

        binding.themeSetting.setOnClickListener(new SettingClickListener(this, 0));
        binding.wakeLockSetting.setOnClickListener(new SettingClickListener(this, 1));
        binding.sensorStatusButton.setOnClickListener(new SettingClickListener(this, 2));
        binding.privacyPolicyButton.setOnClickListener(new SettingClickListener(this, 3));
        binding.rateUsButton.setOnClickListener(new SettingClickListener(this, 4));

        setUpToolbar(R.string.settings, new SettingClickListener(this, 5));
    }

    /** Opens this app's page in the store app, or on the web when there is no store app. */
    public static void onRateUsClicked(SettingFragment fragment, View view) {
        String packageName = fragment.requireContext().getPackageName();
        try {
            // startActivity throws ActivityNotFoundException when no activity takes the market
            // scheme, and that exception is what moves to the web link.
            fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            fragment.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }
}
