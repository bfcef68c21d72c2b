// Stand-in for Google Mobile Ads, which no registry serves: every load answers at once with an empty ad.
package ads;

import y4.AdLoadError;

/** Why an ad did not load. */
public class LoadAdError extends AdLoadError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
