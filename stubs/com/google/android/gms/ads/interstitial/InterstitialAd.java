// Stand-in for Google Mobile Ads, which no registry serves: every load answers at once with an empty ad.
package com.google.android.gms.ads.interstitial;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.internal.util.UiHandler;

/** An interstitial ad. */
public class InterstitialAd extends FullScreenAd {
    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback loadCallback) {
        // Always succeeds without a request; the real load can fail.
        UiHandler.handler.post(() -> loadCallback.onAdLoaded(new InterstitialAd()));
    }
}
