/*
 * Opens the analog or the digital EMF meter through the mode choice and feeds it magnetometer
 * events through the sensor manager's shadow. It then reads the text, gauge, chart, alarm player
 * and vibrator the meter exposes. A magnetometer is added before launch when a test wants one;
 * without it the meter shows its missing-sensor panel until the retry button finds one. Each
 * reading's magnitude is the length of the (x, y, z) vector, which the gauge and the digital
 * readout cap at 200. Pause, resume and view recreation are driven by hand to check that the
 * fragment, itself the sensor listener, registers, unregisters and releases its player in step.
 */
package com.gartavo.metaldetector.emfdetector.detector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.Navigation;

import com.gartavo.metaldetector.emfdetector.detector.fragments.AnalogRadiationFragment;
import com.gartavo.metaldetector.emfdetector.detector.fragments.DigitalRadiationFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import settings.AppSettings;

/** The analog and digital EMF meters (jobs 5 and 6). */
@RunWith(RobolectricTestRunner.class)
public class MeterTest {
    @After
    public void close() {
        AppStart.close();
    }

    /**
     * The application's sensor service. Its shadow holds the sensors the app will see and sends
     * events to the listeners the app registered.
     */
    private final SensorManager sensorManager = (SensorManager) RuntimeEnvironment.getApplication()
            .getSystemService(Context.SENSOR_SERVICE);
    /**
     * Set only when a test adds a magnetometer. read() sends its events as coming from this
     * sensor, so it must be set before read() is called.
     */
    private Sensor magnetometer;
    private FragmentActivity activity;

    /** Opens a meter from the mode choice, with or without a magnetometer on the device. */
    private void open(int modeButton, boolean withMagnetometer) throws Exception {
        if (withMagnetometer) {
            // Added before the launch so the meter finds the sensor when its screen is created.
            magnetometer = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
            shadowOf(sensorManager).addSensor(magnetometer);
        }
        activity = (FragmentActivity) AppStart.launch();
        // Two taps, each followed by idle(): the radiation button opens the mode choice, then
        // modeButton opens the chosen meter.
        activity.findViewById(R.id.radiationDetector_id).performClick();
        MainMenuTest.idle();
        activity.findViewById(modeButton).performClick();
        MainMenuTest.idle();
    }

