/*
 * Reads four on/off settings from a static SharedPreferences; a key that was never saved reads as
 * off.
 */
package settings;

import android.content.SharedPreferences;

/** The user's settings, kept in the app's default shared preferences. */
public final class AppSettings {
    /** Set by AppContext when the app starts. */
    public static SharedPreferences preferences;

    public static boolean isSoundOn() {
        return preferences.getBoolean("sound_on", false);
    }

    public static boolean isVibrationOn() {
        return preferences.getBoolean("vibration_on", false);
    }

    public static boolean isDarkModeEnabled() {
        // Stored under "theme_switch"; the application's onCreate reads it to choose night mode,
        // as AppTest shows.
        return preferences.getBoolean("theme_switch", false);
    }

    public static boolean isScreenWakeOn() {
        return preferences.getBoolean("screen_wake", false);
    }
}
