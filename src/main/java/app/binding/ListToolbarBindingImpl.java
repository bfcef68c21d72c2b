/*
 * Binds a layout holding a list view and an included custom toolbar. The constructor maps three
 * slots and links the toolbar's binding to this one. Each call to executeBindings,
 * hasPendingBindings or invalidateAll also passes on to the toolbar binding. Refreshing, checking
 * or invalidating this binding therefore always covers the include as well.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.gartavo.metaldetector.emfdetector.detector.R;

public class ListToolbarBindingImpl extends ListToolbarBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    // The include sits in the root at slot 0 and takes slot 1, so the list view's id maps to slot
    // 2.
    sIncludes.setIncludes(0, new String[] {"custom_toolbar"}, new int[] {1}, new int[] {R.layout.custom_toolbar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.listView_id, 2);
  }

  public ListToolbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ListToolbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field is reserved for the included binding, so bit 0x1 belongs to it and
    // invalidateAll uses the next bit, 0x2.
    super(bindingComponent, root, 1
        , (android.widget.ListView) bindings[2]
        , (CornerPromoBinding) bindings[1]
        );
    ((ConstraintLayout) bindings[0]).setTag(null);
    // the included toolbar binding is owned by this binding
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
    // Pending toolbar changes are flushed in the same pass as this binding's.
    toolbarBinding.executePendingBindings();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Own flags are clear here, so pending work in the include alone still counts as pending.
    if (toolbarBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    // The include is invalidated before this binding's rebind request, so one pass refreshes both.
    toolbarBinding.invalidateAll();
    requestRebind();
  }

  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
