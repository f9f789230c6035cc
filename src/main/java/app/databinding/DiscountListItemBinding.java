/*
 * Declares the seventeen views of a discount list item and the DiscountListEntity it shows, for a
 * concrete binding to fill in. The constructor stores each view as given and hands the binding
 * component, root and local field count to ViewDataBinding. setDiscountItem is left to the
 * subclass, and getMDiscountItem reads the protected field directly.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.mibevo.mall.repository.entity.ReductionEntity.DiscountListEntity;

/**
 * Base of DiscountItemBinding: the views it binds and its variable. The subclass passes the views to the
 * constructor in the order of the fields.
 */
public abstract class DiscountListItemBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout giftCheckBox;

    @NonNull
    public final FrameLayout cutCheckBox;

    @NonNull
    public final EditText discountNameEditText;

    @NonNull
    public final EditText giftTrashView;

    @NonNull
    public final EditText cutNameEditText;

    @NonNull
    public final EditText cutEditLayout;

    @NonNull
    public final ImageView discountTrashView;

    @NonNull
    public final ImageView cutTrashView;

    @NonNull
    public final ImageView giftSwitch;

    @NonNull
    public final TextView discountCheckBox;

    @NonNull
    public final TextView giftInvalidReasonText;

    @NonNull
    public final TextView couponInvalidReasonText;

    @NonNull
    public final TextView discountPersonCountEditText;

    @NonNull
    public final TextView discountSwitch;

    @NonNull
    public final TextView giftPersonCountEditText;

    @NonNull
    public final TextView giftNameEditText;

    @NonNull
    public final TextView cutSwitch;

    @Bindable
    @Nullable
    protected DiscountListEntity mDiscountItem;

    public DiscountListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout giftCheckBox
            , FrameLayout cutCheckBox
            , EditText discountNameEditText
            , EditText giftTrashView
            , EditText cutNameEditText
            , EditText cutEditLayout
            , ImageView discountTrashView
            , ImageView cutTrashView
            , ImageView giftSwitch
            , TextView discountCheckBox
            , TextView giftInvalidReasonText
            , TextView couponInvalidReasonText
            , TextView discountPersonCountEditText
            , TextView discountSwitch
            , TextView giftPersonCountEditText
            , TextView giftNameEditText
            , TextView cutSwitch) {
        // _localFieldCount is the number of observable slots the subclass tracks; super sizes its
        // listener table from it.
        super(_bindingComponent, _root, _localFieldCount);
        this.giftCheckBox = giftCheckBox;
        this.cutCheckBox = cutCheckBox;
        this.discountNameEditText = discountNameEditText;
        this.giftTrashView = giftTrashView;
        this.cutNameEditText = cutNameEditText;
        this.cutEditLayout = cutEditLayout;
        this.discountTrashView = discountTrashView;
        this.cutTrashView = cutTrashView;
        this.giftSwitch = giftSwitch;
        this.discountCheckBox = discountCheckBox;
        this.giftInvalidReasonText = giftInvalidReasonText;
        this.couponInvalidReasonText = couponInvalidReasonText;
        this.discountPersonCountEditText = discountPersonCountEditText;
        this.discountSwitch = discountSwitch;
        this.giftPersonCountEditText = giftPersonCountEditText;
        this.giftNameEditText = giftNameEditText;
        this.cutSwitch = cutSwitch;
    }

    /**
     * Abstract so callers can pass the entity without knowing the concrete binding class.
     */
    public abstract void setDiscountItem(@Nullable DiscountListEntity DiscountItem);

    /**
     * Reads the field without a lock and returns null until a value is assigned.
     */
    @Nullable
    public DiscountListEntity getMDiscountItem() {
        return mDiscountItem;
    }
}
