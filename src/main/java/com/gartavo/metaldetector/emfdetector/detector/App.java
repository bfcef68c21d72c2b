/*
 * Sets the app-wide default night mode at process start from the stored dark-mode setting. It
 * forces night mode when the setting is enabled and day mode otherwise, so later activities start
 * in that mode.
 */
package com.gartavo.metaldetector.emfdetector.detector;

import androidx.appcompat.app.AppCompatDelegate;

import app.AppContext;

import settings.AppSettings;

public class App extends AppContext {
    @Override
    public void onCreate() {
        super.onCreate();
        if (AppSettings.isDarkModeEnabled()) {
            try {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
    }
}
