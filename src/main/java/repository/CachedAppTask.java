/*
 * Passes a non-null app from the repository to the callback; a null result shows nothing.
 */
package repository;

import com.quanefen.ads.model.PromoApp;

import promo.StartPromoCallback;

/** Takes the repository's answer to the callback when there is an app to show. */
public final class CachedAppTask {
    public final StartPromoCallback callback;

    public CachedAppTask(StartPromoCallback callback) {
        this.callback = callback;
    }

    public void onResult(PromoApp app) {
        // Called synchronously from getCachedApp, on the caller's thread.
        if (app != null) {
            callback.show(app);
        }
    }
}
