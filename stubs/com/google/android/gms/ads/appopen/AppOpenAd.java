// Stand-in for Google Mobile Ads, which no registry serves: every load answers at once with an empty ad.
package com.google.android.gms.ads.appopen;

import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.LoadAdError;

/** An app-open ad. */
public class AppOpenAd extends FullScreenAd {
    /** Told what became of an app-open ad load. */
    public abstract static class AppOpenAdLoadCallback {
        public void onAdLoaded(AppOpenAd ad) {
        }

        public void onAdFailedToLoad(LoadAdError loadAdError) {
        }
    }
}
