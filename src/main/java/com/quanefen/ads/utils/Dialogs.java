/*
 * Singleton lifecycle observer whose ON_DESTROY handler does nothing when a registered owner is
 * destroyed.
 */
package com.quanefen.ads.utils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

public enum Dialogs implements LifecycleObserver {
    INSTANCE;

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
    }
}
