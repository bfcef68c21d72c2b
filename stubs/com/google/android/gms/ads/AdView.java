// Stand-in for Google Mobile Ads, which no registry serves: every load answers at once with an empty ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

import com.google.android.gms.ads.internal.util.UiHandler;

/** A banner view; a loaded banner has no content and draws nothing. */
public class AdView extends FrameLayout {
    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /** A destroyed banner answers no load that is still pending. */
    public void destroy() {
        adListener = null;
    }

    /**
     * Always reports success without any request; the real banner fetches an ad and can fail.
     */
    public void loadAd(AdRequest request) {
        UiHandler.handler.post(() -> {
            if (adListener != null) {
                adListener.onAdLoaded();
            }
        });
    }
}
