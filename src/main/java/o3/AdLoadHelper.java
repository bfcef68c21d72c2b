/*
 * Keeps at most one loaded interstitial in a static field. showInterstitial takes it out and runs
 * the caller's listener, either at once when there is none or when the shown ad is dismissed. In
 * both cases it then starts loading the next one, which loadInterstitial stores when it arrives.
 */
package o3;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import app.AppContext;

/**
 * The interstitial gate: shows the loaded interstitial and lets the caller go on once it is
 * dismissed, or at once when none is loaded; then loads the next one.
 */
public final class AdLoadHelper {
    private static final String INTERSTITIAL_AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";

    /**
     * Null when nothing is loaded, or when showInterstitial has taken the last ad.
     */
    public static InterstitialAd interstitialAd;

    public interface AdClosedListener {
        void onAdClosed();
    }

    public static void showInterstitial(Activity activity, AdClosedListener listener) {
        InterstitialAd ad = interstitialAd;
        // Cleared before showing, so a second call made while this ad is up can't show it again.
        interstitialAd = null;
        if (ad == null) {
            // Runs synchronously, before the next load has even started.
            listener.onAdClosed();
        } else {
            ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    listener.onAdClosed();
                }
            });
            ad.show(activity);
        }
        // Started after show or after the listener, with the activity as the context.
        loadInterstitial(activity);
    }

    public static void loadInterstitial(Context context) {
        InterstitialAd.load(context, INTERSTITIAL_AD_UNIT_ID, AppContext.buildAdRequest(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd ad) {
                        // Overwrites whatever is stored; a failed load leaves the field as it was.
                        interstitialAd = ad;
                    }
                });
    }
}
