/*
 * Gives typed access to a TimeRangeWheelPicker and two text views, named start and end, for a
 * layout with no bindable variable; TimeRangePickerBindingImpl fills these fields from the
 * inflated views.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.mibevo.mall.widget.picker.TimeRangeWheelPicker;

public abstract class TimeRangePickerBinding extends ViewDataBinding {

  public TimeRangePickerBinding(Object _bindingComponent, View _root, int _localFieldCount, TimeRangeWheelPicker picker, TextView startText, TextView endText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.picker = picker;
    this.startText = startText;
    this.endText = endText;
  }

  @NonNull
  public final TimeRangeWheelPicker picker;
  @NonNull
  public final TextView startText;
  @NonNull
  public final TextView endText;
}
