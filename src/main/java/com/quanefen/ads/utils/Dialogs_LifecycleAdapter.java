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
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean hasCalledOnCreate, MethodCallsLogger mockedCalls) {
        boolean hasLogger = mockedCalls != null;
        // Once onCreate has been reported, nothing is dispatched, not even ON_DESTROY.
        if (hasCalledOnCreate) return;

        if (event == Lifecycle.Event.ON_DESTROY) {
            // Without a logger the call always runs; with one, only when approveCall agrees.
            if (!hasLogger || mockedCalls.approveCall("onDestroy", 1)) {
                dialogs.onDestroy();
            }
        }
    }
}
