/*
 * Holds the views of a screen made of a toolbar, a tab layout and a pager, with no bound variables
 * and no observed data. The parent receives the three id-mapped views. executeBindings only clears
 * the dirty bits, so hasPendingBindings is true from construction until the first pass runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mibevo.mall.widget.NToolbar;
import com.solbebex.baselib.widget.vp.StaticViewPager;

import github.xuqk.kdtablayout.KDTabLayout;

public class TabPagerBinding3 extends StaticTabPagerBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(com.mibevo.mall.R.id.toolbar, 1);
        sViewsWithIds.put(com.mibevo.mall.R.id.tab_layout, 2);
        sViewsWithIds.put(com.mibevo.mall.R.id.view_pager, 3);
    }

    @NonNull
    public final ConstraintLayout rootLayout;
    public long dirtyFlags = -1L;

    public TabPagerBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus the three id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public TabPagerBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed LiveData slots, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0, (NToolbar) bindings[1], (KDTabLayout) bindings[2], (StaticViewPager) bindings[3]);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id and stores nothing.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No view here depends on data, so the pass only clears the bits, after which
            // hasPendingBindings reports false.
            dirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit used; it simply marks a pass as pending.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
