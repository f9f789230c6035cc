/*
 * Abstract data-binding holder for a date picker layout that keeps final references to a
 * year-month wheel picker, a title view and cancel and confirm text views. It declares no
 * variables or binding logic of its own; a subclass passes the views in once, at construction.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.mibevo.mall.widget.picker.DateYMWheelPicker;

public abstract class DatePickerBinding extends ViewDataBinding {
    @NonNull
    public final TextView cancelView;
    @NonNull
    public final TextView confirmView;
    @NonNull
    public final DateYMWheelPicker picker;
    @NonNull
    public final TextView titleView;

    public DatePickerBinding(Object bindingComponent, View root, int localFieldCount, DateYMWheelPicker picker, TextView titleView, TextView cancelView, TextView confirmView) {
        super(bindingComponent, root, localFieldCount);
        this.picker = picker;
        this.titleView = titleView;
        this.cancelView = cancelView;
        this.confirmView = confirmView;
    }
}
