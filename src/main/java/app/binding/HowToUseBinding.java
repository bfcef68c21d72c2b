/*
 * Binds the help screen, a ScrollView of text views under an included toolbar. mapBindings fills a
 * 19-slot array from the root's include entry and the id table, and the private constructor casts
 * each slot into HowToUseBindingBase. One long of dirty flags, guarded by the instance lock,
 * decides whether work is pending. invalidateAll sets the flags and asks for a rebind,
 * executeBindings clears them and passes control to the toolbar binding, and hasPendingBindings
 * combines both levels.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gartavo.metaldetector.emfdetector.detector.R;

public class HowToUseBinding extends HowToUseBindingBase  {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIdToIndex;

    static {
        // Nineteen slots cover index 0 for the root, 1 for the included toolbar binding and 2
        // through 18 from viewIdToIndex.
        includedLayouts = new ViewDataBinding.IncludedLayouts(19);
        // The toolbar layout is included in the root view and bound at index 1.
        includedLayouts.setIncludes(0, new String[] {"custom_toolbar"},
                new int[] {1}, new int[] {R.layout.custom_toolbar});
        // Two pairs of ids differ only in letter case (stillNotWorkingTV and stillNotworkingTV,
        // luxUnitTV and luxunitTV). Each id is its own entry with its own slot, 13 and 14 for the
        // first pair and 17 and 18 for the second.
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.scroll, 2);
        viewIdToIndex.put(R.id.disclimar, 3);
        viewIdToIndex.put(R.id.textViewDisclimar, 4);
        viewIdToIndex.put(R.id.howItWorksTV, 5);
        viewIdToIndex.put(R.id.textView, 6);
        viewIdToIndex.put(R.id.instructionTV, 7);
        viewIdToIndex.put(R.id.instructionsTV, 8);
        viewIdToIndex.put(R.id.appnotwoorkingTV, 9);
        viewIdToIndex.put(R.id.notworkingdetailsTV, 10);
        viewIdToIndex.put(R.id.howToCalibrate, 11);
        viewIdToIndex.put(R.id.calibrateTV, 12);
        viewIdToIndex.put(R.id.stillNotWorkingTV, 13);
        viewIdToIndex.put(R.id.stillNotworkingTV, 14);
        viewIdToIndex.put(R.id.luxTitleTV, 15);
        viewIdToIndex.put(R.id.luxDetailTV, 16);
        viewIdToIndex.put(R.id.luxUnitTV, 17);
        viewIdToIndex.put(R.id.luxunitTV, 18);
    }

    /**
     * All bits stay set until the constructor's invalidateAll runs. Zero means no bind is pending.
     */
    public long mDirtyFlags = -1L;

    public HowToUseBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root,
                19, includedLayouts, viewIdToIndex));
    }

    // Receives the views found by mapBindings, indexed as in viewIdToIndex.
    private HowToUseBinding(DataBindingComponent bindingComponent, View root,
                            Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order. For example,
        // slot 9 (appnotwoorkingTV) comes first, slot 2 (the ScrollView) comes thirteenth and slot
        // 1 (the toolbar binding) comes last.
        super(bindingComponent, root, 1
                , (TextView) bindings[9]
                , (TextView) bindings[12]
                , (TextView) bindings[3]
                , (TextView) bindings[5]
                , (TextView) bindings[11]
                , (TextView) bindings[7]
                , (TextView) bindings[8]
                , (TextView) bindings[16]
                , (TextView) bindings[15]
                , (TextView) bindings[17]
                , (TextView) bindings[18]
                , (TextView) bindings[10]
                , (ScrollView) bindings[2]
                , (TextView) bindings[13]
                , (TextView) bindings[14]
                , (TextView) bindings[6]
                , (TextView) bindings[4]
                , (CornerPromoBinding) bindings[1]
        );
        ((RelativeLayout) bindings[0]).setTag(null);
        // Let the included toolbar binding know its parent.
        if (this.toolbar != null) {
            // Links the toolbar binding to this one, so a rebind the toolbar asks for goes through
            // this binding.
            this.toolbar.mContainingBinding = this;
        }
        // Registers this binding on the root view under R.id.dataBinding for later lookup.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // The flags are reset under the same lock that hasPendingBindings and invalidateAll
            // use, so a reader never sees a half-updated value.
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
        // Reached only when this binding's own flags are zero. The toolbar binding's state then
        // decides the result.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value counts as dirty. The toolbar is invalidated too, so the next
            // execution rebinds both levels.
            mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }
}
