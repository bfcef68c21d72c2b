package detector.listeners;

import c4.ChartDataProvider;

import com.gartavo.metaldetector.emfdetector.detector.fragments.DigitalRadiationFragment;

import d4.ChartDataSet;

import ed.ChartAxisFormatter;

public class DigitalChartValueFormatter extends ChartAxisFormatter {

    public DigitalChartValueFormatter(DigitalRadiationFragment fragment) {
        super(2);
    }

    @Override
    public float getFillPosition(ChartDataSet value, ChartDataProvider axis) {
        return -10;
    }
}
