/*
 * Builds one text row per sensor the device reports, shows them in a plain list and sets the
 * toolbar.
 */
package com.gartavo.metaldetector.emfdetector.detector.fragments;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.NonNull;

import app.binding.ListToolbarBinding;

import base.BindingFragment;

import com.gartavo.metaldetector.emfdetector.detector.R;

import detector.listeners.FragmentNavigationClickListener;

import java.util.ArrayList;
import java.util.List;

/** Lists the device's sensors, each with its name and type. */
public class SensorStatusFragment extends BindingFragment<ListToolbarBinding> {
    @Override
    public int getLayoutResId() {
        return R.layout.fragment_sensor_status;
    }

    @Override
    public void onViewCreated(@NonNull View view) {
        // Fetched once per view creation; the list is built once and not refreshed while shown.
        SensorManager sensorManager = (SensorManager) requireContext().getSystemService(Context.SENSOR_SERVICE);
        List<String> rows = new ArrayList<>();
        for (Sensor sensor : sensorManager.getSensorList(Sensor.TYPE_ALL)) {
            // The newline splits each row over two lines in simple_list_item_1's single text view,
            // for example a light sensor's name above android.sensor.light.
            rows.add(sensor.getName() + "\n" + sensor.getStringType());
        }
        ListView listView = findViewById(R.id.listView_id);
        // An empty sensor list leaves the list view empty.
        listView.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, rows));

        setUpToolbar(R.string.sensor_status, new FragmentNavigationClickListener(view, 5));
    }
}
