// Stand-in for Google Mobile Ads, which no registry serves: every load answers at once with an empty ad.
package ads;

import android.content.Context;

/** A banner's size in dp. */
public final class BannerAdSize {
    public static final BannerAdSize DEFAULT = new BannerAdSize(320, 50);
    public static final BannerAdSize INVALID = new BannerAdSize(0, 0);

    public final int width;
    public final int height;
    public boolean adaptive;

    public BannerAdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getHeightInPixels(Context context) {
        return Math.round(height * context.getResources().getDisplayMetrics().density);
    }
}
