package com.quanefen.ads.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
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
    public final CornerPromoView view;

    public final void hide() {
        // 4 is View.INVISIBLE, so the promo keeps its layout space while hidden.
        this.view.setVisibility(4);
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
        int bindingVersion = LayoutCornerBinding.VERSION;
        DataBindingComponent component = DataBindingUtil.sDefaultComponent;
        // Attaches layout_corner directly to this view.
        LayoutCornerBinding inflated = (LayoutCornerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_corner, this, true, null);
        this.binding = inflated;
        this.view = this;
        // Starts hidden. hide works through the view field, which must be assigned first or this
        // throws.
        this.hide();
        // Built before any attach, since onAttachedToWindow registers it.
        this.adsEnabledObserver = new FragmentDialogCallback(this);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        AppContext.adsEnabled.observeForever(adsEnabledObserver);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        AppContext.adsEnabled.removeObserver(adsEnabledObserver);
    }
}
