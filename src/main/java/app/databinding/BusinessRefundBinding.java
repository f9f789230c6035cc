package app.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import business.refund.BusinessRefundViewModel;

/**
 * The views BusinessRefundFragment reads, in the order the layout holds them, and its variables.
 */
public abstract class BusinessRefundBinding extends ViewDataBinding {
    /** Found by id; set by the concrete binding's constructor. */
    @NonNull
    public android.widget.TextView tvRefundRecord;
    @NonNull
    public android.widget.EditText etRefundAmount;
    @NonNull
    public android.widget.TextView tvConfirmRefund;

    @NonNull
    public final ImageView ivGoodsImg;
    @Bindable
    protected BusinessRefundViewModel mViewModel;

    protected BusinessRefundBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivGoodsImg) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivGoodsImg = ivGoodsImg;
    }

    public abstract void setViewModel(@Nullable BusinessRefundViewModel viewModel);

    @Nullable
    public BusinessRefundViewModel getViewModel() {
        return mViewModel;
    }
}
