/*
 * Reads the device's magnetic field sensor, turns each reading into a capped field strength, and
 * shows it as a number, a status label and a scrolling line chart. Sound and vibration alarms fire
 * for high readings when the toggles have enabled them in Prefs. The sensor is registered in
 * onViewCreated and onResume and unregistered in onPause. The chart, its entry list and the point
 * index are shared between onViewCreated, which builds the chart once per view, and addChartEntry,
 * which appends each reading.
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.github.mikephil.charting.charts.LineChart;
import com.gartavo.metaldetector.emfdetector.detector.App;
import com.gartavo.metaldetector.emfdetector.detector.R;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import emf.meter.app.common.lib.base.BaseFragment;
import emf.meter.app.common.lib.databinding.FragmentRadiationBinding;
import emf.meter.app.common.lib.prefs.Prefs;
import emf.meter.app.common.lib.sensor.MagneticReading;
import emf.meter.app.common.lib.ui.ChartFillFormatter;
import emf.meter.app.common.lib.ui.ToolbarNavigationListener;
import emf.meter.app.common.lib.utils.Utils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Both the sensor and the two toggles call back into this one object, because registerListener and
 * setOnCheckedChangeListener are given this.
 */
public class RadiationFragment extends BaseFragment<FragmentRadiationBinding> implements SensorEventListener, CompoundButton.OnCheckedChangeListener {

