/*
 * Holds the views of a ranking page for other code to drive directly: a toolbar, a layout with a
 * radio group of two options and an image, a static view pager, and three further rank views. No
 * variables are bound, so the single dirty bit only tracks a pending rebind, which executeBindings
 * clears.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ToolbarViewPagerBinding extends ToolbarViewPagerBindingBase {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(com.mibevo.mall.R.id.failLayout, 1);
        sViewsWithIds.put(com.mibevo.mall.R.id.layoutRank, 2);
        sViewsWithIds.put(com.mibevo.mall.R.id.radioGroup, 3);
        sViewsWithIds.put(com.mibevo.mall.R.id.radioSalesAmount, 4);
        sViewsWithIds.put(com.mibevo.mall.R.id.radioQuantity, 5);
        sViewsWithIds.put(com.mibevo.mall.R.id.ivQuantity, 6);
        sViewsWithIds.put(com.mibevo.mall.R.id.viewPager, 7);
        sViewsWithIds.put(com.mibevo.mall.R.id.tvRankId, 8);
        sViewsWithIds.put(com.mibevo.mall.R.id.tvAmount, 9);
        sViewsWithIds.put(com.mibevo.mall.R.id.tvTotal, 10);
    }

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ToolbarViewPagerBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the root at 0 and the ten id-only views at 1 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    public ToolbarViewPagerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable slots. The superclass takes views in its own parameter order, not index
        // order. For example, index 8 (tvRankId) is passed second as a ConstraintLayout and index
        // 9 (tvAmount) third as an ImageView. Any change to the id table above must keep these
        // casts matching the real view types.
        super(bindingComponent, root, 0
                , (com.mibevo.mall.widget.NToolbar) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (com.solbebex.baselib.widget.vp.StaticViewPager) bindings[7]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared once the field holds it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets just the one bit that exists, replacing the all-ones start value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True only between invalidateAll and the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id is reported as set, and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing depends on the flag, so clearing it is the whole pass.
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
