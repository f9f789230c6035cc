/*
 * Concrete binding for a form with three EditTexts and ten TextViews under a ConstraintLayout
 * root, with no bindable variables. The static table gives each view id a slot, mapBindings fills
 * an array of views by those slots, and the constructor hands the entries to the superclass in its
 * argument order. A rebind only resets the dirty flags, since executeBindings evaluates nothing.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class SettingsFormBindingImpl extends SettingsFormBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final android.util.SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        // Slot 0 holds the root, so the ids take slots 1 to 13 and the array from mapBindings has
        // 14 entries; adding a view needs a new slot here and a larger count below.
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(com.mibevo.mall.R.id.label_tertiary, 1);
        viewIdMap.put(com.mibevo.mall.R.id.tv_shipping_fee, 2);
        viewIdMap.put(com.mibevo.mall.R.id.tv_shipping_fee_modify_to, 3);
        viewIdMap.put(com.mibevo.mall.R.id.et_shipping_fee, 4);
        viewIdMap.put(com.mibevo.mall.R.id.text_08b2, 5);
        viewIdMap.put(com.mibevo.mall.R.id.goods_subtotal_text, 6);
        viewIdMap.put(com.mibevo.mall.R.id.cancel_button_2, 7);
        viewIdMap.put(com.mibevo.mall.R.id.et_note, 8);
        viewIdMap.put(com.mibevo.mall.R.id.text_08b3, 9);
        viewIdMap.put(com.mibevo.mall.R.id.tv_suffix_shipping_fee, 10);
        viewIdMap.put(com.mibevo.mall.R.id.et_amount, 11);
        viewIdMap.put(com.mibevo.mall.R.id.label_primary, 12);
        viewIdMap.put(com.mibevo.mall.R.id.confirm_button, 13);
    }

    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public SettingsFormBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, includedLayouts, viewIdMap));
    }
    public SettingsFormBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are picked by slot, not in table order: et_amount is stored at 11, so
        // bindings[11] becomes the second EditText argument, after et_shipping_fee at slot 4.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag after mapping; setRootTag then attaches this binding to the root
        // view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so hasPendingBindings reports true until
        // the first pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag is written under the same lock that executeBindings uses to clear it,
                // so the two cannot interleave.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the flags; after this, hasPendingBindings returns false until
            // invalidateAll runs again.
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
}
