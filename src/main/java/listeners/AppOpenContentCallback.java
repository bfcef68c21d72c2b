/*
 * Full-screen callback for the manager's app-open ad. Showing sets the shared flag; dismissal
 * clears the ad and the flag, then starts the next load.
 */
package listeners;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.quanefen.ads.managers.AppOpenManager;

/** Tracks the app-open ad on screen; once it is dismissed, drops it and loads the next one. */
public final class AppOpenContentCallback extends FullScreenContentCallback {
    public final AppOpenManager manager;

    public AppOpenContentCallback(AppOpenManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // The flag is static, so every manager instance shares it.
        AppOpenManager.adShowing = true;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // A dismissed ad can't be shown again, so it is dropped before loadAd runs.
        manager.appOpenAd = null;
        AppOpenManager.adShowing = false;
        manager.loadAd();
    }
}