    public static final int DEFAULT_VALUE = 0;
    /**
     * Taken from the view in onViewCreated and used for strings and colors on every reading.
     */
    public Context context;
    public TextView statusText, valueText, xValueText, yValueText, zValueText;
    /**
     * Fetched again on each registerSensor call, so onPause unregisters from the most recently
     * fetched manager.
     */
    public SensorManager sensorManager;
    public ToggleButton soundToggle, vibrationToggle;
    public Vibrator vibrator;
    /**
     * A new player is built for each view in onViewCreated and released in onDestroyView. It is
     * paused rather than stopped, so a later start() resumes playback.
     */
    public MediaPlayer alarmPlayer;
    public Typeface typeface;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_radiation;
    }

    /**
     * Accuracy changes are ignored; every reading is used as it arrives.
     */
    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {
    }

    @Override
    public void onPause() {
        super.onPause();
        // This pairs with registerSensor in onResume, so no readings, chart points or alarms
        // arrive while the fragment is paused.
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
        // The preference is chosen by the view id; a button with any other id writes nothing.
        // apply() updates the in-memory preferences at once, so the logged value already reflects
        // the new state.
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

    /**
     * Worked example: x=80, y=80, z=40 gives sqrt(6400+6400+1600) = 120, which falls in the high
     * band. x=300, y=0, z=0 gives 300, which is capped to 200 and reported as extreme.
     */
    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {

        // Total magnitude: sqrt((x ** 2) + (y ** 2) + (z ** 2))
        double magnitude = Math.sqrt((sensorEvent.values[0] * sensorEvent.values[0]) +
                (sensorEvent.values[1] * sensorEvent.values[1]) + (sensorEvent.values[2] * sensorEvent.values[2]));

        // The casts truncate toward zero for display only, so -12.7 is shown as -12.
        int valueOfx = (int) sensorEvent.values[0];
        int valueOfy = (int) sensorEvent.values[1];
        int valueOfz = (int) sensorEvent.values[2];

        // With the cap, the stored value, the chart and the extreme band never see more than 200.
        if (200 < magnitude)
            magnitude = 200;

        // The label and the chart use MagneticReading.value after this update, not the local
        // magnitude.
        MagneticReading.update((float) magnitude);
        // The pattern always gives one decimal place and no forced leading zero: 57.26 becomes
        // "57.3" and 0.5 becomes ".5".
        DecimalFormat formatter = new DecimalFormat("####.0");
        valueText.setText(formatter.format(MagneticReading.value));

        // A magnitude of exactly 0 matches no branch, so the status, alarm and vibration keep
        // whatever state the previous reading left.
        if (0 < magnitude && magnitude <= 100) {
            statusText.setText(context.getString(R.string.normal));
            statusText.setTextColor(context.getResources().getColor(R.color.colorPrimary_toolbar));
            if (alarmPlayer.isPlaying()) {
                alarmPlayer.pause();
            }

            // cancel is only attempted on hardware that reports a vibrator.
            if (vibrator.hasVibrator()) {
                vibrator.cancel();
            }

        } else if (magnitude > 100 && magnitude <= 150) {
            // This band runs from just above 100 up to and including 150.
            statusText.setText(context.getString(R.string.high));
            statusText.setTextColor(context.getResources().getColor(R.color.colorPrimaryDark_toolbar));
            if (Prefs.isSoundOn()) {
                // Because every reading in the band calls start(), a clip that has finished
                // playing starts again on the next high reading.
                alarmPlayer.start();
            }
            if (Prefs.isVibrationOn()) {
                // Each reading in the band requests another 500 ms, so the vibration keeps going
                // while the readings stay high.
                vibrator.vibrate(500);

            }
        } else if (magnitude > 150) {
            // This band covers everything above 150, including the capped value of 200.
            statusText.setText(context.getString(R.string.extreme));
            statusText.setTextColor(context.getResources().getColor(R.color.colorPrimaryDark_toolbar));
            if (Prefs.isSoundOn()) {
                alarmPlayer.start();
            }
            if (Prefs.isVibrationOn()) {
                vibrator.vibrate(500);
            }
        }

        // Each label is the string resource followed by the truncated axis value.
        xValueText.setText(context.getString(R.string.valueOfx) + valueOfx);
        yValueText.setText(context.getString(R.string.valueOfy) + valueOfy);
        zValueText.setText(context.getString(R.string.valueOfz) + valueOfz);

        // The chart receives the same value that the label shows.
        addChartEntry(MagneticReading.value);
    }

    /**
     * When the device has no magnetic sensor, only a message is shown and onSensorChanged never
     * runs.
     */
    public final void registerSensor() {
        sensorManager = (SensorManager) App.instance.getSystemService(Context.SENSOR_SERVICE);

        if (sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD) != null) {
            Sensor mSensor;
            mSensor = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
            // SENSOR_DELAY_NORMAL sets the rate at which readings arrive.
            sensorManager.registerListener(this, mSensor, SensorManager.SENSOR_DELAY_NORMAL);
        } else {
            Utils.showMessage(getResources().getString(R.string.sensor_not_available));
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

        // The font path comes from a string resource. The typeface is used for both chart axes and
        // the dataset values.
        typeface = Typeface.createFromAsset(context.getAssets(), getResources().getString(R.string.type_face));
        // MediaPlayer.create returns a player that is already prepared, so start() can be called
        // directly on a high reading.
        alarmPlayer = MediaPlayer.create(App.instance, R.raw.smoke_alaram);

        // Clearing the current text and the on and off texts leaves both toggles without a label
        // in either state.
        soundToggle.setText(null);
        soundToggle.setTextOn(null);
        soundToggle.setTextOff(null);

        vibrationToggle.setText(null);
        vibrationToggle.setTextOn(null);
        vibrationToggle.setTextOff(null);
        vibrator = (Vibrator) requireActivity().getSystemService(Context.VIBRATOR_SERVICE);

        // Readings may reach addChartEntry before the chart below is assigned; it returns early
        // while chart is null.
        registerSensor();

        // onDestroyView clears the chart field, so each new view's chart is set up here. A chart
        // that is already set up only has the index advanced, so the next point does not reuse
        // the last x value.
        if (chart != null) {

            if (chart.getData() != null &&
                    chart.getData().getDataSetCount() > 0) {
                pointIndex++;
            }

        } else {

            chart = (LineChart) findView(R.id.chart1);
            // Pixel offsets for the left, top, right and bottom edges of the plot area.
            chart.setViewPortOffsets(50, 20, 5, 60);

            // no description text
            Description description = new Description();
            description.setText("");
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
            XAxis xAxis = chart.getXAxis();
            // Asks for about 8 labels without forcing exactly that count.
            xAxis.setLabelCount(8, false);
            xAxis.setEnabled(true);
            xAxis.setTypeface(typeface);
            xAxis.setTextColor(context.getResources().getColor(R.color.text_color));
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            xAxis.setDrawGridLines(true);
            xAxis.setAxisLineColor(context.getResources().getColor(R.color.purple));

            YAxis leftAxis = chart.getAxisLeft();
            leftAxis.setLabelCount(6, false);
            leftAxis.setTextColor(context.getResources().getColor(R.color.text_color));
            leftAxis.setTypeface(typeface);
            leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
            leftAxis.setDrawGridLines(false);
            leftAxis.setAxisLineColor(context.getResources().getColor(R.color.purple));
            // Pins the left axis floor at 0 by writing the axis fields directly. The range is
            // recomputed so it matches the new minimum.
            leftAxis.mCustomAxisMin = true;
            leftAxis.mAxisMinimum = 0.0f;
            leftAxis.mAxisRange = Math.abs(leftAxis.mAxisMaximum - leftAxis.mAxisMinimum);

            YAxis rightAxis = chart.getAxisRight();
            rightAxis.setEnabled(true);

            // add data
            entries = new ArrayList<>();
            // The seed point at the origin gives the dataset one entry before the first reading.
            entries.add(new Entry(0, 0));

            // create a dataset and give it a type
            LineDataSet set1;
            set1 = new LineDataSet(entries, context.getString(R.string.datasetOne));

            set1.setValueTypeface(typeface);
            // A cubic intensity of 0.05 keeps the curve close to straight segments between points.
            set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            set1.setCubicIntensity(0.05f);
            // The fill only lasts until the first reading, because addChartEntry turns it off.
            set1.setDrawFilled(true);
            set1.setDrawCircles(false);
            set1.setCircleColor(context.getResources().getColor(R.color.text_color));
            set1.setHighLightColor(Color.rgb(244, 117, 117));
            set1.setColor(context.getResources().getColor(R.color.purple));
            set1.setFillColor(context.getResources().getColor(R.color.text_color));
            set1.setFillAlpha(100);
            set1.setDrawHorizontalHighlightIndicator(false);
            set1.setFillFormatter(new ChartFillFormatter(this));

            // create a data object with the datasets
            ChartData data;

            // If the chart already holds data, its datasets are cleared and set1 is added to the
            // existing LineData object. Otherwise a new LineData is built around set1.
            if (chart.getData() != null && chart.getData().getDataSetCount() > 0) {
                data = chart.getLineData();
                List dataSets = data.getDataSets();
                if (dataSets != null) {
                    dataSets.clear();
                }
                data.notifyDataChanged();
                data.removeDataSet(0);
                data.calcMinMax(set1);
                data.getDataSets().add(set1);

            } else {
                data = new LineData(set1);
            }
            data.setValueTextSize(9f);
            data.setDrawValues(false);

            // set data
            chart.setData((LineData) data);

            // hide the legend
            chart.getLegend().setEnabled(false);

            // Both axes animate in over 2000 ms.
            chart.animateXY(2000, 2000);

            // dont forget to refresh the drawing
            chart.invalidate();
        }

        // The toolbar becomes the support action bar with the activity title emptied, so only the
        // custom title text is shown.
        Toolbar toolbar = (Toolbar) findView(R.id.toolbar);
        TextView toolbarText = (TextView) findView(R.id.toolbar_title);
        toolbarText.setText(context.getString(R.string.radiationTitle));
        requireActivity().setTitle(R.string.empty);
        ((AppCompatActivity) requireActivity()).setSupportActionBar(toolbar);

        ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The up arrow's clicks go to ToolbarNavigationListener with this fragment's view.
        toolbar.setNavigationOnClickListener(new ToolbarNavigationListener(fragView));
    }

    /**
     * Null between onDestroyView and the next onViewCreated; addChartEntry checks it before
     * touching the chart.
     */
    public LineChart chart;
    /**
     * The list seeded in onViewCreated is set as the dataset's entries again on every added point.
     */
    public ArrayList<Entry> entries;
    /**
     * The x value for the next point. It rises by one per plotted reading and is not reset when
     * the view is rebuilt.
     */
    public long pointIndex;
    /**
     * Appends one reading at x = pointIndex, then notifies the data and the chart and redraws, so
     * the plot scrolls as readings arrive.
     */
    public final void addChartEntry(float value) {

        if (chart == null) {
            return;
        }

        if (chart.getData() != null &&
                chart.getData().getDataSetCount() > 0) {

            LineDataSet set = (LineDataSet) chart.getData().getDataSetByIndex(0);
            set.setEntries(entries);
            set.notifyDataSetChanged();
            set.setDrawFilled(false);

            set.addEntry(new Entry(pointIndex, value));

            // The window is capped at 200 points: adding the 201st point removes the oldest,
            // leaving 200.
            if (200 < set.getEntryCount()) {
                set.removeFirst();
            }

            chart.getData().notifyDataChanged();

            // let the chart know its data changed
            chart.notifyDataSetChanged();
            chart.invalidate();
            // The index is incremented only after a point is added, so a reading skipped while the
            // chart is null uses no x value.
            pointIndex++;
        }
    }

}
