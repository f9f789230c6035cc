/*
 * Binds a list page made of a toolbar, a RecyclerView and an empty-state panel, using a
 * ConstraintLayout root, for RecyclerListBinding2. No variables or observed values exist, so the
 * constructor maps six views, passes them to the superclass and schedules one rebind. That pass,
 * like every later one, only clears the dirty word.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mibevo.mall.R;
import com.mibevo.mall.widget.NToolbar;

public class RecyclerPageBinding2 extends RecyclerListBinding2  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.list, 2);
        sViewsWithIds.put(R.id.empty_view, 3);
        sViewsWithIds.put(R.id.empty_text, 4);
        sViewsWithIds.put(R.id.empty_init, 5);
    }
    /**
     * All bits are set until the constructor's invalidateAll stores 0x1.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout rootLayout;

    public RecyclerPageBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
            return;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public RecyclerPageBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Uses no LiveData slots (the 0). index 5, empty_init, is passed ahead of index 4,
        // empty_text, following the superclass parameter order rather than the id map's.
        super(bindingComponent, root, 0, (NToolbar) bindings[1], (LinearLayout) bindings[3], (RecyclerView) bindings[2], (TextView) bindings[5],
                (TextView) bindings[4]);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
