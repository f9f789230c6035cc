/*
 * Fills SimpleTextBinding's three TextViews and divider from views found by id, and exposes the
 * LinearLayout root as rootLayout. It has no variables and no observables, so after construction
 * the pending flag is cleared by executeBindings and the views are never written here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemInfoBinding extends SimpleTextBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  // view id -> index in the bindings array
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // The id-to-slot mapping decides which view fills which SimpleTextBinding field: label_primary
    // in slot 4, subtitle_text_2 in slot 3, hint_text in slot 1 and divider_2 in slot 2.
    sViewsWithIds.put(com.mibevo.mall.R.id.hint_text, 1);
    sViewsWithIds.put(com.mibevo.mall.R.id.divider_2, 2);
    sViewsWithIds.put(com.mibevo.mall.R.id.subtitle_text_2, 3);
    sViewsWithIds.put(com.mibevo.mall.R.id.label_primary, 4);
  }

  @NonNull
  public final android.widget.LinearLayout rootLayout;

  public ItemInfoBinding(
      @Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes,
        sViewsWithIds));
  }

  public ItemInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Traced through SimpleTextBinding's parameter order: titleText comes from slot 4,
    // subtitleText from slot 3, hintText from slot 1 and divider from slot 2.
    super(bindingComponent, root, 0, (android.widget.TextView) bindings[4],
        (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[1],
        (android.view.View) bindings[2]);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0x1 only marks a pass as pending, since executeBindings never tests it.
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
    return false;
  }

  @Override
  public void executeBindings() {
    // Zeroing the flags is all a pass does, so hasPendingBindings turns false right after it.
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
