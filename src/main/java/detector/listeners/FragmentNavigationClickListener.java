/*
 * Click listener that navigates up whatever its index, using the nav controller found from the
 * view given at construction rather than from the clicked view.
 */
package detector.listeners;

import android.view.View;

import androidx.navigation.Navigation;

public final class FragmentNavigationClickListener implements View.OnClickListener {

    public final int index;
    public final View view;

    public FragmentNavigationClickListener(View view, int index) {

        this.index = index;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        // every screen navigates back from the view's nav controller
        Navigation.findNavController(view).navigateUp();
    }
}
