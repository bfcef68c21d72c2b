/*
 * A corner promo overlay that inflates layout_corner into itself and starts invisible. While
 * attached to a window, it observes AppContext.adsEnabled through the same callback class the
 * banner uses.
 */
package com.quanefen.ads.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;

import com.gartavo.metaldetector.emfdetector.detector.R;

import app.AppContext;

import callbacks.FragmentDialogCallback;

import databinding.LayoutCornerBinding;

public final class CornerPromoView extends FrameLayout {
    public static final int initialVisibility;
    public final LayoutCornerBinding binding;
    public final Observer<Boolean> adsEnabledObserver;
    /**
     * Self-reference set in the constructor; hide acts through it, so it must be assigned before
     * hide is called.
     */
    public final CornerPromoView view;

    /**
     * INVISIBLE keeps the view's layout space, unlike GONE. Clearing the animation stops any
     * running one that could affect how it draws.
     */
    public final void hide() {
        this.view.setVisibility(View.INVISIBLE);
        this.view.clearAnimation();
    }

    public final LayoutCornerBinding getBinding() {
        return this.binding;
    }

    static {
        initialVisibility = 0;
    }

    public CornerPromoView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Passing this with attach true makes the inflated root a child of this view.
        this.binding = (LayoutCornerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_corner, this, true, null);
        this.view = this;
        this.hide();
        this.adsEnabledObserver = new FragmentDialogCallback(this);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Paired with removeObserver on detach, because observeForever has no lifecycle to end it.
        AppContext.adsEnabled.observeForever(adsEnabledObserver);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        AppContext.adsEnabled.removeObserver(adsEnabledObserver);
    }
}
