/*
 * Binding for a layout with no bound variables: it only tags its root and keeps a dirty flag that
 * invalidation raises and executeBindings clears.
 */
package databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.gartavo.metaldetector.emfdetector.detector.R;

/** Binding for the corner promo's layout, which exposes no views as fields. */
public class LayoutCornerBinding extends ViewDataBinding {

  /**
   * No bindings array is built, since no views of this layout are looked up.
   */
  public LayoutCornerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // The root's plain tag is cleared and the binding is filed under the data-binding key, where
    // the binding library looks up a root's binding.
    root.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Replaces the all-ones starting flag with 1 and asks for a rebind.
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
      return mDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
