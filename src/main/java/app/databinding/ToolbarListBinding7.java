/*
 * Binds a vertical layout holding a toolbar, a recycler view and a text view, with no data
 * expressions. After the constructor resolves the four slots and requests a pass, executeBindings
 * only clears the invalidate bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ToolbarListBinding7 extends ToolbarRecyclerTextBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // These are the slots read in the constructor: toolbar at 1, recycler view at 2 and text
        // at 3, with the root at 0.
        sViewsWithIds.put(com.mibevo.mall.R.id.toolbar, 1);
        sViewsWithIds.put(com.mibevo.mall.R.id.recycler_view, 2);
        sViewsWithIds.put(com.mibevo.mall.R.id.text_view, 3);
    }

    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public ToolbarListBinding7(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, one for each id plus the root; the cast below on bindings[0] expects the
        // root to be a LinearLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ToolbarListBinding7(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.mibevo.mall.widget.NToolbar) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (android.widget.TextView) bindings[3]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with 0x1 and schedules the single pass that clears
        // it.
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
        boolean variableSet = true;
        // Returns true for every id and keeps no value.
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered, so every change event is declined.
        return false;
    }

    @Override
    public void executeBindings() {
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
