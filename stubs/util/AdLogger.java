// Stand-in for Google Mobile Ads, which no registry serves: every load answers at once with an empty ad.
package util;

import android.util.Log;

/** The ads SDK's log. */
public final class AdLogger {
    public static void warn(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
