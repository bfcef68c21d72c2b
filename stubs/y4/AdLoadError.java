// Stand-in for Google Mobile Ads, which no registry serves: every load answers at once with an empty ad.
package y4;

/** Why an ad did not load. */
public class AdLoadError {
    public final int code;
    public final String message;
    public final String domain;

    public AdLoadError(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }
}
