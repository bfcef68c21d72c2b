// Stand-in for MPAndroidChart, which no registry serves: a plain view that keeps the data and values set on it.
package com.github.mikephil.charting.components;

/**
 * An axis: axis line colour, grid lines drawn, custom minimum set, maximum, minimum, range and its
 * label count.
 */
public class AxisBase extends ComponentBase {
    public boolean mCustomAxisMin;
    public float mAxisMaximum;
    public float mAxisMinimum;
    public float mAxisRange;
    private int mAxisLineColor;
    private boolean mDrawGridLines = true;
    private int mLabelCount = 6;
    private boolean mForceLabels;

    public void setAxisLineColor(int color) {
        mAxisLineColor = color;
    }

    public void setDrawGridLines(boolean enabled) {
        mDrawGridLines = enabled;
    }

    /** Sets the label count, forced or not. */
    public void setLabelCount(int count, boolean force) {
        // Keeps the count as given; the library clamps it to between 2 and 25.
        mLabelCount = count;
        mForceLabels = force;
    }
}
