/*
 * Click handler for the radiation type screen. Index 0 navigates straight to the radiation
 * fragment through that fragment's nav controller. Every other index shows an interstitial ad with
 * a FragmentDialogCallback built on the same fragment.
 */
package detector.listeners;

import android.view.View;

import com.gartavo.metaldetector.emfdetector.detector.R;
import com.gartavo.metaldetector.emfdetector.detector.fragments.RadiationTypeSelectionFragment;

import o3.AdLoadHelper;
import callbacks.FragmentDialogCallback;

public final class RadiationTypeClickListener implements View.OnClickListener {
    public final int index;
    public final RadiationTypeSelectionFragment fragment;

    public RadiationTypeClickListener(RadiationTypeSelectionFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        switch (index) {
            case 0:
                fragment.navController.navigate(R.id.action_actionRadionSelection_to_radiationFragment);
                break;
            // Any index other than 0, negatives included, takes this branch.
            default:
                AdLoadHelper.showInterstitial(fragment.requireActivity(), new FragmentDialogCallback(fragment));
                break;
        }
    }
}
