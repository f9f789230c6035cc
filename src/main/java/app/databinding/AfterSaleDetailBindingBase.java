/*
 * Holds typed references to 77 views of one after-sale detail layout and a nullable
 * AfterSaleDetailViewModel slot for a concrete subclass to fill. The subclass constructor passes
 * every view up in a fixed order, ViewDataBinding keeps the root, and callers reach each view
 * through its public final field. The model goes in through the abstract setAfterSaleActions and
 * comes back out through getViewModel, both working on the protected viewModel field.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import aftersale.AfterSaleDetailViewModel;
import com.google.android.flexbox.FlexboxLayout;
import com.mibevo.mall.widget.NToolbar;
import com.solbebex.baselib.widget.RoundImageView;

/**
 * Base of AfterSaleDetailBinding: the views it binds and its variable. The subclass passes the views to the
 * constructor in the order of the fields.
 */
public abstract class AfterSaleDetailBindingBase extends ViewDataBinding {

    @NonNull
    public final NToolbar toolbar;

    /**
     * Number-suffixed fields such as layout69 or text88 carry no hint in their names; which view
     * each one holds is decided only by its place in the constructor call.
     */
    @NonNull
    public final FrameLayout layout69;

    /**
     * FlexboxLayout places its children in rows and wraps them to a new row when one is full,
     * unlike the LinearLayout and RelativeLayout fields below.
     */
    @NonNull
    public final FlexboxLayout layout64;

    @NonNull
    public final ImageView image66;

    /**
     * avatarView and goodsImageView share one type, so passing them in swapped order compiles and
     * leaves each field holding the other view.
     */
    @NonNull
    public final RoundImageView avatarView;

    @NonNull
    public final RoundImageView goodsImageView;

    @NonNull
    public final LinearLayout layout67;

    @NonNull
    public final LinearLayout layout84;

    @NonNull
    public final RelativeLayout layout87;

    @NonNull
    public final RelativeLayout layout68;

    @NonNull
    public final RelativeLayout returnLogisticsLayout;

    /**
     * list86 is the only RecyclerView here; scrollView, a NestedScrollView, is the only scroll
     * container.
     */
    @NonNull
    public final RecyclerView list86;

    @NonNull
    public final NestedScrollView scrollView;

    /**
     * From here to the end of the list, 64 TextView fields follow. Because they share one type,
     * the compiler cannot catch an order error: trading text88 and text89 in the subclass call
     * just makes each field refer to the other's view.
     */
    @NonNull
    public final TextView text88;

    @NonNull
    public final TextView text89;

    @NonNull
    public final TextView text90;

    @NonNull
    public final TextView text91;

    @NonNull
    public final TextView text70;

    @NonNull
    public final TextView goodsNumText;

    /**
     * Fields with a consult prefix are spread through the list rather than kept together, so their
     * neighbours give no guide to their position in the constructor call.
     */
    @NonNull
    public final TextView consultRefuseReasonText;

    @NonNull
    public final TextView text78;

    @NonNull
    public final TextView returnAddressText;

    @NonNull
    public final TextView logisticsTimeText;

    @NonNull
    public final TextView refundExplainText;

    @NonNull
    public final TextView text82;

    @NonNull
    public final TextView consultExistBadge;

    @NonNull
    public final TextView returnMobileText;

    @NonNull
    public final TextView text80;

    @NonNull
    public final TextView latestLogisticStatusText;

    @NonNull
    public final TextView returnReceiverText;

    @NonNull
    public final TextView text81;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView text83;

    @NonNull
    public final TextView statusExplainText;

    @NonNull
    public final TextView returnTrackNoText;

    @NonNull
    public final TextView refundGoodsNumText;

    @NonNull
    public final TextView refundReasonText;

    @NonNull
    public final TextView shippingFeeText;

    @NonNull
    public final TextView text79;

    @NonNull
    public final TextView goodsSpecText;

    @NonNull
    public final TextView goodsPriceText;

    @NonNull
    public final TextView consultRefundGoodsNumText;

    @NonNull
    public final TextView exchangeAmountText;

    /**
     * returnTrackNoButton, contactBuyerButton and messageBuyerButton are typed TextView, so any
     * click handling on them goes through the listener methods every View has.
     */
    @NonNull
    public final TextView returnTrackNoButton;

