/*
 * Binds the splash layout's four identified views under a root constraint layout. The constructor
 * maps five slots, passes them to the parent, clears the root's tag through the stored field, tags
 * the root with this binding and marks itself dirty. executeBindings only clears the flag that
 * hasPendingBindings reads.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import com.gartavo.metaldetector.emfdetector.detector.R;

public class SplashScreenBinding extends SplashBinding {

  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slot 0 is the root, so the four ids take slots 1 to 4 and the count is 5.
    sViewsWithIds.put(R.id.chat, 1);
    sViewsWithIds.put(R.id.splash_iv, 2);
    sViewsWithIds.put(R.id.powerShimmerLy, 3);
    sViewsWithIds.put(R.id.progressSplash, 4);
  }

  public SplashScreenBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }
  private SplashScreenBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 0 goes in as the root layout, which the parent stores, so the tag below can be cleared
    // through the field.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (android.widget.ProgressBar) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        );
    // This relies on the parent having stored slot 0 before this line runs.
    this.rootLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Sets bit 0x1, so hasPendingBindings is true until the first executeBindings.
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
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
