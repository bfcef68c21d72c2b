/*
 * Abstract base for a toolbar binding that receives a corner promo view, a burger image and a
 * title. Its constructor forwards only the component, root and field count, and it stores none of
 * the three views.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.quanefen.ads.views.CornerPromoView;

public abstract class PromoToolbarBinding extends ViewDataBinding {
  public PromoToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CornerPromoView cornerPromoView, AppCompatImageView toolbarBurgerImage,
      AppCompatTextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
