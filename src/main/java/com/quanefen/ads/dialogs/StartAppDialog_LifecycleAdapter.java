/*
 * Routes lifecycle events to StartAppDialog by hand. ON_RESUME calls onStart and ON_PAUSE calls
 * onPause, each only when no logger is given or the logger approves the call. The onAny pass and
 * every other event do nothing.
 */
package com.quanefen.ads.dialogs;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import androidx.lifecycle.MethodCallsLogger;

public class StartAppDialog_LifecycleAdapter implements GeneratedAdapter {

    public final StartAppDialog dialog;

    public StartAppDialog_LifecycleAdapter(StartAppDialog dialog) {
        this.dialog = dialog;
    }

    // Forwards lifecycle events to the annotated methods of the dialog.
    @Override
    public void callMethods(LifecycleOwner source, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_RESUME) {
            // Without a logger the call always goes through; with one, its approveCall result
            // decides whether onStart runs for this event.
            if (!hasLogger || logger.approveCall("onStart", 1)) {
                dialog.onStart();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_PAUSE) {
            // The same gate as above, keyed by the method name onPause.
            if (!hasLogger || logger.approveCall("onPause", 1)) {
                dialog.onPause();
            }
            return;
        }
    }
}
