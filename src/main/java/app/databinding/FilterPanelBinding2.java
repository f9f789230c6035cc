/*
 * Binds a fixed panel layout that has no data variables. The constructor looks up the root and ten
 * id-tagged views, passes them to the base class and sets the single invalidate bit so that one
 * rebind pass runs. That pass only clears the flag, so hasPendingBindings reports false afterwards
 * until invalidateAll is called again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FilterPanelBinding2 extends FilterPanelBindingBase {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each id maps to its slot in the array that mapBindings builds, and the constructor reads
        // those same slots. For example, label_tertiary lands in bindings[1] and is passed as the
        // last base argument.
        sViewsWithIds.put(com.mibevo.mall.R.id.label_tertiary, 1);
        sViewsWithIds.put(com.mibevo.mall.R.id.ctv_price, 2);
        sViewsWithIds.put(com.mibevo.mall.R.id.tv_unit, 3);
        sViewsWithIds.put(com.mibevo.mall.R.id.et_value, 4);
        sViewsWithIds.put(com.mibevo.mall.R.id.tv_price_tip, 5);
        sViewsWithIds.put(com.mibevo.mall.R.id.tv_cancel, 6);
        sViewsWithIds.put(com.mibevo.mall.R.id.top_divider, 7);
        sViewsWithIds.put(com.mibevo.mall.R.id.label_primary, 8);
        sViewsWithIds.put(com.mibevo.mall.R.id.bottom_divider, 9);
        sViewsWithIds.put(com.mibevo.mall.R.id.confirm_button, 10);
    }

    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FilterPanelBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots are needed: index 0 is the root layout and 1 to 10 are the ids registered
        // above. A different count would leave slots null or out of range for the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    public FilterPanelBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The third argument is 0 because onFieldChange has no local field ids to observe. The
        // argument order follows the base constructor, not the slot numbers.
        super(bindingComponent, root, 0
                , (android.widget.CheckedTextView) bindings[2]
                , (android.widget.CheckedTextView) bindings[3]
                , (android.view.View) bindings[7]
                , (android.view.View) bindings[9]
                , (android.widget.EditText) bindings[4]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[1]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Drops the tag on the root view once it has been resolved into slot 0.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value with the single invalidate bit 0x1 and schedules
        // the pass that clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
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
        // Returns true for any id and stores nothing, since no expression reads a variable.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // There is nothing to apply, so clearing the flags is the whole pass.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
