/*
 * Binds a layout holding a native ad view and a sensor recycler view under a root constraint
 * layout. The constructor maps three slots, hands both views to the parent, tags the root and
 * marks itself dirty. executeBindings clears the one flag that hasPendingBindings reads.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gartavo.metaldetector.emfdetector.detector.R;

public class SensorsAdBinding extends RecyclerAdBinding {

  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slot 0 is the root, so the two ids take slots 1 and 2.
    sViewsWithIds.put(R.id.nativeSensors, 1);
    sViewsWithIds.put(R.id.recyclerViewSensors, 2);
  }

  public SensorsAdBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // The count 3 covers the root and both ids; no includes are passed.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }
  private SensorsAdBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields are passed, so invalidateAll() marks the binding dirty with bit 0x1.
    super(bindingComponent, root, 0
        , (com.quanefen.ads.views.GenericNativeAdView) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        );
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Tagging the root under the data binding id lets the library find this binding from the view.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // No expressions are bound, so a pass only clears the flags.
        mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    // Asks the library to schedule a pass that calls executeBindings.
    requestRebind();
  }

  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
