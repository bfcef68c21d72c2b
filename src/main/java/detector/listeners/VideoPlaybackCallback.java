package detector.listeners;

import com.gartavo.metaldetector.emfdetector.detector.fragments.SelectionFragment;

import logging.DebugLog;

import y4.AdVideoController;

// logs when the native ad's video has finished playing
public class VideoPlaybackCallback extends AdVideoController.LifecycleCallbacks {
    public VideoPlaybackCallback(SelectionFragment fragment) {
    }

    @Override
    public void onVideoEnd() {
        DebugLog.log("NativeDialog", "Video status: Video playback has ended.");
    }
}
