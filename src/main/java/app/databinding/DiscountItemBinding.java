/*
 * Binds one discount list entry to an item view. It shows the coupon and gift invalid-reason texts
 * and passes a flag to setInvisible for each when its reason string is empty. The entry is a plain
 * variable, not an observed LiveData, so only setDiscountItem and invalidateAll set dirty bits.
 * executeBindings clears those bits and refreshes both texts together.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mibevo.mall.repository.entity.ReductionEntity;

import com.mibevo.mall.R;

/**
 * The view fields and mDiscountItem are inherited from DiscountListItemBinding. Only rootLayout
 * and the two-bit dirty state are declared here.
 */
public class DiscountItemBinding extends DiscountListItemBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes =
        null;
    /**
     * Fifteen views are found by resource id and placed into slots 3–17. Slots 0–2 hold the views
     * located by binding tag, with rootLayout in slot 0.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cutCheckBox, 3);
        sViewsWithIds.put(R.id.cutSwitch, 4);
        sViewsWithIds.put(R.id.cutTrashView, 5);
        sViewsWithIds.put(R.id.cutNameEditText, 6);
        sViewsWithIds.put(R.id.discountCheckBox, 7);
        sViewsWithIds.put(R.id.discountSwitch, 8);
        sViewsWithIds.put(R.id.discountTrashView, 9);
        sViewsWithIds.put(R.id.discountNameEditText, 10);
        sViewsWithIds.put(R.id.discountPersonCountEditText, 11);
        sViewsWithIds.put(R.id.giftCheckBox, 12);
        sViewsWithIds.put(R.id.giftSwitch, 13);
        sViewsWithIds.put(R.id.giftTrashView, 14);
        sViewsWithIds.put(R.id.giftNameEditText, 15);
        sViewsWithIds.put(R.id.giftPersonCountEditText, 16);
        sViewsWithIds.put(R.id.cutEditLayout, 17);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    /**
     * Lets mapBindings fill an 18-slot array from the inflated root, then delegates to the array
     * constructor.
     */
    public DiscountItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 0 as the observed-field count because nothing here is observed as LiveData. It then
     * clears the binding tags of the tag-located views and schedules the first bind.
     */
    public DiscountItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[14]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[17]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[4]
            );
        this.couponInvalidReasonText.setTag(null);
        this.giftInvalidReasonText.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Resets the pending bits to 0x2 alone. executeBindings tests 0x3, so this still causes a full
     * refresh.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Returns true while either dirty bit is still set.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 2, the discount item, is accepted. A value of another type fails the cast,
     * and any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setDiscountItem((ReductionEntity.DiscountListEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1 so the next pass re-reads both reasons. Later changes made inside the same
     * entry object are not seen until this method or invalidateAll is called again.
     */
    @Override
    public void setDiscountItem(@Nullable ReductionEntity.DiscountListEntity DiscountItem) {
        this.mDiscountItem = DiscountItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * No observable slots are ever registered, so there is nothing to dispatch.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Works on a locked snapshot of the bits, like the other bindings. There is one check for
     * reading and one for writing.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // discountItem.couponInvalidReason.empty
        boolean discountItemDiscountInfoEmpty = false;
        // discountItem
        ReductionEntity.DiscountListEntity discountItem = mDiscountItem;
        // discountItem.giftInvalidReason.empty
        boolean discountItemGiftInfoEmpty = false;
        // discountItem.couponInvalidReason
        java.lang.String discountItemDiscountInfo = null;
        // discountItem.giftInvalidReason
        java.lang.String discountItemGiftInfo = null;

        // Either bit, a new item or a full invalidation, recomputes both reasons; there is no
        // per-field selection.
        if ((dirtyFlags & 0x3L) != 0) {

                if (discountItem != null) {
                    // read discountItem.couponInvalidReason
                    discountItemDiscountInfo = discountItem.getCouponInvalidReason();
                    // read discountItem.giftInvalidReason
                    discountItemGiftInfo = discountItem.getGiftInvalidReason();
                }

                // A null item or null reason leaves the empty flag false, so setInvisible receives
                // false and the text is set to null. For example, a coupon reason of "" passes
                // true, while a gift reason of null passes false.
                if (discountItemDiscountInfo != null) {
                    // read discountItem.couponInvalidReason.empty
                    discountItemDiscountInfoEmpty = discountItemDiscountInfo.isEmpty();
                }
                if (discountItemGiftInfo != null) {
                    // read discountItem.giftInvalidReason.empty
                    discountItemGiftInfoEmpty = discountItemGiftInfo.isEmpty();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // For each view, the visibility flag is applied before its text, using values from the
            // same pass.
            app.share.ViewBindingAdapters.setInvisible(this.couponInvalidReasonText, discountItemDiscountInfoEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.couponInvalidReasonText, discountItemDiscountInfo);
            app.share.ViewBindingAdapters.setInvisible(this.giftInvalidReasonText, discountItemGiftInfoEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.giftInvalidReasonText, discountItemGiftInfo);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): discountItem
        flag 1 (0x2L): null
    flag mapping end*/
}
