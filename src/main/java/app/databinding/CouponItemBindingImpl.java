/*
 * Binds one CouponListEntity to a coupon row: a checkable view, seven text views and a claim view.
 * setCoupon, or setVariable with id 2, stores the coupon and sets dirty bit 0, while invalidateAll
 * sets bit 1. On the next rebind executeBindings takes and clears the flags under the lock, reads
 * each coupon property once, derives the remaining-count text and the claim flag, and writes all
 * views together whenever either bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.share.ViewBindingAdapters;

import com.mibevo.mall.R;

public class CouponItemBindingImpl extends CouponItemBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 9 to 11 are filled by id; slots 1 to 8 are the views whose tags are cleared in the
        // constructor, and slot 0 is the root, giving 12 slots in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.line, 9);
        sViewsWithIds.put(R.id.left_layout, 10);
        sViewsWithIds.put(R.id.amount, 11);
    }
    // bit 0: coupon changed, bit 1: full invalidation
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public CouponItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public CouponItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base constructor's parameter order, not slot order, so slot 10 comes
        // first and slot 1 comes near the end.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.CheckedTextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Each view that executeBindings writes has its tag cleared once mapping is done.
        this.checkView.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.amountText.setTag(null);
        this.nameText.setTag(null);
        this.remainingText.setTag(null);
        this.timeText.setTag(null);
        this.thresholdText.setTag(null);
        this.useTypeText.setTag(null);
        this.claimText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 alone requests a full rebind; executeBindings tests the mask 0x3, so every
                // view is still refreshed even if no coupon was set, showing default values in
                // that case.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 is the coupon variable; a value of another type fails with ClassCastException at
        // the cast, and any other id returns false so the caller knows it was not taken.
        if (2 == variableId) {
            setCoupon((com.mibevo.mall.repository.entity.CouponListEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCoupon(@Nullable com.mibevo.mall.repository.entity.CouponListEntity Coupon) {
        // The field is written before the flag so the rebind sees the new coupon; null is accepted
        // and leads to default values.
        this.mCoupon = Coupon;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifying property 2 lets listeners on this binding see the coupon change before the
        // views are rebound.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The coupon is not registered as an observable field, so field changes never trigger a
        // rebind here.
        switch (localFieldId) {
            default :
                return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and resetting the flags under the same lock the setters use means a change
        // arriving mid-bind sets a fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxedCouponListCouponRemainingCountRemianText = null;
        java.lang.String couponListEntityTimetxt = null;
        com.mibevo.mall.repository.entity.CouponListEntity coupon = mCoupon;
        java.lang.String couponListEntityUsetypetxt = null;
        java.lang.String couponListEntityThresholdtxt = null;
        boolean couponListEntityChecked = false;
        int couponListCouponRemainingCount = 0;
        java.lang.String amountTxt = null;
        java.lang.String com_mibevo_mall_repository_entity_CouponListEntityPublicClaimStatusV = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxedCouponListCouponPublicClaimStatusEqualsS1 = false;
        java.lang.String couponListEntityName = null;

        // Either bit means recompute, because a new coupon and a full invalidation both need every
        // value.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null coupon the locals keep their defaults: null texts, unchecked, and a
                // count of 0.
                if (coupon != null) {
                    couponListCouponRemainingCount = coupon.getRemainingCount();
                    amountTxt = coupon.getAmountTxt();
                    couponListEntityTimetxt = coupon.getTimeTxt();
                    couponListEntityUsetypetxt = coupon.getUseTypeTxt();
                    couponListEntityChecked = coupon.getChecked();
                    couponListEntityName = coupon.getName();
                    com_mibevo_mall_repository_entity_CouponListEntityPublicClaimStatusV = coupon.getPublicClaimStatus();
                    couponListEntityThresholdtxt = coupon.getThresholdTxt();
                }
                // Built even for a null coupon, so the row then shows the prefix, 0 and the
                // suffix; a count of 5 yields the prefix, then 5, then the suffix.
                androidxDatabindingViewDataBindingSafeUnboxedCouponListCouponRemainingCountRemianText = "\u5269\u4f59\uff1a" + couponListCouponRemainingCount + "\u5f20";
                // contentEquals turns the claim status into a boolean: "1" gives true, while null
                // or any other text such as "0" leaves it false.
                if (com_mibevo_mall_repository_entity_CouponListEntityPublicClaimStatusV != null) {
                    androidxDatabindingViewDataBindingSafeUnboxedCouponListCouponPublicClaimStatusEqualsS1 = com_mibevo_mall_repository_entity_CouponListEntityPublicClaimStatusV.contentEquals("1");
                }
        }
        // Same mask as above, so views are only touched when their values were just recomputed.
        if ((dirtyFlags & 0x3L) != 0) {

            this.checkView.setChecked(couponListEntityChecked);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountText, amountTxt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, couponListEntityName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.remainingText, androidxDatabindingViewDataBindingSafeUnboxedCouponListCouponRemainingCountRemianText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, couponListEntityTimetxt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.thresholdText, couponListEntityThresholdtxt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.useTypeText, couponListEntityUsetypetxt);
            // The claim view gets its selected state from the flag through
            // ViewBindingAdapters.bindSelected rather than a text.
            ViewBindingAdapters.bindSelected(this.claimText, androidxDatabindingViewDataBindingSafeUnboxedCouponListCouponPublicClaimStatusEqualsS1);
        }
    }
}
