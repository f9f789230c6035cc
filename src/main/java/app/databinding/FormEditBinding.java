/*
 * Binds a layout that has no data variables: it captures its views and hands ten of them to
 * BaseFormEditBinding. With zero observable slots, change handling does nothing, and
 * executeBindings only clears the dirty flags.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mibevo.mall.R;

public class FormEditBinding extends BaseFormEditBinding {
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each view located by id gets a fixed index in the bindings array; index 0 is the root
        // frame.
        sViewsWithIds.put(R.id.input_five, 1);
        sViewsWithIds.put(R.id.seven_descriptions, 2);
        sViewsWithIds.put(R.id.input_seven, 3);
        sViewsWithIds.put(R.id.seven_name, 4);
        sViewsWithIds.put(R.id.input_six, 5);
        sViewsWithIds.put(R.id.seven_price, 6);
        sViewsWithIds.put(R.id.other_six, 7);
        sViewsWithIds.put(R.id.input_one, 8);
        sViewsWithIds.put(R.id.other_eleven, 9);
        sViewsWithIds.put(R.id.input_two, 10);
    }
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    public FormEditBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public FormEditBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots. The views go to the base constructor in its parameter order, not
        // index order: index 1 comes first as a plain View, then 8, 3 and 5 as EditTexts. The
        // casts throw if the layout's views have other types.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[5]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag used; it keeps hasPendingBindings true until the next
                // pass.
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
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no registered observables, so no change ever needs a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // There are no expressions to apply, so clearing the flags is the whole pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
