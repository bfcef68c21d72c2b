/*
 * A Handler on a given Looper whose final dispatchMessage sends every message through
 * routeMessage, which by default does the standard dispatch.
 */
package app.di;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class LooperDispatchHandler extends Handler {
    public LooperDispatchHandler(Looper looper) {
        super(looper);
    }

    public void routeMessage(Message message) {
        super.dispatchMessage(message);
    }

    @Override
    public final void dispatchMessage(Message message) {
        this.routeMessage(message);
    }
}
