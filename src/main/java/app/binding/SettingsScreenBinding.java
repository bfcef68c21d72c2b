/*
 * Binds the settings screen: an included custom toolbar, a scroll view, two setting views, three
 * buttons and a native ad. The constructor maps nine slots, links the include to this binding,
 * tags the root and invalidates both. executeBindings, hasPendingBindings and invalidateAll each
 * act on this binding and then on the toolbar binding. The included toolbar therefore refreshes in
 * the same pass as the screen.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.gartavo.metaldetector.emfdetector.detector.R;

public class SettingsScreenBinding extends SettingsBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static {
    // Nine slots: the root, the include and the seven ids below.
    sIncludes = new ViewDataBinding.IncludedLayouts(9);
    // Index 0 names the root as the include's parent, and the include takes slot 1.
    sIncludes.setIncludes(0, new String[] {"custom_toolbar"}, new int[] {1}, new int[] {R.layout.custom_toolbar});
    sViewsWithIds = new SparseIntArray();
    // Ids start at slot 2 because slots 0 and 1 are the root and the include.
    sViewsWithIds.put(R.id.scroll, 2);
    sViewsWithIds.put(R.id.theme_setting, 3);
    sViewsWithIds.put(R.id.wakeLock_setting, 4);
    sViewsWithIds.put(R.id.sensorStatus_id, 5);
    sViewsWithIds.put(R.id.privacyPolicy_id, 6);
    sViewsWithIds.put(R.id.rateUs_id, 7);
    sViewsWithIds.put(R.id.nativeBottom, 8);
  }

  public SettingsScreenBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private SettingsScreenBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The one local field is the included binding, so this binding's own invalidate-all bit
    // becomes 0x2.
    super(bindingComponent, root, 1
        , (com.quanefen.ads.views.GenericNativeAdView) bindings[8]
        , (androidx.appcompat.widget.AppCompatButton) bindings[6]
        , (androidx.appcompat.widget.AppCompatButton) bindings[7]
        , (android.widget.ScrollView) bindings[2]
        , (androidx.appcompat.widget.AppCompatButton) bindings[5]
        , (com.gartavo.metaldetector.emfdetector.detector.view.SettingView) bindings[3]
        , (CornerPromoBinding) bindings[1]
        , (com.gartavo.metaldetector.emfdetector.detector.view.SettingView) bindings[4]
        );
    ((ConstraintLayout) bindings[0]).setTag(null);
    // the included toolbar binding is owned by this binding
    if (this.toolbarBinding != null) {
      // With this link, the library routes the toolbar's rebind requests through this binding.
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
    // The included toolbar is flushed in the same pass.
    toolbarBinding.executePendingBindings();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Own flags clear, but the include can still have pending work.
    if (toolbarBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x1 is taken by the local field for the include, so 0x2 marks a full refresh.
      mDirtyFlags = 0x2L;
    }
    // Invalidating the include before the rebind request lets one pass refresh both.
    toolbarBinding.invalidateAll();
    requestRebind();
  }

  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
