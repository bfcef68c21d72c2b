// Stand-in for MPAndroidChart, which no registry serves: a plain view that keeps the data and values set on it.
package y3;

/** The chart's description; g is its text. */
public class c_2 extends ComponentBase {
    public String g;
}
