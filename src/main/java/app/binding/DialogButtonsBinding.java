/*
 * Abstract base for a dialog binding that receives a cancel button and a yes button. It forwards
 * only the component, root and field count, and it stores neither button.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class DialogButtonsBinding extends ViewDataBinding {
  public DialogButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnCancel, MaterialButton btnYes) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
