/*
 * Runs once when Android creates the application process. onCreate publishes this instance through
 * the static context field and the companion, gives AppSettings the default shared preferences and
 * PromoAppRepository a new PromoAppDatabase, then builds the AppOpenManager. getContext and
 * getInstance return null until onCreate has run.
 */
package app;

import android.app.Application;
import android.content.Context;
import android.preference.PreferenceManager;

import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.ads.AdRequest;
import com.quanefen.ads.data.local.PromoAppDatabase;
import com.quanefen.ads.managers.AppOpenManager;

import repository.PromoAppRepository;

import settings.AppSettings;

/**
 * The application base: holds the application context, the app's settings and whether ads are
 * enabled, builds ad requests and starts the app-open ad manager.
 */
public class AppContext extends Application {
    public static Context context;
    public static final Companion companion = new Companion();
    /** Observed by the banner and corner promo views; the app-open ads load only while it is true. */
    public static final MutableLiveData<Boolean> adsEnabled = new MutableLiveData<>(true);

    public AppOpenManager appOpenManager;

    public static Context getContext() {
        return context;
    }

    public static AdRequest buildAdRequest() {
        return new AdRequest();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the other steps so that getContext already returns this application while the
        // settings, the database and the app-open manager are being set up.
        context = this;
        companion.instance = this;
        AppSettings.preferences = PreferenceManager.getDefaultSharedPreferences(this);
        PromoAppRepository.database = new PromoAppDatabase(this);
        appOpenManager = new AppOpenManager(this);
    }

    public static final class Companion {
        private AppContext instance;

        public AppContext getInstance() {
            return instance;
        }
    }
}
