/*
 * Binds a toolbar layout holding a title and a corner promo view. The constructor maps three
 * slots, passes both views to the parent, tags the root and marks itself dirty. executeBindings
 * clears the flag that hasPendingBindings reads. Other screens include this layout and forward
 * their rebind calls to it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.gartavo.metaldetector.emfdetector.detector.R;

public class ToolbarPromoBinding extends CornerPromoBinding {

  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slot 0 is the root toolbar, so the title and promo ids take slots 1 and 2.
    sViewsWithIds.put(R.id.toolbar_title, 1);
    sViewsWithIds.put(R.id.cornerPromoView, 2);
  }

  public ToolbarPromoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // The count 3 covers the root and two ids; there are no includes.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }
  private ToolbarPromoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // No local fields are passed, so invalidateAll() marks the binding with bit 0x1.
    super(bindingComponent, root, 0
        , (com.quanefen.ads.views.CornerPromoView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    ((Toolbar) bindings[0]).setTag(null);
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
      // Stays true after construction until a pass clears the bit set by invalidateAll.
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
    requestRebind();
  }

  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
