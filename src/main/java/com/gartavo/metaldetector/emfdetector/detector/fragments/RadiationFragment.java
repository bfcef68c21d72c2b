package com.gartavo.metaldetector.emfdetector.detector.fragments;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.os.Vibrator;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.widget.Toolbar;

import com.github.mikephil.charting.charts.LineChart;
import com.gartavo.metaldetector.emfdetector.detector.App;
import com.gartavo.metaldetector.emfdetector.detector.R;

import e.e.b.a.c.c_2;
import e.e.b.a.c.h_2;
import e.e.b.a.c.i_2;
import e.e.b.a.d.d_2;
import e.e.b.a.d.f_2;
import e.e.b.a.d.g_2;
import emf.meter.app.common.lib.base.BaseFragment;
import emf.meter.app.common.lib.databinding.FragmentRadiationBinding;
import emf.meter.app.common.lib.prefs.Prefs;
import emf.meter.app.common.lib.sensor.MagneticReading;
import emf.meter.app.common.lib.ui.ChartFillFormatter;
import emf.meter.app.common.lib.ui.ToolbarNavigationListener;
import emf.meter.app.common.lib.utils.Utils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class RadiationFragment extends BaseFragment<FragmentRadiationBinding> implements SensorEventListener, CompoundButton.OnCheckedChangeListener {

    public static final int DEFAULT_VALUE = 0;
    public Context context;
    public TextView statusText, valueText, xValueText, yValueText, zValueText;
    public SensorManager sensorManager;
    public ToggleButton soundToggle, vibrationToggle;
    public Vibrator vibrator;
    public MediaPlayer alarmPlayer;
    public Typeface typeface;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_radiation;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stop sensor callbacks while the fragment is not in the foreground. onResume registers
        // again.
        sensorManager.unregisterListener(this);
        // A sounding alarm stops with the readings; the next high reading after onResume starts it
        // again.
        if (alarmPlayer.isPlaying()) {
            alarmPlayer.pause();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The next view gets its own player and chart.
        alarmPlayer.release();
        chart = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        registerSensor();
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        switch (compoundButton.getId()) {
            case R.id.soundBtn_id:
                Prefs.preferences.edit().putBoolean("sound_on", b).apply();
                Utils.log("pref", "Sound : " + Prefs.isSoundOn());
                break;
            case R.id.vibration_id:
                Prefs.preferences.edit().putBoolean("vibration_on", b).apply();
                Utils.log("pref", "Vibrate : " + Prefs.isVibrationOn());
                break;
        }
    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {

        // Total magnitude: sqrt((x ** 2) + (y ** 2) + (z ** 2))
        double magnitude = Math.sqrt((sensorEvent.values[0] * sensorEvent.values[0]) +
                (sensorEvent.values[1] * sensorEvent.values[1]) + (sensorEvent.values[2] * sensorEvent.values[2]));

        // The cast truncates toward zero, so an axis value of -12.7 shows as -12 and 0.9 shows as
        // 0.
        int valueOfx = (int) sensorEvent.values[0];
        int valueOfy = (int) sensorEvent.values[1];
        int valueOfz = (int) sensorEvent.values[2];

        // Clamp before the reading is stored, so the value text and the chart never exceed 200 and
        // the "extreme" band covers only 150 to 200. The x, y and z figures above are taken first,
        // so they stay unclamped.
        if (200 < magnitude)
            magnitude = 200;

        MagneticReading.update((float) magnitude);
        // The pattern gives one decimal with no forced leading zero, so 45.26 becomes "45.3" and
        // 0.5 becomes ".5".
        DecimalFormat formatter = new DecimalFormat("####.0");
        valueText.setText(formatter.format(MagneticReading.value));

        // Bands are (0, 100] normal, (100, 150] high and above 150 extreme. A magnitude of exactly
        // 0 matches none of them, so the status and the alarm keep their previous state.
        if (0 < magnitude && magnitude <= 100) {
            statusText.setText(context.getString(R.string.normal));
            statusText.setTextColor(context.getResources().getColor(R.color.colorPrimary_toolbar));
            // Pause rather than stop keeps the player prepared, so a later start() in the high or
            // extreme band can resume it.
            if (alarmPlayer.isPlaying()) {
                alarmPlayer.pause();
            }

            // Cancel only when the hardware has a vibrator.
            if (vibrator.hasVibrator()) {
                vibrator.cancel();
            }

        } else if (magnitude > 100 && magnitude <= 150) {
            statusText.setText(context.getString(R.string.high));
            statusText.setTextColor(context.getResources().getColor(R.color.colorPrimaryDark_toolbar));
            // The preference is read on every reading, so flipping a toggle takes effect on the
            // next sensor event.
            if (Prefs.isSoundOn()) {
                alarmPlayer.start();
            }
            if (Prefs.isVibrationOn()) {
                // With SENSOR_DELAY_NORMAL, events arrive about every 200 ms, so this 500 ms pulse
                // is requested again on each reading while the field stays above 100.
                vibrator.vibrate(500);

            }
        } else if (magnitude > 150) {
            statusText.setText(context.getString(R.string.extreme));
            statusText.setTextColor(context.getResources().getColor(R.color.colorPrimaryDark_toolbar));
            if (Prefs.isSoundOn()) {
                alarmPlayer.start();
            }
            if (Prefs.isVibrationOn()) {
                vibrator.vibrate(500);
            }
        }

        xValueText.setText(context.getString(R.string.valueOfx) + valueOfx);
        yValueText.setText(context.getString(R.string.valueOfy) + valueOfy);
        zValueText.setText(context.getString(R.string.valueOfz) + valueOfz);

        addChartEntry(MagneticReading.value);
    }

    public final void registerSensor() {
        // The manager is fetched here, so the field is set before onPause ever unregisters. That
        // holds even when no magnetometer exists.
        sensorManager = (SensorManager) App.instance.getSystemService(Context.SENSOR_SERVICE);

        if (sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD) != null) {
            Sensor mSensor;
            mSensor = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
            sensorManager.registerListener(this, mSensor, SensorManager.SENSOR_DELAY_NORMAL);
        } else {
            // Without a magnetometer, no events arrive, so the status, values and chart keep their
            // initial state.
            Utils.showMessage(s().getString(R.string.sensor_not_available));
        }
    }

    @Override
    public void onViewCreated(View fragView) {
        this.context = fragView.getContext();
        statusText = binding.statusText;
        soundToggle = binding.soundToggle;
        vibrationToggle = binding.vibrationToggle;
        valueText = binding.valueText;
        xValueText = binding.xValueText;
        yValueText = binding.yValueText;
        zValueText = binding.zValueText;
        soundToggle.setOnCheckedChangeListener(this);
        vibrationToggle.setOnCheckedChangeListener(this);

        typeface = Typeface.createFromAsset(context.getAssets(), s().getString(R.string.type_face));
        alarmPlayer = MediaPlayer.create(App.instance, R.raw.smoke_alaram);

        // Clearing all three texts leaves the toggles without an on or off label.
        soundToggle.setText(null);
        soundToggle.setTextOn(null);
        soundToggle.setTextOff(null);

        vibrationToggle.setText(null);
        vibrationToggle.setTextOn(null);
        vibrationToggle.setTextOff(null);
        vibrator = (Vibrator) i0().getSystemService(Context.VIBRATOR_SERVICE);

        registerSensor();

        // onDestroyView clears the chart field, so each new view's chart is set up here. A chart
        // that is already set up only has the index advanced, so the next point does not reuse
        // the last x value.
        if (chart != null) {

            if (chart.getData() != null &&
                    ((g_2) chart.getData()).d() > 0) {
                pointIndex++;
            }

        } else {
            Date date = new Date();
            long time = date.getTime();

            chart = (LineChart) findView(R.id.chart1);
            chart.q(50, 20, 5, 60);

            // no description text
            c_2 description = new c_2();
            description.g = "";
            chart.setDescription(description);

            // enable touch gestures
            chart.setTouchEnabled(true);

            // disable dragging, enable scaling
            chart.setDragEnabled(false);
            chart.setScaleEnabled(true);

            // if disabled, scaling can be done on x- and y-axis separately
            chart.setPinchZoom(false);
            chart.setDrawGridBackground(false);

            // x-axis
            h_2 xAxis = chart.getXAxis();
            xAxis.e(8, false);
            xAxis.a_4 = true;
            xAxis.d = typeface;
            xAxis.f = context.getResources().getColor(R.color.text_color);
            xAxis.F = h_2.a.BOTTOM;
            xAxis.s = true;
            xAxis.j = context.getResources().getColor(R.color.purple);

            i_2 leftAxis = chart.getAxisLeft();
            leftAxis.e(6, false);
            leftAxis.f = context.getResources().getColor(R.color.text_color);
            leftAxis.d = typeface;
            leftAxis.J = i_2.b.OUTSIDE_CHART;
            leftAxis.s = false;
            leftAxis.j = context.getResources().getColor(R.color.purple);
            leftAxis.z = true;
            leftAxis.B = 0.0f;
            leftAxis.C = Math.abs(leftAxis.A - leftAxis.B);

            i_2 rightAxis = chart.getAxisRight();
            rightAxis.a_4 = true;

            // add data
            entries = new ArrayList<>();
            // The series starts with a single point at the origin.
            entries.add(new f_2(0, 0));

            // create a dataset and give it a type
            e.e.b.a.d.h_2 set1;
            set1 = new e.e.b.a.d.h_2(entries, context.getString(R.string.datasetOne));

            set1.g = typeface;
            set1.C = e.e.b.a.d.h_2.a.CUBIC_BEZIER;
            set1.H = 0.05f;
            set1.B = true;
            set1.J = false;
            set1.o0(context.getResources().getColor(R.color.text_color));
            set1.u = Color.rgb(244, 117, 117);
            set1.i0(context.getResources().getColor(R.color.purple));
            set1.y = context.getResources().getColor(R.color.text_color);
            set1.z = 100;
            set1.w = false;
            set1.I = new ChartFillFormatter(this);

            // create a data object with the datasets
            d_2 data;

            if (chart.getData() != null && ((g_2) chart.getData()).d() > 0) {
                data = (g_2) chart.getLineData();
                List dataSets = data.i;
                if (dataSets != null) {
                    dataSets.clear();
                }
                data.a();
                data.i(0);
                data.b(set1);
                data.i.add(set1);

            } else {
                data = new g_2(set1);
            }
            data.k(9f);
            data.j(false);

            // set data
            chart.setData((g_2) data);

            // hide the legend
            chart.getLegend().a_4 = false;

            chart.b(2000, 2000);

            // dont forget to refresh the drawing
            chart.invalidate();
        }

        Toolbar toolbar = (Toolbar) findView(R.id.toolbar);
        TextView toolbarText = (TextView) findView(R.id.toolbar_title);
        toolbarText.setText(context.getString(R.string.radiationTitle));
        i0().setTitle(R.string.empty);
        ((d.b.c.h_2) i0()).t(toolbar);

        ((d.b.c.h_2) i0()).p().m(true);
        toolbar.setNavigationOnClickListener(new ToolbarNavigationListener(fragView));
    }

    public LineChart chart;
    public ArrayList<f_2> entries;
    public long pointIndex;
    public final void addChartEntry(float value) {

        // Readings that arrive before the chart exists are not plotted.
        if (chart == null) {
            return;
        }

        if (chart.getData() != null &&
                ((g_2) chart.getData()).d() > 0) {

            e.e.b.a.d.h_2 set = (e.e.b.a.d.h_2) ((g_2) chart.getData()).c(0);
            set.p = entries;
            set.k0();
            set.B = false;

            set.j0(new f_2(pointIndex, value));

            if (200 < set.Q()) {
                set.h0();
            }

            ((g_2) chart.getData()).a();

            // let the chart know its data changed
            chart.i();
            chart.invalidate();
            // X values are sequential sample numbers (0, 1, 2, ...), one per sensor event, not
            // timestamps.
            pointIndex++;
        }
    }

}
