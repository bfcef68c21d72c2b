// Stand-in for MPAndroidChart, which no registry serves: a plain view that keeps the data and values set on it.
package com.github.mikephil.charting.components;

/** The chart's description text. */
public class Description extends ComponentBase {
    /**
     * Null until set; the library starts it at "Description Label".
     */
    private String text;

    public void setText(String text) {
        this.text = text;
    }
}
