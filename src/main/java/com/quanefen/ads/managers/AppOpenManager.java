/*
 * Loads an app-open ad and shows it when the process comes to the foreground. The constructor
 * registers the object for activity callbacks and for process lifecycle events. The activity
 * callbacks keep currentActivity and adActivityOpen current, while the process-level ON_START
 * drives onStart. onStart shows the held ad on currentActivity if ads are enabled, no ad is
 * showing and the ad is under four hours old; otherwise it calls loadAd, whose callback stores the
 * ad and its load time for the next foreground. adShowing is static and is only read in this
 * class.
 */
package com.quanefen.ads.managers;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.RemoteException;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.internal.AdManager;
import com.google.android.gms.ads.internal.AdManagerCreationTask;
import com.google.android.gms.ads.internal.AdRequestInternal;
import com.google.android.gms.ads.internal.AdSizeParcel;
import com.google.android.gms.ads.internal.AdapterCreator;
import com.google.android.gms.ads.internal.AdsClient;
import com.google.android.gms.ads.internal.AppOpenOrientation;
import com.google.android.gms.ads.internal.LoadCallbackAdapter;
import com.google.android.gms.ads.internal.ManagerFactory;
import com.google.android.gms.ads.internal.RequestParcelMapper;
import com.google.android.gms.ads.internal.util.AdsLog;
import com.google.android.gms.common.internal.Preconditions;

import app.AppContext;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import listeners.AppOpenContentCallback;

import logging.Logger;

