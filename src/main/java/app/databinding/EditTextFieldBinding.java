/*
 * Holds the five views and the bindable GroupGoodsSku model of one data-bound form field. A
 * subclass supplies the views and implements setViewModel, while the getter, named getMViewModel
 * after the field, reads the protected mViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import groupbuy.GroupGoodsSku;

/**
 * Base of EditTextFieldBindingImpl: the views it binds and its variable. The subclass passes the views to the
 * constructor in the order of the fields.
 */
public abstract class EditTextFieldBinding extends ViewDataBinding {

    @NonNull
    public final EditText input;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView frame;

    @NonNull
    public final TextView linear;

    /**
     * Null until an implementation of setViewModel writes it; callers read it through
     * getMViewModel, not through a getViewModel method.
     */
    @Bindable
    @Nullable
    protected GroupGoodsSku mViewModel;

    public EditTextFieldBinding(Object _bindingComponent, View _root, int _localFieldCount
            , EditText input
            , TextView footerText
            , TextView subtitleText
            , TextView frame
            , TextView linear) {
        // Base construction runs before any view field is assigned, and each final field is then
        // set exactly once.
        super(_bindingComponent, _root, _localFieldCount);
        this.input = input;
        this.footerText = footerText;
        this.subtitleText = subtitleText;
        this.frame = frame;
        this.linear = linear;
    }

    public abstract void setViewModel(@Nullable GroupGoodsSku ViewModel);

    @Nullable
    public GroupGoodsSku getMViewModel() {
        return mViewModel;
    }
}
