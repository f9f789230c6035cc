/*
 * Declares the six views of a price input item and its GoodsSkuItem variable for data binding. A
 * subclass supplies the views and implements setViewModel, while getMViewModel returns the
 * mViewModel field.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import goods.price.GoodsSkuItem;

/**
 * Base of EditFieldItemBinding: the views it binds and its variable. The subclass passes the views to the
 * constructor in the order of the fields.
 */
public abstract class PriceInputBinding extends ViewDataBinding {

    /**
     * Declared as a plain View. The editable input is inputField.
     */
    @NonNull
    public final View etPrice;

    @NonNull
    public final EditText inputField;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView text4;

    @NonNull
    public final TextView text6;

    @NonNull
    public final TextView hintText;

    @Bindable
    @Nullable
    protected GoodsSkuItem mViewModel;

    /**
     * The constructor is public, though only a subclass can use it, since the class is abstract.
     */
    public PriceInputBinding(Object _bindingComponent, View _root, int _localFieldCount
            , View etPrice
            , EditText inputField
            , TextView subtitleText
            , TextView text4
            , TextView text6
            , TextView hintText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etPrice = etPrice;
        this.inputField = inputField;
        this.subtitleText = subtitleText;
        this.text4 = text4;
        this.text6 = text6;
        this.hintText = hintText;
    }

    public abstract void setViewModel(@Nullable GoodsSkuItem ViewModel);

    /**
     * Named getMViewModel rather than getViewModel, so callers read the variable under that name
     * even though the setter is setViewModel.
     */
    @Nullable
    public GoodsSkuItem getMViewModel() {
        return mViewModel;
    }
}
