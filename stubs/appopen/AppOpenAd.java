// Stand-in for Google Mobile Ads, which no registry serves: every load answers at once with an empty ad.
package appopen;

import android.app.Activity;

import com.google.android.gms.ads.FullScreenContentCallback;

import ads.LoadAdError;

/** An app-open ad; showing it dismisses it at once. */
public class AppOpenAd {
    private FullScreenContentCallback callback;

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
            callback.onAdDismissedFullScreenContent();
        }
    }

    /** Told what became of an app-open ad load. */
    public abstract static class AppOpenAdLoadCallback {
        public void onAdLoaded(Object ad) {
        }

        public void onAdFailedToLoad(LoadAdError loadAdError) {
        }
    }
}
