/*
 * Binds the drawer layout's views to typed fields. The static tables tell mapBindings which view
 * ids and which included toolbar layout go into which slot of a seven-slot array, and the private
 * constructor casts those slots into the DrawerBindingBase fields. One long of dirty flags, read
 * and written under the instance lock, tracks pending work. invalidateAll sets the flags and
 * requests a rebind, executeBindings clears them and runs the toolbar binding's pending work, and
 * hasPendingBindings checks both levels.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.gartavo.metaldetector.emfdetector.detector.R;

public class DrawerBinding extends DrawerBindingBase  {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Maps view ids to slots of the binding array. Every index here must stay below the size given
     * to mapBindings (7), because slot 0 is the root and slots 1 and 2 are set by includedLayouts.
     */
    public static final SparseIntArray viewIdToIndex;

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(7);
        // The burger toolbar layout is included in the view at index 1 and bound at index 2.
        includedLayouts.setIncludes(1, new String[] {"custom_toolbar_burger"},
                new int[] {2}, new int[] {R.layout.custom_toolbar_burger});
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.radiationDetector_id, 3);
        viewIdToIndex.put(R.id.luxDetector_id, 4);
        viewIdToIndex.put(R.id.buttonHowItWorks, 5);
        viewIdToIndex.put(R.id.nav_view, 6);
    }

    /**
     * Starts with every bit set, so the binding reads as pending until the constructor's
     * invalidateAll replaces the value. Zero means nothing is left to bind.
     */
    public long mDirtyFlags = -1L;

    public DrawerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root,
                7, includedLayouts, viewIdToIndex));
    }

    // Receives the views found by mapBindings, indexed as in viewIdToIndex.
    private DrawerBinding(DataBindingComponent bindingComponent, View root,
                          Object[] bindings) {
        // Slots are passed in the base constructor's parameter order: 5 is buttonHowItWorks, 0 the
        // DrawerLayout root, 4 the lux button, 6 the NavigationView, 3 the radiation button and 2
        // the included toolbar binding.
        super(bindingComponent, root, 1
                , (AppCompatButton) bindings[5]
                , (DrawerLayout) bindings[0]
                , (AppCompatButton) bindings[4]
                , (NavigationView) bindings[6]
                , (AppCompatButton) bindings[3]
                , (PromoToolbarBinding) bindings[2]
        );
        mboundView0.setTag(null);
        ((RelativeLayout) bindings[1]).setTag(null);
        // Let the included toolbar binding know its parent.
        if (this.promoToolbar != null) {
            // With this link, a rebind the toolbar binding requests is passed up to this binding.
            this.promoToolbar.mContainingBinding = this;
        }
        // Stores this binding on the root under R.id.dataBinding so it can be looked up from the
        // view later.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // The flags are cleared under the lock before the toolbar runs its own pending work,
            // so one call settles both levels.
            mDirtyFlags = 0;
        }
        promoToolbar.executePendingBindings();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar binding also counts, so this returns true if either
        // level is dirty.
        if (promoToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks the binding dirty, because hasPendingBindings only compares
            // against zero.
            mDirtyFlags = 0x2L;
        }
        promoToolbar.invalidateAll();
        // Schedules a later executeBindings instead of binding at once.
        requestRebind();
    }
}
