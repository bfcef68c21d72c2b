/*
 * Binds the radiation mode screen, which has two buttons and a GenericNativeAdView beneath an
 * included toolbar. mapBindings fills a five-slot array from the include entry and the id table,
 * and the private constructor casts the slots into RadiationModeBindingBase and registers the
 * binding on the root. The dirty flags are one long under the instance lock. invalidateAll sets
 * them and schedules a rebind, executeBindings clears them and runs the toolbar's pending work,
 * and hasPendingBindings checks both levels.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quanefen.ads.views.GenericNativeAdView;
import com.gartavo.metaldetector.emfdetector.detector.R;

public class RadiationModeBinding extends RadiationModeBindingBase  {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIdToIndex;

    static {
        // Five slots: 0 for the root ConstraintLayout, 1 for the toolbar binding, 2 and 3 for the
        // two mode buttons and 4 for the GenericNativeAdView.
        includedLayouts = new ViewDataBinding.IncludedLayouts(5);
        // The toolbar layout is included in the root view and bound at index 1.
        includedLayouts.setIncludes(0, new String[] {"custom_toolbar"},
                new int[] {1}, new int[] {R.layout.custom_toolbar});
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.radiationAnalog_id, 2);
        viewIdToIndex.put(R.id.radiationDigital_id, 3);
        viewIdToIndex.put(R.id.nativeViewLy, 4);
    }

    /**
     * All bits are set until the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public RadiationModeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root,
                5, includedLayouts, viewIdToIndex));
    }

    // Receives the views found by mapBindings, indexed as in viewIdToIndex.
    private RadiationModeBinding(DataBindingComponent bindingComponent, View root,
                                 Object[] bindings) {
        // Arguments follow the base parameter order: the ad view from slot 4, then the analog and
        // digital buttons from slots 2 and 3, then the toolbar binding from slot 1.
        super(bindingComponent, root, 1
                , (GenericNativeAdView) bindings[4]
                , (AppCompatButton) bindings[2]
                , (AppCompatButton) bindings[3]
                , (CornerPromoBinding) bindings[1]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Let the included toolbar binding know its parent.
        if (this.toolbar != null) {
            // Links the child so its rebind requests go through this binding.
            this.toolbar.mContainingBinding = this;
        }
        // Registers this binding on the root under R.id.dataBinding.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // The reset happens under the lock that the other two methods also take.
            mDirtyFlags = 0;
        }
        toolbar.executePendingBindings();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // When this binding's own flags are zero, the toolbar binding decides the answer.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value reads as pending.
            mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        // Schedules executeBindings for later.
        requestRebind();
    }
}
