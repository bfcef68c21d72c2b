/*
 * Base for the app's screens: onCreateView inflates the subclass's layout through data binding and
 * keeps the binding, then the framework's onViewCreated hands over to the one-argument hook, where
 * subclasses wire their views. setUpToolbar serves screens whose layout holds a toolbar.
 */
package base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.gartavo.metaldetector.emfdetector.detector.R;

/** A fragment whose view is its layout's data binding. */
public abstract class BindingFragment<B extends ViewDataBinding> extends Fragment {
    /**
     * Set in onCreateView and null before it; subclasses reach their views through it.
     */
    public B binding;

    public abstract int getLayoutResId();

    public abstract void onViewCreated(@NonNull View view);

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutResId(), container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewCreated(view);
    }

    public <T extends View> T findViewById(int id) {
        return requireView().findViewById(id);
    }

    /** Puts the layout's toolbar up as the action bar, with the screen's title and a back arrow. */
    public void setUpToolbar(int titleResId, View.OnClickListener onBack) {
        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView title = findViewById(R.id.toolbar_title);
        title.setText(getString(titleResId));
        // A blank activity title keeps the action bar's own title from showing beside the
        // toolbar_title text.
        requireActivity().setTitle(R.string.empty);
        ((AppCompatActivity) requireActivity()).setSupportActionBar(toolbar);
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Set after setSupportActionBar, which installs its own navigation handler, so this
        // listener is the one the back arrow calls.
        toolbar.setNavigationOnClickListener(onBack);
    }
}
