// Stand-in for MPAndroidChart, which no registry serves: a plain view that keeps the data and values set on it.
package com.github.mikephil.charting.data;

import android.graphics.Typeface;

import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

/**
 * A line data set: its entries, label, colours and drawing settings, kept as set: value typeface,
 * mode, cubic intensity, filled, circles, horizontal highlight indicator, highlight colour, fill
 * colour, fill alpha and fill formatter.
 */
public class LineDataSet implements ILineDataSet {
    /** How the line is drawn between its entries. */
    public enum Mode {
        LINEAR, STEPPED, CUBIC_BEZIER, HORIZONTAL_BEZIER
    }

    private List<Entry> mEntries;
    private final String mLabel;
    private Typeface mValueTypeface;
    private Mode mMode = Mode.LINEAR;
    private float mCubicIntensity;
    private boolean mDrawFilled;
    private boolean mDrawCircles = true;
    private boolean mDrawHorizontalHighlightIndicator = true;
    private int mHighLightColor;
    private int mFillColor;
    /**
     * Starts at 0 here; the library starts the fill alpha at 85.
     */
    private int mFillAlpha;
    private IFillFormatter mFillFormatter;
    public int circleColor;
    public int color;

    public LineDataSet(List<Entry> entries, String label) {
        this.mEntries = entries;
        this.mLabel = label;
    }

    public List<Entry> getEntries() {
        return mEntries;
    }

    public void setEntries(List<Entry> entries) {
        mEntries = entries;
    }

    public void setValueTypeface(Typeface typeface) {
        mValueTypeface = typeface;
    }

    public void setMode(Mode mode) {
        mMode = mode;
    }

    public void setCubicIntensity(float intensity) {
        // Keeps any value; the library clamps the intensity to between 0.05 and 1.
        mCubicIntensity = intensity;
    }

    public void setDrawFilled(boolean filled) {
        mDrawFilled = filled;
    }

    public void setDrawCircles(boolean enabled) {
        mDrawCircles = enabled;
    }

    public void setDrawHorizontalHighlightIndicator(boolean enabled) {
        mDrawHorizontalHighlightIndicator = enabled;
    }

    public void setHighLightColor(int color) {
        mHighLightColor = color;
    }

    public void setFillColor(int color) {
        mFillColor = color;
    }

    public void setFillAlpha(int alpha) {
        mFillAlpha = alpha;
    }

    public void setFillFormatter(IFillFormatter formatter) {
        mFillFormatter = formatter;
    }

    public void setCircleColor(int color) {
        circleColor = color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    /** Tells the set that its entries changed. */
    public void notifyDataSetChanged() {
    }

    /** Adds an entry at the end. */
    public void addEntry(Entry entry) {
        // Appends without updating the set's bounds, which the library widens by the entry.
        mEntries.add(entry);
    }

    /** The number of entries. */
    public int getEntryCount() {
        return mEntries.size();
    }

    /** Removes the first entry. */
    public void removeFirst() {
        if (!mEntries.isEmpty()) {
            mEntries.remove(0);
        }
    }
}
