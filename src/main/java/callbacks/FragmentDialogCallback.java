/*
 * One class serves four owners. The constructor chosen sets index, and index picks the branch in
 * each callback: onAdClosed works for the two fragment owners (0 and 1), and onChanged for the two
 * view owners (2 and 3). Both fragment branches navigate with the owner's navController, so it
 * must already be set in that fragment's onViewCreated.
 */
package callbacks;

import android.view.View;

import androidx.lifecycle.Observer;

import com.gartavo.metaldetector.emfdetector.detector.R;
import com.gartavo.metaldetector.emfdetector.detector.fragments.RadiationTypeSelectionFragment;
import com.gartavo.metaldetector.emfdetector.detector.fragments.SettingFragment;
import com.quanefen.ads.views.AdaptiveBannerView;
import com.quanefen.ads.views.CornerPromoView;

import o3.AdLoadHelper;

/**
 * After an interstitial: the mode choice opens the digital meter, the settings screen the sensor
 * status list. As an adsEnabled observer it shows or drops the banner and the corner promo.
 */
public final class FragmentDialogCallback implements AdLoadHelper.AdClosedListener, Observer<Boolean> {
    /**
     * 0 is the mode selection fragment, 1 the settings fragment, 2 the banner and 3 the corner
     * promo; the constructor fixes it.
     */
    public final int index;
    public final Object owner;

    public FragmentDialogCallback(RadiationTypeSelectionFragment fragment) {
        this.index = 0;
        this.owner = fragment;
    }

    public FragmentDialogCallback(SettingFragment fragment) {
        this.index = 1;
        this.owner = fragment;
    }

    public FragmentDialogCallback(AdaptiveBannerView view) {
        this.index = 2;
        this.owner = view;
    }

    public FragmentDialogCallback(CornerPromoView view) {
        this.index = 3;
        this.owner = view;
    }

    @Override
    public void onAdClosed() {
        switch (index) {
            case 0:
                ((RadiationTypeSelectionFragment) owner).navController.navigate(R.id.digitalRadiationFragment);
                break;
            default:
                ((SettingFragment) owner).navController.navigate(R.id.sensorStatusFragment);
                break;
        }
    }

    @Override
    public void onChanged(Boolean enabled) {
        switch (index) {
            case 2:
                AdaptiveBannerView.applyAdsEnabled((AdaptiveBannerView) owner, enabled);
                break;
            default:
                CornerPromoView view = (CornerPromoView) owner;
                // A true value makes the promo visible again; false goes to the view's hide method
                // rather than a plain visibility change.
                if (enabled) {
                    view.setVisibility(View.VISIBLE);
                } else {
                    view.hide();
                }
                break;
        }
    }
}
