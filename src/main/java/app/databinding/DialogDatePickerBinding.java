/*
 * Concrete binding for a date picker dialog layout. The constructor maps tagged views into a
 * five-slot array, passes four of them to the superclass, keeps the root, and then marks itself
 * dirty. One long flag, guarded by the instance lock, tracks dirty state: invalidateAll sets it,
 * hasPendingBindings tests it and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mibevo.mall.R;
import com.mibevo.mall.widget.picker.DateWheelPicker;

public class DialogDatePickerBinding extends DatePickerDialogBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  // view id -> index in the bindings array
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Each value is the array slot mapBindings fills for that view id; slot 0 is left for the root
    // layout, which has no entry here.
    sViewsWithIds.put(R.id.textMin, 1);
    sViewsWithIds.put(R.id.textCancel, 2);
    sViewsWithIds.put(R.id.textConfirm, 3);
    sViewsWithIds.put(R.id.datePicker, 4);
  }
  @NonNull
  public final ConstraintLayout rootLayout;

  public DialogDatePickerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: the root at 0 plus the four ids registered above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  public DialogDatePickerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Views go to the superclass in its parameter order, not slot order: slot 4 (datePicker) comes
    // first, cast to DateWheelPicker, and slot 1 (textMin) comes last.
    super(bindingComponent, root, 0
        , (DateWheelPicker) bindings[4]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        , (TextView) bindings[1]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // The tag read during mapping is cleared before setRootTag ties the root view to this binding.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Called last, after every field is assigned, so the rebind it requests sees a fully built
    // binding.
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

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Ignores both arguments and reports true for any variableId.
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
        // There is nothing to apply, so a pass only clears the flags, and hasPendingBindings stays
        // false until the next invalidateAll.
        mDirtyFlags = 0;
    }
  }
  // all bits set: everything is dirty until the first binding pass
  public long mDirtyFlags = 0xffffffffffffffffL;
}
