/*
 * Reacts to the theme switch on the selection screen. It records the new checked state in the
 * shared array and stores it under the theme preference. It then sets the app-wide night mode from
 * what AppSettings reports.
 */
package detector.listeners;

import android.widget.CompoundButton;

import com.gartavo.metaldetector.emfdetector.detector.fragments.SelectionFragment;

import androidx.appcompat.app.AppCompatDelegate;
import settings.AppSettings;

public final class ThemeSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final SelectionFragment fragment;
    /**
     * Slot 0 is shared with the caller, which sees each new checked state written here, so the
     * array needs at least one element.
     */
    public final Boolean[] themeStates;

    public ThemeSwitchListener(SelectionFragment fragment, Boolean[] themeStates) {
        this.fragment = fragment;
        this.themeStates = themeStates;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        // holds the current state of the theme switch
        themeStates[0] = isChecked;


        AppSettings.preferences.edit().putBoolean("theme_switch", isChecked).apply();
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
