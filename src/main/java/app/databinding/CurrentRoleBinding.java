/*
 * Binds a picker-list layout to a WorkerViewModel and keeps one text view in step with the model's
 * role id and its loadState LiveData. Setting the model, or a change in loadState, sets bits in
 * mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits under the
 * object lock and updates only the views whose inputs changed. Bit 0x1 marks loadState, 0x2 a new
 * view model and 0x4 a full refresh.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.common.state.StringLiveData;
import app.picker.WorkerViewModel;
import app.share.ViewBindingAdapters;

import com.mibevo.mall.R;
import com.mibevo.mall.widget.NToolbar;

public class CurrentRoleBinding extends PickerListBinding2 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // sViewsWithIds maps layout ids to slots in the bindings array. Slots 2 to 5 are found by
        // id, slot 0 is the root, and slot 1 is the one view the layout marks for binding.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.list, 3);
        sViewsWithIds.put(R.id.emptyView, 4);
        sViewsWithIds.put(R.id.saveButton, 5);
    }

    @NonNull
    public final ConstraintLayout rootLayout;
    public CurrentRoleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of six views, one for each slot from 0 to 5, which the next
        // constructor casts into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public CurrentRoleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 passed up is the number of observed slots; the only one is slot 0, the loadState
        // LiveData registered in executeBindings.
        super(bindingComponent, root, 1
            , (NToolbar) bindings[2]
            , (FrameLayout) bindings[4]
            , (RecyclerView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tags that mapBindings read to locate these views.
        this.rootLayout.setTag(null);
        this.rightText.setTag(null);
        setRootTag(root);
        // Every input starts dirty (0x4), so the first executeBindings fills both the text and the
        // visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so any bits set earlier are replaced; 0x4
                // already forces every update in executeBindings.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 9 is the view model variable. Any other id is left unset and reported with false, so
        // the caller knows this layout has no such variable.
        if (9 == variableId) {
            setViewModel((WorkerViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable WorkerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Marks the model-dependent work for the next pass. The view update itself waits for
            // executeBindings, which requestRebind only schedules.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 holds the loadState LiveData registered in executeBindings; no other slot
                // is observed here.
                return onCurrentRoleChanged((StringLiveData) object, fieldId);
        }
        return false;
    }
    public final boolean onCurrentRoleChanged(StringLiveData viewModelLoadState, int fieldId) {
        switch (fieldId) {
            // fieldId 0 means the observed object itself changed. The bit makes the next pass
            // rebuild the role text, and returning true tells the caller a rebind is needed.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags in one locked step means a change that arrives during
            // the update sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WorkerViewModel viewModel = this.mViewModel;
        // 0x7 covers all three bits. For example, if only loadState changed, dirtyFlags is 0x1:
        // the text is rebuilt, but the 0x6 checks fail, so roleId is not read and the visibility
        // call is skipped.
        long roleTextFlags = dirtyFlags & 0x7L;
        boolean viewModelRoleIdJavaLangStringIsEmpty = false;
        String currentRoleText = null;


        if (roleTextFlags != 0) {
            if ((dirtyFlags & 0x6L) != 0) {
                String viewModelRoleId = null;
                if (viewModel != null) {
                    // read viewModel.roleId
                    viewModelRoleId = viewModel.getRoleId();
                }
                // A null role id leaves the flag false, the same as a non-empty id.
                if (viewModelRoleId != null) {
                    // read viewModel.roleId.isEmpty()
                    viewModelRoleIdJavaLangStringIsEmpty = viewModelRoleId.isEmpty();
                }
            }

            StringLiveData viewModelLoadState = null;
            if (viewModel != null) {
                // read viewModel.loadState
                viewModelLoadState = viewModel.getLoadState();
            }
            // Registering on every pass moves the observer to whatever LiveData the model returns
            // now, or drops it when that is null, so later value changes reach
            // onCurrentRoleChanged.
            updateLiveDataRegistration(0, viewModelLoadState);

            String viewModelLoadStateGet = null;
            if (viewModelLoadState != null) {
                // read viewModel.loadState.value
                viewModelLoadStateGet = viewModelLoadState.getValue();
            }

            // read (("当前角色：") + (viewModel.loadState.value)) + ("（当前进入的角色名称）")
            String constantStringCurrentRolePlusViewModelLoadStateValue = ("当前角色：") + (viewModelLoadStateGet);
            // A null value is joined between the fixed prefix and suffix as the text null, because
            // Java string concatenation does so.
            currentRoleText = constantStringCurrentRolePlusViewModelLoadStateValue + ("（当前进入的角色名称）");
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // This runs only for a new model or a full refresh, so a loadState change alone leaves
            // the goneIf state as it was.
            ViewBindingAdapters.goneIf(this.rightText, viewModelRoleIdJavaLangStringIsEmpty);
        }
        if (roleTextFlags != 0) {
            TextViewBindingAdapter.setText(this.rightText, currentRoleText);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
