// Stand-in for Google Mobile Ads, which no registry serves: every load answers at once with an empty ad.
package com.google.android.gms.ads.internal;

/** The orientation an app-open ad is shown in. */
public final class AppOpenOrientation {
    public final int orientation;

    public AppOpenOrientation(int orientation) {
        this.orientation = orientation;
    }
}
