// Stand-in for Google Mobile Ads, which no registry serves: every load answers at once with an empty ad.
package l5;

import com.google.android.gms.ads.MediaContent;

/** A loaded native ad's assets; an asset the ad lacks is null. */
public abstract class LoadedNativeAd {
    public abstract MediaContent getMediaContent();

    public abstract String getBody();

    public abstract String getCallToAction();

    public abstract String getPrice();

    public abstract String getStore();

    public abstract Double getStarRating();

    public abstract String getAdvertiser();

    public interface OnLoadedListener {
        void onLoaded(LoadedNativeAd nativeAd);
    }
}
