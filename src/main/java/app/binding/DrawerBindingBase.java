/*
 * Holds the drawer screen's buttons, root DrawerLayout and included toolbar binding as public
 * final fields. The constructor receives them from the array that DrawerBinding casts, and it
 * passes the component, root and local field count to ViewDataBinding before storing any field.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

public abstract class DrawerBindingBase extends ViewDataBinding {
    public final AppCompatButton buttonHowItWorks;
    public final DrawerLayout mboundView0;
    public final AppCompatButton luxDetectorId;
    public final AppCompatButton radiationDetectorId;
    /**
     * The included toolbar's binding, taken from slot 2. DrawerBinding forwards invalidateAll,
     * hasPendingBindings and executePendingBindings to it.
     */
    public final PromoToolbarBinding promoToolbar;

    public DrawerBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatButton buttonHowItWorks
        , DrawerLayout mboundView0
        , AppCompatButton luxDetectorId
        , NavigationView navView
        , AppCompatButton radiationDetectorId
        , PromoToolbarBinding promoToolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonHowItWorks = buttonHowItWorks;
        this.mboundView0 = mboundView0;
        this.luxDetectorId = luxDetectorId;
        this.radiationDetectorId = radiationDetectorId;
        this.promoToolbar = promoToolbar;
    }

}
