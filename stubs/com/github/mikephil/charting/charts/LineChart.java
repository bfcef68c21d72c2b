// Stand-in for MPAndroidChart, which no registry serves: a plain view that keeps the data and values set on it
// and draws its line plainly.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;

/** A line chart: its description, axes, legend and line data. */
public class LineChart extends View implements LineDataProvider {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private Description description;
    private LineData data;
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
        // Draws only the first data set, linearly from a 0 baseline, whatever mode, fill, circle,
        // axis, legend or description settings were made; the library draws all of them.
        if (data == null || data.getDataSetCount() == 0 || data.getDataSetByIndex(0).getEntries().isEmpty()) {
            return;
        }
        LineDataSet set = data.getDataSetByIndex(0);
        float density = getResources().getDisplayMetrics().density;
        float left = viewPortOffsets[0] * density;
        float top = viewPortOffsets[1] * density;
        float width = getWidth() - left - viewPortOffsets[2] * density;
        float height = getHeight() - top - viewPortOffsets[3] * density;
        float firstX = set.getEntries().get(0).x;
        float rangeX = Math.max(set.getEntries().get(set.getEntries().size() - 1).x - firstX, 1);
        float maxY = 1;
        for (Entry entry : set.getEntries()) {
            maxY = Math.max(maxY, entry.y);
        }
        Path line = new Path();
        paint.setColor(set.circleColor);
        paint.setStyle(Paint.Style.FILL);
        for (int n = 0; n < set.getEntries().size(); n++) {
            float x = left + (set.getEntries().get(n).x - firstX) / rangeX * width;
            float y = top + height - set.getEntries().get(n).y / maxY * height;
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
    public void setViewPortOffsets(float left, float top, float right, float bottom) {
        viewPortOffsets[0] = left;
        viewPortOffsets[1] = top;
        viewPortOffsets[2] = right;
        viewPortOffsets[3] = bottom;
    }

    public void setDescription(Description description) {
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

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public LineData getData() {
        return data;
    }

    public LineData getLineData() {
        return data;
    }

    public void setData(LineData data) {
        // Only stores the data and does not redraw; the library also recomputes bounds, axes and
        // offsets from it at once.
        this.data = data;
    }

    /** Animates both axes in; here it keeps the durations. */
    public void animateXY(int millisX, int millisY) {
        // Keeps the durations without animating; the library animates both axes in over them.
        animationMillisX = millisX;
        animationMillisY = millisY;
    }

    /** Tells the chart that its data changed; the next draw shows it. */
    public void notifyDataSetChanged() {
        // Only redraws; the library recomputes the data's bounds, the axes, the legend and the
        // offsets.
        invalidate();
    }
}
