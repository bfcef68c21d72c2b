/*
 * Abstract base for a splash screen with two text views, a progress bar, an image and a root
 * layout. Only the root layout is kept, as a public final field; the other four views are received
 * but not stored.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class SplashBinding extends ViewDataBinding {
  /**
   * Root constraint layout, which is the subclass's binding slot 0.
   */
  public final ConstraintLayout rootLayout;

  /**
   * Parameters follow this list: the root layout comes fourth, though it is slot 0.
   */
  public SplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView chat, AppCompatTextView powerShimmerLy, ProgressBar progressSplash,
      ConstraintLayout rootLayout, AppCompatImageView splashIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }
}
