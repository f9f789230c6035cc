/*
 * Holds the time wheel picker and the cancel and confirm text views of a dialog layout.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.mibevo.mall.widget.picker.TimeWheelPicker;

public abstract class TimePickerDialogBinding extends ViewDataBinding {

  @NonNull
  public final TimeWheelPicker timePicker;
  @NonNull
  public final TextView cancelButton;
  @NonNull
  public final TextView confirmButton;

  public TimePickerDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, TimeWheelPicker timePicker, TextView cancelButton,
      TextView confirmButton) {
    // Both buttons are TextViews, so swapped arguments would still compile; parameter order alone
    // decides which is which.
    super(_bindingComponent, _root, _localFieldCount);
    this.timePicker = timePicker;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
  }
}
