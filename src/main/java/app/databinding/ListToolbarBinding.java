/*
 * Holds the root linear layout, toolbar and recycler view of a layout that has no binding
 * expressions. It declares no observed fields and stores no variables. invalidateAll only sets bit
 * 0x1, and executeBindings just clears the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ListToolbarBinding extends RecyclerScreenBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Toolbar and recycler view are found by id into slots 1 and 2; slot 0 is the tagged root.
        sViewsWithIds.put(com.mibevo.mall.R.id.toolbar, 1);
        sViewsWithIds.put(com.mibevo.mall.R.id.recycler_view, 2);
    }
    @NonNull
    public final LinearLayout rootLayout;

    public ListToolbarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots in total, matching the indices the constructor below reads.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ListToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, which is why onFieldChange can only return false.
        super(bindingComponent, root, 0
            , (com.mibevo.mall.widget.NToolbar) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            // Accepts every variable id and reports it as set without storing anything.
            return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With nothing to bind, clearing the flags is what lets hasPendingBindings return
            // false after the first pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
