/*
 * Resolves a data-binding object for an inflated layout. The Android layout resource id is first
 * translated through a static table into a small private code. A switch then checks the root
 * view's tag and constructs the matching binding class. Layout ids outside the table yield null,
 * so the framework can try the mappers returned by collectDependencies. The array overload never
 * builds a binding; it only validates the first view's tag.
 */
package com.gartavo.metaldetector.emfdetector.detector;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import app.binding.ConfirmDialogBinding;
import app.binding.DrawerBinding;
import app.binding.BurgerToolbarBinding;
import app.binding.HowToUseBinding;
import app.binding.ListToolbarBindingImpl;
import app.binding.LuxDetectorBinding;
import app.binding.MainSensorBinding;
import app.binding.PolicyScreenBinding;
import app.binding.RadiationModeBinding;
import app.binding.SensorDetectorBinding;
import app.binding.SensorsAdBinding;
import app.binding.SettingsScreenBinding;
import app.binding.SimpleConstraintBinding;
import app.binding.SplashScreenBinding;
import app.binding.ToolbarPromoBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Private codes start at 1 because SparseIntArray.get returns 0 for a missing key, and
     * getDataBinder treats 0 as a layout that is not handled here.
     */
    private static final int LAYOUT_ACTIVITYDASHBOARD = 1;

    private static final int LAYOUT_ACTIVITYDISPLAYSENSORS = 2;

    private static final int LAYOUT_ACTIVITYSPLASHSCREEN = 3;

    private static final int LAYOUT_CUSTOMTOOLBAR = 4;

    private static final int LAYOUT_CUSTOMTOOLBARBURGER = 5;

    private static final int LAYOUT_DIALOGBACKPRESS = 6;

    private static final int LAYOUT_DIALOGPOLICY = 7;

    private static final int LAYOUT_FRAGMENTANALOGRADIATION = 8;

    private static final int LAYOUT_FRAGMENTDIGITALRADIATION = 9;

    private static final int LAYOUT_FRAGMENTFAQ = 10;

    private static final int LAYOUT_FRAGMENTLUX = 11;

    private static final int LAYOUT_FRAGMENTRADIATIONTYPESELECTION = 12;

    private static final int LAYOUT_FRAGMENTSELECTION = 13;

    private static final int LAYOUT_FRAGMENTSENSORSTATUS = 14;

    private static final int LAYOUT_FRAGMENTSETTING = 15;

    /**
     * Keyed by R.layout resource id and valued by the private codes above; the initial capacity of
     * 15 matches the fifteen entries put in the static block.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(15);

    static {
        // Each layout is registered once. Adding a layout needs a constant, a put here and a case
        // in getDataBinder; without the put, the layout falls through to null.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dashboard, LAYOUT_ACTIVITYDASHBOARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_display_sensors, LAYOUT_ACTIVITYDISPLAYSENSORS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash_screen, LAYOUT_ACTIVITYSPLASHSCREEN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_toolbar, LAYOUT_CUSTOMTOOLBAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_toolbar_burger, LAYOUT_CUSTOMTOOLBARBURGER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_back_press, LAYOUT_DIALOGBACKPRESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_policy, LAYOUT_DIALOGPOLICY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_analog_radiation, LAYOUT_FRAGMENTANALOGRADIATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_digital_radiation, LAYOUT_FRAGMENTDIGITALRADIATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_faq, LAYOUT_FRAGMENTFAQ);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_lux, LAYOUT_FRAGMENTLUX);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_radiation_type_selection, LAYOUT_FRAGMENTRADIATIONTYPESELECTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_selection, LAYOUT_FRAGMENTSELECTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sensor_status, LAYOUT_FRAGMENTSENSORSTATUS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting, LAYOUT_FRAGMENTSETTING);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // For example, an id not in the table gives 0, skips the switch and returns null, while
        // R.layout.fragment_lux gives 11 and reaches the LAYOUT_FRAGMENTLUX case.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            // A registered layout whose root carries no tag is an error rather than a miss,
            // because the tag is what every case below verifies.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case compares the tag with its layout's "layout/<name>_0" string. A non-String
            // or mismatched tag makes equals false, so the case throws IllegalArgumentException
            // naming the received tag.
            switch (localizedLayoutId) {
                case LAYOUT_ACTIVITYDASHBOARD: {
                    if ("layout/activity_dashboard_0".equals(tag)) {
                        // Binding class names do not follow the layout names, so the pairing has
                        // to be read from this switch; for example, activity_dashboard binds to
                        // SimpleConstraintBinding.
                        return new SimpleConstraintBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_dashboard is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYDISPLAYSENSORS: {
                    if ("layout/activity_display_sensors_0".equals(tag)) {
                        return new SensorsAdBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_display_sensors is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYSPLASHSCREEN: {
                    if ("layout/activity_splash_screen_0".equals(tag)) {
                        return new SplashScreenBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_splash_screen is invalid. Received: " + tag);
                }
                case LAYOUT_CUSTOMTOOLBAR: {
                    if ("layout/custom_toolbar_0".equals(tag)) {
                        return new ToolbarPromoBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for custom_toolbar is invalid. Received: " + tag);
                }
                case LAYOUT_CUSTOMTOOLBARBURGER: {
                    if ("layout/custom_toolbar_burger_0".equals(tag)) {
                        return new BurgerToolbarBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for custom_toolbar_burger is invalid. Received: " + tag);
                }
                case LAYOUT_DIALOGBACKPRESS: {
                    if ("layout/dialog_back_press_0".equals(tag)) {
                        // The dialog layouts go through the same tag check as activities and
                        // fragments: dialog_back_press pairs with ConfirmDialogBinding and
                        // dialog_policy with PolicyScreenBinding.
                        return new ConfirmDialogBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_back_press is invalid. Received: " + tag);
                }
                case LAYOUT_DIALOGPOLICY: {
                    if ("layout/dialog_policy_0".equals(tag)) {
                        return new PolicyScreenBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_policy is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTANALOGRADIATION: {
                    if ("layout/fragment_analog_radiation_0".equals(tag)) {
                        return new MainSensorBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_analog_radiation is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTDIGITALRADIATION: {
                    if ("layout/fragment_digital_radiation_0".equals(tag)) {
                        // fragment_digital_radiation builds SensorDetectorBinding, while
                        // fragment_analog_radiation above builds MainSensorBinding, so the two
                        // radiation layouts use different binding classes.
                        return new SensorDetectorBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_digital_radiation is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTFAQ: {
                    if ("layout/fragment_faq_0".equals(tag)) {
                        return new HowToUseBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_faq is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTLUX: {
                    if ("layout/fragment_lux_0".equals(tag)) {
                        return new LuxDetectorBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_lux is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTRADIATIONTYPESELECTION: {
                    if ("layout/fragment_radiation_type_selection_0".equals(tag)) {
                        return new RadiationModeBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_radiation_type_selection is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTSELECTION: {
                    if ("layout/fragment_selection_0".equals(tag)) {
                        return new DrawerBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_selection is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTSENSORSTATUS: {
                    if ("layout/fragment_sensor_status_0".equals(tag)) {
                        // fragment_sensor_status is the one case that constructs a class with an
                        // Impl suffix, ListToolbarBindingImpl; every other case uses the binding
                        // name directly.
                        return new ListToolbarBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_sensor_status is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTSETTING: {
                    if ("layout/fragment_setting_0".equals(tag)) {
                        return new SettingsScreenBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for layout ids outside the table, since every known code has a case that
        // either returns or throws.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Null or empty arrays give null before the table is consulted, so views[0] below always
        // exists.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // Registered layouts still require a tag on the first view, but no binding is built from
        // several roots, so this overload returns null whenever it does not throw.
        if (localizedLayoutId > 0) {
            Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Builds a fresh list of fresh mapper instances on each call. It holds one mapper for the
        // data-binding base adapters and one for each of the two other modules named below, so
        // their layouts resolve alongside this table.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.core.DataBinderMapperImpl());
        result.add(new com.quanefen.ads.DataBinderMapperImpl());
        return result;
    }
}
