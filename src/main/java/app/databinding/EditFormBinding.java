/*
 * Binds a seven-view edit form on a ConstraintLayout root that has no bound variables. The
 * two-argument constructor has ViewDataBinding.mapBindings walk the layout into an eight-slot
 * array, using sViewsWithIds to place each view. The three-argument constructor hands those slots
 * to BaseEditFormBinding. The only state is dirtyFlags: invalidateAll sets it, hasPendingBindings
 * reports it and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mibevo.mall.R;

public class EditFormBinding extends BaseEditFormBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the bindings array. Slot 0 belongs to the root, so the ids
   * take slots 1 to 7, and that is why mapBindings is asked for 8 slots.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title_text, 1);
    sViewsWithIds.put(R.id.input_title, 2);
    sViewsWithIds.put(R.id.title_label, 3);
    sViewsWithIds.put(R.id.div_top, 4);
    sViewsWithIds.put(R.id.desc_text, 5);
    sViewsWithIds.put(R.id.div_bottom, 6);
    sViewsWithIds.put(R.id.count_text, 7);
  }

  // views
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Starts with all bits set; the constructor's invalidateAll replaces this with 1 before any
   * binding runs.
   */
  public long dirtyFlags = -1;

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variables are declared, so every id is accepted and reported as set without anything
    // being stored.
    return true;
  }

  public EditFormBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  /**
   * The casts follow the superclass parameter order, not the slot numbers: slot 4 (div_top) is
   * passed first and slot 1 (title_text) last. A view of the wrong type in a slot throws
   * ClassCastException here.
   */
  public EditFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.view.View) bindings[4]
        , (android.view.View) bindings[6]
        , (android.widget.EditText) bindings[2]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[1]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // After the root's tag is cleared, setRootTag records this binding on the root view so it can
    // be found from that view later.
    setRootTag(root);
    // Marks the binding dirty and schedules the first executeBindings.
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
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // There are no observed fields, so no change is ever reported as needing a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    // No bound expressions; only the pending flag is cleared.
    synchronized(this) {
        this.dirtyFlags = 0;
    }
  }
}
