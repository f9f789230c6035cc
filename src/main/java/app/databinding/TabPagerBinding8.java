/*
 * Holds a toolbar, tab layout, pager, content frame and text view for this layout, with no bound
 * values. mapBindings locates six views, and the constructor passes five to TabPagerBaseBinding
 * and keeps the root. The only state is the dirty flag that invalidateAll sets and executeBindings
 * clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.mibevo.mall.widget.NToolbar;

import github.xuqk.kdtablayout.KDTabLayout;

public class TabPagerBinding8 extends TabPagerBaseBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps the five child views to slots 1 to 5; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.mibevo.mall.R.id.toolbar, 1);
        sViewsWithIds.put(com.mibevo.mall.R.id.tab_layout, 2);
        sViewsWithIds.put(com.mibevo.mall.R.id.view_pager, 3);
        sViewsWithIds.put(com.mibevo.mall.R.id.content_frame, 4);
        sViewsWithIds.put(com.mibevo.mall.R.id.empty_text_2, 5);
    }
    @NonNull
    public final ConstraintLayout rootLayout;

    public TabPagerBinding8(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public TabPagerBinding8(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, as nothing is observed.
        super(bindingComponent, root, 0
            , (NToolbar) bindings[1]
            , (FrameLayout) bindings[4]
            , (KDTabLayout) bindings[2]
            , (TextView) bindings[5]
            , (ViewPager) bindings[3]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 marks a full invalidation and keeps hasPendingBindings true until the next
                // pass.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public void executeBindings() {
        // There is nothing to bind, so the pass only clears the flag.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
