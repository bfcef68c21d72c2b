/*
 * Video lifecycle callback that SelectionAdLoadedListener attaches when a native ad has video;
 * only the end event is overridden, and the other events keep the base behavior.
 */
package detector.listeners;

import com.gartavo.metaldetector.emfdetector.detector.fragments.SelectionFragment;
import com.google.android.gms.ads.VideoController;

import logging.DebugLog;

// logs when the native ad's video has finished playing
public class VideoPlaybackCallback extends VideoController.VideoLifecycleCallbacks {
    public VideoPlaybackCallback(SelectionFragment fragment) {
    }

    @Override
    public void onVideoEnd() {
        DebugLog.log("NativeDialog", "Video status: Video playback has ended.");
    }
}
