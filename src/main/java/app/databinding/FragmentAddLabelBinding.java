/*
 * Declares the label edit screen's view references and its view model variable for a concrete
 * binding to fill. The subclass passes each view into the constructor in layout order and
 * implements setViewModel, and getViewModel reads back the stored field. The twenty view fields
 * are final and annotated @NonNull, so each must be given once, non-null, at construction.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import app.label.LabelEditViewModel;
import com.mibevo.mall.widget.NToolbar;

/**
 * The views AddLabelFragment reads, in the order the layout holds them, and its variables.
 */
public abstract class FragmentAddLabelBinding extends ViewDataBinding {
    @NonNull
    public final NToolbar toolbar;
    @NonNull
    public final EditText etLabelName;
    @NonNull
    public final EditText etMinConsumeAmount;
    @NonNull
    public final EditText etMaxConsumeAmount;
    @NonNull
    public final EditText etMinPerCustomerTrans;
    @NonNull
    public final EditText etMaxPerCustomerTrans;
    @NonNull
    public final FrameLayout flBottom;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final CheckedTextView tvManual;
    @NonNull
    public final TextView tvCondition;
    @NonNull
    public final TextView tvLastTimeType;
    @NonNull
    public final TextView tvDays;
    @NonNull
    public final TextView tvStartTime;
    @NonNull
    public final TextView tvEndTime;
    @NonNull
    public final CheckedTextView tvAutomatic;
    @NonNull
    public final TextView tvSave;
    @NonNull
    public final TextView tvSelectGoods;
    @NonNull
    public final TextView tvHint;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvSubtitle;
    @Bindable
    protected LabelEditViewModel mViewModel;

    /**
     * _localFieldCount goes to ViewDataBinding and sizes the observer slots the subclass's
     * expressions may register. The argument order must match the subclass's call exactly, because
     * many parameters share a type (six EditText, eleven TextView) and a swap would still compile.
     */
    protected FragmentAddLabelBinding(Object _bindingComponent, View _root, int _localFieldCount
        , NToolbar toolbar
        , EditText etLabelName
        , EditText etMinConsumeAmount
        , EditText etMaxConsumeAmount
        , EditText etMinPerCustomerTrans
        , EditText etMaxPerCustomerTrans
        , FrameLayout flBottom
        , ScrollView scrollView
        , CheckedTextView tvManual
        , TextView tvCondition
        , TextView tvLastTimeType
        , TextView tvDays
        , TextView tvStartTime
        , TextView tvEndTime
        , CheckedTextView tvAutomatic
        , TextView tvSave
        , TextView tvSelectGoods
        , TextView tvHint
        , TextView tvTitle
        , TextView tvSubtitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.etLabelName = etLabelName;
        this.etMinConsumeAmount = etMinConsumeAmount;
        this.etMaxConsumeAmount = etMaxConsumeAmount;
        this.etMinPerCustomerTrans = etMinPerCustomerTrans;
        this.etMaxPerCustomerTrans = etMaxPerCustomerTrans;
        this.flBottom = flBottom;
        this.scrollView = scrollView;
        this.tvManual = tvManual;
        this.tvCondition = tvCondition;
        this.tvLastTimeType = tvLastTimeType;
        this.tvDays = tvDays;
        this.tvStartTime = tvStartTime;
        this.tvEndTime = tvEndTime;
        this.tvAutomatic = tvAutomatic;
        this.tvSave = tvSave;
        this.tvSelectGoods = tvSelectGoods;
        this.tvHint = tvHint;
        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;
    }

    /**
     * Implemented by the concrete binding; this class only declares the field that implementation
     * writes.
     */
    public abstract void setViewModel(@Nullable LabelEditViewModel viewModel);

    @Nullable
    public LabelEditViewModel getViewModel() {
        return mViewModel;
    }
}
