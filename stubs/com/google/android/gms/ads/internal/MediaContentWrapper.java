// Stand-in for Google Mobile Ads, which no registry serves: every load answers at once with an empty ad.
package com.google.android.gms.ads.internal;

import android.os.RemoteException;

import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.VideoController;

/** A native ad's media, here without video. */
public final class MediaContentWrapper implements MediaContent {
    public final Delegate delegate = new Delegate();
    public final VideoController videoController = new VideoController();

    /** The media's remote side. */
    public static final class Delegate {
        public Object getVideoDelegate() throws RemoteException {
            return null;
        }

        public boolean hasVideoContent() throws RemoteException {
            return false;
        }
    }
}
