/*
 * Exposes fourteen views of a coupon list row, two layouts, four ImageViews and eight TextViews,
 * together with one bindable CouponListEntity. The subclass builds the views and passes them in
 * once through the constructor. setCoupon is abstract, and getCoupon returns the coupon field,
 * which this class never writes itself.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.mibevo.mall.repository.entity.CouponListEntity;

/**
 * Base of CouponItemBinding2: the views it binds and its variable. The subclass passes the views to the
 * constructor in the order of the fields.
 */
public abstract class CouponItemBaseBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout layout12;

    @NonNull
    public final FrameLayout layout10;

    @NonNull
    public final ImageView image11;

    @NonNull
    public final ImageView image14;

    @NonNull
    public final ImageView couponFrame;

    @NonNull
    public final ImageView couponIcon;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView useTypeText;

    @NonNull
    public final TextView thresholdText;

    @NonNull
    public final TextView remainingText;

    @NonNull
    public final TextView text13;

    @NonNull
    public final TextView amountText;

    @NonNull
    public final TextView countText;

    @Bindable
    @Nullable
    protected CouponListEntity coupon;

    public CouponItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout layout12
            , FrameLayout layout10
            , ImageView image11
            , ImageView image14
            , ImageView couponFrame
            , ImageView couponIcon
            , TextView nameText
            , TextView timeText
            , TextView useTypeText
            , TextView thresholdText
            , TextView remainingText
            , TextView text13
            , TextView amountText
            , TextView countText) {
        // The root and local field count go to ViewDataBinding first. The fourteen views are then
        // stored as passed, one per field, so a swapped argument of the same type, such as two
        // TextViews, would quietly bind the wrong view.
        super(_bindingComponent, _root, _localFieldCount);
        this.layout12 = layout12;
        this.layout10 = layout10;
        this.image11 = image11;
        this.image14 = image14;
        this.couponFrame = couponFrame;
        this.couponIcon = couponIcon;
        this.nameText = nameText;
        this.timeText = timeText;
        this.useTypeText = useTypeText;
        this.thresholdText = thresholdText;
        this.remainingText = remainingText;
        this.text13 = text13;
        this.amountText = amountText;
        this.countText = countText;
    }

    /**
     * Implemented by the concrete binding; accepts null.
     */
    public abstract void setCoupon(@Nullable CouponListEntity coupon);

    /**
     * Returns the field as it stands, with no copy and no default.
     */
    @Nullable
    public CouponListEntity getCoupon() {
        return coupon;
    }
}
