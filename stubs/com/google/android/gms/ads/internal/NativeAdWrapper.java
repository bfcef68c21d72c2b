// Stand-in for Google Mobile Ads, which no registry serves: every load answers at once with an empty ad.
package com.google.android.gms.ads.internal;

import android.graphics.drawable.Drawable;
import android.os.RemoteException;

import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.nativead.NativeAd;

/** An empty native ad: no icon, no texts, media without video. */
public final class NativeAdWrapper extends NativeAd {
    public final Delegate delegate = new Delegate();
    public final Icon icon = null;
    private final MediaContentWrapper mediaContent = new MediaContentWrapper();

    @Override
    public MediaContent getMediaContent() {
        return mediaContent;
    }

    @Override
    public String getBody() {
        return null;
    }

    @Override
    public String getCallToAction() {
        return null;
    }

    @Override
    public String getPrice() {
        return null;
    }

    @Override
    public String getStore() {
        return null;
    }

    @Override
    public Double getStarRating() {
        return null;
    }

    @Override
    public String getAdvertiser() {
        return null;
    }

    /** The ad's remote side. */
    public static final class Delegate {
        public String getHeadline() throws RemoteException {
            return null;
        }

        public void destroy() throws RemoteException {
        }
    }

    /** An ad's icon. */
    public static final class Icon {
        public Drawable drawable;
    }
}
