/*
 * Abstract binding base for a screen that edits a SecKillEditViewModel. It keeps 14 views as final
 * fields, set once by the protected constructor in the order the parameters list them. It also
 * holds a bindable view model, set through the abstract setViewModel and read with getViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import app.seckill.SecKillEditViewModel;
import com.mibevo.mall.widget.NToolbar;

/**
 * The views AddSecKillFragment reads, in the order the layout holds them, and its variables.
 */
public abstract class AddSecKillBinding extends ViewDataBinding {
    /**
     * Field order and constructor order match, toolbar first and tvSave last, so a subclass must
     * pass its mapped views in that order.
     */
    @NonNull
    public final NToolbar toolbar;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final RelativeLayout rlSelectGoods;
    @NonNull
    public final ImageView ivGoodsImg;
    /**
     * etActivityPrice, etLimitedQuantity and etHoldMinutes share the EditText type, so swapping
     * them in a subclass's call compiles but binds the wrong views.
     */
    @NonNull
    public final EditText etActivityPrice;
    @NonNull
    public final EditText etLimitedQuantity;
    @NonNull
    public final EditText etHoldMinutes;
    @NonNull
    public final TextView tvStartTime;
    @NonNull
    public final TextView tvEndTime;
    @NonNull
    public final TextView tvOrderCancelTime;
    @NonNull
    public final TextView tvSettingStatus;
    @NonNull
    public final TextView tvTip;
    @NonNull
    public final FrameLayout flBottom;
    @NonNull
    public final TextView tvSave;
    @Bindable
    protected SecKillEditViewModel mViewModel;

    /**
     * Protected, so only subclasses and classes in this package can create one; _localFieldCount
     * passes to ViewDataBinding unchanged.
     */
    protected AddSecKillBinding(Object _bindingComponent, View _root, int _localFieldCount
        , NToolbar toolbar
        , NestedScrollView scrollView
        , RelativeLayout rlSelectGoods
        , ImageView ivGoodsImg
        , EditText etActivityPrice
        , EditText etLimitedQuantity
        , EditText etHoldMinutes
        , TextView tvStartTime
        , TextView tvEndTime
        , TextView tvOrderCancelTime
        , TextView tvSettingStatus
        , TextView tvTip
        , FrameLayout flBottom
        , TextView tvSave) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.scrollView = scrollView;
        this.rlSelectGoods = rlSelectGoods;
        this.ivGoodsImg = ivGoodsImg;
        this.etActivityPrice = etActivityPrice;
        this.etLimitedQuantity = etLimitedQuantity;
        this.etHoldMinutes = etHoldMinutes;
        this.tvStartTime = tvStartTime;
        this.tvEndTime = tvEndTime;
        this.tvOrderCancelTime = tvOrderCancelTime;
        this.tvSettingStatus = tvSettingStatus;
        this.tvTip = tvTip;
        this.flBottom = flBottom;
        this.tvSave = tvSave;
    }

    public abstract void setViewModel(@Nullable SecKillEditViewModel viewModel);

    @Nullable
    public SecKillEditViewModel getViewModel() {
        return mViewModel;
    }
}
