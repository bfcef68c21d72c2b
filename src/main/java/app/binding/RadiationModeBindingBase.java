/*
 * Keeps the radiation mode screen's two buttons and its included toolbar binding as public final
 * fields. The constructor receives the ad view, both buttons and the toolbar binding in that
 * order, and it first hands component, root and local field count to ViewDataBinding.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.quanefen.ads.views.GenericNativeAdView;

public abstract class RadiationModeBindingBase extends ViewDataBinding {
    public final AppCompatButton radiationAnalogId;
    public final AppCompatButton radiationDigitalId;
    /**
     * The toolbar binding from slot 1, which RadiationModeBinding invalidates and executes along
     * with itself.
     */
    public final CornerPromoBinding toolbar;

    public RadiationModeBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , GenericNativeAdView nativeViewLy
        , AppCompatButton radiationAnalogId
        , AppCompatButton radiationDigitalId
        , CornerPromoBinding toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.radiationAnalogId = radiationAnalogId;
        this.radiationDigitalId = radiationDigitalId;
        this.toolbar = toolbar;
    }

}
