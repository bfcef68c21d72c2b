// Stand-in for MPAndroidChart, which no registry serves: a plain view that keeps the data and values set on it.
package com.github.mikephil.charting.components;

import android.graphics.Typeface;

/** What every chart component has: whether it is enabled, its typeface and its text colour. */
public class ComponentBase {
    protected boolean mEnabled = true;
    protected Typeface mTypeface;
    /**
     * Starts at 0 here, where the library starts the text colour at black.
     */
    protected int mTextColor;

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public void setTypeface(Typeface typeface) {
        mTypeface = typeface;
    }

    public void setTextColor(int color) {
        mTextColor = color;
    }
}
