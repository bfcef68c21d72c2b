/*
 * Handles the settings screen's rows by index. Indexes 0 and 1 flip a stored preference (dark
 * theme, keep screen on), then read it back through AppSettings to sync the switch and apply the
 * effect. Index 2 shows an interstitial, 3 opens the privacy policy page, 4 delegates to
 * SettingFragment.onRateUsClicked, and any other index navigates up.
 */
package detector.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.WindowManager;

import com.gartavo.metaldetector.emfdetector.detector.fragments.SettingFragment;

import androidx.appcompat.app.AppCompatDelegate;
import settings.AppSettings;
import logging.DebugLog;
import callbacks.FragmentDialogCallback;
import o3.AdLoadHelper;

public final class SettingClickListener implements View.OnClickListener {
    public final int index;
    public final SettingFragment fragment;

    public SettingClickListener(SettingFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        switch (index) {
            case 0: {
                //this controls dark theme feature in settings
                boolean darkTheme = !AppSettings.isDarkModeEnabled();
                // apply updates the in-memory SharedPreferences at once, so the reads right after
                // already see the new value.
                AppSettings.preferences.edit().putBoolean("theme_switch", darkTheme).apply();
                // The switch follows the stored state, not darkTheme. For example, if dark mode
                // was off, the preference becomes true and the switch ends up checked.
                fragment.themeSwitch.setChecked(AppSettings.isDarkModeEnabled());
                if (AppSettings.isDarkModeEnabled()) {
                    fragment.themeSwitch.setChecked(true);
                    try {
                        // setDefaultNightMode applies app-wide and recreates started AppCompat
                        // activities, so this screen may be rebuilt.
                        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                    } catch (RuntimeException e) {
                        e.printStackTrace();
                    }
                } else {
                    fragment.themeSwitch.setChecked(false);
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                }
                break;
            }
            case 1: {
                //used to set screen wake feature in setting
                boolean screenWake = !AppSettings.isScreenWakeOn();
                AppSettings.preferences.edit().putBoolean("screen_wake", screenWake).apply();
                fragment.screenWakeSwitch.setChecked(AppSettings.isScreenWakeOn());
                if (AppSettings.isScreenWakeOn()) {
                    fragment.screenWakeSwitch.setChecked(true);
                    try {
                        // FLAG_KEEP_SCREEN_ON affects only this activity's window, so the screen
                        // stays on only while that window is visible.
                        fragment.requireActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                        DebugLog.log("lock", "prevent working");
                    } catch (RuntimeException e) {
                        e.printStackTrace();
                    }
                } else {
                    fragment.screenWakeSwitch.setChecked(false);
                    // Clearing the flag lets the screen time out normally again.
                    fragment.requireActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                }
                break;
            }

            case 2:
                AdLoadHelper.showInterstitial(fragment.requireActivity(), new FragmentDialogCallback(fragment));
                break;

            case 3:
                // ACTION_VIEW with an http URI opens a browser. If nothing can handle it, the
                // ActivityNotFoundException, being a RuntimeException, is caught and logged.
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://developer.example/privacy-policy.html"));
                    fragment.requireActivity().startActivity(intent);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    DebugLog.log("error", "Error we got is : " + e.getMessage());
                }
                break;
            case 4:
                SettingFragment.onRateUsClicked(fragment, view);
                break;
            default:
                // Any index outside 0 to 4 acts as the back control.
                fragment.navController.navigateUp();
                break;
        }
    }
}
