/*
 * Shows the magnetometer's field strength on a needle gauge, three per-axis labels and a scrolling
 * line chart, and sounds and vibrates an alarm when the strength runs high. onViewCreated binds
 * the views, creates the alarm player and vibrator, registers for sensor events and builds the
 * chart once. onResume registers again, while onPause unregisters and pauses the alarm. Each
 * sensor event computes the vector magnitude, stores it capped at 200 in RadiationReading, moves
 * the needle, picks a warning level from the uncapped magnitude and appends a chart point. The two
 * toggles write their state to AppSettings preferences, which every sensor event reads before
 * sounding or vibrating.
 */
package com.gartavo.metaldetector.emfdetector.detector.fragments;

import android.animation.ValueAnimator;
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

import app.binding.SensorDashboardBinding;

import com.github.anastr.speedviewlib.PointerSpeedometer;
import com.github.mikephil.charting.charts.LineChart;
import com.gartavo.metaldetector.emfdetector.detector.R;

import handlers.SensorRetryListener;

import detector.listeners.AnalogChartFillFormatter;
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

public class AnalogRadiationFragment extends BindingFragment<SensorDashboardBinding> implements SensorEventListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Set up once per view by initGraph. It is null before that and again after onDestroyView, and
     * onSensorChanged adds no points while it is null.
     */
    public LineChart chart;
    /**
     * Fetched again on each initSensor call; onPause unregisters through it, so initSensor must
     * have run before the first pause.
     */
    public SensorManager sensorManager;
    public Context context;
    public Typeface typeface;
    /**
     * Shown on the needle and the three axis labels when the device has no magnetic field sensor.
     */
    public static final int DEFAULT_VALUE = 0;
    public TextView warningText;
    public ToggleButton soundToggle, vibrationToggle;
    /**
     * Created per view in onViewCreated and released in onDestroyView; high readings start it,
     * normal readings and onPause pause it.
     */
    public MediaPlayer alarmPlayer;
    public PointerSpeedometer speedometer;
    public TextView valueXText, valueYText, valueZText;
    public Vibrator vibrator;
    /**
     * X value of the next chart point. It starts at 0 and rises by one per added point, and
     * nothing here resets it when a new view is set up.
     */
    public long timeIndex;
    /**
     * Backing list of the chart's only data set; initGraph seeds it with one point and
     * onSensorChanged hands it back to the set before each add.
     */
    public ArrayList<Entry> chartEntries;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_analog_radiation;
    }

    /**
     * Order matters here: the labels, speedometer, alarm player and vibrator are assigned before
     * initSensor registers the listener or writes defaults to them, and typeface is loaded before
     * initGraph styles the axes with it.
     */
    @Override
    public void onViewCreated(@NonNull View view) {
        context = view.getContext();

        warningText = binding.warningText;
        soundToggle = binding.soundButton;
        vibrationToggle = binding.vibrationButton;
        speedometer = binding.speedometer;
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

        // Registers before the chart exists; events that arrive first skip the chart block because
        // chart is still null.
        initSensor();

        initGraph();

        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView title = findViewById(R.id.toolbar_title);
        title.setText(context.getString(R.string.radiationTitle));
        requireActivity().setTitle(R.string.empty);
        ((AppCompatActivity) requireActivity()).setSupportActionBar(toolbar);
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The up arrow's listener gets this view and index 0; the digital fragment passes 1 and
        // the FAQ fragment 2.
        toolbar.setNavigationOnClickListener(new FragmentNavigationClickListener(view, 0));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-registers after onPause. On first show this runs right after onViewCreated's own
        // initSensor call.
        initSensor();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removes this listener from every sensor it was registered for, so no events arrive while
        // paused.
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
        // A null chart sends the next initGraph into the setup branch and stops onSensorChanged
        // from drawing on the old view's chart.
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
            // Fixed padding in pixels (left 50, top 20, right 5, bottom 60) instead of offsets
            // computed from the labels.
            chart.setViewPortOffsets(50f, 20f, 5f, 60f);

            // no description text
            Description description = new Description();
            description.setText("");
            chart.setDescription(description);

            // enable touch gestures
            chart.setTouchEnabled(true);

            // Dragging is off and scaling is on; with pinch zoom off, the two axes zoom on their
            // own.
            chart.setDragEnabled(false);

            // enable scaling
            chart.setScaleEnabled(true);

            chart.setPinchZoom(false);

            chart.setDrawGridBackground(false);
            XAxis xAxis = chart.getXAxis();
            // At most about 8 x labels and 6 left-axis labels; false lets the library space them
            // evenly instead of forcing the exact count.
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
            // Pins the left axis floor at 0 through its fields and recomputes the range from the
            // current maximum. A magnitude is a square root, so no point falls below 0.
            leftAxis.mCustomAxisMin = true;
            leftAxis.mAxisMinimum = 0.0f;
            leftAxis.mAxisRange = Math.abs(leftAxis.mAxisMaximum - leftAxis.mAxisMinimum);

            YAxis rightAxis = chart.getAxisRight();
            // The right axis stays on with default styling beside the styled left axis.
            rightAxis.setEnabled(true);

            chartEntries = new ArrayList<>();
            // Seed point at x 0. timeIndex also starts at 0, so the first sensor point shares this
            // x value.
            chartEntries.add(new Entry(0f, 0f));

            LineDataSet set1;

            // create a dataset
            set1 = new LineDataSet(chartEntries, context.getString(R.string.datasetOne));
            set1.setValueTypeface(typeface);
            set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            // A low cubic intensity keeps the smoothed line close to the straight segments between
            // points.
            set1.setCubicIntensity(0.05f);
            // Fill is only drawn until the first sensor event, which turns it off.
            set1.setDrawFilled(true);
            set1.setDrawCircles(false);
            set1.setCircleColor(context.getResources().getColor(R.color.text_color));
            set1.setHighLightColor(Color.rgb(244, 117, 117));
            set1.setColor(context.getResources().getColor(R.color.amber_color));
            set1.setFillColor(context.getResources().getColor(R.color.text_color));
            set1.setFillAlpha(100);
            set1.setDrawHorizontalHighlightIndicator(false);
            set1.setFillFormatter(new AnalogChartFillFormatter(this));

            // create a data object with the data sets
            LineData data;

            // With a chart that already holds a data set, its list is cleared and set1 added in
            // its place; otherwise a new LineData wraps set1.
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

            // Draws the first frame with a 2000 ms animation on both axes.
            chart.animateXY(2000, 2000);

            chart.invalidate();
        }

    }

    /**
     * Registers this fragment for the default magnetic field sensor at normal delay. Without that
     * sensor it logs the fact, shows the not-present layout with a retry button, drops the needle
     * to DEFAULT_VALUE, halts any running needle animation and sets the three labels to 0.
     */
    public final void initSensor() {
        // Taken from the app-wide context rather than the fragment's.
        sensorManager = (SensorManager) AppContext.getContext().getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD) != null) {
            Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
        } else {
            DebugLog.logMessage(getResources().getString(R.string.sensor_not_available));
            binding.viewSensorButton.setOnClickListener(new SensorRetryListener(this));
            binding.sensorNotPresentLayout.setVisibility(View.VISIBLE);
            speedometer.speedTo(DEFAULT_VALUE);

            // stop the needle if it is still animating
            ValueAnimator speedAnimator = speedometer.speedAnimator;
            ValueAnimator realSpeedAnimator = speedometer.realSpeedAnimator;
            if (speedAnimator.isRunning() || realSpeedAnimator.isRunning()) {
                // The target speed is set to the needle's current position before the animators
                // are cancelled, so the stored value matches where the needle stops.
                speedometer.speed = speedometer.currentSpeed;
                speedometer.cancelSpeedAnimator();
                speedometer.tremble();
            }
            speedometer.setWithTremble(false);
            speedometer.setActivated(false);

            valueXText.setText(String.valueOf(DEFAULT_VALUE));
            valueYText.setText(String.valueOf(DEFAULT_VALUE));
            valueZText.setText(String.valueOf(DEFAULT_VALUE));
        }

    }

    /**
     * Stores each toggle under its own preference key and logs the value read back through
     * AppSettings; any other id is ignored.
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
        // Euclidean magnitude of the three axis values; for example (30, 40, 0) gives 50 and (60,
        // 80, 100) gives about 141.4.
        propertyValueData = Math.sqrt(sensorEvent.values[0] * sensorEvent.values[0] + sensorEvent.values[1] * sensorEvent.values[1] + sensorEvent.values[2] * sensorEvent.values[2]);

        // The casts truncate toward zero, so -3.7 shows as -3.
        int x = (int) sensorEvent.values[0];
        int y = (int) sensorEvent.values[1];
        int z = (int) sensorEvent.values[2];

        // The cap applies only to the needle and chart; the levels below test the uncapped
        // magnitude, so 250 shows 200 but reads extreme.
        float ray = (float) (200 < propertyValueData ? 200 : propertyValueData);
        RadiationReading.setValue(ray);

        DecimalFormat decimalFormat = new DecimalFormat("####.0");

        speedometer.speedTo(RadiationReading.value);

        // Levels are (0, 100] normal, (100, 150] high and above 150 extreme. A magnitude of
        // exactly 0 matches none of them, so the text and alarm keep their last state.
        if (0 < propertyValueData && propertyValueData <= 100) {
            warningText.setText(context.getString(R.string.normal));
            warningText.setTextColor(context.getResources().getColor(R.color.colorPrimary_toolbar));
            if (alarmPlayer.isPlaying()) {
                alarmPlayer.pause();
            }
            // Cancelling is only tried on devices that report a vibrator.
            if (vibrator.hasVibrator()) {
                vibrator.cancel();
            }
        } else if (propertyValueData > 100 && propertyValueData <= 150) {
            warningText.setText(context.getString(R.string.high));
            warningText.setTextColor(context.getResources().getColor(R.color.colorPrimaryDark_toolbar));
            if (AppSettings.isSoundOn()) {
                // Called on every high or extreme event while sound is on; after a pause the
                // player resumes from where it stopped.
                alarmPlayer.start();
            }
            if (AppSettings.isVibrationOn()) {
                // A new 500 ms pulse is requested on each high or extreme event while vibration is
                // on.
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

        // Capped value read back from RadiationReading, the same value the needle shows.
        float val = RadiationReading.value;
        if (chart != null && chart.getData() != null &&
                chart.getData().getDataSetCount() > 0) {

            LineDataSet set1 = (LineDataSet) chart.getLineData().getDataSetByIndex(0);
            // Hands chartEntries back to the set before adding, so the new point lands in the list
            // initGraph created.
            set1.setEntries(chartEntries);
            set1.notifyDataSetChanged();
            set1.setDrawFilled(false);
            set1.addEntry(new Entry(timeIndex, val));

            // Keeps at most 200 points; the 201st add drops the oldest, so the line scrolls left.
            if (200 < set1.getEntryCount()) {
                set1.removeFirst();
            }

            // Data, then chart, are told of the change before the redraw so the axis bounds
            // include the new point.
            chart.getLineData().notifyDataChanged();
            chart.notifyDataSetChanged();
            chart.invalidate();

            // Advances only when a point was added, so the x values have no gaps.
            timeIndex++;
        }
    }

    /**
     * Accuracy changes do not affect the display.
     */
    @Override // SensorEventListener
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }


}
