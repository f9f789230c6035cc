/*
 * Declares the toolbar, clear icon, save text and no-emoji name field of the shop-name binding,
 * plus its view-model variable, which a subclass sets through setViewModel. The constructor stores
 * the views after the base constructor runs, in the order toolbar, clear icon, save text, name
 * field. getViewModel returns the protected viewModel, which is null until something writes it.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.vendor2.ShopNameViewModel;
import com.mibevo.mall.widget.NToolbar;
import com.mibevo.mall.widget.NoEmojiEditText;

/**
 * Base of NoEmojiInputBinding: the views it binds and its variable. The subclass passes the views to the
 * constructor in the order of the fields.
 */
public abstract class FragmentSetVendorNameBinding extends ViewDataBinding {

    @NonNull
    public final NToolbar toolbar;

    @NonNull
    public final ImageView nameInputClear;

    @NonNull
    public final TextView tvSave;

    @NonNull
    public final NoEmojiEditText nameInput;

    @Bindable
    @Nullable
    protected ShopNameViewModel viewModel;

    /**
     * Arguments are matched by position, and the name field comes last.
     */
    public FragmentSetVendorNameBinding(Object _bindingComponent, View _root, int _localFieldCount
            , NToolbar toolbar
            , ImageView nameInputClear
            , TextView tvSave
            , NoEmojiEditText nameInput) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.nameInputClear = nameInputClear;
        this.tvSave = tvSave;
        this.nameInput = nameInput;
    }

    public abstract void setViewModel(@Nullable ShopNameViewModel ViewModel);

    @Nullable
    public ShopNameViewModel getViewModel() {
        return viewModel;
    }
}
