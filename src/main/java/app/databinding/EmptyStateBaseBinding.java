/*
 * Holds six views of a small data-bound form, two plain Views, one EditText and three TextViews,
 * with no bindable variable. A subclass maps the layout and passes them up once, after which they
 * are final.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base of EmptyStateBinding: the views it binds. The subclass passes the views to the
 * constructor in the order of the fields.
 */
public abstract class EmptyStateBaseBinding extends ViewDataBinding {

    @NonNull
    public final View topDivider;

    @NonNull
    public final View bottomDivider;

    @NonNull
    public final EditText input2;

    @NonNull
    public final TextView labelPrimary;

    @NonNull
    public final TextView confirmButton;

    @NonNull
    public final TextView labelTertiary;

    public EmptyStateBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , View topDivider
            , View bottomDivider
            , EditText input2
            , TextView labelPrimary
            , TextView confirmButton
            , TextView labelTertiary) {
        // Base construction comes first, and the @NonNull marks are not checked here, so the
        // subclass must pass real views.
        super(_bindingComponent, _root, _localFieldCount);
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.input2 = input2;
        this.labelPrimary = labelPrimary;
        this.confirmButton = confirmButton;
        this.labelTertiary = labelTertiary;
    }
}
