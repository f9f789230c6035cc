/*
 * Holds typed references to eight views of a form layout with two checkboxes and a text input,
 * plus a nullable CouponEditViewModel slot. A concrete subclass passes the views up through the
 * constructor, and the model is written through the abstract setViewModel and read back through
 * getViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.coupon.CouponEditViewModel;
import com.mibevo.mall.widget.NToolbar;

/**
 * Base of AgreementCheckBinding: the views it binds and its variable. The subclass passes the views to the
 * constructor in the order of the fields.
 */
public abstract class AgreementCheckBaseBinding extends ViewDataBinding {

    @NonNull
    public final NToolbar toolbar;

    /**
     * firstCheckBox and secondCheckBox share one type, so a subclass passing them in swapped order
     * still compiles and each field then holds the other box.
     */
    @NonNull
    public final AppCompatCheckBox firstCheckBox;

    @NonNull
    public final AppCompatCheckBox secondCheckBox;

    @NonNull
    public final EditText inputField;

    @NonNull
    public final FrameLayout contentFrame;

    /**
     * The last three arguments are all TextView and can likewise be mixed up without any compile
     * error.
     */
    @NonNull
    public final TextView cbOriginalPricePurchase;

    @NonNull
    public final TextView cbPublicClaim;

    @NonNull
    public final TextView container;

    @Bindable
    @Nullable
    protected CouponEditViewModel viewModel;

    public AgreementCheckBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , NToolbar toolbar
            , AppCompatCheckBox firstCheckBox
            , AppCompatCheckBox secondCheckBox
            , EditText inputField
            , FrameLayout contentFrame
            , TextView cbOriginalPricePurchase
            , TextView cbPublicClaim
            , TextView container) {
        // The base constructor keeps _root as the view getRoot() returns.
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.firstCheckBox = firstCheckBox;
        this.secondCheckBox = secondCheckBox;
        this.inputField = inputField;
        this.contentFrame = contentFrame;
        this.cbOriginalPricePurchase = cbOriginalPricePurchase;
        this.cbPublicClaim = cbPublicClaim;
        this.container = container;
    }

    public abstract void setViewModel(@Nullable CouponEditViewModel ViewModel);

    @Nullable
    public CouponEditViewModel getViewModel() {
        return viewModel;
    }
}
