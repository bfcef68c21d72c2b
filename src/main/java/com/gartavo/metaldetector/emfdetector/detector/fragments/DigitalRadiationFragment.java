/*
 * Shows the magnetometer's field strength as a one-decimal number, three per-axis labels and a
 * scrolling line chart, and sounds and vibrates an alarm when the strength runs high.
 * onViewCreated binds the views, creates the alarm player and vibrator, registers for sensor
 * events and builds the chart once. onResume registers again, and onPause unregisters and pauses
 * the alarm. Each sensor event computes the vector magnitude, stores it capped at 200 in
 * RadiationReading, prints it, picks a warning level from the uncapped magnitude and appends a
 * chart point. The two toggles store their state in AppSettings preferences, which every event
 * reads.
 */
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

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.AppContext;

import base.BindingFragment;

import app.binding.SensorMeterBinding;

import com.github.mikephil.charting.charts.LineChart;
import com.gartavo.metaldetector.emfdetector.detector.R;

import handlers.SensorRetryListener;

import detector.listeners.DigitalChartFillFormatter;
import detector.listeners.FragmentNavigationClickListener;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import logging.DebugLog;

import settings.AppSettings;

import meter.RadiationReading;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

public class DigitalRadiationFragment extends BindingFragment<SensorMeterBinding> implements SensorEventListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Set up once per view by initGraph and null again after onDestroyView; onSensorChanged adds
     * no points while it is null.
     */
    public LineChart chart;
    /**
     * Reassigned on each initSensor call and used by onPause to unregister, so initSensor must run
     * before the first pause.
     */
    public SensorManager sensorManager;
    public Context context;
    public Typeface typeface;
    public static final int DEFAULT_VALUE = 0;
    public TextView warningText;
    public ToggleButton soundToggle, vibrationToggle;
    /**
     * Created in onViewCreated and released in onDestroyView; high readings start it, normal
     * readings and onPause pause it.
     */
    public MediaPlayer alarmPlayer;
    /**
     * Shows the capped magnitude as text with one decimal.
     */
    public TextView headerText;
    public TextView valueXText, valueYText, valueZText;
    public Vibrator vibrator;
    /**
     * X value of the next chart point; it starts at 0, rises by one per added point and is not
     * reset when a new view is set up.
     */
    public long timeIndex;
    /**
     * Backing list of the only data set, seeded with one point at (0, 0) by initGraph.
     */
    public ArrayList<Entry> chartEntries;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_digital_radiation;
    }

    /**
     * Views, the player and the vibrator are assigned before initSensor registers for events, and
     * the typeface before initGraph styles the axes with it.
     */
    @Override
    public void onViewCreated(@NonNull View view) {
        context = view.getContext();
        warningText = binding.warningText;
        soundToggle = binding.soundButton;
        vibrationToggle = binding.vibrationButton;
        headerText = binding.headerText;
        valueXText = binding.valueXText;
        valueYText = binding.valueYText;
        valueZText = binding.valueZText;

        soundToggle.setOnCheckedChangeListener(this);
        vibrationToggle.setOnCheckedChangeListener(this);

        typeface = Typeface.createFromAsset(context.getAssets(), getString(R.string.type_face));

        alarmPlayer = MediaPlayer.create(AppContext.getContext(), R.raw.smoke_alaram);
        // Clearing the plain, on and off texts leaves both toggles without a label in either
        // state.
        soundToggle.setText(null);
        soundToggle.setTextOn(null);
        soundToggle.setTextOff(null);

        vibrationToggle.setText(null);
        vibrationToggle.setTextOn(null);
        vibrationToggle.setTextOff(null);

        vibrator = (Vibrator) requireActivity().getSystemService(Context.VIBRATOR_SERVICE);

        initSensor();

        initGraph();

        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView title = findViewById(R.id.toolbar_title);
        title.setText(context.getString(R.string.radiationTitle));
        requireActivity().setTitle(R.string.empty);
        ((AppCompatActivity) requireActivity()).setSupportActionBar(toolbar);
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Index 1 is passed to the up arrow's listener; the analog fragment passes 0 and the FAQ
        // fragment 2.
        toolbar.setNavigationOnClickListener(new FragmentNavigationClickListener(view, 1));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registers again after onPause; on first show it follows onViewCreated's own call.
        initSensor();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removes this listener from every sensor, so no events arrive while paused.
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
        // A null chart makes the next initGraph set up the new view's chart and keeps
        // onSensorChanged off the old one.
        chart = null;
    }

    private void initGraph() {
        // A chart already set up for this view is never rebuilt. If it holds data, only
        // timeIndex moves on. onDestroyView clears the field, so a new view's chart is set up.
        if (chart != null) {
            if (chart.getData() != null && chart.getData().getDataSetCount() > 0) {
                timeIndex++;
            }
        } else {
            chart = findViewById(R.id.chart1);
            // Fixed padding in pixels (left 50, top 20, right 5, bottom 60) instead of
            // label-driven offsets.
            chart.setViewPortOffsets(50f, 20f, 5f, 60f);

            // no description text
            Description description = new Description();
            description.setText("");
            chart.setDescription(description);

            // enable touch gestures
            chart.setTouchEnabled(true);

            // Dragging is off but scaling is on; pinch zoom off lets the axes zoom on their own.
            chart.setDragEnabled(false);

            // enable scaling
            chart.setScaleEnabled(true);

            chart.setPinchZoom(false);

            chart.setDrawGridBackground(false);
            XAxis xAxis = chart.getXAxis();
            xAxis.setLabelCount(8, false);
            xAxis.setEnabled(true);
            xAxis.setTypeface(typeface);
            xAxis.setTextColor(context.getResources().getColor(R.color.text_color));
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            xAxis.setDrawGridLines(true);
            xAxis.setAxisLineColor(context.getResources().getColor(R.color.amber_color));

            YAxis leftAxis = chart.getAxisLeft();
            leftAxis.setLabelCount(6, false);
            leftAxis.setTextColor(context.getResources().getColor(R.color.text_color));
            leftAxis.setTypeface(typeface);
            leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
            leftAxis.setDrawGridLines(false);
            leftAxis.setAxisLineColor(context.getResources().getColor(R.color.amber_color));
            // Pins the left axis floor at 0 and recomputes the range from the current maximum;
            // magnitudes are never negative.
            leftAxis.mCustomAxisMin = true;
            leftAxis.mAxisMinimum = 0.0f;
            leftAxis.mAxisRange = Math.abs(leftAxis.mAxisMaximum - leftAxis.mAxisMinimum);

            YAxis rightAxis = chart.getAxisRight();
            rightAxis.setEnabled(true);

            chartEntries = new ArrayList<>();
            // Seed point at x 0; the first sensor point also gets x 0 because timeIndex starts
            // there.
            chartEntries.add(new Entry(0f, 0f));

            LineDataSet set1;

            // create a dataset
            set1 = new LineDataSet(chartEntries, context.getString(R.string.datasetOne));
            set1.setValueTypeface(typeface);
            set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            set1.setCubicIntensity(0.05f);
            // Fill shows only until the first sensor event turns it off.
            set1.setDrawFilled(true);
            set1.setDrawCircles(false);
            set1.setCircleColor(context.getResources().getColor(R.color.text_color));
            set1.setHighLightColor(Color.rgb(244, 117, 117));
            set1.setColor(context.getResources().getColor(R.color.amber_color));
            set1.setFillColor(context.getResources().getColor(R.color.text_color));
            set1.setFillAlpha(100);
            set1.setDrawHorizontalHighlightIndicator(false);
            set1.setFillFormatter(new DigitalChartFillFormatter(this));

            // create a data object with the data sets
            LineData data;

            // With a chart that already holds a data set, its list is cleared and set1 takes its
            // place; otherwise a new LineData wraps set1.
            if (chart.getData() != null && chart.getData().getDataSetCount() > 0) {
                data = chart.getLineData();
                List list = data.getDataSets();
                if (list != null) {
                    list.clear();
                }
                data.notifyDataChanged();
                data.removeDataSet(0);
                data.calcMinMax(set1);
                data.getDataSets().add(set1);
            } else
                data = new LineData(set1);

            data.setValueTextSize(9f);
            data.setDrawValues(false);

            // set data
            chart.setData(data);

            chart.getLegend().setEnabled(false);

            chart.animateXY(2000, 2000);

            chart.invalidate();
        }

    }

    /**
     * Registers for the default magnetic field sensor at normal delay. Without one it only logs
     * the fact and shows the not-present layout with a retry button; the header and axis labels
     * keep whatever they showed.
     */
    public final void initSensor() {
        sensorManager = (SensorManager) AppContext.getContext().getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD) != null) {
            Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
        } else {
            DebugLog.logMessage(getResources().getString(R.string.sensor_not_available));
            binding.sensorNotPresentLayout.setVisibility(View.VISIBLE);
            binding.viewSensorButton.setOnClickListener(new SensorRetryListener(this));
        }

    }

    /**
     * Stores each toggle under its own preference key and logs the value read back; any other id
     * is ignored.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isOn) {
        switch (compoundButton.getId()) {
            case R.id.soundBtn_id:
                AppSettings.preferences.edit().putBoolean("sound_on", isOn).apply();
                DebugLog.log("pref", "Sound : " + AppSettings.isSoundOn());
                break;
            case R.id.vibration_id:
                AppSettings.preferences.edit().putBoolean("vibration_on", isOn).apply();
                DebugLog.log("pref", "Vibrate : " + AppSettings.isVibrationOn());
                break;

            default:
                break;
        }
    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        double propertyValueData = 0;
        // Euclidean magnitude of the three axis values; (60, 80, 100) gives about 141.4.
        propertyValueData = Math.sqrt(sensorEvent.values[0] * sensorEvent.values[0] + sensorEvent.values[1] * sensorEvent.values[1] + sensorEvent.values[2] * sensorEvent.values[2]);

        // The casts truncate toward zero, so 12.9 shows as 12.
        int x = (int) sensorEvent.values[0];
        int y = (int) sensorEvent.values[1];
        int z = (int) sensorEvent.values[2];

        // The cap applies to the header and chart only; warning levels use the uncapped magnitude.
        float ray = (float) (200 < propertyValueData ? 200 : propertyValueData);
        RadiationReading.setValue(ray);

        DecimalFormat decimalFormat = new DecimalFormat("####.0");

        // The pattern always prints one decimal and no leading zero: 141.42 gives "141.4", 200
        // gives "200.0" and 0.5 gives ".5".
        String tslaValue = decimalFormat.format(RadiationReading.value);
        headerText.setText(tslaValue);


        // Levels are (0, 100] normal, (100, 150] high and above 150 extreme; exactly 0 matches
        // none, so text and alarm keep their last state.
        if (0 < propertyValueData && propertyValueData <= 100) {
            warningText.setText(context.getString(R.string.normal));
            warningText.setTextColor(context.getResources().getColor(R.color.colorPrimary_toolbar));
            if (alarmPlayer.isPlaying()) {
                alarmPlayer.pause();
            }
            if (vibrator.hasVibrator()) {
                vibrator.cancel();
            }
        } else if (propertyValueData > 100 && propertyValueData <= 150) {
            warningText.setText(context.getString(R.string.high));
            warningText.setTextColor(context.getResources().getColor(R.color.colorPrimaryDark_toolbar));
            if (AppSettings.isSoundOn()) {
                // Called on each high or extreme event while sound is on; after a pause the player
                // resumes where it stopped.
                alarmPlayer.start();
            }
            if (AppSettings.isVibrationOn()) {
                // Requests a new 500 ms pulse on each high or extreme event while vibration is on.
                vibrator.vibrate(500);
            }
        } else if (propertyValueData > 150) {
            warningText.setText(context.getString(R.string.extreme));
            warningText.setTextColor(context.getResources().getColor(R.color.colorPrimaryDark_toolbar));
            if (AppSettings.isSoundOn()) {
                alarmPlayer.start();
            }
            if (AppSettings.isVibrationOn()) {
                vibrator.vibrate(500);
            }
        }
        valueXText.setText(context.getString(R.string.valueOfx) + x);
        valueYText.setText(context.getString(R.string.valueOfy) + y);
        valueZText.setText(context.getString(R.string.valueOfz) + z);

        float val = RadiationReading.value;
        if (chart != null && chart.getData() != null &&
                chart.getData().getDataSetCount() > 0) {

            LineDataSet set1 = (LineDataSet) chart.getLineData().getDataSetByIndex(0);
            // Hands chartEntries back to the set so the new point lands in initGraph's list.
            set1.setEntries(chartEntries);
            set1.notifyDataSetChanged();
            set1.setDrawFilled(false);
            set1.addEntry(new Entry(timeIndex, val));

            // Caps the line at 200 points by dropping the oldest, so it scrolls left.
            if (200 < set1.getEntryCount()) {
                set1.removeFirst();
            }

            chart.getLineData().notifyDataChanged();
            chart.notifyDataSetChanged();
            chart.invalidate();

            // Advances only when a point was added, keeping the x values gapless.
            timeIndex++;
        }
    }

    @Override // SensorEventListener
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }


}
