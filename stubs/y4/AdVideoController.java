// Stand-in for Google Mobile Ads, which no registry serves: every load answers at once with an empty ad.
package y4;

/** Controls a native ad's video and reports its playback. */
public final class AdVideoController {
    private Object delegate;
    private LifecycleCallbacks lifecycleCallbacks;

    public void setDelegate(Object delegate) {
        this.delegate = delegate;
    }

    public void setLifecycleCallbacks(LifecycleCallbacks callbacks) {
        this.lifecycleCallbacks = callbacks;
    }

    public abstract static class LifecycleCallbacks {
        public void onVideoEnd() {
        }
    }
}