    private void read(float x, float y, float z) {
        // Delivers one reading to every registered listener; the timestamp is fixed at 1 because
        // no test checks it.
        shadowOf(sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(magnetometer).setValues(new float[] {x, y, z}).setTimestamp(1).build());
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Resolves a colour resource to its value so it can be compared with a TextView's current text
     * colour.
     */
    private int colour(int id) {
        return ContextCompat.getColor(activity, id);
    }

    @Test
    public void analogMeterShowsTheMagnitudeAxesAndBandOfEachReading() throws Exception {
        open(R.id.radiationAnalog_id, true);
        AnalogRadiationFragment meter = (AnalogRadiationFragment) MainMenuTest.screen(activity);

        // 30 and 40 give a magnitude of sqrt(900 + 1600) = 50, which is in the Normal band. Each
        // axis is shown as a whole number after its label.
        read(30, 40, 0);
        assertEquals(50f, meter.speedometer.currentSpeed, 0.001f);
        assertEquals("X: 30", text(R.id.valueX_id));
        assertEquals("Y: 40", text(R.id.valueY_id));
        assertEquals("Z: 0", text(R.id.valueZ_id));
        assertEquals("Normal", text(R.id.textViewWarning));
        assertEquals(colour(R.color.colorPrimary_toolbar), meter.warningText.getCurrentTextColor());

        // A magnitude of 120 falls in the High band, which has its own colour.
        read(120, 0, 0);
        assertEquals("High", text(R.id.textViewWarning));
        assertEquals(colour(R.color.colorPrimaryDark_toolbar), meter.warningText.getCurrentTextColor());

        // The magnitude sqrt(90000 + 161.29) is about 300.3, above the gauge limit. Z of -12.7
        // shows as -12, so axis values are truncated toward zero, not rounded.
        read(300, 0, -12.7f);
        assertEquals("the gauge is capped at 200", 200f, meter.speedometer.currentSpeed, 0.001f);
        assertEquals("Extreme", text(R.id.textViewWarning));
        assertEquals("Z: -12", text(R.id.valueZ_id));
    }

    @Test
    public void alarmsSoundAndVibrateOnlyWhenTheirTogglesAreOnAndStopInTheNormalBand() throws Exception {
        open(R.id.radiationAnalog_id, true);
        AnalogRadiationFragment meter = (AnalogRadiationFragment) MainMenuTest.screen(activity);

        // 160 is above the Normal band, but both toggles start off, so neither sound nor vibration
        // starts.
        read(160, 0, 0);
        assertFalse(meter.alarmPlayer.isPlaying());
        assertFalse(shadowOf(meter.vibrator).isVibrating());

        // Each click flips and stores its own preference, under sound_on and vibration_on. The
        // next out-of-band reading then starts both alarms.
        meter.soundToggle.performClick();
        meter.vibrationToggle.performClick();
        assertTrue(AppSettings.preferences.getBoolean("sound_on", false));
        assertTrue(AppSettings.preferences.getBoolean("vibration_on", false));
        read(160, 0, 0);
        assertTrue(meter.alarmPlayer.isPlaying());
        assertTrue(shadowOf(meter.vibrator).isVibrating());

        // A magnitude of 10 is back in the Normal band, which stops both alarms.
        read(10, 0, 0);
        assertFalse(meter.alarmPlayer.isPlaying());
        assertFalse(shadowOf(meter.vibrator).isVibrating());

        meter.soundToggle.performClick();
        assertFalse(AppSettings.preferences.getBoolean("sound_on", true));
    }

    @Test
    public void chartGainsAnEntryPerReadingAndKeepsAtMost200() throws Exception {
        open(R.id.radiationAnalog_id, true);
        AnalogRadiationFragment meter = (AnalogRadiationFragment) MainMenuTest.screen(activity);
        // The chart already holds one entry before any reading arrives.
        assertEquals(1, meter.chartEntries.size());

        read(30, 40, 0);
        assertEquals(2, meter.chartEntries.size());
        assertEquals(50f, meter.chartEntries.get(1).y, 0.001f);

        // Worked count: 1 starting entry, 1 for the reading of 50 and 250 loop readings make 252,
        // so the 52 oldest are dropped. That removes the first two entries and loop readings i = 0
        // to 49. Reading i = 50 (25.0) is left first and i = 249 (124.5) last.
        for (int i = 0; i < 250; i++) {
            read(i * 0.5f, 0, 0);
        }
        assertEquals(200, meter.chartEntries.size());
        assertEquals("the oldest entries were dropped", 25f, meter.chartEntries.get(0).y, 0.001f);
        assertEquals(124.5f, meter.chartEntries.get(199).y, 0.001f);
    }

    @Test
    public void pauseUnregistersAndResumeRegistersAgain() throws Exception {
        open(R.id.radiationAnalog_id, true);
        AnalogRadiationFragment meter = (AnalogRadiationFragment) MainMenuTest.screen(activity);
        ShadowSensorManager sensors = shadowOf(sensorManager);
        // The fragment itself is the registered SensorEventListener, so hasListener is asked about
        // meter.
        assertTrue(sensors.hasListener(meter, magnetometer));

        // Called directly on the fragment, without moving the activity's lifecycle, so only the
        // fragment's own register and unregister calls are tested.
        meter.onPause();
        assertFalse(sensors.hasListener(meter, magnetometer));
        meter.onResume();
        assertTrue(sensors.hasListener(meter, magnetometer));
    }

    /** Builds the meter's view again on the same fragment, as a return from the back stack does. */
    private void recreateView(Fragment meter) {
        // Detach destroys the view and attach builds a new one on the same fragment instance.
        // commitNow runs each step at once, so the new view exists when this method returns.
        meter.getParentFragmentManager().beginTransaction().detach(meter).commitNow();
        meter.getParentFragmentManager().beginTransaction().attach(meter).commitNow();
    }

    @Test
    public void aRecreatedAnalogViewPlotsOnItsOwnChartAndReleasesTheOldPlayer() throws Exception {
        open(R.id.radiationAnalog_id, true);
        AnalogRadiationFragment meter = (AnalogRadiationFragment) MainMenuTest.screen(activity);
        MediaPlayer first = meter.alarmPlayer;
        recreateView(meter);

        read(30, 40, 0);
        // After recreation, chart must be the chart inside the new view and the entries must have
        // started over: the initial entry plus this reading make 2. The player from the first view
        // must have been released, which leaves its shadow in END.
        assertSame(activity.findViewById(R.id.chart1), meter.chart);
        assertEquals(2, meter.chartEntries.size());
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
    }

    @Test
    public void aRecreatedDigitalViewPlotsOnItsOwnChartAndReleasesTheOldPlayer() throws Exception {
        open(R.id.radiationDigital_id, true);
        DigitalRadiationFragment meter = (DigitalRadiationFragment) MainMenuTest.screen(activity);
        MediaPlayer first = meter.alarmPlayer;
        recreateView(meter);

        read(47.26f, 0, 0);
        assertSame(activity.findViewById(R.id.chart1), meter.chart);
        assertEquals(2, meter.chartEntries.size());
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
    }

    @Test
    public void withoutAMagnetometerThePanelShowsAndRetryRegistersOnceThereIsOne() throws Exception {
        open(R.id.radiationAnalog_id, false);
        AnalogRadiationFragment meter = (AnalogRadiationFragment) MainMenuTest.screen(activity);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.sensorNotPresent_id).getVisibility());
        // With no sensor there are no readings, so the X field keeps a bare "0" instead of an "X:
        // " label.
        assertEquals("0", text(R.id.valueX_id));

        magnetometer = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
        shadowOf(sensorManager).addSensor(magnetometer);
        // The retry button looks the sensor up again and registers at once, with no idle() needed.
        activity.findViewById(R.id.viewSensorBtn).performClick();
        assertTrue(shadowOf(sensorManager).hasListener(meter, magnetometer));
    }

    @Test
    public void digitalMeterShowsTheOneDecimalNumberAndToolbarBackReturns() throws Exception {
        open(R.id.radiationDigital_id, true);
        DigitalRadiationFragment meter = (DigitalRadiationFragment) MainMenuTest.screen(activity);

        // 47.26 is shown rounded to one decimal as 47.3.
        read(47.26f, 0, 0);
        assertEquals("47.3", text(R.id.currentValue_id));
        assertEquals("Normal", text(R.id.textViewWarning));
        // A magnitude of 250 shows as 200.0, capped like the gauge. The chart now holds the
        // initial entry plus two readings.
        read(0, 250, 0);
        assertEquals("200.0", text(R.id.currentValue_id));
        assertEquals(3, meter.chartEntries.size());

        // The meter's toolbar button returns to the mode choice, not to the start screen.
        AppStart.navigationButton(activity.findViewById(R.id.toolbar)).performClick();
        MainMenuTest.idle();
        assertEquals(R.id.actionRadionSelection,
                Navigation.findNavController(activity, R.id.nav_host_fragment).getCurrentDestination().getId());
    }

    @Test
    public void digitalMeterWithoutAMagnetometerShowsThePanel() throws Exception {
        open(R.id.radiationDigital_id, false);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.sensorNotPresent_id).getVisibility());
    }
}
