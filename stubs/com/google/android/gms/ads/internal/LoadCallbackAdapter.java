// Stand-in for Google Mobile Ads, which no registry serves: every load answers at once with an empty ad.
package com.google.android.gms.ads.internal;

import com.google.android.gms.ads.appopen.AppOpenAd;

/** Hands a manager's load result to the app's callback. */
public final class LoadCallbackAdapter {
    private final AppOpenAd.AppOpenAdLoadCallback callback;

    public LoadCallbackAdapter(AppOpenAd.AppOpenAdLoadCallback callback, String adUnitId) {
        this.callback = callback;
    }

    public void onAdLoaded(AppOpenAd ad) {
        callback.onAdLoaded(ad);
    }
}
