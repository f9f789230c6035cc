/*
 * Abstract holder for three text views, fixed in the constructor, plus a verify-code view model
 * that the subclass's setViewModel stores and getViewModel returns unchanged.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import app.verify2.VerifyCodeViewModel;

/**
 * The views VerifyManualFragment reads, in the order the layout holds them, and its variables.
 */
public abstract class VerifyManualBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvVerifyType;
    @NonNull
    public final TextView tvVerify;
    @NonNull
    public final TextView tvVerifyRecord;
    /**
     * Null until the subclass setter assigns it.
     */
    @Bindable
    protected VerifyCodeViewModel mViewModel;

    /**
     * All three parameters are TextView, so the subclass must pass them in field order; a swap
     * compiles but crosses the views.
     */
    protected VerifyManualBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvVerifyType
        , TextView tvVerify
        , TextView tvVerifyRecord) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvVerifyType = tvVerifyType;
        this.tvVerify = tvVerify;
        this.tvVerifyRecord = tvVerifyRecord;
    }

    public abstract void setViewModel(@Nullable VerifyCodeViewModel viewModel);

    @Nullable
    public VerifyCodeViewModel getViewModel() {
        return mViewModel;
    }
}
