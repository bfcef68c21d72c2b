/*
 * Covers the lux meter, the settings screen reached from the drawer, and the sensor status list it
 * leads to. Sensors are named and added to the application's sensor manager shadow before the
 * screens that read them are opened. Settings tests check three things for each change: the value
 * stored in AppSettings, the switch shown on screen, and the effect on the app. That effect is
 * either the default night mode or the window's keep-screen-on flag. Pages opened from settings
 * are read back as the next intent started on the application.
 */
package com.gartavo.metaldetector.emfdetector.detector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.Navigation;

import com.gartavo.metaldetector.emfdetector.detector.fragments.LuxFragment;
import com.gartavo.metaldetector.emfdetector.detector.fragments.SettingFragment;
import com.google.android.material.navigation.NavigationView;

import detector.listeners.SettingClickListener;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import settings.AppSettings;

/** The lux meter, the settings and the sensor status list (jobs 8, 9 and 10). */
@RunWith(RobolectricTestRunner.class)
public class SettingsAndLuxTest {
    @After
    public void close() {
        AppStart.close();
    }

    private final SensorManager sensorManager = (SensorManager) RuntimeEnvironment.getApplication()
            .getSystemService(Context.SENSOR_SERVICE);
    private FragmentActivity activity;

    /**
     * Names the shadow sensor, since the status list prints names, and registers it so
     * getSensorList and the screens' lookups return it.
     */
    private Sensor addSensor(int type, String name) {
        Sensor sensor = ShadowSensor.newInstance(type);
        shadowOf(sensor).setName(name);
        shadowOf(sensorManager).addSensor(sensor);
        return sensor;
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        MainMenuTest.idle();
    }

    private int destination() {
        return Navigation.findNavController(activity, R.id.nav_host_fragment).getCurrentDestination().getId();
    }

