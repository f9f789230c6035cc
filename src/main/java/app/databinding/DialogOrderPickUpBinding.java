/*
 * Concrete binding for an order pick-up dialog layout. It maps nine view slots, passes eight of
 * them to EditFormBinding3 and keeps the root. It then sets one dirty flag under the instance
 * lock, which hasPendingBindings reads and executeBindings clears. No variables or observable
 * fields are handled, so a binding pass has nothing to update.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mibevo.mall.R;

public class DialogOrderPickUpBinding extends EditFormBinding3 {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  // view id -> index in the bindings array
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Values are array slots filled by mapBindings for these ids; slot 0 is reserved for the root
    // RelativeLayout.
    sViewsWithIds.put(R.id.submitText, 1);
    sViewsWithIds.put(R.id.cancelText, 2);
    sViewsWithIds.put(R.id.placeholder, 3);
    sViewsWithIds.put(R.id.submitBtn, 4);
    sViewsWithIds.put(R.id.leftImage, 5);
    sViewsWithIds.put(R.id.rightImage, 6);
    sViewsWithIds.put(R.id.labelTextView, 7);
    sViewsWithIds.put(R.id.textConfirm, 8);
  }
  @NonNull
  public final RelativeLayout rootLayout;

  public DialogOrderPickUpBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Nine slots: the root plus the eight registered ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  public DialogOrderPickUpBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass parameter order, so slots are shuffled. For example, slot 3
    // (placeholder) goes first as an EditText, and slot 1 (submitText) goes sixth as a
    // CheckedTextView. If an inflated view has another type, the cast throws ClassCastException
    // while the binding is being built.
    super(bindingComponent, root, 0
        , (EditText) bindings[3]
        , (ImageView) bindings[4]
        , (LinearLayout) bindings[2]
        , (TextView) bindings[7]
        , (TextView) bindings[8]
        , (CheckedTextView) bindings[1]
        , (CheckedTextView) bindings[5]
        , (TextView) bindings[6]
        );
    this.rootLayout = (RelativeLayout) bindings[0];
    // The mapping tag is cleared, the root is tied to this binding, and only then is a first
    // rebind requested.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0 is used; any nonzero value counts as pending.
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
    boolean variableSet = true;
    // Returns true for any id without storing anything.
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // Clearing the flag is the whole pass, because no expressions exist to evaluate.
        mDirtyFlags = 0;
    }
  }
  // all bits set: everything is dirty until the first binding pass
  public long mDirtyFlags = 0xffffffffffffffffL;
}
