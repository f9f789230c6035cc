/*
 * Binds a layout whose only mapped view is its LinearLayout root, reachable both as mboundView0
 * and as webContainer, with no variables and no observed fields. The constructors map that single
 * slot, clear its tag, attach the binding to the root and request a first rebind. executeBindings
 * then only resets the dirty flag, because there is nothing to write.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds app_fragment_web_without_toolbar: the root is the container that WebViewFragment puts its web view in.
 */
public class FragmentWebWithoutToolbarBinding extends ViewDataBinding {

    /**
     * Both tables are null: no layouts are included and no view is looked up by id, so mapBindings
     * finds views only by their binding tags.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.LinearLayout webContainer;

    public FragmentWebWithoutToolbarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A slot count of 1 makes the mapped array hold index 0 only, which is the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private FragmentWebWithoutToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.webContainer = this.mboundView0;
        setRootTag(root);
        // mDirtyFlags starts at all ones from its initializer; this call sets it to 0x1 and
        // schedules the first executeBindings only after every field is assigned.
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
        boolean variableSet = true;
        variableSet = false;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