    /**
     * Launches the app, picks the drawer's settings entry and returns the visible fragment so
     * callers can read its switches and binding. It also sets activity for the other helpers.
     */
    private SettingFragment openSettings() throws Exception {
        activity = (FragmentActivity) AppStart.launch();
        ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_settings, 0);
        MainMenuTest.idle();
        return (SettingFragment) MainMenuTest.screen(activity);
    }

    private Intent nextStartedActivity() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void luxMeterShowsTheLightSensorsValueAndUnregistersOnPause() throws Exception {
        Sensor light = addSensor(Sensor.TYPE_LIGHT, "light");
        activity = (FragmentActivity) AppStart.launch();
        click(R.id.luxDetector_id);
        LuxFragment lux = (LuxFragment) MainMenuTest.screen(activity);

        // 123.7 lux is shown as 123, truncated to a whole number.
        shadowOf(sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(light).setValues(new float[] {123.7f}).setTimestamp(1).build());
        assertEquals("123", ((TextView) activity.findViewById(R.id.currentValueLux_id)).getText().toString());
        // When a light sensor is found, the missing-sensor panel stays hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.sensorNotPresent_id).getVisibility());

        // Called directly on the fragment, which is the light sensor's listener.
        lux.onPause();
        assertFalse(shadowOf(sensorManager).hasListener(lux, light));
    }

    @Test
    public void luxMeterWithoutALightSensorShowsThePanelAndRetryRegistersOnceThereIsOne() throws Exception {
        activity = (FragmentActivity) AppStart.launch();
        click(R.id.luxDetector_id);
        LuxFragment lux = (LuxFragment) MainMenuTest.screen(activity);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.sensorNotPresent_id).getVisibility());

        // The sensor is added only after the screen opened, so nothing listens to it until the
        // retry button looks it up again.
        Sensor light = addSensor(Sensor.TYPE_LIGHT, "light");
        click(R.id.viewSensorBtn);
        assertTrue(shadowOf(sensorManager).hasListener(lux, light));
    }

    @Test
    public void themeRowSavesAndAppliesTheDarkTheme() throws Exception {
        SettingFragment settings = openSettings();
        // The theme is off in a fresh launch, so the first click turns it on.
        assertFalse(settings.themeSwitch.isChecked());
        // Built by hand for the theme row and clicked directly. Each click flips the stored flag,
        // the switch and the default night mode together.
        SettingClickListener themeRow = new SettingClickListener(settings, 0);

        themeRow.onClick(settings.binding.themeSetting);
        assertTrue(AppSettings.isDarkModeEnabled());
        assertTrue(settings.themeSwitch.isChecked());
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());

        themeRow.onClick(settings.binding.themeSetting);
        assertFalse(AppSettings.isDarkModeEnabled());
        assertFalse(settings.themeSwitch.isChecked());
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void keepScreenOnRowSavesTheSettingAndKeepsTheScreenOn() throws Exception {
        SettingFragment settings = openSettings();
        click(R.id.wakeLock_setting);
        assertTrue(AppSettings.isScreenWakeOn());
        assertTrue(settings.screenWakeSwitch.isChecked());
        // Tests only the keep-screen-on bit, because the window carries other flags as well.
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);

        click(R.id.wakeLock_setting);
        assertFalse(AppSettings.isScreenWakeOn());
        assertFalse(settings.screenWakeSwitch.isChecked());
        // Turning the setting off must clear that one bit and leave the check at 0.
        assertEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Test
    public void savedSettingsShowOnTheSwitchesAndKeepScreenOnIsAppliedAtStart() throws Exception {
        // commit writes both keys synchronously, and this must happen before openSettings so the
        // launch reads them.
        AppSettings.preferences.edit().putBoolean("screen_wake", true).putBoolean("theme_switch", true).commit();
        SettingFragment settings = openSettings();
        assertTrue(settings.screenWakeSwitch.isChecked());
        assertTrue(settings.themeSwitch.isChecked());
        // The flag is applied from the stored value at start, with no click in settings.
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
    }

    @Test
    public void privacyPolicyAndRateUsOpenTheirPagesAndBackReturns() throws Exception {
        openSettings();
        click(R.id.privacyPolicy_id);
        Intent policy = nextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        assertEquals("https://developer.example/privacy-policy.html", policy.getDataString());

        click(R.id.rateUs_id);
        // Rate us opens the store details page for this app's own package through the market
        // scheme.
        assertEquals("market://details?id=" + activity.getPackageName(), nextStartedActivity().getDataString());

        // The toolbar button leads from settings back to the start screen, where the drawer was
        // opened.
        AppStart.navigationButton(activity.findViewById(R.id.toolbar)).performClick();
        MainMenuTest.idle();
        assertEquals(R.id.selectionFragment, destination());
    }

    @Test
    public void sensorStatusIsReachedThroughTheGateAndListsTheDevicesSensors() throws Exception {
        addSensor(Sensor.TYPE_MAGNETIC_FIELD, "Magnetometer");
        addSensor(Sensor.TYPE_LIGHT, "Light sensor");
        openSettings();
        // The status row's navigation is checked after idle(), once any posted work has run.
        click(R.id.sensorStatus_id);
        assertEquals(R.id.sensorStatusFragment, destination());

        ListView list = activity.findViewById(R.id.listView_id);
        // Compared with the full list from the same manager rather than with 2, so sensors the
        // shadow already held are counted too.
        int sensors = sensorManager.getSensorList(Sensor.TYPE_ALL).size();
        assertEquals(sensors, list.getAdapter().getCount());
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < sensors; i++) {
            rows.append(list.getAdapter().getItem(i)).append('\n');
        }
        // Each item's string is the sensor's name, a newline, then its type string, so both added
        // sensors must appear as such pairs.
        assertTrue(rows.toString(), rows.toString().contains("Magnetometer\nandroid.sensor.magnetic_field"));
        assertTrue(rows.toString(), rows.toString().contains("Light sensor\nandroid.sensor.light"));
    }
}
