/*
 * Binds a layout holding a toolbar and a list by taking the root ConstraintLayout and two views
 * found by id from a three-slot array and passing the two to the superclass. The class has no
 * variables and no observed fields. Its methods only keep the dirty-flag cycle: invalidateAll sets
 * a bit and requests a rebind, executeBindings clears it, and hasPendingBindings reports any set
 * bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.mibevo.mall.R;

@SuppressWarnings("unchecked")
public class ToolbarListBinding4 extends ToolbarListBinding3 {

    @Nullable
    public static final IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // These ids fill slots 1 and 2; slot 0 is the root.
        viewIdMap.put(R.id.bar, 1);
        viewIdMap.put(R.id.list, 2);
    }
    @NonNull
    public final ConstraintLayout rootLayout;

    public  long dirtyFlags = -1L;

    public ToolbarListBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots cover indices 0–2, the highest index that the second constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewIdMap));
    }
    public ToolbarListBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.mibevo.mall.widget.NToolbar) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]);
        this.rootLayout = (ConstraintLayout) bindings[0];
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and keeps nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
    }
}
