/*
 * Maps the selection screen's buttons to actions by index. Indexes 0 and 1 show an interstitial
 * with a SelectionAdLoadedListener, 2 opens the FAQ, and 3 opens the start-side drawer with
 * animation. Any other index finishes the activity.
 */
package detector.listeners;

import android.view.View;

import androidx.core.view.GravityCompat;

import com.gartavo.metaldetector.emfdetector.detector.R;
import com.gartavo.metaldetector.emfdetector.detector.fragments.SelectionFragment;

import o3.AdLoadHelper;

public final class SelectionClickListener implements View.OnClickListener {
    public final int index;
    public final SelectionFragment fragment;

    public SelectionClickListener(SelectionFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {

        switch (index) {
            case 0:
                AdLoadHelper.showInterstitial(fragment.requireActivity(), new SelectionAdLoadedListener(fragment, 0));
                break;
            case 1:
                // Passes 2, not 1, to the listener. Its onAdClosed sends every non-zero index to
                // the lux screen, so either value would lead there.
                AdLoadHelper.showInterstitial(fragment.requireActivity(), new SelectionAdLoadedListener(fragment, 2));
                break;
            case 2:
                fragment.navController.navigate(R.id.actionFaq);
                break;

            case 3:
                fragment.drawerLayout.openDrawer(GravityCompat.START, true);
                break;
            default:
                fragment.requireActivity().finish();
                break;
        }


    }
}
