/*
 * Binds the policy layout's scroll view, text view and OK button under a root constraint layout.
 * The constructor maps four slots, hands the views to the parent, tags the root and marks itself
 * dirty. executeBindings only clears the flag, which is all that hasPendingBindings reads.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gartavo.metaldetector.emfdetector.detector.R;

public class PolicyScreenBinding extends PolicyBinding {

  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slot 0 is the root, so the three ids take slots 1 to 3 and mapBindings gets a count of 4.
    sViewsWithIds.put(R.id.scrollPolicy, 1);
    sViewsWithIds.put(R.id.tvPolicy, 2);
    sViewsWithIds.put(R.id.btnOk, 3);
  }

  public PolicyScreenBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }
  private PolicyScreenBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The parent expects button, scroll, text, so slots 3, 1, 2 are passed in that order.
    super(bindingComponent, root, 0
        , (com.google.android.material.button.MaterialButton) bindings[3]
        , (android.widget.ScrollView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Tagging the root under the data binding id lets the library find this binding from the view.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Returns true from just after construction until the first executeBindings, because the
      // constructor's invalidateAll leaves bit 0x1 set.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Only executeBindings() resets this to zero, and hasPendingBindings() stays true until then.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
