/*
 * Abstract base for a settings screen with a native ad, a scroll view, theme and wake-lock setting
 * views, three buttons and an included toolbar. It keeps the three buttons, both setting views and
 * the toolbar binding as public final fields. The ad view and the scroll view are received but not
 * stored.
 */
package app.binding;

import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.quanefen.ads.views.GenericNativeAdView;
import com.gartavo.metaldetector.emfdetector.detector.view.SettingView;

public abstract class SettingsBinding extends ViewDataBinding {
  public final AppCompatButton privacyPolicyButton;

  public final AppCompatButton rateUsButton;

  public final AppCompatButton sensorStatusButton;

  /**
   * Theme setting view from layout slot 3.
   */
  public final SettingView themeSetting;

  /**
   * The subclass links this binding to itself and forwards its rebind calls to it.
   */
  public final CornerPromoBinding toolbarBinding;

  public final SettingView wakeLockSetting;

  /**
   * Parameters follow this list, not layout slots; for example nativeBottom comes first but sits
   * in slot 8.
   */
  public SettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GenericNativeAdView nativeBottom, AppCompatButton privacyPolicyButton,
      AppCompatButton rateUsButton, ScrollView scroll, AppCompatButton sensorStatusButton,
      SettingView themeSetting, CornerPromoBinding toolbarBinding, SettingView wakeLockSetting) {
    super(_bindingComponent, _root, _localFieldCount);
    this.privacyPolicyButton = privacyPolicyButton;
    this.rateUsButton = rateUsButton;
    this.sensorStatusButton = sensorStatusButton;
    this.themeSetting = themeSetting;
    this.toolbarBinding = toolbarBinding;
    this.wakeLockSetting = wakeLockSetting;
  }
}
