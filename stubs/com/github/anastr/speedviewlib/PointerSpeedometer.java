// Stand-in for speedviewlib, which no registry serves: a plain view that keeps the speed set on it
// and draws it plainly.
package com.github.anastr.speedviewlib;

import android.content.Context;
import android.util.AttributeSet;

/** A speedometer with a pointer. */
public class PointerSpeedometer extends Gauge {
    public PointerSpeedometer(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
