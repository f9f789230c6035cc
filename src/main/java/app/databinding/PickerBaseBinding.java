/*
 * Holds the views of a picker layout so subclasses only need to locate and pass them. These are
 * top and bottom dividers, a height-limited MaxHeightRecyclerView list, a CheckedTextView label,
 * and count, subtitle and title text fields. No bindable variable is declared.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.solbebex.baselib.widget.recyclerview.MaxHeightRecyclerView;

public abstract class PickerBaseBinding extends ViewDataBinding {

    @NonNull
    public final View bottomDivider;

    @NonNull
    public final CheckedTextView checkedLabel;

    @NonNull
    public final MaxHeightRecyclerView listView;

    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final View topDivider;

    /**
     * The three TextView parameters come last, as count, subtitle and title; because they share a
     * type, passing them in another order compiles but wires the wrong views.
     */
    public PickerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, View bottomDivider, View topDivider, MaxHeightRecyclerView listView, CheckedTextView checkedLabel, TextView countText, TextView subtitleText, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomDivider = bottomDivider;
        this.topDivider = topDivider;
        this.listView = listView;
        this.checkedLabel = checkedLabel;
        this.countText = countText;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

}