    @NonNull
    public final TextView contactBuyerButton;

    @NonNull
    public final TextView consultReturnReceiverText;

    @NonNull
    public final TextView consultReturnAddressText;

    @NonNull
    public final TextView consultReturnMobileText;

    @NonNull
    public final TextView consultReturnExpressText;

    @NonNull
    public final TextView consultReturnMemoText;

    @NonNull
    public final TextView statusBadgeText;

    @NonNull
    public final TextView consultReturnTrackNoText;

    @NonNull
    public final TextView consultRefundAmountText;

    @NonNull
    public final TextView text63;

    @NonNull
    public final TextView consultRefundReasonText;

    @NonNull
    public final TextView consultRefundTypeText;

    @NonNull
    public final TextView text62;

    @NonNull
    public final TextView buyerMobileView;

    @NonNull
    public final TextView text65;

    @NonNull
    public final TextView text77;

    @NonNull
    public final TextView returnExpressNameText;

    @NonNull
    public final TextView sendStatusTitle;

    @NonNull
    public final TextView goodsStatusText;

    @NonNull
    public final TextView text72;

    @NonNull
    public final TextView text75;

    @NonNull
    public final TextView goodsNameText;

    @NonNull
    public final TextView text74;

    @NonNull
    public final TextView exchangeRateText;

    @NonNull
    public final TextView sendStatusText;

    @NonNull
    public final TextView text73;

    @NonNull
    public final TextView text76;

    @NonNull
    public final TextView buyerNameText;

    @NonNull
    public final TextView consultGoodsStatusText;

    @NonNull
    public final TextView text71;

    @NonNull
    public final TextView messageBuyerButton;

    @NonNull
    public final TextView consultRefundExplainText;

    @NonNull
    public final TextView text85;

    @Bindable
    @Nullable
    protected AfterSaleDetailViewModel viewModel;

