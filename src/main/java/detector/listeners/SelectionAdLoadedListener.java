/*
 * Serves two roles for the selection screen. As an ad-closed listener, it picks a destination from
 * its index and navigates there. As a native ad listener, it inflates the native ad layout and
 * binds each asset of the loaded ad to its view, hiding views whose assets are missing. It then
 * attaches video callbacks when the media has video and places the finished view in the exit
 * dialog's container. Both paths use the fragment's nav controller, exit dialog and inflater, so
 * the fragment must still be attached to its activity.
 */
package detector.listeners;

import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.internal.MediaContentWrapper;
import com.google.android.gms.ads.internal.NativeAdWrapper;
import com.google.android.gms.ads.internal.util.AdsLog;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.gartavo.metaldetector.emfdetector.detector.R;
import com.gartavo.metaldetector.emfdetector.detector.fragments.SelectionFragment;

import logging.DebugLog;

import o3.AdLoadHelper;

public final class SelectionAdLoadedListener implements AdLoadHelper.AdClosedListener, NativeAd.OnNativeAdLoadedListener {
    /**
     * Selects the destination in onAdClosed; onNativeAdLoaded does not read it.
     */
    public final int index;
    public final SelectionFragment fragment;

    public SelectionAdLoadedListener(SelectionFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public void onAdClosed() {
        // Index 0 opens the radiation selection. Any other value opens the lux screen, including
        // the 2 that SelectionClickListener passes.
        switch (index) {
            case 0:
                fragment.navController.navigate(R.id.actionRadionSelection);
                break;
            default:
                fragment.navController.navigate(R.id.actionLux);
                break;
        }
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {

        // If the host activity is being destroyed, finishing or recreated, the ad is destroyed
        // through its delegate and nothing is inflated or shown.
        if (fragment.requireActivity().isDestroyed() ||
                fragment.requireActivity().isFinishing() ||
                fragment.requireActivity().isChangingConfigurations()) {
            try {
                ((NativeAdWrapper) nativeAd).delegate.destroy();
            } catch (RemoteException e) {
                AdsLog.logError("", e);
            }
            return;
        }

        // The container is looked up in the fragment's exit dialog, so that dialog must exist
        // before an ad arrives.
        FrameLayout frameLayout =
                (FrameLayout) fragment.exitDialog.findViewById(R.id.dialogNativeLY);

        LayoutInflater layoutInflater = fragment.getLayoutInflater();

        // Inflated with the container as parent only for layout params (attach is false). It is
        // added to the container at the very end, once every asset is bound.
        NativeAdView adView = (NativeAdView) layoutInflater
                .inflate(R.layout.native_ad_layout, frameLayout, false);

        // Registering each asset view with the NativeAdView is what lets the getters below return
        // these same child views.
        adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        // The headline is read through the wrapper's delegate. On a RemoteException it stays null,
        // and the headline view gets null text.
        String headline = null;
        try {
            headline = ((NativeAdWrapper) nativeAd).delegate.getHeadline();
        } catch (RemoteException e) {
            AdsLog.logError("", e);
        }
        ((TextView) adView.getHeadlineView()).setText(headline);

        adView.getMediaView().setMediaContent(nativeAd.getMediaContent());

        // These assets aren't guaranteed to be in every native ad, so it's important to
        // check before trying to display them.
        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        // The icon is checked on the wrapper's field. A missing icon uses GONE and frees its
        // space, while the other missing assets use INVISIBLE and keep theirs.
        if (((NativeAdWrapper) nativeAd).icon == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    ((NativeAdWrapper) nativeAd).icon.drawable);
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }

        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }

        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }


        // Registers the ad with the view after all assets are bound, so the library can track
        // impressions and clicks on the registered views.
        adView.setNativeAd(nativeAd);


        // refreshes the video controller from the media content before it is used
        MediaContentWrapper mediaContent = (MediaContentWrapper) nativeAd.getMediaContent();
        try {
            // Copies the media content's video delegate into its video controller when both exist.
            // A RemoteException is logged and binding continues.
            if (mediaContent != null && mediaContent.delegate.getVideoDelegate() != null) {
                mediaContent.videoController.setDelegate(mediaContent.delegate.getVideoDelegate());
            }
        } catch (RemoteException e) {
            AdsLog.logError("Exception occurred while getting video controller", e);
        }
        VideoController vc = mediaContent == null ? null : mediaContent
                .videoController;
        // Lifecycle callbacks are attached only when the media reports video content. A
        // RemoteException leaves hasVideo false, which is treated as no video.
        if (nativeAd.getMediaContent() != null) {

            boolean hasVideo = false;
            try {
                hasVideo = ((MediaContentWrapper) nativeAd.getMediaContent()).delegate.hasVideoContent();
            } catch (RemoteException e) {
                AdsLog.logError("", e);
            }
            if (hasVideo) {
                vc.setVideoLifecycleCallbacks(new VideoPlaybackCallback(fragment));
            } else {
                DebugLog.log("NativeDialog", "Video status: Ad does not contain a video asset.");

            }
        } else {
            DebugLog.log("NativeDialog", "Video status: Ad does not contain a video asset.");
        }

        // Clearing the container first means only the newest ad stays in the dialog if ads load
        // more than once.
        frameLayout.removeAllViews();
        frameLayout.addView(adView);

    }
}
