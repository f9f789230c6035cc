/*
 * Binds a seven-view form layout (a root ConstraintLayout plus the six ID'd views mapped below)
 * into the ThreeLabelFormBinding fields, with no variables and nothing observed. The constructor
 * collects the views, passes them to the base class and requests one bind. After that, every bind
 * only clears the dirty flag, so the views keep whatever other code sets on them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class EditFormBinding4 extends ThreeLabelFormBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * All bits start set. The constructor's invalidateAll narrows them to 0x1, the only bit this
     * binding uses.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(com.mibevo.mall.R.id.label_tertiary, 1);
        sViewsWithIds.put(com.mibevo.mall.R.id.input_field, 2);
        sViewsWithIds.put(com.mibevo.mall.R.id.top_divider, 3);
        sViewsWithIds.put(com.mibevo.mall.R.id.label_primary, 4);
        sViewsWithIds.put(com.mibevo.mall.R.id.bottom_divider, 5);
        sViewsWithIds.put(com.mibevo.mall.R.id.confirm_button, 6);
    }

    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    public EditFormBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the layout and fills a 7-slot array, putting the ID'd views at the
        // indices taken from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public EditFormBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no LiveData or observable is registered here.
        super(bindingComponent, root, 0
            , (View) bindings[3]
            , (View) bindings[5]
            , (EditText) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            , (TextView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag the layout used to locate the root, now that a reference to it is held.
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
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
        // Reports true for every variable id but stores nothing, since there is no field to
        // receive a value.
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
            // With no view depending on data, a bind only marks the binding clean, so
            // hasPendingBindings stays false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
