/*
 * Binds one CouponListEntity into a row of text and image views. setCoupon stores the entity, sets
 * dirty bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2 so that a full pass runs
 * even before any coupon is set. executeBindings takes and clears the dirty flags under the lock
 * and reads every coupon field, falling back to zeros and nulls when the coupon is null. From
 * those fields it derives the remaining-count label, the clickable states and the tint colors,
 * then writes them all to the views. The constructor collects the layout's views into a 15-slot
 * array, hands them to the base binding and forces the first bind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mibevo.mall.repository.entity.CouponListEntity;

public class CouponItemBinding2 extends CouponItemBaseBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Views found only by id are placed at indexes 10 to 14 of the array built by mapBindings;
        // the lower indexes hold the root and the views that carry binding tags.
        viewIdMap.put(com.mibevo.mall.R.id.layout_01d0, 10);
        viewIdMap.put(com.mibevo.mall.R.id.image_03f5, 11);
        viewIdMap.put(com.mibevo.mall.R.id.layout_01cf, 12);
        viewIdMap.put(com.mibevo.mall.R.id.text_071b, 13);
        viewIdMap.put(com.mibevo.mall.R.id.image_03f9, 14);
    }

    // views
    @NonNull
    public final LinearLayout rootLayout;
    // dirty flag
    public long dirtyFlags = -1;

    public CouponItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the array size, one more than the highest index used (14).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, includedLayouts, viewIdMap));
    }

    public CouponItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class receives 0 observed local fields because this binding registers no
        // LiveData. Each cast must match the view type at that index, and the order must follow
        // the base constructor's parameters.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[12]
                , (FrameLayout) bindings[10]
                , (ImageView) bindings[11]
                , (ImageView) bindings[14]
                , (ImageView) bindings[9]
                , (ImageView) bindings[7]
                , (TextView) bindings[2]
                , (TextView) bindings[4]
                , (TextView) bindings[6]
                , (TextView) bindings[5]
                , (TextView) bindings[3]
                , (TextView) bindings[13]
                , (TextView) bindings[1]
                , (TextView) bindings[8]
        );
        // Clearing the tags removes the binding markers from the inflated views, so they carry no
        // leftover tag.
        this.couponFrame.setTag(null);
        this.couponIcon.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.amountText.setTag(null);
        this.nameText.setTag(null);
        this.remainingText.setTag(null);
        this.timeText.setTag(null);
        this.thresholdText.setTag(null);
        this.useTypeText.setTag(null);
        this.countText.setTag(null);

        // Links the root view to this binding so it can be found from the view later.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills the views even if setCoupon is
        // never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is a plain assignment, not an OR, so any stale derived bits are dropped. Bit
            // 0x2 is "all", bit 0x1 is "coupon changed", and both fall under the 0x3 mask that
            // gates every view update.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 2 is the variable id for coupon. Any other id returns false so the caller knows it was
        // not handled.
        if (2 == variableId) {
            setCoupon((CouponListEntity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCoupon(@Nullable CouponListEntity coupon) {
        // The field is written outside the lock. Only the dirty bit needs the lock, because
        // executeBindings reads and clears it there.
        this.coupon = coupon;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that the coupon variable changed, and requestRebind
        // then schedules executeBindings.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change can dirty this binding.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared atomically, so a setCoupon that arrives during the
            // pass sets a fresh bit and triggers another rebind instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CouponListEntity coupon = this.coupon;
        // coupon.name
        String couponName = null;
        // coupon.thresholdTxt
        String couponThresholdTxt = null;
        // coupon.useTypeTxt
        String couponUseTypeTxt = null;
        // coupon.remainingCount
        int couponRemainingCount = 0;
        // ("剩余：" + coupon.remainingCount) + "张"
        String couponRemainingCount2 = null;
        // "" + coupon.count
        String couponCount1 = null;
        // coupon.count == coupon.remainingCount
        boolean couponRemainingCountCouponCount = false;
        // coupon.count != coupon.remainingCount
        boolean couponCountDiffers = false;
        // coupon.amountTxt
        String couponAmountTxt = null;
        // coupon.timeTxt
        String couponTimeTxt = null;
        // coupon.count != 1
        boolean couponCountCount = false;
        int couponIconColor = 0;
        int couponFrameColor = 0;
        boolean couponFrameClickable = false;

        // 0x3 means either the coupon changed or a full invalidation is pending. All the derived
        // values are computed only in that case.
        if ((dirtyFlags & 0x3L) != 0) {
            int couponCount = 0;
            // With a null coupon, count and remaining stay 0 and the texts stay null. So countText
            // shows "0", the remaining label is built from 0, and count == remaining is true.
            if (coupon != null) {
                couponRemainingCount = coupon.getRemainingCount();
                couponAmountTxt = coupon.getAmountTxt();
                couponTimeTxt = coupon.getTimeTxt();
                couponUseTypeTxt = coupon.getUseTypeTxt();
                couponName = coupon.getName();
                couponThresholdTxt = coupon.getThresholdTxt();
                couponCount = coupon.getCount();
            }
            // For example, a remaining count of 3 gives "剩余：3", and the suffix added below makes
            // it "剩余：3张".
            String couponRemainingPrefix = "剩余：" + couponRemainingCount;
            // The icon is clickable whenever count is not exactly 1.
            couponCountCount = couponCount != 1;
            couponCountDiffers = couponCount != couponRemainingCount;
            couponCount1 = "" + couponCount;
            couponRemainingCountCouponCount = couponCount == couponRemainingCount;
            // coupon.count == 1
            boolean couponCount1_1 = couponCount == 1;
            if ((dirtyFlags & 0x3L) != 0) {
                // These branch bits (0x4 to 0x200) are ORed into the local copy only. They record
                // which side of each comparison was taken so later expressions can test them.
                dirtyFlags |= couponCountDiffers ? 0x200L : 0x100L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= couponRemainingCountCouponCount ? 0x20L : 0x10L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= couponCount1_1 ? 0x8L : 0x4L;
            }
            couponRemainingCount2 = couponRemainingPrefix + "张";
            // The icon is tinted count_icon_disabled when count is exactly 1, and
            // label_text_checked otherwise.
            couponIconColor = ViewDataBinding.getColorFromResource(this.couponIcon, couponCount1_1 ? com.mibevo.mall.R.color.count_icon_disabled : com.mibevo.mall.R.color.label_text_checked);
        }

        // coupon.remainingCount == 0, only evaluated when not all coupons remain
        boolean couponRemainingCount0 = (dirtyFlags & 0x10L) != 0 && couponRemainingCount == 0;
        // coupon.remainingCount != 0, only evaluated when some coupons were taken
        boolean couponRemainingCountCoupon0 = (dirtyFlags & 0x200L) != 0 && couponRemainingCount != 0;
        // The frame gets the disabled tint when all coupons remain or none remain; bit 0x10 is set
        // only when count differs from remaining. For example, count 5 and remaining 5 gives the
        // disabled tint, count 5 and remaining 0 gives the disabled tint, and count 5 and
        // remaining 2 gives label_text_checked.
        if ((dirtyFlags & 0x3L) != 0) {
            boolean couponFrameTinted = couponRemainingCountCouponCount || couponRemainingCount0;
            // The frame is clickable only when count differs from remaining and remaining is
            // nonzero. For example, count 5 and remaining 2 gives true, while count 3 and
            // remaining 3 keeps the default false.
            if (couponCountDiffers) {
                couponFrameClickable = couponRemainingCountCoupon0;
            }
            // This branch bit is recorded in the local flags but not read again in this pass.
            dirtyFlags |= couponFrameTinted ? 0x80L : 0x40L;
            couponFrameColor = ViewDataBinding.getColorFromResource(this.couponFrame, couponFrameTinted ? com.mibevo.mall.R.color.count_icon_disabled : com.mibevo.mall.R.color.label_text_checked);
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // Every view is rewritten on each coupon change or invalidation; there are no
            // per-field bits.
            this.couponFrame.setClickable(couponFrameClickable);
            this.couponIcon.setClickable(couponCountCount);
            TextViewBindingAdapter.setText(this.amountText, couponAmountTxt);
            TextViewBindingAdapter.setText(this.nameText, couponName);
            TextViewBindingAdapter.setText(this.remainingText, couponRemainingCount2);
            TextViewBindingAdapter.setText(this.timeText, couponTimeTxt);
            TextViewBindingAdapter.setText(this.thresholdText, couponThresholdTxt);
            TextViewBindingAdapter.setText(this.useTypeText, couponUseTypeTxt);
            TextViewBindingAdapter.setText(this.countText, couponCount1);
            // setImageTintList exists only from API 21. On older platforms the computed colors are
            // not applied.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.couponFrame.setImageTintList(Converters.convertColorToColorStateList(couponFrameColor));
                this.couponIcon.setImageTintList(Converters.convertColorToColorStateList(couponIconColor));
            }
        }
    }
}
