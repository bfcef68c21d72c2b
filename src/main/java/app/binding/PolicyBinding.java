/*
 * Abstract base for a policy screen with an OK button, a scrolling area and a policy text view.
 * The constructor stores the button and the text view; the scroll view is received but not kept.
 */
package app.binding;

import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class PolicyBinding extends ViewDataBinding {
  // Default value: 0
  public static final int DEFAULT_VALUE = 0;

  /**
   * The button, when given, comes from the subclass's binding slot 3.
   */
  public final MaterialButton btnOk;

  /**
   * Text view taken from the subclass's binding slot 2.
   */
  public final AppCompatTextView tvPolicy;

  public PolicyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnOk, ScrollView scrollPolicy, AppCompatTextView tvPolicy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOk = btnOk;
    this.tvPolicy = tvPolicy;
  }
}
