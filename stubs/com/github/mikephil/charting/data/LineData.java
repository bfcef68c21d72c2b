// Stand-in for MPAndroidChart, which no registry serves: a plain view that keeps the data and values set on it.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

/** The line data: its data sets, value text size and whether values are drawn. */
public class LineData {
    private final List<LineDataSet> mDataSets;
    private float mValueTextSize;
    private boolean mDrawValues = true;

    public LineData(LineDataSet... dataSets) {
        mDataSets = new ArrayList<>();
        for (LineDataSet set : dataSets) {
            mDataSets.add(set);
        }
    }

    public List<LineDataSet> getDataSets() {
        return mDataSets;
    }

    /** The number of data sets. */
    public int getDataSetCount() {
        return mDataSets.size();
    }

    public LineDataSet getDataSetByIndex(int index) {
        return mDataSets.get(index);
    }

    /** Removes the data set at the index. */
    public boolean removeDataSet(int index) {
        if (index < 0 || index >= mDataSets.size()) {
            return false;
        }
        // Drops the set without recomputing the data's bounds, which the library does.
        mDataSets.remove(index);
        return true;
    }

    /** Tells the data that its sets changed. */
    public void notifyDataChanged() {
    }

    /** Takes a data set's values into the data's bounds before the set is added. */
    public void calcMinMax(LineDataSet set) {
    }

    public void setValueTextSize(float size) {
        mValueTextSize = size;
    }

    public void setDrawValues(boolean draw) {
        mDrawValues = draw;
    }
}
