/*
 * Binds an eighteen-view form, including two ConstraintLayout Groups, on a ConstraintLayout root
 * that has no bound variables. The two-argument constructor has ViewDataBinding.mapBindings
 * collect the root and each id'd view into a nineteen-slot array, placed by sViewsWithIds. The
 * three-argument constructor passes those slots on to BaseLargeFormBinding. The dirtyFlags field,
 * guarded by the binding's monitor, is set by invalidateAll, read by hasPendingBindings and
 * cleared by executeBindings.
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

public class LargeFormBinding extends BaseLargeFormBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Gives each of the eighteen view ids a slot from 1 to 18. Slot 0 is the root, so mapBindings is
   * asked for 19 slots; adding an id means raising that count to match.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title_text, 1);
    sViewsWithIds.put(R.id.div_1, 2);
    sViewsWithIds.put(R.id.subtitle_text, 3);
    sViewsWithIds.put(R.id.div_middle, 4);
    sViewsWithIds.put(R.id.info_text, 5);
    sViewsWithIds.put(R.id.note_text, 6);
    sViewsWithIds.put(R.id.total_text, 7);
    sViewsWithIds.put(R.id.div_2, 8);
    sViewsWithIds.put(R.id.search_div_sub, 9);
    sViewsWithIds.put(R.id.search_text, 10);
    sViewsWithIds.put(R.id.option_text, 11);
    sViewsWithIds.put(R.id.empty_div, 12);
    sViewsWithIds.put(R.id.div_top, 13);
    sViewsWithIds.put(R.id.desc_text, 14);
    sViewsWithIds.put(R.id.div_bottom, 15);
    sViewsWithIds.put(R.id.count_text, 16);
    sViewsWithIds.put(R.id.search_group, 17);
    sViewsWithIds.put(R.id.search_group_sub, 18);
  }

  // views
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * All bits set at first; invalidateAll in the constructor narrows it to 1.
   */
  public long dirtyFlags = -1;

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // With no variables declared, any id is accepted and reported as set without being stored.
    return true;
  }

  public LargeFormBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }

  /**
   * Arguments go to the superclass in its parameter order, not slot order: four plain Views (slots
   * 8, 4, 13, 15), then the EditText from slot 10, then the Groups from slots 18 and 17, then the
   * TextViews. A slot holding a different widget type fails with ClassCastException at
   * construction.
   */
  public LargeFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.view.View) bindings[8]
        , (android.view.View) bindings[4]
        , (android.view.View) bindings[13]
        , (android.view.View) bindings[15]
        , (android.widget.EditText) bindings[10]
        , (androidx.constraintlayout.widget.Group) bindings[18]
        , (androidx.constraintlayout.widget.Group) bindings[17]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[1]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // The root's tag has just been cleared; setRootTag now stores this binding on the root so it
    // can be retrieved from that view.
    setRootTag(root);
    // Sets the dirty flag and schedules the first binding pass.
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
    // No observed fields, so nothing ever asks for a rebind through this path.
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
