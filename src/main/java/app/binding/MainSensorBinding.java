/*
 * Binds the main sensor screen: an included custom toolbar, the X, Y and Z readouts, sound and
 * vibration toggles, a warning text, a line chart, a speedometer, a not-present panel with its
 * button, and a banner. The constructor maps eighteen slots: slot 0 is the root, slot 1 the
 * include, and slots 2 to 17 the views with ids. It links the include to this binding and then
 * marks both dirty. Each of executeBindings, hasPendingBindings and invalidateAll acts on this
 * binding first and then forwards to the toolbar binding, so the two always refresh together.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.gartavo.metaldetector.emfdetector.detector.R;

public class MainSensorBinding extends SensorDashboardBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static {
    // The count of 18 covers the root, the include and the sixteen ids put in the table below.
    sIncludes = new ViewDataBinding.IncludedLayouts(18);
    // Index 0 names the root as the parent of the include, which takes slot 1.
    sIncludes.setIncludes(0, new String[] {"custom_toolbar"}, new int[] {1}, new int[] {R.layout.custom_toolbar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cordinateLy, 2);
    sViewsWithIds.put(R.id.valueX_id, 3);
    sViewsWithIds.put(R.id.valueY_id, 4);
    sViewsWithIds.put(R.id.valueZ_id, 5);
    sViewsWithIds.put(R.id.buttonLy, 6);
    sViewsWithIds.put(R.id.soundBtn_id, 7);
    sViewsWithIds.put(R.id.vibration_id, 8);
    sViewsWithIds.put(R.id.textViewWarning, 9);
    sViewsWithIds.put(R.id.graphLy, 10);
    sViewsWithIds.put(R.id.chart1, 11);
    sViewsWithIds.put(R.id.sensorNotPresent_id, 12);
    sViewsWithIds.put(R.id.viewSensorBtn, 13);
    sViewsWithIds.put(R.id.circleLy, 14);
    sViewsWithIds.put(R.id.speedView_meter, 15);
    sViewsWithIds.put(R.id.guideLine, 16);
    sViewsWithIds.put(R.id.banner, 17);
  }

  public MainSensorBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // The same 18 must match the table sizes above, or indexing bindings past the array end fails.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }
  private MainSensorBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The parent's parameter order follows its own list, not slot order: for example the banner
    // comes from slot 17 first, and the toolbar binding from slot 1 comes twelfth.
    super(bindingComponent, root, 1
        , (com.quanefen.ads.views.AdaptiveBannerView) bindings[17]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        , (com.github.mikephil.charting.charts.LineChart) bindings[11]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
        , (android.widget.RelativeLayout) bindings[2]
        , (android.widget.RelativeLayout) bindings[10]
        , (androidx.constraintlayout.widget.Guideline) bindings[16]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
        , (android.widget.ToggleButton) bindings[7]
        , (com.github.anastr.speedviewlib.PointerSpeedometer) bindings[15]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
        , (CornerPromoBinding) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.ToggleButton) bindings[8]
        , (androidx.appcompat.widget.AppCompatButton) bindings[13]
        );
    ((ConstraintLayout) bindings[0]).setTag(null);
    // the included toolbar binding is owned by this binding
    // executeBindings(), hasPendingBindings() and invalidateAll() use toolbarBinding without this
    // check, and invalidateAll() runs at the end of this
    // constructor, so a present include is required.
    if (this.toolbarBinding != null) {
      this.toolbarBinding.mContainingBinding = this;
    }
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
    // Toolbar changes are pushed in the same pass that clears this binding's flags.
    toolbarBinding.executePendingBindings();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // With this binding clean, the include alone can still report pending work.
    if (toolbarBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x1 belongs to the one local field, the included toolbar, so the invalidate-all mark
      // is 0x2.
      mDirtyFlags = 0x2L;
    }
    // The include is marked dirty before the rebind request, so one scheduled pass covers both.
    toolbarBinding.invalidateAll();
    requestRebind();
  }

  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
