// Stand-in for MPAndroidChart, which no registry serves: a plain view that keeps the data and values set on it.
package y3;

/** A y axis; I is its label position. */
public class i_2 extends AxisBase {
    public int I;
}
