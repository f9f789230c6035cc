/*
 * Holds typed references to seven views of one edit-form layout for a concrete subclass; it
 * declares no bindable variable, so it has no setter and no model state.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base of EditFormBinding: the views it binds. The subclass passes the views to the
 * constructor in the order of the fields.
 */
public abstract class BaseEditFormBinding extends ViewDataBinding {

    /**
     * divTop and divBottom are typed plain View, so any View subclass fits these parameters and a
     * misplaced argument here is not caught by the compiler.
     */
    @NonNull
    public final View divTop;

    @NonNull
    public final View divBottom;

    @NonNull
    public final EditText inputTitle;

    /**
     * The four TextView fields share one type, so their order in the subclass call decides which
     * view each holds.
     */
    @NonNull
    public final TextView descText;

    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView titleLabel;

    @NonNull
    public final TextView titleText;

    public BaseEditFormBinding(Object _bindingComponent, View _root, int _localFieldCount
            , View divTop
            , View divBottom
            , EditText inputTitle
            , TextView descText
            , TextView countText
            , TextView titleLabel
            , TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divTop = divTop;
        this.divBottom = divBottom;
        this.inputTitle = inputTitle;
        this.descText = descText;
        this.countText = countText;
        this.titleLabel = titleLabel;
        this.titleText = titleText;
    }
}
