/*
 * Binds the lux screen. The tables place the root ConstraintLayout in slot 0, the included toolbar
 * binding in slot 1 and eight id-matched views in slots 2 to 9 of the array that mapBindings
 * fills. The private constructor casts those slots into LuxDetectorBindingBase, clears the root's
 * tag and registers the binding on the root. Dirty state is one long under the instance lock.
 * invalidateAll marks it and schedules a rebind, executeBindings clears it and runs the toolbar's
 * pending work, and hasPendingBindings reports either level.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gartavo.metaldetector.emfdetector.detector.R;

public class LuxDetectorBinding extends LuxDetectorBindingBase  {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIdToIndex;

    static {
        // Ten slots: 0 for the root, 1 for the toolbar binding and 2 to 9 from viewIdToIndex. A
        // new id needs the next index and a larger size here and in the mapBindings call.
        includedLayouts = new ViewDataBinding.IncludedLayouts(10);
        // The toolbar layout is included in the root view and bound at index 1.
        includedLayouts.setIncludes(0, new String[] {"custom_toolbar"},
                new int[] {1}, new int[] {R.layout.custom_toolbar});
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.buttonLy, 2);
        viewIdToIndex.put(R.id.textViewWarning_lux, 3);
        viewIdToIndex.put(R.id.graphLy, 4);
        viewIdToIndex.put(R.id.sensorNotPresent_id, 5);
        viewIdToIndex.put(R.id.viewSensorBtn, 6);
        viewIdToIndex.put(R.id.circleLy, 7);
        viewIdToIndex.put(R.id.currentValueLux_id, 8);
        viewIdToIndex.put(R.id.guideLine, 9);
    }

    /**
     * Every bit is set before the first invalidateAll. The value returns to zero after
     * executeBindings.
     */
    public long mDirtyFlags = -1L;

    public LuxDetectorBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root,
                10, includedLayouts, viewIdToIndex));
    }

    // Receives the views found by mapBindings, indexed as in viewIdToIndex.
    private LuxDetectorBinding(DataBindingComponent bindingComponent, View root,
                               Object[] bindings) {
        // Slots are passed in the base constructor's parameter order. For example, 2 (buttonLy)
        // comes first, 0 (the root ConstraintLayout) third, 1 (the toolbar binding) ninth and 6
        // (the sensor button) last.
        super(bindingComponent, root, 1
                , (ConstraintLayout) bindings[2]
                , (ConstraintLayout) bindings[7]
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[8]
                , (RelativeLayout) bindings[4]
                , (Guideline) bindings[9]
                , (ConstraintLayout) bindings[5]
                , (AppCompatTextView) bindings[3]
                , (CornerPromoBinding) bindings[1]
                , (AppCompatButton) bindings[6]
        );
        // The root view from slot 0 has its plain tag reset once mapping has placed it.
        mboundView0.setTag(null);
        // Let the included toolbar binding know its parent.
        if (this.toolbar != null) {
            // Lets rebind requests from the toolbar binding reach this binding.
            this.toolbar.mContainingBinding = this;
        }
        // The binding is stored on the root under R.id.dataBinding, so code holding only the view
        // can find it.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Resets the flags under the lock before the child work runs.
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
        // Reached when this binding is clean. The result then depends only on the toolbar binding.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks this binding dirty for hasPendingBindings.
            mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        // Asks for executeBindings to run later rather than now.
        requestRebind();
    }
}
