// Stand-in for MPAndroidChart, which no registry serves: a plain view that keeps the data and values set on it.
package z3;

import java.util.ArrayList;
import java.util.List;

/** The line data: its data sets (i), value text size and whether values are drawn. */
public class g_2 {
    public List<h_2> i;
    public float valueTextSize;
    public boolean drawValues = true;

    public g_2(h_2... dataSets) {
        i = new ArrayList<>();
        for (h_2 set : dataSets) {
            i.add(set);
        }
    }

    /** The number of data sets. */
    public int d() {
        return i.size();
    }

    public h_2 c(int index) {
        return i.get(index);
    }

    /** Removes the data set at the index. */
    public boolean i(int index) {
        if (index < 0 || index >= i.size()) {
            return false;
        }
        i.remove(index);
        return true;
    }

    /** Tells the data that its sets changed. */
    public void a() {
    }

    /** Takes a data set's values into the data's bounds before the set is added. */
    public void b(h_2 set) {
    }

    public void k(float size) {
        valueTextSize = size;
    }

    public void j(boolean draw) {
        drawValues = draw;
    }
}
