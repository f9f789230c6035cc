/*
 * Fills a gift list row from a GiftInfoEntity: image, activity name, price, invalid reason, stock
 * and per-user limit labels, the current count, and the clickability and tint of two count icons.
 * setGift and invalidateAll only set bit 0x1 or 0x2 in mDirtyFlags and request a rebind;
 * executeBindings takes and clears the bits and, for either one, recomputes every value. Bits from
 * 0x4 up are set only on the local copy inside executeBindings, to choose which conditional values
 * get computed. Nothing inside the entity is observed, so a change to it shows only after setGift
 * or invalidateAll runs again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mibevo.mall.R;

public class GiftItemBinding2 extends GiftItemBinding  {

    @Nullable
    public static final IncludedLayouts INCLUDES;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        INCLUDES = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.placeholder_img, 10);
        // Placeholder image and top indicator are found by id in slots 10 and 11; mapBindings gets
        // twelve slots, slot 0 being the root.
        sViewsWithIds.put(R.id.top_indicator, 11);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout root;
    /**
     * All bits set until the constructor's invalidateAll replaces them with 0x2.
     */
    public long mDirtyFlags = -1L;

    public GiftItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, INCLUDES, sViewsWithIds));
    }
    public GiftItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: the binding registers no observers inside the entity.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (com.solbebex.baselib.widget.RoundImageView) bindings[1]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            );
        this.roundImage.setTag(null);
        this.image2.setTag(null);
        this.image3.setTag(null);
        this.root = (android.widget.RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.subtitleText.setTag(null);
        this.priceText.setTag(null);
        this.remarkText.setTag(null);
        this.titleText.setTag(null);
        this.nameText.setTag(null);
        this.countText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Variable id 2 is the gift; other ids are refused with false.
        if (2 == variableId) {
            setGift((com.mibevo.mall.repository.entity.GiftInfoEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since executeBindings never registers a field for observation.
        return false;
    }

    @Override
    public void setGift(@Nullable com.mibevo.mall.repository.entity.GiftInfoEntity Gift) {
        this.mGift = Gift;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Id 2 matches the id accepted by setVariable, so listeners on that property hear of the
        // new gift.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Read and cleared under the lock, so a setGift racing with the bind leaves its bit
            // for the next pass.
            mDirtyFlags = 0;
        }
        int giftCount = 0;
        boolean giftCountEqualTo1 = false;
        boolean giftCountNotEqualTo1 = false;
        java.lang.String limitCountText = null;
        com.mibevo.mall.repository.entity.GiftInfoEntity gift = mGift;
        java.lang.String giftActivityName = null;
        boolean giftSkuStoreCountNotZero = false;
        boolean giftSkuStoreCountInt = false;
        boolean image2Clickable = false;
        boolean image2TintDisabled = false;
        int image2ImageTint = 0;
        int giftSkuStoreCountInt2 = 0;
        java.lang.String giftSkuPriceStr = null;
        int image3ImageTint = 0;
        boolean giftCountEqualTo1Value = false;
        java.lang.String giftPerLimitStr = null;
        java.lang.String editLabelText = null;
        java.lang.String textViewAndroidTextGiftInvalidReason = null;
        boolean giftCountNotEqualToStore = false;
        boolean giftCountEqualToStore = false;
        java.lang.String countLabelText = null;
        boolean giftInvalidReasonBooleanIs = false;
        java.lang.String giftSpuImgUrl = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null gift the defaults stay: count and stock 0 and every string null.
            if (gift != null) {
                // read gift.activityName
                giftActivityName = gift.getActivityName();
                // read gift.spuImgUrl
                giftSpuImgUrl = gift.getSpuImgUrl();
                // read gift.perLimitStr
                giftPerLimitStr = gift.getPerLimitStr();
                // read gift.skuStoreCount
                giftSkuStoreCountInt2 = gift.getSkuStoreCount();
                // read gift.skuPriceStr
                giftSkuPriceStr = gift.getSkuPriceStr();
                // read gift.invalidReason
                textViewAndroidTextGiftInvalidReason = gift.getInvalidReason();
                // read gift.count
                giftCount = gift.getCount();
            }

            // Java string concatenation turns a null perLimitStr into the text "null" after the
            // prefix; the stock label always shows a number, 0 for a null gift.
            limitCountText = ("限领次数:" + (giftPerLimitStr));
            editLabelText = ("库存:" + (giftSkuStoreCountInt2));
            giftCountEqualTo1Value = giftCount == 1;
            giftCountEqualToStore = giftCount == giftSkuStoreCountInt2;
            giftCountNotEqualTo1 = giftCount != 1;
            giftCountNotEqualToStore = giftCount != giftSkuStoreCountInt2;
            countLabelText = ("" + (giftCount));
            giftCountEqualTo1 = giftCount == 1;
            // Each comparison sets one of two local branch bits: 0x200 or 0x100 for count equal to
            // stock, 0x20 or 0x10 for count not equal to stock, 0x8 or 0x4 for count equal to one.
            // Of these, 0x20 and 0x100 are read below, so a value is computed only on the branch
            // that uses it.
            if ((dirtyFlags & 0x3L) != 0) {
                if (giftCountEqualToStore) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (giftCountNotEqualToStore) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (giftCountEqualTo1) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read gift.invalidReason.isEmpty
                giftInvalidReasonBooleanIs = textViewAndroidTextGiftInvalidReason != null ? textViewAndroidTextGiftInvalidReason.isEmpty() : false;



                // read ("库存:" + (giftSkuStoreCountInt2)) + ("件")
                editLabelText = editLabelText + ("件");
            // With a count of exactly 1 the image3 icon gets the disabled color, otherwise the
            // checked color; both colors are resolved through the view.
            image3ImageTint = ((giftCountEqualTo1Value) ? (ViewDataBinding.getColorFromResource(image3, R.color.count_icon_disabled)) : (ViewDataBinding.getColorFromResource(image3, R.color.label_text_checked)));
        }

        // Bit 0x20 is set only when count differs from stock, the branch where the clickable
        // choice needs the stock-not-zero test.
        if ((dirtyFlags & 0x20L) != 0) {

                // read gift.skuStoreCount != 0
                giftSkuStoreCountNotZero = giftSkuStoreCountInt2 != 0;
        }

        // Bit 0x100 is set only when count differs from stock, the branch where the disabled-tint
        // choice falls back to the stock-is-zero test.
        if ((dirtyFlags & 0x100L) != 0) {

                // read gift.skuStoreCount == 0
                giftSkuStoreCountInt = giftSkuStoreCountInt2 == 0;
        }

        if ((dirtyFlags & 0x3L) != 0) {
                // clickable only while the count is below the stock and stock is left
                image2Clickable = ((giftCountNotEqualToStore) ? (giftSkuStoreCountNotZero) : (false));
                // Worked cases: count 2 and stock 5 give clickable true and the checked tint;
                // count 5 and stock 5 give not clickable and the disabled tint; count 2 and stock
                // 0 also give not clickable and the disabled tint.
                image2TintDisabled = ((giftCountEqualToStore) ? (true) : (giftSkuStoreCountInt));
            if ((dirtyFlags & 0x3L) != 0) {
                if (image2TintDisabled) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                image2ImageTint = ((image2TintDisabled) ? (ViewDataBinding.getColorFromResource(image2, R.color.count_icon_disabled)) : (ViewDataBinding.getColorFromResource(image2, R.color.label_text_checked)));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            app.imageload.ImageUrlKt.setImageUrl(this.roundImage, giftSpuImgUrl, 0.0F, 0.0F, false, null, null);
            this.image2.setClickable(image2Clickable);
            // image3 stays clickable unless the count is exactly 1, matching the disabled tint
            // chosen for that case.
            this.image3.setClickable(giftCountNotEqualTo1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, giftActivityName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, giftSkuPriceStr);
            app.share.ViewBindingAdapters.setGone(this.remarkText, giftInvalidReasonBooleanIs);
            // The visibility flag and the text both come from the same invalid reason, so an empty
            // reason is passed with true alongside its empty text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.remarkText, textViewAndroidTextGiftInvalidReason);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, editLabelText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, limitCountText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText, countLabelText);


            // ImageView.setImageTintList exists only from API 21, so on older devices both icons
            // keep their default tint while their clickability still changes.
            if (getBuildSdkInt() >= 21) {
                this.image2.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(image2ImageTint));
                this.image3.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(image3ImageTint));
            }
        }
    }
}
