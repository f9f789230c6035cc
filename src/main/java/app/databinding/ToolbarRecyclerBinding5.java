/*
 * Binds a root ConstraintLayout holding a toolbar, a RecyclerView and a TextView, with no
 * variables and no observed data. The constructor passes slots 1 to 3 of a four-slot bindings
 * array to the base class and keeps slot 0 as mRootLayout. invalidateAll sets one dirty bit that
 * executeBindings clears without updating any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ToolbarRecyclerBinding5 extends ToolbarListBinding6  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(com.mibevo.mall.R.id.toolbar, 1);
        viewsWithIds.put(com.mibevo.mall.R.id.recycler_view, 2);
        viewsWithIds.put(com.mibevo.mall.R.id.text_view_2, 3);
    }
    // views
    @NonNull
    public final ConstraintLayout mRootLayout;

    public ToolbarRecyclerBinding5(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the array size: root at slot 0 plus the three ids mapped in viewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds));
    }

    public ToolbarRecyclerBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields, matching an onFieldChange that always returns false.
        super(bindingComponent, root, 0
                , (com.mibevo.mall.widget.NToolbar) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (android.widget.TextView) bindings[3]
        );
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id without storing anything, since no variable field exists.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the bit is all a pass does, so hasPendingBindings reports false afterward.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
