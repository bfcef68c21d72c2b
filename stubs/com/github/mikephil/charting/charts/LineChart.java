// Stand-in for MPAndroidChart, which no registry serves: a plain view that keeps the data and values set on it
// and draws its line plainly.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import c4.ChartDataProvider;

import y3.Legend;
import y3.c_2;
import y3.h_2;
import y3.i_2;

import z3.f_2;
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

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChart(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /**
     * Draws the first data set's line over its entries, in its colour, with its points in its circle
     * colour: x from the first entry to the last, y from 0 to the highest, inside the offsets (dp).
     */
    @Override
    protected void onDraw(Canvas canvas) {
        if (data == null || data.d() == 0 || data.c(0).p.isEmpty()) {
            return;
        }
        z3.h_2 set = data.c(0);
        float density = getResources().getDisplayMetrics().density;
        float left = viewPortOffsets[0] * density;
        float top = viewPortOffsets[1] * density;
        float width = getWidth() - left - viewPortOffsets[2] * density;
        float height = getHeight() - top - viewPortOffsets[3] * density;
        float firstX = set.p.get(0).x;
        float rangeX = Math.max(set.p.get(set.p.size() - 1).x - firstX, 1);
        float maxY = 1;
        for (f_2 entry : set.p) {
            maxY = Math.max(maxY, entry.y);
        }
        Path line = new Path();
        paint.setColor(set.circleColor);
        paint.setStyle(Paint.Style.FILL);
        for (int n = 0; n < set.p.size(); n++) {
            float x = left + (set.p.get(n).x - firstX) / rangeX * width;
            float y = top + height - set.p.get(n).y / maxY * height;
            if (n == 0) {
                line.moveTo(x, y);
            } else {
                line.lineTo(x, y);
            }
            canvas.drawCircle(x, y, 2 * density, paint);
        }
        paint.setColor(set.color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * density);
        canvas.drawPath(line, paint);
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
