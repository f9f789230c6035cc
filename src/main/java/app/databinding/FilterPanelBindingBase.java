/*
 * Holds ten views of a data-bound panel, two CheckedTextViews, two plain Views, one EditText and
 * five TextViews, with no bindable variable. The subclass maps the layout and passes them up once
 * in field order.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base of FilterPanelBinding2: the views it binds. The subclass passes the views to the
 * constructor in the order of the fields.
 */
public abstract class FilterPanelBindingBase extends ViewDataBinding {

    /**
     * The two CheckedTextViews each keep their own checked state, and nothing here links them, so
     * any either-or choice between them is up to screen code.
     */
    @NonNull
    public final CheckedTextView ctvPrice;

    @NonNull
    public final CheckedTextView ctvProfitRate;

    @NonNull
    public final View topDivider;

    @NonNull
    public final View bottomDivider;

    @NonNull
    public final EditText etValue;

    @NonNull
    public final TextView labelPrimary;

    @NonNull
    public final TextView confirmButton;

    @NonNull
    public final TextView tvPriceTip;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvUnit;

    public FilterPanelBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , CheckedTextView ctvPrice
            , CheckedTextView ctvProfitRate
            , View topDivider
            , View bottomDivider
            , EditText etValue
            , TextView labelPrimary
            , TextView confirmButton
            , TextView tvPriceTip
            , TextView tvCancel
            , TextView tvUnit) {
        // The base binding is built before the views are stored, and each final field is assigned
        // exactly once.
        super(_bindingComponent, _root, _localFieldCount);
        this.ctvPrice = ctvPrice;
        this.ctvProfitRate = ctvProfitRate;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.etValue = etValue;
        this.labelPrimary = labelPrimary;
        this.confirmButton = confirmButton;
        this.tvPriceTip = tvPriceTip;
        this.tvCancel = tvCancel;
        this.tvUnit = tvUnit;
    }
}
