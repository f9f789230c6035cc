/*
 * Holds the views of a dialog with a date-time wheel picker, confirm and cancel texts and a title.
 * No variable is bound, so the caller sets up values and clicks.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.mibevo.mall.widget.picker.DateTimeWheelPicker;

public abstract class PickerDialogBinding extends ViewDataBinding {
  @NonNull
  public final DateTimeWheelPicker wheelPicker;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView titleText;

  /**
   * _localFieldCount goes straight to the base class, and each view is stored exactly as passed.
   */
  public PickerDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DateTimeWheelPicker wheelPicker, TextView confirmText, TextView cancelText,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.wheelPicker = wheelPicker;
    this.confirmText = confirmText;
    this.cancelText = cancelText;
    this.titleText = titleText;
  }
}
