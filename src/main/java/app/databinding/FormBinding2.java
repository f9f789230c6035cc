/*
 * Holds eighteen views of a shipping-area form, found by id, plus the root FrameLayout; it has no
 * variables and observes no data. Its dirty-flag methods only track whether the first pass has
 * run: invalidateAll sets bit 0x1, and executeBindings clears it without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mibevo.mall.R;

public class FormBinding2 extends ItemShippingAreaBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // These ids fill slots 1 to 18, and slot 0 is the root, giving 19 slots in all, the size
        // passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.contentForm, 1);
        sViewsWithIds.put(R.id.areaFoldTag, 2);
        sViewsWithIds.put(R.id.defaultBusinessLine, 3);
        sViewsWithIds.put(R.id.newBusinessLine, 4);
        sViewsWithIds.put(R.id.newBusinessArea, 5);
        sViewsWithIds.put(R.id.defaultBusinessCode, 6);
        sViewsWithIds.put(R.id.defaultBusinessEditor, 7);
        sViewsWithIds.put(R.id.newBusinessCode, 8);
        sViewsWithIds.put(R.id.newBusinessCodeEditor, 9);
        sViewsWithIds.put(R.id.defaultManageLine, 10);
        sViewsWithIds.put(R.id.defaultManageCode, 11);
        sViewsWithIds.put(R.id.defaultManageEditor, 12);
        sViewsWithIds.put(R.id.newManageLine, 13);
        sViewsWithIds.put(R.id.newManageCode, 14);
        sViewsWithIds.put(R.id.newManageEditor, 15);
        sViewsWithIds.put(R.id.removeArea, 16);
        sViewsWithIds.put(R.id.areaInfo, 17);
        sViewsWithIds.put(R.id.date, 18);
    }

    @NonNull
    public final FrameLayout rootLayout;
    public FormBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    public FormBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 passed up says no observable fields are watched. Each cast assumes the view in
        // that slot is of that class; otherwise Java throws a ClassCastException.
        super(bindingComponent, root, 0
            , (View) bindings[4]
            , (View) bindings[3]
            , (View) bindings[5]
            , (EditText) bindings[8]
            , (EditText) bindings[10]
            , (EditText) bindings[14]
            , (EditText) bindings[17]
            , (ImageView) bindings[18]
            , (TextView) bindings[2]
            , (TextView) bindings[6]
            , (TextView) bindings[9]
            , (TextView) bindings[7]
            , (TextView) bindings[1]
            , (TextView) bindings[11]
            , (TextView) bindings[13]
            , (TextView) bindings[15]
            , (TextView) bindings[16]
            , (TextView) bindings[12]
            );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves bit 0x1 set, so hasPendingBindings reports true until the first executeBindings.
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
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // This only resets the flags, which makes hasPendingBindings return false; the views
            // keep what the layout gave them.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
