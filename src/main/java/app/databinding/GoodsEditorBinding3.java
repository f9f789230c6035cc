/*
 * Two-way binding between an editable SKU entity and a goods editor layout. Five edit texts mirror
 * the entity's cost price, merchant code, price, weight and store count, and one text view shows
 * its spec name. Changes arrive through setEditor or through the six observable fields, and each
 * one sets a bit in dirtyFlags and requests a rebind. executeBindings then snapshots and clears
 * the flags, re-reads only the fields whose bits are set and pushes them into the views. Text
 * typed by the user flows back through five inverse listeners that write into the matching entity
 * field, which raises that field's bit again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mibevo.mall.ui.goods.editor.EditableSkuEntity;

public class GoodsEditorBinding3 extends GoodsEditorBinding2 {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Views located by resource id rather than by a binding tag, keyed to their slot in the
     * bindings array. Slots 7 to 13 come from here, and slots 0 to 6 are filled from tags.
     */
    @Nullable
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    @NonNull
    public final RelativeLayout containerLayout;
    @NonNull
    public final EditText discountEditText;
    /**
     * Inverse listener for editName. It copies the view's current text into the editor's cost
     * price field, and does nothing while no editor is set or the field is null. The set call
     * notifies local field 0, so the next pass writes the same value back into editName.
     */
    public InverseBindingListener firstFieldWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String costPriceEntity = TextViewBindingAdapter.getTextString(GoodsEditorBinding3.this.editName);
            EditableSkuEntity editor = GoodsEditorBinding3.this.editor;
            if (editor != null) {
                ObservableField<String> field = editor.getCostPrice();
                if (field != null) {
                    field.set(costPriceEntity);
                }
            }

        }
    };
    /**
     * Same pattern for editPrice, written into the merchant code field and echoed back through
     * local field 2.
     */
    public InverseBindingListener secondFieldWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String merchantCodeEntity = TextViewBindingAdapter.getTextString(GoodsEditorBinding3.this.editPrice);
            EditableSkuEntity editor = GoodsEditorBinding3.this.editor;
            if (editor != null) {
                ObservableField<String> field = editor.getMerchantCode();
                if (field != null) {
                    field.set(merchantCodeEntity);
                }
            }

        }
    };
    /**
     * Same pattern for editStock, written into the price field and echoed back through local field
     * 1.
     */
    public InverseBindingListener thirdFieldWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String priceEntity = TextViewBindingAdapter.getTextString(GoodsEditorBinding3.this.editStock);
            EditableSkuEntity editor = GoodsEditorBinding3.this.editor;
            if (editor != null) {
                ObservableField<String> field = editor.getPrice();
                if (field != null) {
                    field.set(priceEntity);
                }
            }

        }
    };
    /**
     * Same pattern for editDesc, written into the weight field and echoed back through local field
     * 4.
     */
    public InverseBindingListener fourthFieldWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String weightEntity = TextViewBindingAdapter.getTextString(GoodsEditorBinding3.this.editDesc);
            EditableSkuEntity editor = GoodsEditorBinding3.this.editor;
            if (editor != null) {
                ObservableField<String> field = editor.getWeight();
                if (field != null) {
                    field.set(weightEntity);
                }
            }

        }
    };
    /**
     * Same pattern for discountEditText, written into the store count field and echoed back
     * through local field 5.
     */
    public InverseBindingListener fifthFieldWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String storeCountEntity = TextViewBindingAdapter.getTextString(GoodsEditorBinding3.this.discountEditText);
            EditableSkuEntity editor = GoodsEditorBinding3.this.editor;
            if (editor != null) {
                ObservableField<String> field = editor.getStoreCount();
                if (field != null) {
                    field.set(storeCountEntity);
                }
            }

        }
    };
    /**
     * Bit layout: 1 cost price, 2 price, 4 merchant code, 8 spec name, 16 weight, 32 store count,
     * 64 editor replaced, 128 full invalidation. It starts with all bits set, but the
     * constructor's invalidateAll replaces that with 128 before any pass runs.
     */
    public long dirtyFlags = -1L;

    // view ids without a binding expression, mapped to their binding index
    static {
        viewsWithIds.put(com.mibevo.mall.R.id.text_label_four, 7);
        viewsWithIds.put(com.mibevo.mall.R.id.text_label_seven, 8);
        viewsWithIds.put(com.mibevo.mall.R.id.text_label_five, 9);
        viewsWithIds.put(com.mibevo.mall.R.id.text_label_six, 10);
        viewsWithIds.put(com.mibevo.mall.R.id.text_label_three, 11);
        viewsWithIds.put(com.mibevo.mall.R.id.text_label_two, 12);
        viewsWithIds.put(com.mibevo.mall.R.id.text_label_one, 13);
    }

    /**
     * Inflation entry point. mapBindings fills 14 slots from the views under root, placing tagged
     * views by their tag index and the views in viewsWithIds by the slot given there.
     */
    public GoodsEditorBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, includes, viewsWithIds));
    }

    public GoodsEditorBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable local fields registered in executeBindings, with ids 0
        // to 5.
        super(bindingComponent, root, 6, (EditText) bindings[6], (EditText) bindings[5], (EditText) bindings[2], (EditText) bindings[4], (TextView) bindings[13], (TextView) bindings[12], (TextView) bindings[11], (TextView) bindings[7], (TextView) bindings[9], (TextView) bindings[10], (TextView) bindings[8], (TextView) bindings[1]);
        // The layout tags used to locate these views are no longer needed once the references are
        // captured, so they are cleared.
        this.editName.setTag(null);
        this.editPrice.setTag(null);
        this.editStock.setTag(null);
        this.editDesc.setTag(null);
        this.containerLayout = (RelativeLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.discountEditText = (EditText) bindings[3];
        this.discountEditText.setTag(null);
        this.textLabelEight.setTag(null);
        // Marks root as belonging to this binding. invalidateAll then schedules the first full
        // pass, which installs the watchers and fills every view.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 2 is accepted, and any other id returns false so the caller knows
        // nothing was set. A non-entity object passed with id 2 fails the cast.
        if (2 == variableId) {
            this.setEditor((EditableSkuEntity) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setEditor(@Nullable EditableSkuEntity editor) {
        this.editor = editor;
        // The write is synchronized because field callbacks and executeBindings touch dirtyFlags
        // under the same lock. Bit 64 alone matches all six refresh masks.
        synchronized (this) {
            this.dirtyFlags |= 64L;
        }

        // Notifies observers of property 2 and schedules a rebind rather than binding immediately.
        this.notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so a change arriving while views are being written
        // sets a fresh bit and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        EditableSkuEntity editor = this.editor;
        String editorCostPriceStr = null;
        String editorMerchantCode = null;
        String editorStoreCount = null;
        String editorSpecName = null;
        String editorWeight = null;
        String editorPriceStr = null;
        // 255 covers all eight bits; with none set, nothing is read. Each inner mask is one
        // field's bit plus 64 and 128. Example: a price change alone sets 2, so 194 (128+64+2)
        // matches and price is re-read, while 193 (128+64+1) does not, so cost price is left
        // alone.
        if ((dirtyFlags & 255L) != 0L) {
            if ((dirtyFlags & 193L) != 0L) {
                ObservableField<String> costPrice = null;
                if (editor != null) {
                    costPrice = editor.getCostPrice();
                }
                // Moves the listener for local field 0 onto the current cost price field, or drops
                // it when the editor or field is null. Later set calls on that field then raise
                // bit 1.
                this.updateRegistration(0, costPrice);
                if (costPrice != null) {
                    // The value stays null when the editor or field is missing, and null is then
                    // written to the view as empty text.
                    editorCostPriceStr = costPrice.get();
                }
            }

            if ((dirtyFlags & 194L) != 0L) {
                ObservableField<String> price = null;
                if (editor != null) {
                    price = editor.getPrice();
                }
                this.updateRegistration(1, price);
                if (price != null) {
                    editorPriceStr = price.get();
                }
            }

            if ((dirtyFlags & 196L) != 0L) {
                ObservableField<String> merchantCode = null;
                if (editor != null) {
                    merchantCode = editor.getMerchantCode();
                }
                this.updateRegistration(2, merchantCode);
                if (merchantCode != null) {
                    editorMerchantCode = merchantCode.get();
                }
            }

            if ((dirtyFlags & 200L) != 0L) {
                ObservableField<String> specName = null;
                if (editor != null) {
                    specName = editor.getSpecName();
                }
                this.updateRegistration(3, specName);
                if (specName != null) {
                    editorSpecName = specName.get();
                }
            }

            if ((dirtyFlags & 208L) != 0L) {
                ObservableField<String> weight = null;
                if (editor != null) {
                    weight = editor.getWeight();
                }
                this.updateRegistration(4, weight);
                if (weight != null) {
                    editorWeight = weight.get();
                }
            }

            if ((dirtyFlags & 224L) != 0L) {
                ObservableField<String> discountPriceStr = null;
                if (editor != null) {
                    discountPriceStr = editor.getStoreCount();
                }
                this.updateRegistration(5, discountPriceStr);
                if (discountPriceStr != null) {
                    editorStoreCount = discountPriceStr.get();
                }
            }
        }


        // View writes run after all reads. Each uses the same mask as its read, so a view is
        // written only in a pass that re-read its value.
        if ((dirtyFlags & 193L) != 0L) {
            TextViewBindingAdapter.setText(this.editName, editorCostPriceStr);
        }
        // Watchers are attached only on a full invalidation, which the constructor triggers once.
        // Replacing the editor (bit 64) does not reattach them.
        if ((dirtyFlags & 128L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(this.editName, null, null, null, this.firstFieldWatcher);
            TextViewBindingAdapter.setTextWatcher(this.editPrice, null, null, null, this.secondFieldWatcher);
            TextViewBindingAdapter.setTextWatcher(this.editStock, null, null, null, this.thirdFieldWatcher);
            TextViewBindingAdapter.setTextWatcher(this.editDesc, null, null, null, this.fourthFieldWatcher);
            TextViewBindingAdapter.setTextWatcher(this.discountEditText, null, null, null, this.fifthFieldWatcher);
        }

        if ((dirtyFlags & 196L) != 0L) {
            // editPrice shows the merchant code and editStock shows the price, matching the
            // listeners that write back into those same fields.
            TextViewBindingAdapter.setText(this.editPrice, editorMerchantCode);
        }
        if ((dirtyFlags & 194L) != 0L) {
            TextViewBindingAdapter.setText(this.editStock, editorPriceStr);
        }
        if ((dirtyFlags & 208L) != 0L) {
            TextViewBindingAdapter.setText(this.editDesc, editorWeight);
        }
        if ((dirtyFlags & 224L) != 0L) {
            TextViewBindingAdapter.setText(this.discountEditText, editorStoreCount);
        }
        if ((dirtyFlags & 200L) != 0L) {
            // The spec name is one-way, since textLabelEight has no inverse listener.
            TextViewBindingAdapter.setText(this.textLabelEight, editorSpecName);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including 128 from invalidateAll, means a pass is still owed.
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean result;
        // localFieldId is the id given to updateRegistration: 0 cost price, 1 price, 2 merchant
        // code, 3 spec name, 4 weight, 5 store count. An unknown id returns false and marks
        // nothing.
        switch(localFieldId) {
            case 0:
                result = this.onFirstFieldChanged((ObservableField<String>) object, fieldId);
                break;
            case 1:
                result = this.onSecondFieldChanged((ObservableField<String>) object, fieldId);
                break;
            case 2:
                result = this.onThirdFieldChanged((ObservableField<String>) object, fieldId);
                break;
            case 3:
                result = this.onFourthFieldChanged((ObservableField<String>) object, fieldId);
                break;
            case 4:
                result = this.onFifthFieldChanged((ObservableField<String>) object, fieldId);
                break;
            case 5:
                result = this.onSixthFieldChanged((ObservableField<String>) object, fieldId);
                break;
            default:
                result = false;
        }

        return result;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, because 128 alone matches every mask and so covers any
            // pending individual bits.
            this.dirtyFlags = 128L;
        }

        this.requestRebind();
    }

    public final boolean onFirstFieldChanged(ObservableField<String> field, int fieldId) {
        // fieldId 0 is the whole-value change that ObservableField.set reports, and other ids are
        // ignored. Returning true tells the base class to request a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;

                return true;
            }
        } else {
            return false;
        }
    }

    public final boolean onSecondFieldChanged(ObservableField<String> field, int fieldId) {
        // Same rule for local field 1, the price, raising bit 2.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;

                return true;
            }
        } else {
            return false;
        }
    }

    public final boolean onThirdFieldChanged(ObservableField<String> field, int fieldId) {
        // Same rule for local field 2, the merchant code, raising bit 4.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4L;

                return true;
            }
        } else {
            return false;
        }
    }

    public final boolean onFourthFieldChanged(ObservableField<String> field, int fieldId) {
        // Same rule for local field 3, the spec name, raising bit 8.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8L;

                return true;
            }
        } else {
            return false;
        }
    }

    public final boolean onFifthFieldChanged(ObservableField<String> field, int fieldId) {
        // Same rule for local field 4, the weight, raising bit 16.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 16L;

                return true;
            }
        } else {
            return false;
        }
    }

    public final boolean onSixthFieldChanged(ObservableField<String> field, int fieldId) {
        // Same rule for local field 5, the store count, raising bit 32.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 32L;

                return true;
            }
        } else {
            return false;
        }
    }
}
