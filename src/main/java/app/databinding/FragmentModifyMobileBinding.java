/*
 * Declares the views and the two bindable variables, a MobileModifyViewModel and a GTVerifier,
 * that a concrete binding fills and redraws. Callers reach the views through the public final
 * fields and hand in the variables through the abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import app.verify.MobileModifyViewModel;
import com.mibevo.mall.utils.GTVerifier;

/**
 * The views ModifyMobileFragment reads, in the order the layout holds them, and its variables.
 */
public abstract class FragmentModifyMobileBinding extends ViewDataBinding {
    @NonNull
    public final EditText etMobile;
    @NonNull
    public final EditText etVerifyCode;
    @NonNull
    public final TextView tvSendVerifyCode;
    @NonNull
    public final TextView tvConfirm;
    @Bindable
    protected MobileModifyViewModel mViewModel;
    @Bindable
    protected GTVerifier mVerifier;

    /**
     * A subclass must pass the mapped views in this parameter order; _localFieldCount tells
     * ViewDataBinding how many observer slots to reserve.
     */
    protected FragmentModifyMobileBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText etMobile
        , EditText etVerifyCode
        , TextView tvSendVerifyCode
        , TextView tvConfirm) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etMobile = etMobile;
        this.etVerifyCode = etVerifyCode;
        this.tvSendVerifyCode = tvSendVerifyCode;
        this.tvConfirm = tvConfirm;
    }

    /**
     * Implementations store the value, mark it dirty and request a rebind.
     */
    public abstract void setViewModel(@Nullable MobileModifyViewModel viewModel);

    @Nullable
    public MobileModifyViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Same contract as setViewModel, for the verifier held in mVerifier.
     */
    public abstract void setVerifier(@Nullable GTVerifier verifier);

    @Nullable
    public GTVerifier getVerifier() {
        return mVerifier;
    }
}
