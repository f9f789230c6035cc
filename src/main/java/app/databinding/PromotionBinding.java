/*
 * Binds a promotion entity to a promotion row layout. An editable discount input is kept in sync
 * both ways with the entity's input discount, one text view shows the discount price, and another
 * shows extra info and is passed to setGone based on the cross-border tax ratio. Replacing the
 * entity or changing one of the three observable fields sets a bit in dirtyFlags and requests a
 * rebind. executeBindings snapshots and clears the bits, re-reads only what those bits cover, then
 * writes the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.share.ViewBindingAdapters;

import com.mibevo.mall.repository.entity.PromotionEntity;
import com.solbebex.baselib.widget.RoundImageView;

public class PromotionBinding extends PromotionBaseBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Views located by resource id, keyed to slots 4 to 16 of the bindings array; slots 0 to 3 are
     * filled from binding tags.
     */
    @Nullable
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    /**
     * Copies the input's text into the promotion's input discount field, and skips when no
     * promotion or field is set. The set call raises bit 4 through local field 2, so the next pass
     * writes the value back into the input.
     */
    public InverseBindingListener inputDiscountWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String inputDiscount = TextViewBindingAdapter.getTextString(PromotionBinding.this.inputDiscountInput);
            PromotionEntity promotion = PromotionBinding.this.promotion;
            if (promotion != null) {
                ObservableField<String> field = promotion.getInputDiscount();
                if (field != null) {
                    field.set(inputDiscount);
                }
            }

        }
    };
    /**
     * Bits: 1 discount price, 2 extra info, 4 input discount, 8 promotion replaced, 16 full
     * invalidation. The constructor's invalidateAll swaps the initial all-ones value for 16.
     */
    public long dirtyFlags = -1L;

    // view ids without a binding expression, mapped to their binding index
    static {
        viewsWithIds.put(com.mibevo.mall.R.id.layout_0372, 4);
        viewsWithIds.put(com.mibevo.mall.R.id.image_0417, 5);
        viewsWithIds.put(com.mibevo.mall.R.id.text_076b, 6);
        viewsWithIds.put(com.mibevo.mall.R.id.text_0763, 7);
        viewsWithIds.put(com.mibevo.mall.R.id.image_0416, 8);
        viewsWithIds.put(com.mibevo.mall.R.id.text_0765, 9);
        viewsWithIds.put(com.mibevo.mall.R.id.layout_0583, 10);
        viewsWithIds.put(com.mibevo.mall.R.id.text_073c, 11);
        viewsWithIds.put(com.mibevo.mall.R.id.text_073b, 12);
        viewsWithIds.put(com.mibevo.mall.R.id.layout_0584, 13);
        viewsWithIds.put(com.mibevo.mall.R.id.text_073a, 14);
        viewsWithIds.put(com.mibevo.mall.R.id.text_091c, 15);
        viewsWithIds.put(com.mibevo.mall.R.id.image_0418, 16);
    }

    public PromotionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 17 slots, indices 0 to 16.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, includes, viewsWithIds));
    }

    public PromotionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of local fields: discount price id 0, extra info id 1, input
        // discount id 2. The tax ratio is a plain String and gets no registration.
        super(bindingComponent, root, 3, (EditText) bindings[1], (FrameLayout) bindings[4], (ImageView) bindings[8], (RoundImageView) bindings[5], (ImageView) bindings[16], (RelativeLayout) bindings[0], (RelativeLayout) bindings[10], (RelativeLayout) bindings[13], (TextView) bindings[14], (TextView) bindings[12], (TextView) bindings[11], (TextView) bindings[2], (TextView) bindings[7], (TextView) bindings[9], (TextView) bindings[3], (TextView) bindings[6], (TextView) bindings[15]);
        this.inputDiscountInput.setTag(null);
        this.contentFrame.setTag(null);
        this.discountPriceText.setTag(null);
        this.extraInfoText.setTag(null);
        this.setRootTag(root);
        // Schedules the first full pass, which fills the views and attaches the input watcher.
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 2 is accepted; other ids return false.
        if (2 == variableId) {
            this.setPromotion((PromotionEntity) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setPromotion(@Nullable PromotionEntity promotion) {
        this.promotion = promotion;
        synchronized (this) {
            // Bit 8 appears in every refresh mask, so a new promotion re-reads all four values and
            // re-registers the three fields.
            this.dirtyFlags |= 8L;
        }

        this.notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so changes arriving mid-pass set fresh bits for
        // another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        PromotionEntity promotion = this.promotion;
        String promotionExtraInfo = null;
        String promotionInputDiscount = null;
        boolean promotionTaxRatioIsEmptyBoolean = false;
        String promotionDiscountStr = null;
        // Masks: 25 = 16+8+1 discount price, 24 = 16+8 tax ratio, 26 = 16+8+2 extra info, 28 =
        // 16+8+4 input discount; 31 covers all. Because the tax ratio has no field bit, a change
        // to it is picked up only when the promotion is set again or everything is invalidated.
        if ((dirtyFlags & 31L) != 0L) {
            if ((dirtyFlags & 25L) != 0L) {
                ObservableField<String> discountPriceStr = null;
                if (promotion != null) {
                    discountPriceStr = promotion.getDiscountPriceStr();
                }
                // Moves the listener for local field 0 onto the current discount price field, or
                // drops it when none exists.
                this.updateRegistration(0, discountPriceStr);
                if (discountPriceStr != null) {
                    promotionDiscountStr = discountPriceStr.get();
                }
            }

            String promotionTaxRatio = null;
            if ((dirtyFlags & 24L) != 0L) {
                if (promotion != null) {
                    promotionTaxRatio = promotion.getCrossBorderTaxRatio();
                }

                // Only an empty string gives true. A null ratio or null promotion leaves the flag
                // false, the same as a non-empty ratio such as "0.1".
                if (promotionTaxRatio != null) {
                    promotionTaxRatioIsEmptyBoolean = promotionTaxRatio.isEmpty();
                }
            }

            if ((dirtyFlags & 26L) != 0L) {
                ObservableField<String> extraInfoStr = null;
                if (promotion != null) {
                    extraInfoStr = promotion.getExtraInfoStr();
                }
                this.updateRegistration(1, extraInfoStr);
                if (extraInfoStr != null) {
                    promotionExtraInfo = extraInfoStr.get();
                }
            }
            if ((dirtyFlags & 28L) != 0L) {
                ObservableField<String> inputDiscount = null;
                if (promotion != null) {
                    inputDiscount = promotion.getInputDiscount();
                }
                this.updateRegistration(2, inputDiscount);
                if (inputDiscount != null) {
                    promotionInputDiscount = inputDiscount.get();
                }
            }
        }

        if ((dirtyFlags & 28L) != 0L) {
            TextViewBindingAdapter.setText(this.inputDiscountInput, promotionInputDiscount);
        }

        // The watcher is attached only on a full invalidation and after the text write above. The
        // initial fill therefore happens before the listener exists and does not echo back into
        // the entity.
        if ((dirtyFlags & 16L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(this.inputDiscountInput, null, null, null, this.inputDiscountWatcher);
        }

        if ((dirtyFlags & 25L) != 0L) {
            TextViewBindingAdapter.setText(this.discountPriceText, promotionDiscountStr);
        }

        if ((dirtyFlags & 24L) != 0L) {
            // setGone receives the empty-ratio flag computed above. The extra info text itself is
            // set separately, under mask 26.
            ViewBindingAdapters.setGone(this.extraInfoText, promotionTaxRatioIsEmptyBoolean);
        }

        if ((dirtyFlags & 26L) != 0L) {
            TextViewBindingAdapter.setText(this.extraInfoText, promotionExtraInfo);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a pass is still owed.
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 16 matches every mask, forcing a full pass that includes the watcher setup.
            this.dirtyFlags = 16L;
        }

        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean result;
        // Dispatch by the local field id used in updateRegistration; an unknown id returns false.
        switch(localFieldId) {
            case 0:
                result = this.onDiscountPriceChanged((ObservableField) object, fieldId);
                break;
            case 1:
                result = this.onExtraInfoChanged((ObservableField) object, fieldId);
                break;
            case 2:
                result = this.onInputDiscountChanged((ObservableField) object, fieldId);
                break;
            default:
                result = false;
        }

        return result;
    }

    public final boolean onDiscountPriceChanged(ObservableField<String> field, int fieldId) {
        // fieldId 0 is the whole-value change that ObservableField.set reports. It raises bit 1,
        // and returning true asks the base class for a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                return true;
            }
        } else {
            return false;
        }
    }

    public final boolean onExtraInfoChanged(ObservableField<String> field, int fieldId) {
        // Same rule for the extra info field, raising bit 2.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
                return true;
            }
        } else {
            return false;
        }
    }

    public final boolean onInputDiscountChanged(ObservableField<String> field, int fieldId) {
        // Same rule for the input discount field, raising bit 4; this is also the path taken after
        // the watcher writes user input.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
                return true;
            }
        } else {
            return false;
        }
    }
}
