// Stand-in for Google Mobile Ads, which no registry serves: every load answers at once with an empty ad.
package com.google.android.gms.ads.internal;

import android.os.RemoteException;

import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.internal.util.UiHandler;

/** Loads the ads of one ad unit; each load answers with an empty app-open ad. */
public final class AdManager {
    public final String adUnitId;
    private AppOpenOrientation orientation;
    private LoadCallbackAdapter loadCallback;

    AdManager(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setOrientation(AppOpenOrientation orientation) throws RemoteException {
        this.orientation = orientation;
    }

    public void setLoadCallback(LoadCallbackAdapter loadCallback) throws RemoteException {
        this.loadCallback = loadCallback;
    }

    public void loadAd(AdRequestInternal request) throws RemoteException {
        LoadCallbackAdapter callback = loadCallback;
        UiHandler.handler.post(() -> callback.onAdLoaded(new AppOpenAd()));
    }
}
