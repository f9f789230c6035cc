/*
 * Concrete binding for the time range layout: the static table gives three view ids their slots,
 * mapBindings gathers the views into a four-entry array, and the constructor passes them to
 * TimeRangePickerBinding. There are no variables, so a rebind only clears the dirty flags.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class TimeRangePickerBindingImpl extends TimeRangePickerBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final android.util.SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        // Slot 0 is the ConstraintLayout root and the ids take slots 1 to 3, which is why
        // mapBindings is called with 4.
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(com.mibevo.mall.R.id.cancel_button, 1);
        viewIdMap.put(com.mibevo.mall.R.id.confirm_button, 2);
        viewIdMap.put(com.mibevo.mall.R.id.picker, 3);
    }

    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public TimeRangePickerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
    }
    public TimeRangePickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order is by slot: bindings[3] becomes picker, bindings[1] from cancel_button becomes
        // startText, and bindings[2] from confirm_button becomes endText.
        super(bindingComponent, root, 0
            , (com.mibevo.mall.widget.picker.TimeRangeWheelPicker) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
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
        // True from construction until executeBindings zeroes the flags; the field starts with all
        // bits set and invalidateAll leaves it at 0x1.
        synchronized(this) {
            if (dirtyFlags != 0) {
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
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
}
