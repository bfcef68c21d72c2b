// Stand-in for MPAndroidChart, which no registry serves: a plain view that keeps the data and values set on it.
package y3;

/** The x axis; D is its position. */
public class h_2 extends AxisBase {
    public int D;
}
