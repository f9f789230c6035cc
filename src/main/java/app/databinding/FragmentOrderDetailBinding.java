/*
 * Declares twenty views of an order-detail screen plus a bindable OrderDetailViewModel. The views
 * are two ConstraintLayouts, a NestedScrollView, a LinearLayout, five ImageViews, eight TextViews
 * and three RecyclerViews. A concrete subclass maps the views, passes them to the constructor and
 * implements setViewModel, and the getter reads back the field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import app.order.dialog.OrderDetailViewModel;

/**
 * The views OrderDetailFragment reads, in the order the layout holds them, and its variables.
 */
public abstract class FragmentOrderDetailBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clTitleRoot;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final TextView tvOrderStatus;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final ConstraintLayout clDeliveryInfo;
    @NonNull
    public final TextView tvAddressModify;
    @NonNull
    public final LinearLayout llBuyerInfo;
    @NonNull
    public final TextView tvPickupPersonContact;
    @NonNull
    public final TextView tvPickupAddressContact;
    @NonNull
    public final ImageView ivIdCardPortrait;
    @NonNull
    public final ImageView ivIdCardEmblem;
    /**
     * The three RecyclerViews are only held here; this class sets no adapter or layout manager on
     * them.
     */
    @NonNull
    public final RecyclerView rvGoods;
    @NonNull
    public final RecyclerView rvPreSaleState;
    @NonNull
    public final RecyclerView rvChangePrice;
    @NonNull
    public final ImageView ivShippingFeeExplain;
    @NonNull
    public final ImageView ivVendorDiscountExplain;
    @NonNull
    public final TextView tv1;
    @NonNull
    public final TextView tv2;
    @NonNull
    public final TextView tv3;
    @NonNull
    public final TextView tv4;
    @Bindable
    protected OrderDetailViewModel mViewModel;

    /**
     * Views arrive in layout order, and a subclass must keep this parameter order. Neighbouring
     * parameters share types (two ConstraintLayouts, several ImageViews and TextViews), so a swap
     * would still compile but put views in the wrong fields.
     */
    protected FragmentOrderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout clTitleRoot
        , ImageView ivClose
        , TextView tvOrderStatus
        , NestedScrollView scrollView
        , ConstraintLayout clDeliveryInfo
        , TextView tvAddressModify
        , LinearLayout llBuyerInfo
        , TextView tvPickupPersonContact
        , TextView tvPickupAddressContact
        , ImageView ivIdCardPortrait
        , ImageView ivIdCardEmblem
        , RecyclerView rvGoods
        , RecyclerView rvPreSaleState
        , RecyclerView rvChangePrice
        , ImageView ivShippingFeeExplain
        , ImageView ivVendorDiscountExplain
        , TextView tv1
        , TextView tv2
        , TextView tv3
        , TextView tv4) {
        // _localFieldCount sizes ViewDataBinding's table of observed fields for the subclass.
        super(_bindingComponent, _root, _localFieldCount);
        this.clTitleRoot = clTitleRoot;
        this.ivClose = ivClose;
        this.tvOrderStatus = tvOrderStatus;
        this.scrollView = scrollView;
        this.clDeliveryInfo = clDeliveryInfo;
        this.tvAddressModify = tvAddressModify;
        this.llBuyerInfo = llBuyerInfo;
        this.tvPickupPersonContact = tvPickupPersonContact;
        this.tvPickupAddressContact = tvPickupAddressContact;
        this.ivIdCardPortrait = ivIdCardPortrait;
        this.ivIdCardEmblem = ivIdCardEmblem;
        this.rvGoods = rvGoods;
        this.rvPreSaleState = rvPreSaleState;
        this.rvChangePrice = rvChangePrice;
        this.ivShippingFeeExplain = ivShippingFeeExplain;
        this.ivVendorDiscountExplain = ivVendorDiscountExplain;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tv3 = tv3;
        this.tv4 = tv4;
    }

    /**
     * Implemented by the concrete binding; null is allowed.
     */
    public abstract void setViewModel(@Nullable OrderDetailViewModel viewModel);

    /**
     * Returns mViewModel, which is null until a view model has been stored.
     */
    @Nullable
    public OrderDetailViewModel getViewModel() {
        return mViewModel;
    }
}
