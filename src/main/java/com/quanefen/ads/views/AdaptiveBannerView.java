/*
 * A FrameLayout that shows or removes an AdMob adaptive banner as the shared adsEnabled flag
 * changes. While the view is attached to a window, a callback observes AppContext.adsEnabled and
 * is removed again on detach. applyAdsEnabled builds the banner and a shimmer placeholder on the
 * first enable, and tears both down on disable. getAdSize derives the banner width and height in
 * dp from the display.
 */
package com.quanefen.ads.views;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.gartavo.metaldetector.emfdetector.detector.R;

import app.AppContext;

import callbacks.FragmentDialogCallback;

import databinding.ShimmerBannerPlaceholderBinding;

import java.util.Objects;

import listeners.BannerAdListener;

import logging.Logger;

public class AdaptiveBannerView extends FrameLayout {

    /**
     * Kept in a final field so the same instance passed to observeForever can later be passed to
     * removeObserver.
     */
    public final Observer<Boolean> adsEnabledObserver = new FragmentDialogCallback(this);

    public final Context context;

    /**
     * Both fields are null until the first enable and are reset to null on disable, so a null
     * adView means no banner exists.
     */
    public AdView adView;
    public ShimmerBannerPlaceholderBinding binding;

    public AdaptiveBannerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        this.context = context;
    }

    /**
     * Enabling when adView already exists only makes the view visible again, so repeated true
     * values never build a second banner. enabled is unboxed, so it must be non-null.
     */
    public static void applyAdsEnabled(AdaptiveBannerView view, Boolean enabled) {
        Objects.requireNonNull(view);
        Logger.instance.debug("Ads are enabled : %s", enabled);
        if (enabled) {
            view.setVisibility(View.VISIBLE);
            if (view.adView == null) {
                view.adView = new AdView(view.context);
                // The size is computed once and reused for both the banner and the placeholder
                // height.
                AdSize adSize = view.getAdSize();
                view.adView.setAdSize(adSize);
                view.adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        Gravity.CENTER);
                view.adView.setLayoutParams(params);

                view.adView.setAdListener(new BannerAdListener(view));
                view.adView.loadAd(AppContext.buildAdRequest());

                LayoutInflater inflater = LayoutInflater.from(view.context);
                // The layout is inflated with no parent. The cast below requires the placeholder's
                // own parent in that layout to be a FrameLayout.
                view.binding = (ShimmerBannerPlaceholderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.shimmer_banner_placeholder, null, false, null);
                // Sizing the shimmer to the banner's pixel height makes it reserve the same space
                // the ad will take.
                int adHeight = adSize.getHeightInPixels(view.context);
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.binding.placeholder.getLayoutParams();
                layoutParams.height = adHeight;
                view.binding.placeholder.setLayoutParams(layoutParams);
                view.addView(view.binding.getRoot());
            }
        } else {
            view.setVisibility(View.GONE);
            if (view.adView != null) {
                // removeAllViews also drops the placeholder, and the dropped banner is destroyed;
                // clearing both fields lets the next enable rebuild everything.
                view.removeAllViews();
                view.adView.destroy();
                view.binding = null;
                view.adView = null;
            }
        }
    }

    /**
     * The width comes from the system display metrics and the height from the app context, both
     * converted to dp. If either the context or its resources is missing, the height is -1 and the
     * result is AdSize.INVALID.
     */
    private AdSize getAdSize() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float screenDensity = displayMetrics.density;
        int adWidth = (int) (displayMetrics.widthPixels / screenDensity);
        Context context = this.context;
        Resources resources;
        DisplayMetrics appDisplayMetrics;
        int screenHeight;
        if (context != null && (resources = (context.getApplicationContext() != null ? context.getApplicationContext() : context).getResources())
                != null && (appDisplayMetrics = resources.getDisplayMetrics()) != null
                && resources.getConfiguration() != null) {
            screenHeight = Math.round(appDisplayMetrics.heightPixels / appDisplayMetrics.density);
        } else {
            screenHeight = -1;
        }
        AdSize adSize;
        if (screenHeight == -1) {
            adSize = AdSize.INVALID;
        } else {
            // Banner height: at most 15% of the screen height and 90dp, at least 50dp
            int maxHeight = Math.min(90, Math.round(screenHeight * 0.15F));
            float scale;
            float baseHeight;
            int height;
            // Each band scales a standard banner's height by width. For example, 411dp falls in
            // the last band: round(411 / 320 * 50) = 64, which the clamp keeps as 64, giving
            // 411x64. An 800dp width gives round(800 / 728 * 90) = 99, which is then capped.
            if (adWidth > 655) {
                scale = adWidth / 728.0F;
                baseHeight = 90.0F;
                height = Math.round(scale * baseHeight);
            } else if (adWidth > 632) {
                height = 81;
            } else if (adWidth > 526) {
                scale = adWidth / 468.0F;
                baseHeight = 60.0F;
                height = Math.round(scale * baseHeight);
            } else if (adWidth > 432) {
                height = 68;
            } else {
                scale = adWidth / 320.0F;
                baseHeight = 50.0F;
                height = Math.round(scale * baseHeight);
            }
            int adHeight = Math.max(Math.min(height, maxHeight), 50);
            adSize = new AdSize(adWidth, adHeight);
        }
        // The adaptive flag is set even on AdSize.INVALID.
        adSize.adaptive = true;
        return adSize;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // observeForever is not bound to any lifecycle, so this registration lasts until the
        // removeObserver call in onDetachedFromWindow.
        AppContext.adsEnabled.observeForever(adsEnabledObserver);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        AppContext.adsEnabled.removeObserver(adsEnabledObserver);
    }
}
