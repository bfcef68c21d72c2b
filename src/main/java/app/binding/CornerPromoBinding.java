/*
 * Abstract base for a toolbar binding that receives a corner promo view and a title view. Its
 * constructor passes only the component, root and field count on, and it keeps neither view as a
 * field.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.quanefen.ads.views.CornerPromoView;

public abstract class CornerPromoBinding extends ViewDataBinding {
  public CornerPromoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CornerPromoView cornerPromoView, TextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
