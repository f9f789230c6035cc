/*
 * Holds direct references to the views of a date picker dialog layout: a wheel date picker and
 * three text views. A subclass passes the views to the constructor, which stores each in a final
 * field; there are no variables or binding logic here.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DatePickerDialogBinding extends ViewDataBinding {

    // views
    @NonNull
    public final com.mibevo.mall.widget.picker.DateWheelPicker datePicker;
    @NonNull
    public final android.widget.TextView textBottom;
    @NonNull
    public final android.widget.TextView textMiddle;
    @NonNull
    public final android.widget.TextView textTop;

    /**
     * Views arrive in the order picker, bottom, middle, top, which callers must follow.
     */
    public DatePickerDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.mibevo.mall.widget.picker.DateWheelPicker DatePicker
        , android.widget.TextView TextBottom
        , android.widget.TextView TextMiddle
        , android.widget.TextView TextTop
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.datePicker = DatePicker;
        this.textBottom = TextBottom;
        this.textMiddle = TextMiddle;
        this.textTop = TextTop;
    }

}
