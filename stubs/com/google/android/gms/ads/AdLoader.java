// Stand-in for Google Mobile Ads, which no registry serves: every load answers at once with an empty ad.
package com.google.android.gms.ads;

import android.content.Context;

import ads.AdRequest;

import app.di.NativeAdWrapper;

import l5.LoadedNativeAd;

import util.UiHandler;

import y4.AdEventListener;

/** Loads native ads; each load answers with an empty native ad. */
public class AdLoader {
    private final LoadedNativeAd.OnLoadedListener onLoadedListener;

    private AdLoader(LoadedNativeAd.OnLoadedListener onLoadedListener) {
        this.onLoadedListener = onLoadedListener;
    }

    public void loadAd(AdRequest request) {
        UiHandler.handler.post(() -> onLoadedListener.onLoaded(new NativeAdWrapper()));
    }

    public static class Builder {
        private LoadedNativeAd.OnLoadedListener onLoadedListener;

        public Builder(Context context, String adUnitId) {
        }

        public Builder forNativeAd(LoadedNativeAd.OnLoadedListener listener) {
            this.onLoadedListener = listener;
            return this;
        }

        public Builder withAdListener(AdEventListener listener) {
            return this;
        }

        public AdLoader build() {
            return new AdLoader(onLoadedListener);
        }
    }
}
