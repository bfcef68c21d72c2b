/*
 * Lets the lifecycle runtime deliver events to the Dialogs singleton through a direct call instead
 * of reflection. The adapter holds the singleton it was built with, returns at once for ON_ANY
 * passes, and calls onDestroy only for ON_DESTROY.
 */
package com.quanefen.ads.utils;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import androidx.lifecycle.MethodCallsLogger;

public class Dialogs_LifecycleAdapter implements GeneratedAdapter {
    public final Dialogs dialogs;

    public Dialogs_LifecycleAdapter(Dialogs dialogs) {
        this.dialogs = dialogs;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // ON_ANY dispatches are ignored; only ON_DESTROY is forwarded.
        if (onAny) return;

        if (event == Lifecycle.Event.ON_DESTROY) {
            // Without a logger the call goes straight through; with one, onDestroy runs only if
            // approveCall agrees.
            if (!hasLogger || logger.approveCall("onDestroy", 1)) {
                dialogs.onDestroy();
            }
        }
    }
}
