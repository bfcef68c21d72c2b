/*
 * Abstract base for a layout with a list view and an included toolbar. It keeps only the toolbar's
 * binding and does not keep the list view.
 */
package app.binding;

import android.view.View;
import android.widget.ListView;

import androidx.databinding.ViewDataBinding;

public abstract class ListToolbarBinding extends ViewDataBinding {
  /**
   * Binding of the included toolbar layout; the subclass's rebind methods call it directly.
   */
  public final CornerPromoBinding toolbarBinding;

  public ListToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ListView listView, CornerPromoBinding toolbarBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarBinding = toolbarBinding;
  }
}
