// Stand-in for MPAndroidChart, which no registry serves: a plain view that keeps the data and values set on it.
package c4;

/** What a line chart offers its renderers and formatters. */
public interface ChartDataProvider {
}
