/*
 * Binds a list panel layout by taking the root ConstraintLayout and six views found by id from a
 * seven-slot array and handing those six to the superclass constructor. No variables are declared
 * and no fields are observed. The remaining methods only keep the dirty-flag cycle: invalidateAll
 * sets bit 0x1 and requests a rebind, executeBindings clears the flags, and hasPendingBindings
 * reports a non-zero value.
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
public class ListPanelBinding extends ListPageBinding3 {

    @Nullable
    public static final IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // Ids fill slots 1–6; slot 0 is the root. The superclass receives those slots in the order
        // 1, 5, 3, 4, 2, 6, not in map order.
        viewIdMap.put(R.id.guideline, 1);
        viewIdMap.put(R.id.header, 2);
        viewIdMap.put(R.id.scan_empty, 3);
        viewIdMap.put(R.id.list, 4);
        viewIdMap.put(R.id.fab, 5);
        viewIdMap.put(R.id.fab_text, 6);
    }
    @NonNull
    public final ConstraintLayout rootLayout;

    public  long dirtyFlags = -1L;

    public ListPanelBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots cover indices 0–6, the highest index that the second constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewIdMap));
    }
    public ListPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, which matches onFieldChange returning false.
        super(bindingComponent, root, 0
            , (com.solbebex.baselib.widget.FakeStatusBar) bindings[1]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]);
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
        // Reports true for any id without storing the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Only clears the pending flag; no view is written.
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
    }
}
