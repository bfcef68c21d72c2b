/*
 * Binds a sensor reading screen with a current value text, X, Y and Z value texts, two
 * ToggleButtons, a LineChart and an AdaptiveBannerView under an included toolbar. mapBindings
 * fills a 19-slot array from the root's include entry and the id table, and the private
 * constructor casts each slot into the SensorMeterBinding constructor. One long of dirty flags is
 * read and written under the instance lock. invalidateAll marks it and requests a rebind,
 * executeBindings clears it and runs the toolbar's pending work, and hasPendingBindings reports
 * work at either level.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quanefen.ads.views.AdaptiveBannerView;
import com.github.mikephil.charting.charts.LineChart;
import com.gartavo.metaldetector.emfdetector.detector.R;

public class SensorDetectorBinding extends SensorMeterBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIdToIndex;

    static {
        // Nineteen slots: 0 for the root, 1 for the included toolbar binding and 2 through 18 from
        // viewIdToIndex. Adding an id means using slot 19 and raising this size and the size in
        // the mapBindings call.
        includedLayouts = new ViewDataBinding.IncludedLayouts(19);
        // The toolbar layout is included in the root view and bound at index 1.
        includedLayouts.setIncludes(0, new String[] {"custom_toolbar"},
                new int[] {1}, new int[] {R.layout.custom_toolbar});
        // Each id gets its own slot. The table is only read by mapBindings while the constructor
        // runs.
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.sensorNotPresent_id, 2);
        viewIdToIndex.put(R.id.viewSensorBtn, 3);
        viewIdToIndex.put(R.id.circleLy, 4);
        viewIdToIndex.put(R.id.currentValue_id, 5);
        viewIdToIndex.put(R.id.met_id, 6);
        viewIdToIndex.put(R.id.cordinateLy, 7);
        viewIdToIndex.put(R.id.valueX_id, 8);
        viewIdToIndex.put(R.id.valueY_id, 9);
        viewIdToIndex.put(R.id.valueZ_id, 10);
        viewIdToIndex.put(R.id.guideLine, 11);
        viewIdToIndex.put(R.id.buttonLy, 12);
        viewIdToIndex.put(R.id.soundBtn_id, 13);
        viewIdToIndex.put(R.id.vibration_id, 14);
        viewIdToIndex.put(R.id.textViewWarning, 15);
        viewIdToIndex.put(R.id.graphLy, 16);
        viewIdToIndex.put(R.id.chart1, 17);
        viewIdToIndex.put(R.id.digitalBanner, 18);
    }

    /**
     * Every bit stays set until invalidateAll in the constructor writes its value. executeBindings
     * brings it back to zero.
     */
    public long mDirtyFlags = -1L;

    public SensorDetectorBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root,
                19, includedLayouts, viewIdToIndex));
    }

    // Receives the views found by mapBindings, indexed as in viewIdToIndex.
    private SensorDetectorBinding(DataBindingComponent bindingComponent, View root,
                                  Object[] bindings) {
        // Slots are passed in SensorMeterBinding's parameter order, not slot order. For example,
        // slot 12 (buttonLy) comes first, 17 (the LineChart) second, 18 (the banner) sixth, 1 (the
        // toolbar binding) thirteenth, and 8, 9 and 10 (the X, Y and Z values) follow it together.
        super(bindingComponent, root, 1
                , (ConstraintLayout) bindings[12]
                , (LineChart) bindings[17]
                , (ConstraintLayout) bindings[4]
                , (RelativeLayout) bindings[7]
                , (TextView) bindings[5]
                , (AdaptiveBannerView) bindings[18]
                , (RelativeLayout) bindings[16]
                , (Guideline) bindings[11]
                , (TextView) bindings[6]
                , (ConstraintLayout) bindings[2]
                , (ToggleButton) bindings[13]
                , (AppCompatTextView) bindings[15]
                , (CornerPromoBinding) bindings[1]
                , (TextView) bindings[8]
                , (TextView) bindings[9]
                , (TextView) bindings[10]
                , (ToggleButton) bindings[14]
                , (AppCompatButton) bindings[3]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Let the included toolbar binding know its parent.
        if (this.toolbar != null) {
            // Gives the toolbar binding this binding as its container, so the toolbar's rebind
            // requests are routed here.
            this.toolbar.mContainingBinding = this;
        }
        // Puts this binding on the root under R.id.dataBinding, so it can be retrieved from the
        // view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // The flags are cleared under the lock before the toolbar's pending bindings execute.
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
        // Checked only after this binding's own flags are zero. Pending work in the toolbar
        // binding alone still makes the result true.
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
        // Queues executeBindings to run later, after both levels have been marked.
        requestRebind();
    }
}
