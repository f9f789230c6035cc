/*
 * Holds twenty views of a goods delivery screen: an NToolbar, a tracking-number EditText, four
 * ImageViews, three layouts, a RecyclerView inside the set held by a NestedScrollView field, eight
 * TextViews and a CheckedTextView. It also declares a bindable DeliveryViewModel stored as
 * baseViewModel. The concrete binding passes every view once in field order and implements
 * setViewModel. getBaseViewModel reads the field back.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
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

import com.mibevo.mall.widget.NToolbar;
import delivery.DeliveryViewModel;

/**
 * Base of OrderConfirmBinding: the views it binds and its variable. The subclass passes the views to the
 * constructor in the order of the fields.
 */
public abstract class DeliveryGoodsBinding extends ViewDataBinding {

    @NonNull
    public final NToolbar toolbar;

    @NonNull
    public final EditText trackNoEdit;

    @NonNull
    public final ImageView ivClearTrackNo;

    /**
     * An ImageView separate from the clear and scan images; each of the four ImageViews here is
     * its own view.
     */
    @NonNull
    public final ImageView multiPackageImage;

    @NonNull
    public final ImageView ivScan;

    @NonNull
    public final ImageView clearTrackNoImage;

    /**
     * llDeliveryType and shippedLayout are LinearLayouts, while expressLayout is a RelativeLayout,
     * so layout parameters set on them must match those types.
     */
    @NonNull
    public final LinearLayout llDeliveryType;

    @NonNull
    public final LinearLayout shippedLayout;

    @NonNull
    public final RelativeLayout expressLayout;

    /**
     * No adapter or layout manager is set here, so the list shows nothing until the caller
     * provides both.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final TextView receiverText;

    @NonNull
    public final TextView tvConfirmSend;

    @NonNull
    public final TextView goodsNumText;

    /**
     * Typed TextView, although llDeliveryType of the same prefix is a LinearLayout.
     */
    @NonNull
    public final TextView llLogisticsCompany;

    @NonNull
    public final TextView addressText;

    @NonNull
    public final TextView deliveryTypeText;

    @NonNull
    public final TextView shippedNumText;

    @NonNull
    public final TextView logisticsCompanyText;

    /**
     * Declared last, after the TextViews, and the constructor takes it last as well, so the
     * subclass must pass it in that final position.
     */
    @NonNull
    public final CheckedTextView tvSelectAll;

    @Bindable
    @Nullable
    protected DeliveryViewModel baseViewModel;

    public DeliveryGoodsBinding(Object _bindingComponent, View _root, int _localFieldCount
            , NToolbar toolbar
            , EditText trackNoEdit
            , ImageView ivClearTrackNo
            , ImageView multiPackageImage
            , ImageView ivScan
            , ImageView clearTrackNoImage
            , LinearLayout llDeliveryType
            , LinearLayout shippedLayout
            , RelativeLayout expressLayout
            , RecyclerView recyclerView
            , NestedScrollView scrollView
            , TextView receiverText
            , TextView tvConfirmSend
            , TextView goodsNumText
            , TextView llLogisticsCompany
            , TextView addressText
            , TextView deliveryTypeText
            , TextView shippedNumText
            , TextView logisticsCompanyText
            , CheckedTextView tvSelectAll) {
        // The root and local field count go to ViewDataBinding before any assignment. The twenty
        // views are then stored exactly as passed.
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.trackNoEdit = trackNoEdit;
        this.ivClearTrackNo = ivClearTrackNo;
        this.multiPackageImage = multiPackageImage;
        this.ivScan = ivScan;
        this.clearTrackNoImage = clearTrackNoImage;
        this.llDeliveryType = llDeliveryType;
        this.shippedLayout = shippedLayout;
        this.expressLayout = expressLayout;
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
        this.receiverText = receiverText;
        this.tvConfirmSend = tvConfirmSend;
        this.goodsNumText = goodsNumText;
        this.llLogisticsCompany = llLogisticsCompany;
        this.addressText = addressText;
        this.deliveryTypeText = deliveryTypeText;
        this.shippedNumText = shippedNumText;
        this.logisticsCompanyText = logisticsCompanyText;
        this.tvSelectAll = tvSelectAll;
    }

    /**
     * Abstract; null is accepted, and the concrete binding supplies the body.
     */
    public abstract void setViewModel(@Nullable DeliveryViewModel viewModel);

    @Nullable
    public DeliveryViewModel getBaseViewModel() {
        return baseViewModel;
    }
}
