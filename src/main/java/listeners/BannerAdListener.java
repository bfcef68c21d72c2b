package listeners;

import com.quanefen.ads.views.AdaptiveBannerView;

import logging.Logger;

import y4.AdEventListener;
import y4.AdLoadError;

/** Puts the loaded banner in place of its placeholder; a failed load leaves the placeholder. */
public final class BannerAdListener extends AdEventListener {
    public final AdaptiveBannerView view;

    public BannerAdListener(AdaptiveBannerView view) {
        this.view = view;
    }

    @Override
    public void onAdLoaded() {
        if (view.adView != null) {
            view.removeAllViews();
            view.addView(view.adView);
        }
    }

    @Override
    public void onFailedToLoad(AdLoadError loadAdError) {
        Logger.instance.log("Banner failed to load: %s", loadAdError.message);
    }
}
