package detector.listeners;

import android.view.View;

import androidx.navigation.Navigation;

public final class FragmentNavigationClickListener implements View.OnClickListener {

    public final int index;
    public final View view;

    public FragmentNavigationClickListener(View view, int index) {

        this.index = index;


        switch (index) {
            case 0:
                this.view = view;
                break;
            case 1:
                this.view = view;
                break;
            case 2:
                this.view = view;
                break;

            case 3:
                this.view = view;
                break;
            case 4:
                this.view = view;
                break;
            default:
                this.view = view;
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // every screen navigates back from the view's nav controller
        switch (index) {
            case 0:
                Navigation.findNavController(view).navigateUp();
                break;
            case 1:
                Navigation.findNavController(view).navigateUp();
                break;
            case 2:
                Navigation.findNavController(view).navigateUp();
                break;
            case 3:
                Navigation.findNavController(view).navigateUp();
                break;
            case 4:
                Navigation.findNavController(view).navigateUp();
                break;
            default:
                Navigation.findNavController(view).navigateUp();
                break;
        }
    }
}