    /**
     * Takes the three ViewDataBinding arguments, then 77 views: 13 of container, image, list and
     * scroll types first, then the 64 TextViews, in exactly the order the fields are declared.
     */
    public AfterSaleDetailBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , NToolbar toolbar
            , FrameLayout layout69
            , FlexboxLayout layout64
            , ImageView image66
            , RoundImageView avatarView
            , RoundImageView goodsImageView
            , LinearLayout layout67
            , LinearLayout layout84
            , RelativeLayout layout87
            , RelativeLayout layout68
            , RelativeLayout returnLogisticsLayout
            , RecyclerView list86
            , NestedScrollView scrollView
            , TextView text88
            , TextView text89
            , TextView text90
            , TextView text91
            , TextView text70
            , TextView goodsNumText
            , TextView consultRefuseReasonText
            , TextView text78
            , TextView returnAddressText
            , TextView logisticsTimeText
            , TextView refundExplainText
            , TextView text82
            , TextView consultExistBadge
            , TextView returnMobileText
            , TextView text80
            , TextView latestLogisticStatusText
            , TextView returnReceiverText
            , TextView text81
            , TextView statusText
            , TextView text83
            , TextView statusExplainText
            , TextView returnTrackNoText
            , TextView refundGoodsNumText
            , TextView refundReasonText
            , TextView shippingFeeText
            , TextView text79
            , TextView goodsSpecText
            , TextView goodsPriceText
            , TextView consultRefundGoodsNumText
            , TextView exchangeAmountText
            , TextView returnTrackNoButton
            , TextView contactBuyerButton
            , TextView consultReturnReceiverText
            , TextView consultReturnAddressText
            , TextView consultReturnMobileText
            , TextView consultReturnExpressText
            , TextView consultReturnMemoText
            , TextView statusBadgeText
            , TextView consultReturnTrackNoText
            , TextView consultRefundAmountText
            , TextView text63
            , TextView consultRefundReasonText
            , TextView consultRefundTypeText
            , TextView text62
            , TextView buyerMobileView
            , TextView text65
            , TextView text77
            , TextView returnExpressNameText
            , TextView sendStatusTitle
            , TextView goodsStatusText
            , TextView text72
            , TextView text75
            , TextView goodsNameText
            , TextView text74
            , TextView exchangeRateText
            , TextView sendStatusText
            , TextView text73
            , TextView text76
            , TextView buyerNameText
            , TextView consultGoodsStatusText
            , TextView text71
            , TextView messageBuyerButton
            , TextView consultRefundExplainText
            , TextView text85) {
        // The base constructor keeps _root as the view getRoot() returns and sizes its table of
        // observed fields from _localFieldCount.
        super(_bindingComponent, _root, _localFieldCount);
        // Assignments follow the parameter order one to one; inserting a view means adding a
        // field, a parameter and an assignment at the same position.
        this.toolbar = toolbar;
        this.layout69 = layout69;
        this.layout64 = layout64;
        this.image66 = image66;
        this.avatarView = avatarView;
        this.goodsImageView = goodsImageView;
        this.layout67 = layout67;
        this.layout84 = layout84;
        this.layout87 = layout87;
        this.layout68 = layout68;
        this.returnLogisticsLayout = returnLogisticsLayout;
        this.list86 = list86;
        this.scrollView = scrollView;
        this.text88 = text88;
        this.text89 = text89;
        this.text90 = text90;
        this.text91 = text91;
        this.text70 = text70;
        this.goodsNumText = goodsNumText;
        this.consultRefuseReasonText = consultRefuseReasonText;
        this.text78 = text78;
        this.returnAddressText = returnAddressText;
        this.logisticsTimeText = logisticsTimeText;
        this.refundExplainText = refundExplainText;
        this.text82 = text82;
        this.consultExistBadge = consultExistBadge;
        this.returnMobileText = returnMobileText;
        this.text80 = text80;
        this.latestLogisticStatusText = latestLogisticStatusText;
        this.returnReceiverText = returnReceiverText;
        this.text81 = text81;
        this.statusText = statusText;
        this.text83 = text83;
        this.statusExplainText = statusExplainText;
        this.returnTrackNoText = returnTrackNoText;
        this.refundGoodsNumText = refundGoodsNumText;
        this.refundReasonText = refundReasonText;
        this.shippingFeeText = shippingFeeText;
        this.text79 = text79;
        this.goodsSpecText = goodsSpecText;
        this.goodsPriceText = goodsPriceText;
        this.consultRefundGoodsNumText = consultRefundGoodsNumText;
        this.exchangeAmountText = exchangeAmountText;
        this.returnTrackNoButton = returnTrackNoButton;
        this.contactBuyerButton = contactBuyerButton;
        this.consultReturnReceiverText = consultReturnReceiverText;
        this.consultReturnAddressText = consultReturnAddressText;
        this.consultReturnMobileText = consultReturnMobileText;
        this.consultReturnExpressText = consultReturnExpressText;
        this.consultReturnMemoText = consultReturnMemoText;
        this.statusBadgeText = statusBadgeText;
        this.consultReturnTrackNoText = consultReturnTrackNoText;
        this.consultRefundAmountText = consultRefundAmountText;
        this.text63 = text63;
        this.consultRefundReasonText = consultRefundReasonText;
        this.consultRefundTypeText = consultRefundTypeText;
        this.text62 = text62;
        this.buyerMobileView = buyerMobileView;
        this.text65 = text65;
        this.text77 = text77;
        this.returnExpressNameText = returnExpressNameText;
        this.sendStatusTitle = sendStatusTitle;
        this.goodsStatusText = goodsStatusText;
        this.text72 = text72;
        this.text75 = text75;
        this.goodsNameText = goodsNameText;
        this.text74 = text74;
        this.exchangeRateText = exchangeRateText;
        this.sendStatusText = sendStatusText;
        this.text73 = text73;
        this.text76 = text76;
        this.buyerNameText = buyerNameText;
        this.consultGoodsStatusText = consultGoodsStatusText;
        this.text71 = text71;
        this.messageBuyerButton = messageBuyerButton;
        this.consultRefundExplainText = consultRefundExplainText;
        this.text85 = text85;
    }

    /**
     * The setter is named setAfterSaleActions, while the field and getter use viewModel, so
     * callers must use this name to set what getViewModel returns.
     */
    public abstract void setAfterSaleActions(@Nullable AfterSaleDetailViewModel afterSaleActions);

    @Nullable
    public AfterSaleDetailViewModel getViewModel() {
        // Returns whatever the subclass last stored, or null before any assignment.
        return viewModel;
    }
}
