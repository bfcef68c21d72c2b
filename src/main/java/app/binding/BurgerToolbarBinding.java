/*
 * Binds a toolbar layout whose three identified children are a burger image, a title and a corner
 * promo view. The constructor maps the view tree into a four-slot array and hands the children to
 * the parent. It then tags the root with this binding and marks it dirty. No expressions are
 * bound, so executeBindings only clears the flag that invalidateAll sets and hasPendingBindings
 * reads.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.gartavo.metaldetector.emfdetector.detector.R;

public class BurgerToolbarBinding extends PromoToolbarBinding {

  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slot 0 is the root toolbar, so child slots start at 1; with three children the array passed
    // to mapBindings below needs 4 slots.
    sViewsWithIds.put(R.id.toolbarBurgerImage, 1);
    sViewsWithIds.put(R.id.toolbar_title, 2);
    sViewsWithIds.put(R.id.cornerPromoView, 3);
  }

  public BurgerToolbarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }
  private BurgerToolbarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The parent takes the promo view, the image and then the title, so the slots are passed in
    // the order 3, 1, 2 rather than by index.
    super(bindingComponent, root, 0
        , (com.quanefen.ads.views.CornerPromoView) bindings[3]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
    ((Toolbar) bindings[0]).setTag(null);
    // Tagging the root under the data binding id lets the library find this binding again from the
    // view.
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
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Any nonzero value keeps hasPendingBindings() true until executeBindings() resets it to
      // zero.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
