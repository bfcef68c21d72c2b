/*
 * A click listener that calls a meter fragment's initSensor. Each constructor binds that method to
 * one fragment type, and every click runs it again.
 */
package handlers;

import android.view.View;

import com.gartavo.metaldetector.emfdetector.detector.fragments.AnalogRadiationFragment;
import com.gartavo.metaldetector.emfdetector.detector.fragments.DigitalRadiationFragment;
import com.gartavo.metaldetector.emfdetector.detector.fragments.LuxFragment;

/** The no-sensor panel's retry button: looks for the meter's sensor and registers it again. */
public final class SensorRetryListener implements View.OnClickListener {
    public final Runnable initSensor;

    public SensorRetryListener(AnalogRadiationFragment fragment) {
        // A bound method reference evaluates its receiver now, so a null fragment throws here
        // rather than at the click.
        this.initSensor = fragment::initSensor;
    }

    public SensorRetryListener(DigitalRadiationFragment fragment) {
        this.initSensor = fragment::initSensor;
    }

    public SensorRetryListener(LuxFragment fragment) {
        this.initSensor = fragment::initSensor;
    }

    @Override
    public void onClick(View view) {
        // Each click repeats the search and registration; nothing stops a second click from
        // calling it again.
        initSensor.run();
    }
}
