package com.gartavo.metaldetector.emfdetector.detector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.navigation.Navigation;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import settings.AppSettings;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    @After
    public void close() {
        AppStart.close();
    }

    @Test
    public void startShowsTheMainMenu() throws Exception {
        Activity activity = AppStart.launch();

        assertTrue(activity instanceof DashboardActivity);
        assertEquals(R.id.selectionFragment,
                Navigation.findNavController(activity, R.id.nav_host_fragment).getCurrentDestination().getId());
        assertEquals("EMF Detector", ((TextView) activity.findViewById(R.id.radiationDetector_id)).getText().toString());
        assertEquals("Lux Meter", ((TextView) activity.findViewById(R.id.luxDetector_id)).getText().toString());
        assertEquals("How it works", ((TextView) activity.findViewById(R.id.buttonHowItWorks)).getText().toString());
    }

    @Test
    public void nightModeFollowsTheSavedSetting() {
        AppSettings.preferences.edit().putBoolean("theme_switch", true).commit();
        AppStart.close();
        RuntimeEnvironment.getApplication().onCreate();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());

        AppSettings.preferences.edit().putBoolean("theme_switch", false).commit();
        AppStart.close();
        RuntimeEnvironment.getApplication().onCreate();
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
    }
}
