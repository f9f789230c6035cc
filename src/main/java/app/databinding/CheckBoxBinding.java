/*
 * Keeps a checkbox's checked state in two-way sync with a ToggleLiveData taken from a
 * SyncViewModel. Setting the model, or a change in that LiveData, ORs a bit into mDirtyFlags and
 * asks for a rebind. executeBindings later takes and clears those bits, re-reads the LiveData,
 * re-registers its observer and pushes the value into the checkbox. In the other direction,
 * checkedListener copies the checkbox state back into the LiveData when the user toggles it; that
 * listener is attached only on a full invalidation, which the constructor triggers.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.common.state.ToggleLiveData;
import app.goods2.SyncViewModel;

public class CheckBoxBinding extends ToolbarTwoTextBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array for views that have an id but no expression,
     * here slots 2 to 4; slots 0 and 1, the root and the checkbox, are found through their binding
     * tags.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final ConstraintLayout mRoot;
    @NonNull
    public final AppCompatCheckBox checkBox;

    static {
        sViewsWithIds.put(com.mibevo.mall.R.id.toolbar, 2);
        sViewsWithIds.put(com.mibevo.mall.R.id.label_tertiary, 3);
        sViewsWithIds.put(com.mibevo.mall.R.id.text_view_2, 4);
    }

    public CheckBoxBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the size of the bindings array, covering slots 0 through 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public CheckBoxBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; slot 0 is used for syncState.
        super(bindingComponent, root, 1
            , (com.mibevo.mall.widget.NToolbar) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tags removes the binding markers that mapBindings used to locate these
        // views.
        this.mRoot.setTag(null);
        this.checkBox = (androidx.appcompat.widget.AppCompatCheckBox) bindings[1];
        this.checkBox.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs bit 0x4; every mask in executeBindings includes 0x4, so
                // the following pass re-reads the model and also attaches checkedListener.
                mDirtyFlags = 0x4L;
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
        // Id 9 is the only id accepted; any other id returns false and leaves the model untouched.
        if (9 == variableId) {
            setCountModel((app.goods2.SyncViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCountModel(@Nullable app.goods2.SyncViewModel CountModel) {
        this.mCountModel = CountModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass read syncState from the new model and move the observer
            // registration to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCheckedField((app.common.state.ToggleLiveData) object, fieldId);
        }
        return false;
    }
    /**
     * Called for observer slot 0; LiveData observers report field id 0, so only that id sets the
     * syncState bit and returns true, which lets a rebind follow.
     */
    public final boolean onChangeCheckedField(app.common.state.ToggleLiveData ViewModelSyncState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits under the lock, so a change that arrives during the pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelSyncStateGetValueBoolean = false;
        SyncViewModel viewModel = mCountModel;

        if ((dirtyFlags & 0x7L) != 0) {
            ToggleLiveData viewModelSyncState = null;
            if (viewModel != null) {
                // read viewModel.syncState
                viewModelSyncState = viewModel.getSyncState();
            }
            // Registering null, when there is no model or no LiveData, drops any observer left on
            // the previous model's field.
            updateLiveDataRegistration(0, viewModelSyncState);
            // read viewModel.syncState.getValue()
            viewModelSyncStateGetValueBoolean = ViewDataBinding.safeUnbox(viewModelSyncState != null ? viewModelSyncState.getValue() : null);
        }
        // Example: if only syncState changed, dirtyFlags is 0x1; 0x1 & 0x7 is nonzero, so the box
        // is updated, while 0x1 & 0x4 is zero, so the listener is not reattached. A null value
        // unboxes to false and unchecks the box. setChecked only touches the view when the state
        // differs, which ends the cycle of toggle, LiveData write and rebind.
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, viewModelSyncStateGetValueBoolean);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkBox, (android.widget.CompoundButton.OnCheckedChangeListener)null, checkedListener);
        }
    }
    /**
     * Runs when the box is toggled. The write to the LiveData makes its observer set bit 0x1, and
     * the rebind that follows finds the box already in that state. Nothing is written when the
     * model or its LiveData is null.
     */
    public androidx.databinding.InverseBindingListener checkedListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.syncState.getValue()
            boolean callbackArg_0 = checkBox.isChecked();
            app.goods2.SyncViewModel viewModel = mCountModel;
            boolean viewModelSyncStateJavaLangObjectNull = false;
            app.common.state.ToggleLiveData viewModelSyncState = null;

            viewModelSyncStateJavaLangObjectNull = (viewModel) != (null);
            if (viewModelSyncStateJavaLangObjectNull) {
                viewModelSyncState = viewModel.getSyncState();

                viewModelSyncStateJavaLangObjectNull = (viewModelSyncState) != (null);
                if (viewModelSyncStateJavaLangObjectNull) {
                    viewModelSyncState.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Holds all bits set until the constructor's invalidateAll replaces the value with 0x4.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.syncState
        flag 1 (0x2L): countModel
        flag 2 (0x4L): null
    flag mapping end*/
}
