// Stand-in for Google Mobile Ads, which no registry serves: every load answers at once with an empty ad.
package appopen;

import com.google.android.gms.ads.FullScreenAd;

import ads.LoadAdError;

/** An app-open ad. */
public class AppOpenAd extends FullScreenAd {
    /** Told what became of an app-open ad load. */
    public abstract static class AppOpenAdLoadCallback {
        public void onAdLoaded(Object ad) {
        }

        public void onAdFailedToLoad(LoadAdError loadAdError) {
        }
    }
}
