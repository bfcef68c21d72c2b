/*
 * A FrameLayout that adds only the constructor that layout inflation calls, so layout XML can name
 * it as a tag.
 */
package com.quanefen.ads.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The container that the layouts keep for a native ad. */
public class GenericNativeAdView extends FrameLayout {
    public GenericNativeAdView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
