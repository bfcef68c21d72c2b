package util;

import android.os.Handler;
import android.os.Looper;

/** A handler on the main thread. */
public final class UiHandler {
    public static final Handler handler = new Handler(Looper.getMainLooper());
}
