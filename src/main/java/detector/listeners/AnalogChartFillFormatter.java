/*
 * Fixes a line chart's fill line at -10 whatever the data set or chart, so the area under the line
 * is filled down to that value.
 */
package detector.listeners;

import com.github.mikephil.charting.formatter.IFillFormatter;

import com.gartavo.metaldetector.emfdetector.detector.fragments.AnalogRadiationFragment;

import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public class AnalogChartFillFormatter implements IFillFormatter {

    public AnalogChartFillFormatter(AnalogRadiationFragment fragment) {
    }

    @Override
    public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
        // Returns the same value on every call; neither parameter is read.
        return -10;
    }
}
