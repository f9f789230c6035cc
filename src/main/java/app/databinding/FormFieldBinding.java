/*
 * Holds ten views of a data-bound form item, three plain Views, one EditText and six TextViews,
 * with no bindable variable. The subclass maps the layout and hands them up once in field order.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base of ItemFormBinding: the views it binds. The subclass passes the views to the
 * constructor in the order of the fields.
 */
public abstract class FormFieldBinding extends ViewDataBinding {

    /**
     * etPrice is typed only as View, so reading or writing its text needs a cast to the concrete
     * widget in the layout.
     */
    @NonNull
    public final View etPrice;

    @NonNull
    public final View topDivider;

    @NonNull
    public final View bottomDivider;

    @NonNull
    public final EditText input6;

    @NonNull
    public final TextView labelPrimary;

    @NonNull
    public final TextView confirmButton;

    @NonNull
    public final TextView text3;

    @NonNull
    public final TextView text2;

    @NonNull
    public final TextView text5;

    @NonNull
    public final TextView labelTertiary;

    public FormFieldBinding(Object _bindingComponent, View _root, int _localFieldCount
            , View etPrice
            , View topDivider
            , View bottomDivider
            , EditText input6
            , TextView labelPrimary
            , TextView confirmButton
            , TextView text3
            , TextView text2
            , TextView text5
            , TextView labelTertiary) {
        // ViewDataBinding is constructed first, and then every final view field is assigned from
        // its parameter.
        super(_bindingComponent, _root, _localFieldCount);
        this.etPrice = etPrice;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.input6 = input6;
        this.labelPrimary = labelPrimary;
        this.confirmButton = confirmButton;
        this.text3 = text3;
        this.text2 = text2;
        this.text5 = text5;
        this.labelTertiary = labelTertiary;
    }
}
