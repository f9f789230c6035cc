/*
 * Binds a layout of six views found by id and declares no variables. The constructor collects the
 * views through mapBindings into a seven-slot array, gives slots 1 to 6 to the base type and keeps
 * slot 0 as the root. The dirty flag only marks that a binding pass is still due. executeBindings
 * clears that flag without writing to any view, so hasPendingBindings reports false after the
 * first pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class EmptyStateBinding extends EmptyStateBaseBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each value is the array slot that mapBindings fills for that id; slot 0 belongs to the
        // root, so the ids use 1 to 6 and the constructor asks for 7 slots.
        sViewsWithIds.put(com.mibevo.mall.R.id.label_tertiary, 1);
        sViewsWithIds.put(com.mibevo.mall.R.id.input_0334, 2);
        sViewsWithIds.put(com.mibevo.mall.R.id.top_divider, 3);
        sViewsWithIds.put(com.mibevo.mall.R.id.label_primary, 4);
        sViewsWithIds.put(com.mibevo.mall.R.id.bottom_divider, 5);
        sViewsWithIds.put(com.mibevo.mall.R.id.confirm_button, 6);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;

    public EmptyStateBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public EmptyStateBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[5]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // mapBindings needed the root's tag only to find it, so the tag is cleared for other use;
        // setRootTag then stores this binding on the root view so it can be looked up from that
        // view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Nothing is stored here, yet every variable id is reported as set.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * The base type is told that 0 fields are observed, so no field change can ask for a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
