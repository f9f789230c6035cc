/*
 * Holds the views of a toolbar page with a tab layout above a view pager, plus a frame and a text,
 * which other code configures directly. No variables are bound: invalidateAll sets the single
 * dirty bit and executeBindings just clears it, so hasPendingBindings is true only between those
 * two calls.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ToolbarTabViewPagerBinding2 extends ToolbarTabsBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(com.mibevo.mall.R.id.failLayout, 1);
        sViewsWithIds.put(com.mibevo.mall.R.id.viewTabLayout, 2);
        sViewsWithIds.put(com.mibevo.mall.R.id.viewPager, 3);
        sViewsWithIds.put(com.mibevo.mall.R.id.frame, 4);
        sViewsWithIds.put(com.mibevo.mall.R.id.swText, 5);
    }

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ToolbarTabViewPagerBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0 and ids 1 to 5 from the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public ToolbarTabViewPagerBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots. The casts are listed in the superclass parameter order, so index
        // 4 (frame) comes before index 2 (tab layout). Reordering them would cast a view to the
        // wrong type at runtime.
        super(bindingComponent, root, 0
                , (com.mibevo.mall.widget.NToolbar) bindings[1]
                , (android.widget.FrameLayout) bindings[4]
                , (github.xuqk.kdtablayout.KDTabLayout) bindings[2]
                , (android.widget.TextView) bindings[5]
                , (androidx.viewpager.widget.ViewPager) bindings[3]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones start value with the one bit in use.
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
        // Accepts any id and reports true without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // There are no expressions to evaluate, so clearing the flag completes the pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
