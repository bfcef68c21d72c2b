// Stand-in for Google Mobile Ads, which no registry serves: every load answers at once with an empty ad.
package com.google.android.gms.ads.internal;

/** Makes ad managers. */
public final class ManagerFactory {
    public AdManager create(String adUnitId) {
        return new AdManager(adUnitId);
    }
}
