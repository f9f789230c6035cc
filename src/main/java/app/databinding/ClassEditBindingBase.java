/*
 * Gives direct access to ten views of a form with an NToolbar, a CheckBox, a NoEmojiEditText and
 * seven TextViews, plus one bindable ShopRegisterViewModel. A subclass builds the views, passes
 * them once in constructor order, and implements setViewModel. getViewModel returns the same field
 * that carries the @Bindable mark.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.account.ShopRegisterViewModel;
import com.mibevo.mall.widget.NToolbar;
import com.mibevo.mall.widget.NoEmojiEditText;

/**
 * Base of ClassEditBinding: the views it binds and its variable. The subclass passes the views to the
 * constructor in the order of the fields.
 */
public abstract class ClassEditBindingBase extends ViewDataBinding {

    @NonNull
    public final NToolbar toolbar;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final NoEmojiEditText actionButton;

    @NonNull
    public final TextView tvRegion;

    @NonNull
    public final TextView classNameText;

    @NonNull
    public final TextView tvCategory;

    @NonNull
    public final TextView tvCreate;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView nameEdit;

    @NonNull
    public final TextView tvAgreement;

    @Bindable
    @Nullable
    protected ShopRegisterViewModel viewModel;

    public ClassEditBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , NToolbar toolbar
            , CheckBox checkBox
            , NoEmojiEditText actionButton
            , TextView tvRegion
            , TextView classNameText
            , TextView tvCategory
            , TextView tvCreate
            , TextView titleText
            , TextView nameEdit
            , TextView tvAgreement) {
        // ViewDataBinding is set up before any view field is touched. The ten views are then kept
        // exactly as passed, one per field, without null checks.
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.checkBox = checkBox;
        this.actionButton = actionButton;
        this.tvRegion = tvRegion;
        this.classNameText = classNameText;
        this.tvCategory = tvCategory;
        this.tvCreate = tvCreate;
        this.titleText = titleText;
        this.nameEdit = nameEdit;
        this.tvAgreement = tvAgreement;
    }

    /**
     * Abstract and nullable by contract; the concrete binding supplies the body.
     */
    public abstract void setViewModel(@Nullable ShopRegisterViewModel viewModel);

    @Nullable
    public ShopRegisterViewModel getViewModel() {
        return viewModel;
    }
}
