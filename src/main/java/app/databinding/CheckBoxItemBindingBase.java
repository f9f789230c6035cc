/*
 * Holds final references to seven views of a checkbox item: two AppCompatCheckBoxes, a background
 * View, an ImageView and three TextViews. The concrete binding creates the views and supplies them
 * once in the constructor. No bindable variable is declared here, so checked state and text live
 * only in the views themselves.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.ViewDataBinding;

/**
 * Base of CheckBoxItemBinding2: the views it binds. The subclass passes the views to the
 * constructor in the order of the fields.
 */
public abstract class CheckBoxItemBindingBase extends ViewDataBinding {

    @NonNull
    public final AppCompatCheckBox accountNoCheckBoxCts;

    @NonNull
    public final AppCompatCheckBox creditAccountRecharge;

    @NonNull
    public final View creditAccountRechargeBg;

    @NonNull
    public final ImageView accountNoCheckBox;

    @NonNull
    public final TextView accountExpire;

    @NonNull
    public final TextView creditAccountCheck;

    @NonNull
    public final TextView vertical;

    public CheckBoxItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , AppCompatCheckBox accountNoCheckBoxCts
            , AppCompatCheckBox creditAccountRecharge
            , View creditAccountRechargeBg
            , ImageView accountNoCheckBox
            , TextView accountExpire
            , TextView creditAccountCheck
            , TextView vertical) {
        // Superclass setup must come first. The seven views are then stored as given, without null
        // checks, so each argument must be non-null to match its @NonNull field.
        super(_bindingComponent, _root, _localFieldCount);
        this.accountNoCheckBoxCts = accountNoCheckBoxCts;
        this.creditAccountRecharge = creditAccountRecharge;
        this.creditAccountRechargeBg = creditAccountRechargeBg;
        this.accountNoCheckBox = accountNoCheckBox;
        this.accountExpire = accountExpire;
        this.creditAccountCheck = creditAccountCheck;
        this.vertical = vertical;
    }
}
