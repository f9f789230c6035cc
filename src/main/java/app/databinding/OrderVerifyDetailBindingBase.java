/*
 * Declares the bound views and the VerifyOrderDetailViewModel variable of an order verification
 * detail screen for data binding. A concrete subclass builds it by handing its root, its
 * watched-field count and every view to the constructor, which keeps each view in a final field.
 * The subclass also implements setViewModel, whose job is to fill the viewModel field that
 * getViewModel returns.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.verify2.VerifyOrderDetailViewModel;
import com.mibevo.mall.widget.NToolbar;
import com.solbebex.baselib.widget.RoundImageView;

/**
 * Base of OrderVerifyDetailBinding: the views it binds and its variable. The subclass passes the views to the
 * constructor in the order of the fields.
 */
public abstract class OrderVerifyDetailBindingBase extends ViewDataBinding {

    @NonNull
    public final NToolbar toolbar;

    @NonNull
    public final LinearLayout operatorLayout;

    /**
     * Declared as a plain View, as are paymentTimeLayout, view31 and view27, so only View methods
     * are reachable without a cast.
     */
    @NonNull
    public final View paymentTypeLayout;

    @NonNull
    public final View paymentTimeLayout;

    @NonNull
    public final View view31;

    @NonNull
    public final View view27;

    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final ImageView ivPhone;

    @NonNull
    public final RoundImageView callIcon;

    @NonNull
    public final ImageView buyerAvatar;

    @NonNull
    public final LinearLayout layout28;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final TextView buyerMemoText;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView verifyPayTimeText;

    @NonNull
    public final TextView verifyPayWayText;

    @NonNull
    public final TextView orderSnText;

    @NonNull
    public final TextView cantVerifyText;

    @NonNull
    public final TextView confirmButton;

    @NonNull
    public final TextView copyButton;

    @NonNull
    public final TextView createTimeText;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView labelTertiary;

    @Bindable
    @Nullable
    protected VerifyOrderDetailViewModel viewModel;

    /**
     * The constructor is public, but the class is abstract, so it runs only as the super call of a
     * subclass.
     */
    public OrderVerifyDetailBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , NToolbar toolbar
            , LinearLayout operatorLayout
            , View paymentTypeLayout
            , View paymentTimeLayout
            , View view31
            , View view27
            , FrameLayout contentFrame
            , ImageView ivPhone
            , RoundImageView callIcon
            , ImageView buyerAvatar
            , LinearLayout layout28
            , RecyclerView recyclerView
            , NestedScrollView scrollView
            , TextView buyerMemoText
            , TextView tvTitle
            , TextView verifyPayTimeText
            , TextView verifyPayWayText
            , TextView orderSnText
            , TextView cantVerifyText
            , TextView confirmButton
            , TextView copyButton
            , TextView createTimeText
            , TextView tvConfirm
            , TextView labelTertiary) {
        // Must run first. The watched-field count passed here tells ViewDataBinding how many
        // observable fields the subclass will track.
        super(_bindingComponent, _root, _localFieldCount);
        // Each parameter goes to the field of the same name. Eleven TextView parameters sit side
        // by side, so swapping two of them still compiles but binds the wrong view.
        this.toolbar = toolbar;
        this.operatorLayout = operatorLayout;
        this.paymentTypeLayout = paymentTypeLayout;
        this.paymentTimeLayout = paymentTimeLayout;
        this.view31 = view31;
        this.view27 = view27;
        this.contentFrame = contentFrame;
        this.ivPhone = ivPhone;
        this.callIcon = callIcon;
        this.buyerAvatar = buyerAvatar;
        this.layout28 = layout28;
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
        this.buyerMemoText = buyerMemoText;
        this.tvTitle = tvTitle;
        this.verifyPayTimeText = verifyPayTimeText;
        this.verifyPayWayText = verifyPayWayText;
        this.orderSnText = orderSnText;
        this.cantVerifyText = cantVerifyText;
        this.confirmButton = confirmButton;
        this.copyButton = copyButton;
        this.createTimeText = createTimeText;
        this.tvConfirm = tvConfirm;
        this.labelTertiary = labelTertiary;
    }

    /**
     * Left to the subclass. getViewModel sees the new value only if that implementation stores it
     * in viewModel.
     */
    public abstract void setViewModel(@Nullable VerifyOrderDetailViewModel viewModel);

    @Nullable
    public VerifyOrderDetailViewModel getViewModel() {
        return viewModel;
    }
}
