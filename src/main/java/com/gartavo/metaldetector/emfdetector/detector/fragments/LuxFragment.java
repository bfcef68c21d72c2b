/*
 * Light sensor registration follows the fragment's visibility: onResume looks up the sensor and
 * registers, and onPause unregisters, so readings arrive only while the screen is in front. Each
 * reading is written to the value text. When there is no light sensor, the no-sensor panel shows
 * with a retry button.
 */
package com.gartavo.metaldetector.emfdetector.detector.fragments;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.View;

import androidx.annotation.NonNull;

import app.AppContext;
import app.binding.LuxDetectorBindingBase;

import base.BindingFragment;

import com.gartavo.metaldetector.emfdetector.detector.R;

import detector.listeners.FragmentNavigationClickListener;

import handlers.SensorRetryListener;

/** Shows the light sensor's reading in lux; without a light sensor, the no-sensor panel. */
public class LuxFragment extends BindingFragment<LuxDetectorBindingBase> implements SensorEventListener {
    public SensorManager sensorManager;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_lux;
    }

    @Override
    public void onViewCreated(@NonNull View view) {
        setUpToolbar(R.string.lux_detector, new FragmentNavigationClickListener(view, 4));
    }

    @Override
    public void onResume() {
        super.onResume();
        initSensor();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Runs even when no sensor was registered; by then initSensor has always set
        // sensorManager.
        sensorManager.unregisterListener(this);
    }

    public final void initSensor() {
        // Looked up again on every resume, through the app context rather than the fragment's.
        sensorManager = (SensorManager) AppContext.getContext().getSystemService(Context.SENSOR_SERVICE);
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);
        if (sensor != null) {
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
        } else {
            binding.viewSensorBtn.setOnClickListener(new SensorRetryListener(this));
            binding.sensorNotPresentId.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        // values[0] is the lux level; the cast truncates, so 312.8 lx shows as 312.
        binding.currentValueLuxId.setText(String.valueOf((int) sensorEvent.values[0]));
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
