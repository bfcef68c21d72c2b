/*
 * A runnable start of the app, plus the launch helpers that other Robolectric checks share. start
 * reads its sensors and clicks from system properties, gives the host the sensors, launches, then
 * performs each click and prints the visible texts after idling the main looper. launch resets the
 * startup library's cached initializer and builds the launcher activity through to resume, keeping
 * its controller in a static field. close must follow a launch, to unregister the ad manager and
 * tear the activity down. The print helpers walk the view tree of a showing dialog, or else of the
 * activity.
 */
package com.gartavo.metaldetector.emfdetector.detector;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.startup.AppInitializer;
import androidx.startup.InitializationProvider;

import app.AppContext;

import com.github.anastr.speedviewlib.Gauge;
import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.navigation.NavigationView;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.util.DataSource;

import com.github.mikephil.charting.data.Entry;

/**
 * The app's start in its host (README): Robolectric creates App, launches the activity that the
 * manifest marks MAIN/LAUNCHER and prints the texts on the screen. -Dclicks=id,id,up,back clicks the
 * views (or the drawer's menu items) with those id names, the toolbar's back arrow (up) or the
 * system back (back) one after another, and prints the screen after each. -Dsensors=magnetic,light
 * gives the host those sensors before the launch, and a click such as magnetic=30:40:0 or light=345
 * sends that reading to the listeners registered for the sensor.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        SensorManager sensorManager = (SensorManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.SENSOR_SERVICE);
        Map<String, Sensor> sensors = new HashMap<>();
        // With no property the split yields one empty name, which is skipped like any unknown
        // name.
        for (String name : System.getProperty("sensors", "").split(",")) {
            if (SENSOR_TYPES.containsKey(name)) {
                sensors.put(name, ShadowSensor.newInstance(SENSOR_TYPES.get(name)));
                // Sensors are added before the launch, so the fragments find them when they
                // register.
                shadowOf(sensorManager).addSensor(sensors.get(name));
            }
        }
        Activity activity = launch();
        print("started " + activity.getClass().getSimpleName(), activity);
        for (String click : System.getProperty("clicks", "").split(",")) {
            // An empty property or a doubled comma gives an empty item.
            if (click.isEmpty()) {
                continue;
            }
            // Resolved from the id name in the app's package; an unknown name gives 0.
            int id = activity.getResources().getIdentifier(click, "id", activity.getPackageName());
            // Looked up again on every click, because a click can change the screen.
            NavigationView drawer = activity.findViewById(R.id.nav_view);
            // A name=value item is a sensor reading, not a view click.
            String[] reading = click.split("=");
            if (reading.length == 2) {
                if (!sensors.containsKey(reading[0])) {
                    System.out.println("no sensor " + reading[0] + ": add it with -Dsensors");
                    // Returning ends the run, so the later clicks are not performed.
                    return;
                }
                // Colon-separated numbers become the event's values: magnetic=30:40:0 sends {30,
                // 40, 0}. A part that isn't a number throws NumberFormatException.
                String[] parts = reading[1].split(":");
                float[] values = new float[parts.length];
                for (int i = 0; i < parts.length; i++) {
                    values[i] = Float.parseFloat(parts[i]);
                }
                shadowOf(sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                        .setSensor(sensors.get(reading[0])).setValues(values)
                        .setTimestamp(System.nanoTime()).build());
            } else if (click.equals("back")) {
                ((ComponentActivity) activity).getOnBackPressedDispatcher().onBackPressed();
            } else if (click.equals("up")) {
                // The toolbar's first ImageButton child is taken as the back arrow.
                navigationButton(activity.findViewById(R.id.toolbar)).performClick();
            } else if (drawer != null && drawer.getMenu().findItem(id) != null) {
                // A drawer menu item is performed through its menu rather than clicked as a view.
                drawer.getMenu().performIdentifierAction(id, 0);
            } else {
                // A showing dialog is searched before the activity.
                View view = find(activity, id);
                if (view == null) {
                    System.out.println("no view " + click + " on the screen");
                    return;
                }
                view.performClick();
            }
            // Lets posted work run before the screen is printed.
            shadowOf(Looper.getMainLooper()).idle();
            print("after " + click, activity);
        }
    }

    /** The sensors that -Dsensors can give the host, by name. */
    private static final Map<String, Integer> SENSOR_TYPES = Map.of(
            "magnetic", Sensor.TYPE_MAGNETIC_FIELD, "light", Sensor.TYPE_LIGHT);

    /** The activity that the last launch started. */
    static ActivityController<? extends Activity> controller;

    /**
     * Starts the app as the launcher does. The host side creates the startup provider and makes the
     * alarm sound known to Robolectric's media player.
     */
    static Activity launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Registers the alarm sound's resource URI with a duration of 100 ms and no preparation
        // delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + app.getPackageName() + "/"
                + R.raw.smoke_alaram), new ShadowMediaPlayer.MediaInfo(100, 0));
        // Robolectric makes a new app for each test in the same process, and the startup library's
        // initializer would keep the first one: it is let go, so the process lifecycle follows this app.
        Field initializer = AppInitializer.class.getDeclaredField("sInstance");
        initializer.setAccessible(true);
        initializer.set(null, null);
        // Setting up the provider under the authority packageName plus ".androidx-startup" runs
        // the app's startup initializers against the new app.
        Robolectric.setupContentProvider(InitializationProvider.class, app.getPackageName() + ".androidx-startup");
        // The launcher intent comes from the manifest; its component names the activity class to
        // build.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup drives create, start, resume and visible, in that order.
        controller = Robolectric.buildActivity(type, intent).setup();
        // Runs the work that the start posted, so callers get a settled screen.
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /**
     * Ends the last launch: its activity, and the app's ad manager on the process lifecycle, which
     * outlives the app that Robolectric makes for each test. Every test calls it when it ends.
     */
    static void close() {
        // Removed first, because the process lifecycle outlives this app and would otherwise keep
        // calling the old manager.
        ProcessLifecycleOwner.get().getLifecycle().removeObserver(
                ((AppContext) RuntimeEnvironment.getApplication()).appOpenManager);
        // Null when nothing was launched or close already ran, so a second close only removes the
        // observer.
        if (controller != null) {
            // Pending work finishes before the activity is paused, stopped and destroyed, in that
            // order.
            shadowOf(Looper.getMainLooper()).idle();
            controller.pause().stop().destroy();
            controller = null;
            // the process lifecycle sees the app go to the background
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
    }

    /** The toolbar's back arrow. */
    static View navigationButton(ViewGroup toolbar) {
        // Returns the first ImageButton child in index order, or null when there is none.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                return toolbar.getChildAt(i);
            }
        }
        return null;
    }

    private static View find(Activity activity, int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Falls back to the activity when no dialog is showing or the dialog has no view with that
        // id.
        View view = dialog != null && dialog.isShowing() ? dialog.findViewById(id) : null;
        return view != null ? view : activity.findViewById(id);
    }

    private static void print(String title, Activity activity) {
        System.out.println("== " + title);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only one window is printed: a showing dialog hides the activity's texts.
        if (dialog != null && dialog.isShowing()) {
            System.out.println("[dialog]");
            printTexts(dialog.getWindow().getDecorView());
        } else {
            printTexts(activity.getWindow().getDecorView());
        }
        // Printed after the texts whenever a click has finished the activity.
        if (activity.isFinishing()) {
            System.out.println("[the activity has finished]");
        }
    }

    private static void printTexts(View view) {
        // An invisible or gone view hides its whole subtree, so nothing under it is printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // A view with empty text prints nothing.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        // the gauge and the chart have no text: what they hold is printed
        if (view instanceof Gauge) {
            System.out.println("[gauge " + ((Gauge) view).currentSpeed + "]");
        }
        if (view instanceof LineChart && ((LineChart) view).getData() != null
                && ((LineChart) view).getData().getDataSetCount() > 0) {
            // Only the first data set is shown, and its last entry is taken as the newest.
            List<Entry> entries = ((LineChart) view).getData().getDataSetByIndex(0).getEntries();
            Entry newest = entries.get(entries.size() - 1);
            System.out.println("[chart " + entries.size() + " points, newest " + newest.x + ", " + newest.y + "]");
        }
        // Children are walked depth-first, in index order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
