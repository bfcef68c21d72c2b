// Stand-in for Google Mobile Ads, which no registry serves: every load answers at once with an empty ad.
package com.google.android.gms.ads.internal.util;

import android.os.Handler;
import android.os.Looper;

/** The ads SDK's handler on the main thread, which its loads answer on. */
public final class UiHandler {
    public static final Handler handler = new Handler(Looper.getMainLooper());
}
