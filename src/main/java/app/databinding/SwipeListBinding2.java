/*
 * Binds a six-view refreshable list (root, toolbar, swipe-refresh layout, RecyclerView, content
 * frame and empty text) into RefreshListBinding5 fields, with no variables and nothing observed.
 * After the constructor requests the first bind, every executeBindings only clears the dirty flag.
 * The views are therefore driven entirely by code outside this binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.mibevo.mall.widget.NToolbar;

public class SwipeListBinding2 extends RefreshListBinding5 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * All bits start set until invalidateAll narrows them to 0x1.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(com.mibevo.mall.R.id.toolbar, 1);
        sViewsWithIds.put(com.mibevo.mall.R.id.refresh_layout, 2);
        sViewsWithIds.put(com.mibevo.mall.R.id.recycler_view, 3);
        sViewsWithIds.put(com.mibevo.mall.R.id.content_frame, 4);
        sViewsWithIds.put(com.mibevo.mall.R.id.empty_text_2, 5);
    }

    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    public SwipeListBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 for the root and 1 to 5 for the IDs mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public SwipeListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in the base class's parameter order, not slot order. For example, the
        // content frame in slot 4 comes before the refresh layout in slot 2.
        super(bindingComponent, root, 0
            , (NToolbar) bindings[1]
            , (FrameLayout) bindings[4]
            , (SwipeRefreshLayout) bindings[2]
            , (RecyclerView) bindings[3]
            , (TextView) bindings[5]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first bind. Until it runs, hasPendingBindings reports true.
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
        // Accepts any variable id and reports it as set, though no field stores the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so no data change ever asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
