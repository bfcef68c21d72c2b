// Stand-in for Google Mobile Ads, which no registry serves: every load answers at once with an empty ad.
package y4;

/** Told what became of an ad load. */
public abstract class AdEventListener {
    public void onAdLoaded() {
    }

    public void onFailedToLoad(AdLoadError loadAdError) {
    }
}
