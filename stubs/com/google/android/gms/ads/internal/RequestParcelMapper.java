// Stand-in for Google Mobile Ads, which no registry serves: every load answers at once with an empty ad.
package com.google.android.gms.ads.internal;

import android.content.Context;

/** Turns a request into the form a manager loads. */
public final class RequestParcelMapper {
    public static final RequestParcelMapper INSTANCE = new RequestParcelMapper();

    public AdRequestInternal toParcel(Context context, AdRequestInternal request) {
        return request;
    }
}
