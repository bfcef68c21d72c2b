// Stand-in for MPAndroidChart, which no registry serves: a plain view that keeps the data and values set on it.
package com.github.mikephil.charting.components;

/** A y axis and the position of its labels. */
public class YAxis extends AxisBase {
    /** Where the labels sit: outside or inside the chart. */
    public enum YAxisLabelPosition {
        OUTSIDE_CHART, INSIDE_CHART
    }

    private YAxisLabelPosition mPosition = YAxisLabelPosition.OUTSIDE_CHART;

    public void setPosition(YAxisLabelPosition position) {
        mPosition = position;
    }
}
