/*
 * Binds an area-picker dialog layout by taking the root ConstraintLayout and four views found by
 * id from a five-slot array and handing the four to the superclass constructor. The class declares
 * no variables and observes no fields. Its methods therefore only keep the dirty-flag cycle:
 * invalidateAll sets a bit and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether any bit is still set.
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
public class AreaPickerBinding extends AreaPickerDialogBinding {

    @Nullable
    public static final IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // These ids fill slots 1–4 of the bindings array; slot 0 holds the root, which the second
        // constructor casts separately.
        viewIdMap.put(R.id.header, 1);
        viewIdMap.put(R.id.cancel, 2);
        viewIdMap.put(R.id.confirm, 3);
        viewIdMap.put(R.id.picker, 4);
    }
    @NonNull
    public final ConstraintLayout rootLayout;

    public  long dirtyFlags = -1L;

    public AreaPickerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The five slots cover indices 0–4, the highest index that the second constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewIdMap));
    }
    public AreaPickerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, which matches onFieldChange returning false.
        super(bindingComponent, root, 0
            , (com.mibevo.mall.widget.picker.AreaPicker) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]);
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
        // Returns true for any id without storing anything, so a caller sees every variable as
        // accepted.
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
