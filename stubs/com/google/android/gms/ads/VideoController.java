// Stand-in for Google Mobile Ads, which no registry serves: every load answers at once with an empty ad.
package com.google.android.gms.ads;

/** Controls a native ad's video and reports its playback. */
public final class VideoController {
    private Object delegate;
    private VideoLifecycleCallbacks videoLifecycleCallbacks;

    public void setDelegate(Object delegate) {
        this.delegate = delegate;
    }

    /**
     * Stored but never called here; the real controller reports playback events.
     */
    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
        this.videoLifecycleCallbacks = callbacks;
    }

    public abstract static class VideoLifecycleCallbacks {
        public void onVideoEnd() {
        }
    }
}
