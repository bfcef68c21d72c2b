// Stand-in for MPAndroidChart, which no registry serves: a plain view that keeps the data and values set on it.
package com.github.mikephil.charting.components;

/** The x axis and its position. */
public class XAxis extends AxisBase {
    /** Where the axis sits on the chart. */
    public enum XAxisPosition {
        TOP, BOTTOM, BOTH_SIDED, TOP_INSIDE, BOTTOM_INSIDE
    }

    private XAxisPosition mPosition = XAxisPosition.TOP;

    public void setPosition(XAxisPosition position) {
        mPosition = position;
    }
}
