package detector.listeners;

import c4.ChartDataProvider;

import com.gartavo.metaldetector.emfdetector.detector.fragments.AnalogRadiationFragment;

import d4.ChartDataSet;

import ed.ChartAxisFormatter;

public class AnalogChartValueFormatter extends ChartAxisFormatter {

    public AnalogChartValueFormatter(AnalogRadiationFragment fragment) {
        super(2);
    }

    @Override
    public float getFillPosition(ChartDataSet value, ChartDataProvider axis) {
        return -10;
    }
}
