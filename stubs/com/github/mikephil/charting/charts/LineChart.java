// Stand-in for MPAndroidChart, which no registry serves: a plain view that keeps the data and values set on it.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import c4.ChartDataProvider;

import y3.Legend;
import y3.c_2;
import y3.h_2;
import y3.i_2;

import z3.g_2;

/** A line chart: its description, axes, legend and line data. */
public class LineChart extends View implements ChartDataProvider {
    private final h_2 xAxis = new h_2();
    private final i_2 axisLeft = new i_2();
    private final i_2 axisRight = new i_2();
    private final Legend legend = new Legend();
    private c_2 description;
    private g_2 data;
    public final float[] viewPortOffsets = new float[4];
    public boolean touchEnabled;
    public boolean dragEnabled;
    public boolean scaleEnabled;
    public boolean pinchZoom;
    public boolean drawGridBackground;
    public int animationMillisX;
    public int animationMillisY;

    public LineChart(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /** Sets the offsets of the drawing area: left, top, right, bottom. */
    public void q(float left, float top, float right, float bottom) {
        viewPortOffsets[0] = left;
        viewPortOffsets[1] = top;
        viewPortOffsets[2] = right;
        viewPortOffsets[3] = bottom;
    }

    public void setDescription(c_2 description) {
        this.description = description;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public h_2 getXAxis() {
        return xAxis;
    }

    public i_2 getAxisLeft() {
        return axisLeft;
    }

    public i_2 getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public g_2 getData() {
        return data;
    }

    public g_2 getLineData() {
        return data;
    }

    public void setData(g_2 data) {
        this.data = data;
    }

    /** Animates both axes in; here it keeps the durations. */
    public void b(int millisX, int millisY) {
        animationMillisX = millisX;
        animationMillisY = millisY;
    }

    /** Tells the chart that its data changed; the next draw shows it. */
    public void i() {
        invalidate();
    }
}
