package detector.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.gartavo.metaldetector.emfdetector.detector.fragments.SettingFragment;

import g.NightModeManager;
import gb.AppSettings;
import jb.DebugLog;
import k3.FragmentDialogCallback;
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
                boolean darkTheme = !AppSettings.isDarkTheme();
                AppSettings.prefs.edit().putBoolean("theme_switch", darkTheme).apply();
                fragment.themeSwitch.setChecked(AppSettings.isDarkTheme());
                if (AppSettings.isDarkTheme()) {
                    fragment.themeSwitch.setChecked(true);
                    try {
                        NightModeManager.setNightMode(2);
                    } catch (RuntimeException e) {
                        e.printStackTrace();
                    }
                } else {
                    fragment.themeSwitch.setChecked(false);
                    NightModeManager.setNightMode(1);
                }
                break;
            }
            case 1: {
                //used to set screen wake feature in setting
                boolean screenWake = !AppSettings.isScreenWakeOn();
                AppSettings.prefs.edit().putBoolean("screen_wake", screenWake).apply();
                fragment.screenWakeSwitch.setChecked(AppSettings.isScreenWakeOn());
                if (AppSettings.isScreenWakeOn()) {
                    fragment.screenWakeSwitch.setChecked(true);
                    try {
                        // keeps the screen on
                        fragment.T().getWindow().addFlags(128);
                        DebugLog.log("lock", "prevent working");
                    } catch (RuntimeException e) {
                        e.printStackTrace();
                    }
                } else {
                    fragment.screenWakeSwitch.setChecked(false);
                }
                break;
            }

            case 2:
                AdLoadHelper.showInterstitial(fragment.T(), new FragmentDialogCallback(fragment));
                break;

            case 3:
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://developer.example/privacy-policy.html"));
                    fragment.T().startActivity(intent);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    DebugLog.log("error", "Error we got is : " + e.getMessage());
                }
                break;
            case 4:
                SettingFragment.onRateUsClicked(fragment, view);
                break;
            default:
                fragment.navController.f();
                break;
        }
    }
}
