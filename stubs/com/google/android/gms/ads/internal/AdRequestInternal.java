// Stand-in for Google Mobile Ads, which no registry serves: every load answers at once with an empty ad.
package com.google.android.gms.ads.internal;

/** The request as the ads SDK passes it on. */
public final class AdRequestInternal {
}
