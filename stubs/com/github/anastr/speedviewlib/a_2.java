// Stand-in for speedviewlib, which no registry serves: a plain view that keeps the speed set on it.
package com.github.anastr.speedviewlib;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A gauge: the speed it moves to (A), the speed it shows (C), its speed animators (G, I) and
 * whether the needle trembles.
 */
public abstract class a_2 extends View {
    public final ValueAnimator G = new ValueAnimator();
    public final ValueAnimator I = new ValueAnimator();
    public float A;
    public float C;
    public boolean withTremble = true;

    public a_2(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /** Moves the needle to the speed. */
    public void k(float speed) {
        a();
        A = speed;
        C = speed;
        invalidate();
    }

    /** Stops the speed animators. */
    public void a() {
        G.cancel();
        I.cancel();
    }

    /** Lets the needle tremble around the speed, when trembling is on. */
    public void l() {
        invalidate();
    }

    public void setWithTremble(boolean withTremble) {
        this.withTremble = withTremble;
    }
}
