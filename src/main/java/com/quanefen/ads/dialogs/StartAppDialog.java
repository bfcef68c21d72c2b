/*
 * A single-instance lifecycle observer that, on each resume of the owner it observes, asks
 * PromoAppRepository for a cached promo app and hands the result to a StartPromoCallback bound to
 * this instance. Pausing does nothing beyond calling an empty hook.
 */
package com.quanefen.ads.dialogs;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import promo.StartPromoCallback;

import repository.CachedAppTask;
import repository.PromoAppRepository;

public enum StartAppDialog implements LifecycleObserver {
    INSTANCE;

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onStart() {
        StartPromoCallback callback = new StartPromoCallback(this);
        PromoAppRepository.getCachedApp(new CachedAppTask(callback));
    }

    public final void onPauseHook() {}

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        this.onPauseHook();
    }
}
