// Stand-in for Google Mobile Ads, which no registry serves: every load answers at once with an empty ad.
package com.google.android.gms.ads.internal;

import android.content.Context;

/** Creates the ad manager for one ad unit. */
public final class AdManagerCreationTask {
    private final ManagerFactory factory;
    private final String adUnitId;

    public AdManagerCreationTask(ManagerFactory factory, Context context, AdSizeParcel adSize, String adUnitId,
            AdapterCreator adapterCreator, int type) {
        this.factory = factory;
        this.adUnitId = adUnitId;
    }

    public Object run(Context context, boolean remote) {
        return factory.create(adUnitId);
    }
}
