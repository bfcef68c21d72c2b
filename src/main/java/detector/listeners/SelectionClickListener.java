package detector.listeners;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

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
                AdLoadHelper.showInterstitial(fragment.T(), new SelectionAdLoadedListener(fragment, 0));
                break;
            case 1:
                AdLoadHelper.showInterstitial(fragment.T(), new SelectionAdLoadedListener(fragment, 2));
                break;
            case 2:
                fragment.navController.d(R.id.actionFaq);
                break;

            case 3:
                // opens the drawer on the start side
                View drawerView = fragment.drawerLayout.d
                        (0x800003);
                if (drawerView == null) {
                    throw new IllegalArgumentException("No drawer view found with gravity "
                            + DrawerLayout.i(0x800003));
                }
                fragment.drawerLayout.o
                        (drawerView
                                , true);
                break;
            default:
                fragment.T().finish();
                break;
        }


    }
}
