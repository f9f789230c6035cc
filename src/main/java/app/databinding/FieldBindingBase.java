/*
 * Holds ten views of a data-bound form, one EditText and nine TextViews, plus a bindable
 * FreeShippingViewModel under the property name addressModel. The subclass maps the layout, hands
 * the views up in field order and implements setAddressModel, and getAddressModel returns the
 * stored model or null.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.freeshipping.FreeShippingViewModel;

/**
 * Base of TextFieldBinding: the views it binds and its variable. The subclass passes the views to the
 * constructor in the order of the fields.
 */
public abstract class FieldBindingBase extends ViewDataBinding {

    @NonNull
    public final EditText keywordInput;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView summaryText;

    @NonNull
    public final TextView tvPostStatus;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView tvActivityTimePrefix;

    @NonNull
    public final TextView tvActivityTime;

    @NonNull
    public final TextView tvAddressPrefix;

    @NonNull
    public final TextView tvAddress;

    /**
     * The property is named addressModel although its type is FreeShippingViewModel, so its setter
     * and getter carry that name; it is null until setAddressModel stores a model.
     */
    @Bindable
    @Nullable
    protected FreeShippingViewModel addressModel;

    public FieldBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , EditText keywordInput
            , TextView subtitleText
            , TextView summaryText
            , TextView tvPostStatus
            , TextView labelText
            , TextView titleText
            , TextView tvActivityTimePrefix
            , TextView tvActivityTime
            , TextView tvAddressPrefix
            , TextView tvAddress) {
        // Base construction runs first, then each final view field is assigned once from its
        // parameter.
        super(_bindingComponent, _root, _localFieldCount);
        this.keywordInput = keywordInput;
        this.subtitleText = subtitleText;
        this.summaryText = summaryText;
        this.tvPostStatus = tvPostStatus;
        this.labelText = labelText;
        this.titleText = titleText;
        this.tvActivityTimePrefix = tvActivityTimePrefix;
        this.tvActivityTime = tvActivityTime;
        this.tvAddressPrefix = tvAddressPrefix;
        this.tvAddress = tvAddress;
    }

    public abstract void setAddressModel(@Nullable FreeShippingViewModel addressModel);

    /**
     * Returns the protected field with no default, so callers must handle null.
     */
    @Nullable
    public FreeShippingViewModel getAddressModel() {
        return addressModel;
    }
}
