// Stand-in for MPAndroidChart, which no registry serves: a plain view that keeps the data and values set on it.
package z3;

import android.graphics.Typeface;

import d4.ChartDataSet;

import ed.ChartAxisFormatter;

import java.util.List;

/**
 * A line data set: its entries (p), label, colours and drawing settings, kept as set: value
 * typeface (g), mode (C), cubic intensity (H), filled (B), highlight lines (J, w), highlight
 * colour (u), fill colour (y), fill alpha (z) and fill formatter (I).
 */
public class h_2 implements ChartDataSet {
    public List<f_2> p;
    public final String label;
    public Typeface g;
    public int C;
    public float H;
    public boolean B;
    public boolean J;
    public boolean w;
    public int u;
    public int y;
    public int z;
    public ChartAxisFormatter I;
    public int circleColor;
    public int color;

    public h_2(List<f_2> entries, String label) {
        this.p = entries;
        this.label = label;
    }

    public void o0(int color) {
        circleColor = color;
    }

    public void i0(int color) {
        this.color = color;
    }

    /** Tells the set that its entries changed. */
    public void k0() {
    }

    /** Adds an entry at the end. */
    public void j0(f_2 entry) {
        p.add(entry);
    }

    /** The number of entries. */
    public int O() {
        return p.size();
    }

    /** Removes the first entry. */
    public void h0() {
        if (!p.isEmpty()) {
            p.remove(0);
        }
    }
}
