/*
 * Binds a layout that has no variables and no observables. The constructor finds ten views by id
 * and hands them to FormFieldBinding, and the root becomes rootLayout. The dirty-flag methods
 * exist only to satisfy the binding lifecycle, because executeBindings clears the flags and writes
 * nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemFormBinding extends FormFieldBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  // view id -> index in the bindings array
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Every bound view except the root is found by id. Together with slot 0 for the root, the ten
    // ids here fill slots 1 to 10 of the 11-slot array.
    sViewsWithIds.put(com.mibevo.mall.R.id.label_tertiary, 1);
    sViewsWithIds.put(com.mibevo.mall.R.id.text_078d, 2);
    sViewsWithIds.put(com.mibevo.mall.R.id.text_0720, 3);
    sViewsWithIds.put(com.mibevo.mall.R.id.et_price, 4);
    sViewsWithIds.put(com.mibevo.mall.R.id.text_0797, 5);
    sViewsWithIds.put(com.mibevo.mall.R.id.input_032a, 6);
    sViewsWithIds.put(com.mibevo.mall.R.id.top_divider, 7);
    sViewsWithIds.put(com.mibevo.mall.R.id.label_primary, 8);
    sViewsWithIds.put(com.mibevo.mall.R.id.bottom_divider, 9);
    sViewsWithIds.put(com.mibevo.mall.R.id.confirm_button, 10);
  }

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public ItemFormBinding(
      @Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 11 must be one more than the highest index in sViewsWithIds, or the casts below would read
    // past the array.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes,
        sViewsWithIds));
  }

  public ItemFormBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 0 means no observable slots are registered. The casts must match the layout's view types, or
    // construction fails with a ClassCastException.
    super(bindingComponent, root, 0, (android.view.View) bindings[4],
        (android.view.View) bindings[7], (android.view.View) bindings[9],
        (android.widget.EditText) bindings[6], (android.widget.TextView) bindings[8],
        (android.widget.TextView) bindings[10], (android.widget.TextView) bindings[3],
        (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[5],
        (android.widget.TextView) bindings[1]);
    // Slot 0 is the root view; its tag is cleared once mapBindings has used it.
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // The single flag only marks that a pass is pending; no branch reads it.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The value is not stored, and the method returns true for every id.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no observables registered, the library is not expected to call this, so it returns
    // false.
    return false;
  }

  @Override
  public void executeBindings() {
    // Clearing the flags is the whole pass, which makes hasPendingBindings false once it has run.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
    flag 0 (0x1L): null
  flag mapping end*/
}
