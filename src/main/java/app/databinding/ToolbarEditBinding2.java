/*
 * Abstract holder for an edit screen: a toolbar, phone and address inputs, a scroll view and five
 * text views, each fixed in the constructor, plus a buyer-info view model. The subclass writes the
 * view model through setViewModel, and it is read back through getMViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.buyer.label.BuyerInfoViewModel;
import com.mibevo.mall.widget.NToolbar;

/**
 * Base of ToolbarEditBindingImpl: the views it binds and its variable. The subclass passes the views to the
 * constructor in the order of the fields.
 */
public abstract class ToolbarEditBinding2 extends ViewDataBinding {

    @NonNull
    public final NToolbar toolbar;

    /**
     * Only phoneInput and addressInput are editable; the other text fields are plain TextView.
     */
    @NonNull
    public final EditText phoneInput;

    @NonNull
    public final EditText addressInput;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final TextView remarkText;

    @NonNull
    public final TextView textView;

    @NonNull
    public final TextView titleText;

    /**
     * Nullable, and null until the subclass setter stores a value.
     */
    @Bindable
    @Nullable
    protected BuyerInfoViewModel mViewModel;

    /**
     * Five of the nine parameters are TextView, so the subclass must keep their order against the
     * fields; a swap still compiles.
     */
    public ToolbarEditBinding2(Object _bindingComponent, View _root, int _localFieldCount
            , NToolbar toolbar
            , EditText phoneInput
            , EditText addressInput
            , ScrollView scrollView
            , TextView nameText
            , TextView descriptionText
            , TextView remarkText
            , TextView textView
            , TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.phoneInput = phoneInput;
        this.addressInput = addressInput;
        this.scrollView = scrollView;
        this.nameText = nameText;
        this.descriptionText = descriptionText;
        this.remarkText = remarkText;
        this.textView = textView;
        this.titleText = titleText;
    }

    public abstract void setViewModel(@Nullable BuyerInfoViewModel ViewModel);

    /**
     * The getter uses the field's prefixed name, so no getViewModel pairs with setViewModel.
     */
    @Nullable
    public BuyerInfoViewModel getMViewModel() {
        return mViewModel;
    }
}
