/*
 * Binds a ClassViewModel's loading ToggleLiveData to the enabled state of firstText, the only view
 * with an expression besides the root. The LiveData owns observer slot 0 and bit 0x1, setListModel
 * sets 0x2, and invalidateAll sets 0x4. executeBindings re-reads loading whenever any of the three
 * bits is pending, re-registers the observer and applies the value.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.common.state.ToggleLiveData;
import app.ui.ClassViewModel;

public class ToolbarListBinding extends ToolbarRecyclerBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 2 to 4 map the toolbar, secondText and recycler view ids; slots 0 and 1, the root and
     * firstText, are found by their tags.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final ConstraintLayout mRoot;

    static {
        sViewsWithIds.put(com.mibevo.mall.R.id.toolbar, 2);
        sViewsWithIds.put(com.mibevo.mall.R.id.second_text, 3);
        sViewsWithIds.put(com.mibevo.mall.R.id.recycler_view, 4);
    }

    public ToolbarListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ToolbarListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observer slot, used for loading.
        super(bindingComponent, root, 1
            , (com.mibevo.mall.widget.NToolbar) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.firstText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside the single mask 0x7, so the first pass reads loading and
                // applies it.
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
        if (9 == variableId) {
            setListModel((app.ui.ClassViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListModel(@Nullable app.ui.ClassViewModel ListModel) {
        this.mListModel = ListModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass read loading from the new model and move the observer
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
                return onChangeEnabledField((app.common.state.ToggleLiveData) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0 sets 0x1 only for field id 0, the id LiveData observers report, and returns true so
     * that a rebind follows.
     */
    public final boolean onChangeEnabledField(app.common.state.ToggleLiveData ViewModelLoading, int fieldId) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Takes and clears the bits under the lock, so a change during the pass is kept for
            // the next one.
            mDirtyFlags = 0;
        }
        boolean viewModelLoadingGetValueBoolean = false;
        ClassViewModel viewModel = mListModel;

        if ((dirtyFlags & 0x7L) != 0) {
            ToggleLiveData viewModelLoading = null;
            if (viewModel != null) {
                // read viewModel.loading
                viewModelLoading = viewModel.getLoading();
            }
            // Registering null, when the model or its loading is null, drops the observer left on
            // the previous model.
            updateLiveDataRegistration(0, viewModelLoading);
            // read viewModel.loading.getValue()
            viewModelLoadingGetValueBoolean = ViewDataBinding.safeUnbox(viewModelLoading != null ? viewModelLoading.getValue() : null);
        }
        // Example: a loading value of true enables firstText; false, a null value, a null LiveData
        // or no model all unbox to false and disable it.
        if ((dirtyFlags & 0x7L) != 0) {
            this.firstText.setEnabled(viewModelLoadingGetValueBoolean);
        }
    }
    /**
     * Holds all bits set until the constructor's invalidateAll assigns 0x4.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.loading
        flag 1 (0x2L): listModel
        flag 2 (0x4L): null
    flag mapping end*/
}
