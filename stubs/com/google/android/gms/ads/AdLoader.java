// Stand-in for Google Mobile Ads, which no registry serves: every load answers at once with an empty ad.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.internal.NativeAdWrapper;
import com.google.android.gms.ads.internal.util.UiHandler;
import com.google.android.gms.ads.nativead.NativeAd;

/** Loads native ads; each load answers with an empty native ad. */
public class AdLoader {
    private final NativeAd.OnNativeAdLoadedListener onNativeAdLoadedListener;

    private AdLoader(NativeAd.OnNativeAdLoadedListener onNativeAdLoadedListener) {
        this.onNativeAdLoadedListener = onNativeAdLoadedListener;
    }

    public void loadAd(AdRequest request) {
        // Always answers with a new NativeAdWrapper, ignoring the request; the library may instead
        // report a failure to the builder's ad listener.
        UiHandler.handler.post(() -> onNativeAdLoadedListener.onNativeAdLoaded(new NativeAdWrapper()));
    }

    public static class Builder {
        private NativeAd.OnNativeAdLoadedListener onNativeAdLoadedListener;

        public Builder(Context context, String adUnitId) {
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            this.onNativeAdLoadedListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            return this;
        }

        public AdLoader build() {
            return new AdLoader(onNativeAdLoadedListener);
        }
    }
}