public class AppOpenManager
        implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

    private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";

    /**
     * Static, so one value is shared by all instances; onStart skips showing while it is true.
     */
    public static boolean adShowing;
    public final AppContext application;
    /**
     * Canonical class names of activities over which the ad is never shown; onStart matches them
     * against currentActivity.
     */
    public final List<String> excludedActivities = new ArrayList<>();
    public AppOpenAd.AppOpenAdLoadCallback loadCallback;
    public Activity currentActivity;
    /**
     * True from creation until destruction of an AdActivity, so no ad is shown over an ad screen.
     */
    public boolean adActivityOpen = false;
    /**
     * Set only by the load callback, so it stays null until the first successful load.
     */
    public AppOpenAd appOpenAd = null;
    /**
     * Epoch milliseconds of the last successful load; zero until then. isAdAvailable measures
     * freshness from it.
     */
    public long loadTime = 0L;

    @SuppressWarnings("unused")
    public void addExcludedActivity(final String activity) {
        excludedActivities.add(activity);
    }

    /**
     * Constructor.
     */
    public AppOpenManager(AppContext application) {
        this.application = application;
        // Both registrations are needed: the activity callbacks supply currentActivity, and the
        // process lifecycle delivers the ON_START that calls onStart.
        this.application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    /**
     * Request an ad.
     */
    public void loadAd() {
        // A null value counts as disabled, and the null test must come first because the unboxing
        // would throw on null.
        if (AppContext.adsEnabled.getValue() == null || !AppContext.adsEnabled.getValue()) return;
        // Do not load ad if there is an unused ad.
        if (isAdAvailable()) {
            return;
        }
        // A failed load leaves appOpenAd and loadTime untouched, so the next onStart without a
        // fresh ad simply tries again.
        loadCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        AppOpenManager.this.appOpenAd = ad;
                        // Starts the four-hour window. For example, a load at 10:00 stays
                        // available until just before 14:00.
                        AppOpenManager.this.loadTime = (new Date()).getTime();
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                    }

                };

        AppContext context = application;
        AdRequest request = AppContext.buildAdRequest();
        // These checks throw before any SDK work starts, so a null request never reaches the ad
        // manager.
        Preconditions.checkNotNull(context, "Context cannot be null.");
        Preconditions.checkNotNull(AD_UNIT_ID, "adUnitId cannot be null.");
        Preconditions.checkNotNull(request, "AdRequest cannot be null.");
        AdRequestInternal internalRequest = request.internalRequest;
        AdapterCreator adapterCreator = new AdapterCreator();
        RequestParcelMapper parcelMapper = RequestParcelMapper.INSTANCE;
        try {
            AdSizeParcel adSize = AdSizeParcel.appOpen();
            ManagerFactory factory = AdsClient.INSTANCE.factory;
            // Builds the ad manager through the SDK creation task with the app-open size and unit
            // id. A null result skips the load, so the callback never fires.
            AdManager adManager = (AdManager) new AdManagerCreationTask(factory, context, adSize, AD_UNIT_ID,
                    adapterCreator, 1).run(context, false);
            AppOpenOrientation orientation = new AppOpenOrientation(1);
            if (adManager != null) {
                adManager.setOrientation(orientation);
                adManager.setLoadCallback(new LoadCallbackAdapter(loadCallback, AD_UNIT_ID));
                adManager.loadAd(parcelMapper.toParcel(context, internalRequest));
            }
        } catch (RemoteException e) {
            // The exception is only logged and the load is abandoned; nothing retries until the
            // next onStart.
            AdsLog.logWarning("#007 Could not call remote method.", e);
        }
    }

    /**
     * Check if ad exists and can be shown.
     */
    public boolean isAdAvailable() {
        //Check that ad exists and was loaded less than 4 hours ago
        return appOpenAd != null && (new Date()).getTime() - loadTime < 14400000L;
    }

    /**
     * Show the ad if one isn't already showing.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // The same null-first test as in loadAd, so an unset or false flag stops both showing and
        // loading.
        if (AppContext.adsEnabled.getValue() == null || !AppContext.adsEnabled.getValue()) return;
        // Show the ad (if available) when the app moves to foreground.

        // Only show ad if there is not already an app open ad currently showing
        // and an ad is available.
        if (!adShowing && isAdAvailable()) {

            // An open AdActivity or an excluded current activity skips the show silently, with no
            // reload and no log line.
            if (!adActivityOpen) {
                // The comparison uses the canonical name, so excludedActivities entries must be
                // fully qualified class names.
                if (!excludedActivities.contains(currentActivity.getClass().getCanonicalName())) {
                    Logger.instance.log("Will show ad.");
                    AppOpenContentCallback fullScreenContentCallback =
                            new AppOpenContentCallback(this);
                    appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
                    appOpenAd.show(currentActivity);
                }
            }
        } else {
            Logger.instance.log("Can not show ad.");
            // Trace: an ad loaded five hours ago makes isAdAvailable false, so this branch runs
            // and loadAd sends a new request. If adShowing is true but the ad is fresh, loadAd
            // returns early without loading.
            loadAd();
        }
        // Logged on every call that passes the enabled check, whichever branch ran.
        Logger.instance.log("onStart");
    }

    public final void logActivityEvent(Activity activity, String message) {
        // The simple class name and the activity itself are passed as the arguments for the
        // message's two %s slots.
        Logger.instance.log(message, activity.getClass().getSimpleName(), activity);
    }

    /**
     * ActivityLifecycleCallback methods
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        logActivityEvent(activity, "On activity created %s and id %s");
        // Exact canonical-name equality rather than instanceof, so only AdActivity itself, not a
        // subclass, sets the flag.
        if (AdActivity.class.getCanonicalName().equals(activity.getClass().getCanonicalName())) {
            adActivityOpen = true;
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        logActivityEvent(activity, "On activity started %s and id %s");
        // Both started and resumed write this field, so it holds the activity most recently
        // brought forward.
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        logActivityEvent(activity, "On activity resumed %s and id %s");
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        logActivityEvent(activity, "On activity stopped %s and id %s");
    }

    @Override
    public void onActivityPaused(Activity activity) {
        logActivityEvent(activity, "On activity paused %s and id %s");
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        logActivityEvent(activity, "On activity save %s and id %s");
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        logActivityEvent(activity, "On activity destroyed %s and id %s");
        // Cleared on any destroy, even one of a non-current activity, until the next start or
        // resume sets it again.
        currentActivity = null;
        if (AdActivity.class.getCanonicalName().equals(activity.getClass().getCanonicalName())) {
            adActivityOpen = false;
        }
    }
}
