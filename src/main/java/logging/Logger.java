/*
 * Logs under the tag "Ads" through one shared instance: log writes at info level and debug writes
 * at debug level.
 */
package logging;

import android.util.Log;

/** The ads library's logger: formats its arguments into the message. */
public final class Logger {
    public static final Logger instance = new Logger();

    public void log(String message, Object... args) {
        // With no arguments the message is logged as written, not run through String.format.
        Log.i("Ads", args.length == 0 ? message : String.format(message, args));
    }

    public void debug(String message, Object... args) {
        // Always formatted, so the message must be a valid format string even when no arguments
        // are given.
        Log.d("Ads", String.format(message, args));
    }
}
