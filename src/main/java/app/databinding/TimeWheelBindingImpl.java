/*
 * Concrete binding that looks up the time picker layout's views by id and passes them to
 * TimePickerDialogBinding; it binds no data. The static viewIds table maps each id to a slot in
 * the array that mapBindings fills, with slot 0 the root ConstraintLayout. The dirty flags only
 * record whether a rebind was requested, and executeBindings clears them without touching any
 * view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class TimeWheelBindingImpl extends TimePickerDialogBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIds;

    static {
        // No included layouts, so mapBindings resolves views from the id table alone.
        includedLayouts = null;
        viewIds = new SparseIntArray();
        // view id -> index in the bindings array
        viewIds.put(com.mibevo.mall.R.id.cancel_button, 1);
        viewIds.put(com.mibevo.mall.R.id.confirm_button, 2);
        viewIds.put(com.mibevo.mall.R.id.picker, 3);
    }

    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Starts at -1 (all bits set) and is set to 1 by invalidateAll in the constructor; 0 means
     * nothing is pending.
     */
    public long dirtyFlags = -1;

    @Override public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    public TimeWheelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 sizes the bindings array: slot 0 for the root plus slots 1 to 3 from
        // viewIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIds));
    }
    public TimeWheelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: slot 3 (the
        // TimeWheelPicker), then slot 1 (cancel_button) and slot 2 (confirm_button).
        super(bindingComponent, root, 0
            , (com.mibevo.mall.widget.picker.TimeWheelPicker) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // views
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root view's tag before setRootTag attaches this binding to the root, so the
        // root view can later be mapped back to this binding.
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        // Marks the binding dirty and asks for a first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Written under the lock so that hasPendingBindings and executeBindings see a
                // consistent value.
                dirtyFlags = 0x1L;
        }
        // Called outside the lock; requestRebind schedules executeBindings rather than running it
        // inline.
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed, so this never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the flags, because there are no expressions to evaluate.
            this.dirtyFlags = 0;
        }
    }
}
