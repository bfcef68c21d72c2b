// Stand-in for MPAndroidChart, which no registry serves: a plain view that keeps the data and values set on it.
package com.github.mikephil.charting.interfaces.dataprovider;

/** What a line chart offers its renderers and formatters. */
public interface LineDataProvider {
}
