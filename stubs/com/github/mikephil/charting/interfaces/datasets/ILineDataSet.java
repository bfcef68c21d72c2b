// Stand-in for MPAndroidChart, which no registry serves: a plain view that keeps the data and values set on it.
package com.github.mikephil.charting.interfaces.datasets;

/** A line data set as formatters see it. */
public interface ILineDataSet {
}
