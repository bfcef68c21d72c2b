/*
 * Listener for an AdaptiveBannerView's ad load: on success it swaps the view's children for its
 * ad, and on failure it only logs.
 */
package listeners;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.quanefen.ads.views.AdaptiveBannerView;

import logging.Logger;

/** Puts the loaded banner in place of its placeholder; a failed load leaves the placeholder. */
public final class BannerAdListener extends AdListener {
    public final AdaptiveBannerView view;

    public BannerAdListener(AdaptiveBannerView view) {
        this.view = view;
    }

    @Override
    public void onAdLoaded() {
        // The view's adView may be null by the time the load finishes; the placeholder then stays.
        if (view.adView != null) {
            // Removing every child first leaves the ad as the only child.
            view.removeAllViews();
            view.addView(view.adView);
        }
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Logger.instance.log("Banner failed to load: %s", loadAdError.getMessage());
    }
}
