// Stand-in for speedviewlib, which no registry serves: a plain view that keeps the speed set on it
// and draws it plainly.
package com.github.anastr.speedviewlib;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A gauge: the speed it moves to, the speed it shows, its speed animators and whether the needle
 * trembles.
 */
public abstract class Gauge extends View {
    public final ValueAnimator speedAnimator = new ValueAnimator();
    public final ValueAnimator realSpeedAnimator = new ValueAnimator();
    public float speed;
    public float currentSpeed;
    public boolean withTremble = true;

    /** The dial's full scale: the 200 that the meters cap their readings at. */
    private static final float MAX_SPEED = 200;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Gauge(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /** Draws a dial, the needle at the speed it shows (270 degrees from bottom left) and the speed. */
    @Override
    protected void onDraw(Canvas canvas) {
        float x = getWidth() / 2f;
        float y = getHeight() / 2f;
        float radius = Math.min(x, y) * 0.9f;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(radius / 12);
        paint.setColor(Color.GRAY);
        canvas.drawCircle(x, y, radius, paint);
        double angle = Math.toRadians(135 + 270 * Math.max(0, Math.min(currentSpeed, MAX_SPEED)) / MAX_SPEED);
        paint.setColor(Color.RED);
        canvas.drawLine(x, y, x + (float) (radius * 0.8 * Math.cos(angle)), y + (float) (radius * 0.8 * Math.sin(angle)), paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.GRAY);
        paint.setTextSize(radius / 4);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(String.format("%.1f", currentSpeed), x, y + radius / 2, paint);
    }

    /** Moves the needle to the speed. */
    public void speedTo(float speed) {
        // Jumps to the speed at once; the library animates the needle there over its move
        // duration.
        cancelSpeedAnimator();
        this.speed = speed;
        currentSpeed = speed;
        invalidate();
    }

    /** Stops the speed animators. */
    public void cancelSpeedAnimator() {
        speedAnimator.cancel();
        realSpeedAnimator.cancel();
    }

    /** Lets the needle tremble around the speed, when trembling is on. */
    public void tremble() {
        // Only redraws; the library moves the needle at random around the speed while trembling is
        // on.
        invalidate();
    }

    public void setWithTremble(boolean withTremble) {
        this.withTremble = withTremble;
    }
}
