// Stand-in for MPAndroidChart, which no registry serves: a plain view that keeps the data and values set on it.
package y3;

/**
 * An axis: axis line colour (j), grid lines drawn (r), custom minimum set (y), maximum (z),
 * minimum (A), range (B) and its label count.
 */
public class AxisBase extends ComponentBase {
    public int j;
    public boolean r = true;
    public boolean y;
    public float z;
    public float A;
    public float B;
    public int labelCount = 6;
    public boolean forceLabels;

    /** Sets the label count, forced or not. */
    public void e(int count, boolean force) {
        labelCount = count;
        forceLabels = force;
    }
}
