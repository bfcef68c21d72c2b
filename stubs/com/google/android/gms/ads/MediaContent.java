// Stand-in for Google Mobile Ads, which no registry serves: every load answers at once with an empty ad.
package com.google.android.gms.ads;

/** A native ad's image or video. */
public interface MediaContent {
}
