// Stand-in for Google Mobile Ads, which no registry serves: every load answers at once with an empty ad.
package com.google.android.gms.ads.internal;

/** Creates mediation adapters; there are none. */
public final class AdapterCreator {
}
