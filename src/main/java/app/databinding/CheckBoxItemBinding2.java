/*
 * Binds a fixed layout that has no variables or observed fields. The static id table tells
 * mapBindings which array slot gets each view with an id. The constructor hands those views to the
 * base class, marks the binding dirty and asks for a rebind. executeBindings then only clears the
 * dirty flag, so after the first pass hasPendingBindings reports false until invalidateAll runs
 * again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mibevo.mall.R;

public class CheckBoxItemBinding2 extends CheckBoxItemBindingBase  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Each entry maps a view id to its slot in the bindings array. Slot 0 is left for the root
        // layout, so the entries use slots 1 to 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vertical, 1);
        sViewsWithIds.put(R.id.accountNoCheckBox, 2);
        sViewsWithIds.put(R.id.creditAccountCheck, 3);
        sViewsWithIds.put(R.id.creditAccountRecharge, 4);
        sViewsWithIds.put(R.id.creditAccountRechargeBg, 5);
        sViewsWithIds.put(R.id.accountNoCheckBoxCts, 6);
        sViewsWithIds.put(R.id.accountExpire, 7);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * All bits start set, so hasPendingBindings is true even before the constructor's
     * invalidateAll narrows the flags to 0x1.
     */
    public long mDirtyFlags = -1L;

    public CheckBoxItemBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        // The count of 8 sizes the bindings array: the root plus the seven id entries.
        this(bindingComponent, root, ViewDataBinding
                .mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public CheckBoxItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observables are tracked. The base takes the views by
        // position, not by slot, so slot 6 is passed first and slot 1 last.
        super(bindingComponent, root, 0
            ,(androidx.appcompat.widget.AppCompatCheckBox) bindings[6]
            ,(androidx.appcompat.widget.AppCompatCheckBox) bindings[4]
            ,(android.view.View) bindings[5]
            ,(android.widget.ImageView) bindings[2]
            ,(android.widget.TextView) bindings[7]
            ,(android.widget.TextView) bindings[3]
            ,(android.widget.TextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first executeBindings, so the view is ready
        // before its first frame.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored, yet any id is reported as accepted.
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
            // There is nothing to push into the views; clearing the flags is the whole pass.
            mDirtyFlags = 0;
        }
    }
}
