// Stand-in for Google Mobile Ads, which no registry serves: every load answers at once with an empty ad.
package com.google.android.gms.ads.internal;

/** The ads SDK's client, holding its manager factory. */
public final class AdsClient {
    public static final AdsClient INSTANCE = new AdsClient();
    public final ManagerFactory factory = new ManagerFactory();
}
