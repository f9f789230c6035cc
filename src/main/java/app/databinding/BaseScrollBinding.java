/*
 * Keeps final references to the twelve views of a scroll detail layout, three ImageViews followed
 * by nine TextViews, so callers reach each one as a field instead of looking it up. A concrete
 * subclass creates the views and passes them in once through the constructor. No bindable variable
 * is declared, so nothing held here changes after construction.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base of ScrollDetailBinding: the views it binds. The subclass passes the views to the
 * constructor in the order of the fields.
 */
public abstract class BaseScrollBinding extends ViewDataBinding {

    @NonNull
    public final ImageView image6;

    @NonNull
    public final ImageView image3;

    @NonNull
    public final ImageView image9;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView text7;

    @NonNull
    public final TextView confirmButton;

    @NonNull
    public final TextView text2;

    @NonNull
    public final TextView text5;

    @NonNull
    public final TextView text4;

    @NonNull
    public final TextView text11;

    @NonNull
    public final TextView text10;

    @NonNull
    public final TextView labelTertiary;

    public BaseScrollBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView image6
            , ImageView image3
            , ImageView image9
            , TextView tvConfirm
            , TextView text7
            , TextView confirmButton
            , TextView text2
            , TextView text5
            , TextView text4
            , TextView text11
            , TextView text10
            , TextView labelTertiary) {
        // The root view and local field count go to ViewDataBinding before anything else. The
        // twelve views are then stored as given with no null check, so the subclass must supply
        // non-null views to keep the @NonNull contract on each field.
        super(_bindingComponent, _root, _localFieldCount);
        this.image6 = image6;
        this.image3 = image3;
        this.image9 = image9;
        this.tvConfirm = tvConfirm;
        this.text7 = text7;
        this.confirmButton = confirmButton;
        this.text2 = text2;
        this.text5 = text5;
        this.text4 = text4;
        this.text11 = text11;
        this.text10 = text10;
        this.labelTertiary = labelTertiary;
    }
}
