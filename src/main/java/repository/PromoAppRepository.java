/*
 * Holds the promo app database in a static field and answers getCachedApp by reading the start
 * promo app and handing it on at once.
 */
package repository;

import com.quanefen.ads.data.local.PromoAppDatabase;

/** Where the promo apps come from: the local cache, opened when the app starts. */
public final class PromoAppRepository {
    /**
     * Must be set before getCachedApp is called, which reads it directly.
     */
    public static PromoAppDatabase database;

    /** Hands the cached start promo app, or null when there is none, to the task. */
    public static void getCachedApp(CachedAppTask task) {
        task.onResult(database.getStartPromoApp());
    }
}
