// Stand-in for MPAndroidChart, which no registry serves: a plain view that keeps the data and values set on it.
package com.github.mikephil.charting.components;

/** The chart's legend. */
public class Legend extends ComponentBase {
}
