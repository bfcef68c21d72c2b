/*
 * Abstract base for a sensor meter screen that receives seventeen views and an included toolbar's
 * binding. It keeps ten of them as public final fields: the header, the not-present panel, the
 * toggles, the warning text, the toolbar binding, the three axis readouts and the view-sensor
 * button. The banner, the chart, the guideline, the containers and the not-compatible text are
 * received but not stored.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.quanefen.ads.views.AdaptiveBannerView;
import com.github.mikephil.charting.charts.LineChart;

public abstract class SensorMeterBinding extends ViewDataBinding {
  public final TextView headerText;

  public final ConstraintLayout sensorNotPresentLayout;

  public final ToggleButton soundButton;

  public final AppCompatTextView warningText;

  /**
   * Named toolbar here, but it holds the binding passed as toolbarBinding.
   */
  public final CornerPromoBinding toolbar;

  public final TextView valueXText;

  public final TextView valueYText;

  public final TextView valueZText;

  public final ToggleButton vibrationButton;

  public final AppCompatButton viewSensorButton;

  /**
   * The parameter order differs from the dashboard base: the header and the banner come early, and
   * the not-compatible text sits between the guideline and the not-present panel.
   */
  public SensorMeterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout buttonLy, LineChart chart1, ConstraintLayout circleLy,
      RelativeLayout cordinateLy, TextView headerText, AdaptiveBannerView banner, RelativeLayout graphLy,
      Guideline guideLine, TextView notCompatibleText, ConstraintLayout sensorNotPresentId,
      ToggleButton soundBtnId, AppCompatTextView textViewWarningId, CornerPromoBinding toolbarBinding,
      TextView valueXId, TextView valueYId, TextView valueZId, ToggleButton vibrationId,
      AppCompatButton viewSensorBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerText = headerText;
    this.sensorNotPresentLayout = sensorNotPresentId;
    this.soundButton = soundBtnId;
    this.warningText = textViewWarningId;
    this.toolbar = toolbarBinding;
    this.valueXText = valueXId;
    this.valueYText = valueYId;
    this.valueZText = valueZId;
    this.vibrationButton = vibrationId;
    this.viewSensorButton = viewSensorBtn;
  }
}
