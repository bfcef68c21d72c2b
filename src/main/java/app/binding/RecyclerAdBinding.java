/*
 * Abstract base for a layout with a native ad view and a sensor list. The constructor keeps only
 * the recycler view; the ad view is received but not stored.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quanefen.ads.views.GenericNativeAdView;

public abstract class RecyclerAdBinding extends ViewDataBinding {
  /**
   * Recycler view from the layout's sensor list slot, exposed for a caller to attach its adapter.
   */
  public final RecyclerView sensorsRecyclerView;

  public RecyclerAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GenericNativeAdView nativeSensors, RecyclerView recyclerViewSensors) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sensorsRecyclerView = recyclerViewSensors;
  }
}
