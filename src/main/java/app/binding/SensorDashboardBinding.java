/*
 * Abstract base for the sensor dashboard: it receives seventeen views and the included toolbar's
 * binding from a subclass. It keeps ten of them as public final fields, which the screen code
 * reads without further lookups. These are the not-present panel, the two toggles, the
 * speedometer, the warning text, the toolbar binding, the three axis readouts and the view-sensor
 * button. The banner, the chart, the guideline and the layout containers are received but not
 * stored.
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
import com.github.anastr.speedviewlib.PointerSpeedometer;
import com.github.mikephil.charting.charts.LineChart;

public abstract class SensorDashboardBinding extends ViewDataBinding {
  public final ConstraintLayout sensorNotPresentLayout;

  public final ToggleButton soundButton;

  public final PointerSpeedometer speedometer;

  public final AppCompatTextView warningText;

  /**
   * The subclass links this binding to itself and calls it directly during rebinds.
   */
  public final CornerPromoBinding toolbarBinding;

  public final TextView valueXText;

  public final TextView valueYText;

  public final TextView valueZText;

  public final ToggleButton vibrationButton;

  public final AppCompatButton viewSensorButton;

  /**
   * Parameters follow this list, not layout slot order; the subclass maps each slot to its place
   * here.
   */
  public SensorDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdaptiveBannerView banner, ConstraintLayout buttonLy, LineChart chart1,
      ConstraintLayout circleLy, RelativeLayout cordinateLy, RelativeLayout graphLy,
      Guideline guideLine, ConstraintLayout sensorNotPresentId, ToggleButton soundBtnId,
      PointerSpeedometer speedViewMeter, AppCompatTextView textViewWarningId,
      CornerPromoBinding toolbarBinding, TextView valueXId, TextView valueYId, TextView valueZId,
      ToggleButton vibrationId, AppCompatButton viewSensorBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    // Each field takes the matching parameter under a clearer name; sensorNotPresentId becomes
    // sensorNotPresentLayout, and so on.
    this.sensorNotPresentLayout = sensorNotPresentId;
    this.soundButton = soundBtnId;
    this.speedometer = speedViewMeter;
    this.warningText = textViewWarningId;
    this.toolbarBinding = toolbarBinding;
    this.valueXText = valueXId;
    this.valueYText = valueYId;
    this.valueZText = valueZId;
    this.vibrationButton = vibrationId;
    this.viewSensorButton = viewSensorBtn;
  }
}
