// Stand-in for MPAndroidChart, which no registry serves: a plain view that keeps the data and values set on it.
package ed;

import c4.ChartDataProvider;

import d4.ChartDataSet;

/** Tells where under a line its fill ends, as a function of the data set and the chart. */
public abstract class ChartAxisFormatter {
    public final int arity;

    protected ChartAxisFormatter(int arity) {
        this.arity = arity;
    }

    public abstract float getFillPosition(ChartDataSet value, ChartDataProvider axis);
}
