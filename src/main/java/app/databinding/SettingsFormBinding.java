/*
 * Abstract holder for a form of three editable fields and ten text views, including the confirm
 * and cancel controls, each set once in the constructor. The class declares no bindable variables,
 * so a subclass only supplies views. The base class keeps the binding component, the root and the
 * count of observed fields.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base of SettingsFormBindingImpl: the views it binds. The subclass passes the views to the
 * constructor in the order of the fields.
 */
public abstract class SettingsFormBinding extends ViewDataBinding {

    @NonNull
    public final EditText etShippingFee;

    @NonNull
    public final EditText etAmount;

    @NonNull
    public final EditText etNote;

    @NonNull
    public final TextView tvShippingFee;

    @NonNull
    public final TextView tvShippingFeeModifyTo;

    @NonNull
    public final TextView labelPrimary;

    /**
     * confirmButton and cancelButton are both plain TextView fields, so click handling is attached
     * to text views.
     */
    @NonNull
    public final TextView confirmButton;

    @NonNull
    public final TextView tvSuffixShippingFee;

    @NonNull
    public final TextView goodsSubtotalText;

    @NonNull
    public final TextView cancelButton;

    @NonNull
    public final TextView text5;

    @NonNull
    public final TextView text9;

    @NonNull
    public final TextView labelTertiary;

    /**
     * Three EditText parameters come first, then ten TextView parameters. Because the ten share a
     * type, passing them out of field order compiles and silently mixes up the views.
     */
    public SettingsFormBinding(Object _bindingComponent, View _root, int _localFieldCount
            , EditText etShippingFee
            , EditText etAmount
            , EditText etNote
            , TextView tvShippingFee
            , TextView tvShippingFeeModifyTo
            , TextView labelPrimary
            , TextView confirmButton
            , TextView tvSuffixShippingFee
            , TextView goodsSubtotalText
            , TextView cancelButton
            , TextView text5
            , TextView text9
            , TextView labelTertiary) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etShippingFee = etShippingFee;
        this.etAmount = etAmount;
        this.etNote = etNote;
        this.tvShippingFee = tvShippingFee;
        this.tvShippingFeeModifyTo = tvShippingFeeModifyTo;
        this.labelPrimary = labelPrimary;
        this.confirmButton = confirmButton;
        this.tvSuffixShippingFee = tvSuffixShippingFee;
        this.goodsSubtotalText = goodsSubtotalText;
        this.cancelButton = cancelButton;
        this.text5 = text5;
        this.text9 = text9;
        this.labelTertiary = labelTertiary;
    }
}
