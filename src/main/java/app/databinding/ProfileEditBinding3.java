/*
 * Maps a profile-edit layout onto view fields: a static id-to-slot table lets mapBindings fill an
 * eight-slot array, and the array constructor passes seven slots to the parent and keeps slot 0 as
 * the root layout. Its one dirty-flag word is set by invalidateAll and cleared by executeBindings,
 * and no variable or field change updates a view.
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

public class ProfileEditBinding3 extends ProfileEditBaseBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIdsMap;

    static {
        includedLayouts = null;
        // Slots 1 to 7 go to the seven ids; slot 0 is left for the root, which is why mapBindings
        // is asked for 8 slots.
        viewIdsMap = new SparseIntArray();
        viewIdsMap.put(R.id.picker_container, 1);
        viewIdsMap.put(R.id.avatar_label, 2);
        viewIdsMap.put(R.id.avatar_mark, 3);
        viewIdsMap.put(R.id.avatar_image, 4);
        viewIdsMap.put(R.id.nick_input, 5);
        viewIdsMap.put(R.id.nick_label, 6);
        viewIdsMap.put(R.id.btn_commit, 7);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    public ProfileEditBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includedLayouts, viewIdsMap));
    }
    public ProfileEditBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the parent's parameters, not slot order: slot 5 is cast to
        // EditText, then slots 2, 6, 7, 3, 4 and 1 are cast to TextView.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial flags with 1 and asks for the first rebind.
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
        // Any variable id is accepted and nothing is stored.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
