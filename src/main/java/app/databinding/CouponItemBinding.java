/*
 * Holds eleven views of a selectable coupon row, with two layouts, a CheckedTextView and eight
 * TextViews, and a bindable CouponListEntity named mCoupon. The concrete binding supplies the
 * views once through the constructor and implements setCoupon. getMCoupon returns the field.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.mibevo.mall.repository.entity.CouponListEntity;

/**
 * Base of CouponItemBindingImpl: the views it binds and its variable. The subclass passes the views to the
 * constructor in the order of the fields.
 */
public abstract class CouponItemBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout leftLayout;

    @NonNull
    public final FrameLayout line;

    /**
     * A CheckedTextView keeps its own checked state. Nothing in this class reads or changes it, so
     * selection is handled by code that holds this binding.
     */
    @NonNull
    public final CheckedTextView checkView;

    @NonNull
    public final TextView remainingText;

    @NonNull
    public final TextView thresholdText;

    @NonNull
    public final TextView claimText;

    @NonNull
    public final TextView useTypeText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView amount;

    @NonNull
    public final TextView amountText;

    @NonNull
    public final TextView nameText;

    /**
     * Null until set outside this class. The setter is setCoupon while the getter is getMCoupon,
     * so callers must pair the two names as they stand.
     */
    @Bindable
    @Nullable
    protected CouponListEntity mCoupon;

    public CouponItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout leftLayout
            , FrameLayout line
            , CheckedTextView checkView
            , TextView remainingText
            , TextView thresholdText
            , TextView claimText
            , TextView useTypeText
            , TextView timeText
            , TextView amount
            , TextView amountText
            , TextView nameText) {
        // ViewDataBinding is initialised first. The eleven views are then stored as given, so
        // argument order must match the field order exactly, because nine of them share the
        // TextView type.
        super(_bindingComponent, _root, _localFieldCount);
        this.leftLayout = leftLayout;
        this.line = line;
        this.checkView = checkView;
        this.remainingText = remainingText;
        this.thresholdText = thresholdText;
        this.claimText = claimText;
        this.useTypeText = useTypeText;
        this.timeText = timeText;
        this.amount = amount;
        this.amountText = amountText;
        this.nameText = nameText;
    }

    /**
     * Abstract and nullable; the concrete binding supplies the body.
     */
    public abstract void setCoupon(@Nullable CouponListEntity Coupon);

    @Nullable
    public CouponListEntity getMCoupon() {
        return mCoupon;
    }
}
