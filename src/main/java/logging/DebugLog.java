/*
 * Two wrappers over Log.d: one takes the caller's tag, the other uses the fixed tag "DebugLog".
 */
package logging;

import android.util.Log;

/** Debug messages to logcat. */
public final class DebugLog {
    public static void log(String tag, String message) {
        Log.d(tag, message);
    }

    public static void logMessage(String message) {
        Log.d("DebugLog", message);
    }
}
