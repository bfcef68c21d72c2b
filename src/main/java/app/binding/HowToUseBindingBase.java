/*
 * Base for the help screen binding. The constructor takes every mapped view in a fixed parameter
 * order, hands the component, root and local field count to ViewDataBinding, and keeps the
 * included toolbar binding in the class's one field.
 */
package app.binding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class HowToUseBindingBase extends ViewDataBinding {
    /**
     * The included toolbar's binding from slot 1. HowToUseBinding sends invalidation and pending
     * execution on to it.
     */
    public final CornerPromoBinding toolbar;

    public HowToUseBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , TextView appnotwoorkingTV
        , TextView calibrateTV
        , TextView disclimar
        , TextView howItWorksTV
        , TextView howToCalibrate
        , TextView instructionTV
        , TextView instructionsTV
        , TextView luxDetailTV
        , TextView luxTitleTV
        , TextView luxUnitTV
        , TextView luxunitTV
        , TextView notworkingdetailsTV
        , ScrollView scroll
        , TextView stillNotWorkingTV
        , TextView stillNotworkingTV
        , TextView textView
        , TextView textViewDisclimar
        , CornerPromoBinding toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
    }

}
