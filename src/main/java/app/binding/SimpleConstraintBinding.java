/*
 * Binds a layout that is only a root constraint layout with no named children. The constructor
 * maps a single slot, tags the root and marks itself dirty; executeBindings clears the flag that
 * hasPendingBindings reads.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gartavo.metaldetector.emfdetector.detector.R;

public class SimpleConstraintBinding extends ConstraintBaseBinding {

  public SimpleConstraintBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // With no includes and no id table, mapBindings fills just slot 0 with the root, so the count
    // is 1.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
  }
  private SimpleConstraintBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Tagging the root under the data binding id lets the library find this binding from the view.
    root.setTag(R.id.dataBinding, this);
    // Called last, after the root is tagged, so the first pass sees a fully built binding.
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // Nothing is bound, so a pass only clears the flags.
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
      // Any nonzero value makes hasPendingBindings() report pending changes until executeBindings()
      // resets the flags to zero.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
