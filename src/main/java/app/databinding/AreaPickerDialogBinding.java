/*
 * Holds typed references to an area picker and three text views from one layout. They are set once
 * in the constructor and then read directly by callers; there is no bindable variable, so the
 * binding only exposes views.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.mibevo.mall.widget.picker.AreaPicker;

public abstract class AreaPickerDialogBinding extends ViewDataBinding {
  @NonNull
  public final AreaPicker areaPicker;

  @NonNull
  public final TextView textConfirm;

  @NonNull
  public final TextView textCancel;

  @NonNull
  public final TextView textTitle;

  public AreaPickerDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AreaPicker areaPicker, TextView textConfirm, TextView textCancel, TextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.areaPicker = areaPicker;
    this.textConfirm = textConfirm;
    this.textCancel = textCancel;
    this.textTitle = textTitle;
  }
}
