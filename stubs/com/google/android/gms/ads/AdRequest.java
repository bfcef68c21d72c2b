// Stand-in for Google Mobile Ads, which no registry serves: every load answers at once with an empty ad.
package com.google.android.gms.ads;

import com.google.android.gms.ads.internal.AdRequestInternal;

/** An ad request; it carries no targeting. */
public final class AdRequest {
    public final AdRequestInternal internalRequest = new AdRequestInternal();
}
