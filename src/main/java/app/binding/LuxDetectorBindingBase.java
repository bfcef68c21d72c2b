/*
 * Exposes the lux screen's root layout, current value text, sensor-not-present container, warning
 * text, toolbar binding and sensor button as public final fields. LuxDetectorBinding supplies all
 * ten mapped views in parameter order, and the constructor passes component, root and local field
 * count to ViewDataBinding before storing its fields.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class LuxDetectorBindingBase extends ViewDataBinding {
    /**
     * The root ConstraintLayout from slot 0. LuxDetectorBinding resets its tag right after
     * construction.
     */
    public final ConstraintLayout mboundView0;
    /**
     * Text view from slot 8, matched by the currentValueLux_id id.
     */
    public final TextView currentValueLuxId;
    public final ConstraintLayout sensorNotPresentId;
    public final AppCompatTextView textViewWarningLux;
    /**
     * The included toolbar binding from slot 1. LuxDetectorBinding forwards invalidation and
     * pending execution to it.
     */
    public final CornerPromoBinding toolbar;
    public final AppCompatButton viewSensorBtn;

    public LuxDetectorBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout buttonLy
        , ConstraintLayout circleLy
        , ConstraintLayout mboundView0
        , TextView currentValueLuxId
        , RelativeLayout graphLy
        , Guideline guideLine
        , ConstraintLayout sensorNotPresentId
        , AppCompatTextView textViewWarningLux
        , CornerPromoBinding toolbar
        , AppCompatButton viewSensorBtn
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mboundView0 = mboundView0;
        this.currentValueLuxId = currentValueLuxId;
        this.sensorNotPresentId = sensorNotPresentId;
        this.textViewWarningLux = textViewWarningLux;
        this.toolbar = toolbar;
        this.viewSensorBtn = viewSensorBtn;
    }

}
