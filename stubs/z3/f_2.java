// Stand-in for MPAndroidChart, which no registry serves: a plain view that keeps the data and values set on it.
package z3;

/** A chart entry: x and y. */
public class f_2 {
    public final float x;
    public final float y;

    public f_2(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
