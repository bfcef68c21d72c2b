/*
 * Binding for the placeholder layout. A static table maps the placeholder id to a slot, and
 * mapBindings fills a two-slot array from the inflated root. The private constructor then moves
 * slot 1 into the final field before it tags the root and marks the binding dirty.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.gartavo.metaldetector.emfdetector.detector.R;

/** Binding for the banner's placeholder layout: the placeholder view at slot 1. */
public class ShimmerBannerPlaceholderBinding extends ViewDataBinding {

  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slot 1 of the two-slot array that mapBindings fills; the private constructor reads that same
    // index.
    sViewsWithIds.put(R.id.placeholder, 1);
  }

  public final View placeholder;

  public ShimmerBannerPlaceholderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // The views are collected first, so the private constructor can assign the final field from
    // them.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }
  private ShimmerBannerPlaceholderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.placeholder = (View) bindings[1];
    // Clears the plain tag and files this binding under the data-binding key, so the root leads
    // back to it.
    root.setTag(null);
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
