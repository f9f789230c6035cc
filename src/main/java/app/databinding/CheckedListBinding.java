/*
 * Keeps a checked text view and a container's visibility in step with two boolean LiveData values
 * taken from an AreaSelectViewModel2. Setting the model, or a change in either LiveData, sets a
 * bit in mDirtyFlags and asks for a rebind. executeBindings then takes and clears those bits under
 * the object lock, re-reads only the values whose bits are set, re-registers their observers and
 * pushes the results to the views. The bits are 0x1 for the load-state value, 0x2 for the refresh
 * flag, 0x4 for a new model and 0x8 for a full refresh.
 */
package app.databinding;

import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.common.state.ToggleLiveData;
import app.selection.AreaSelectViewModel2;
import app.share.ViewBindingAdapters;
import com.mibevo.mall.R;
import com.mibevo.mall.widget.NToolbar;

public class CheckedListBinding extends FilterBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps the views that are found by id to their slots in the bindings array; slots 0 to 2
        // are located through view tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
        sViewsWithIds.put(R.id.text_select, 5);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    // runtime flags
    public long mDirtyFlags = 0xffffffffffffffffL;


    public CheckedListBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // 6 is the size of the bindings array, slots 0 to 5, which the second constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public CheckedListBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 2 matches the two observer slots, 0 and 1, that executeBindings registers and
        // onFieldChange dispatches on.
        super(bindingComponent, root, 2
            , (NToolbar) bindings[3]
            , (CheckedTextView) bindings[1]
            , (FrameLayout) bindings[2]
            , (RecyclerView) bindings[4]
            , (TextView) bindings[5]
            );
        // These views were found through their tags, so the tags are cleared once the references
        // are held.
        this.checkedText.setTag(null);
        this.frameContainer.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with 0x8, which lies inside both the 0xd and 0xe
        // masks, so the first pass reads both values and sets both views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        // 9 is the same id that setModel passes to notifyPropertyChanged; any other id is refused
        // with false.
        if (9 == variableId) {
            setModel((AreaSelectViewModel2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable AreaSelectViewModel2 Model) {
        this.model = Model;
        synchronized(this) {
            // 0x4 sits in both masks, so after a new model the next pass fetches and re-registers
            // both of its LiveData values.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the load-state LiveData and slot 1 is the refresh flag, as registered in
        // executeBindings; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeCheckedState((ToggleLiveData) object, fieldId);
            case 1 :
                return onChangeCheckedLabel((ToggleLiveData) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeCheckedState(ToggleLiveData ModelCheckedState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeCheckedLabel(ToggleLiveData ModelCheckedLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the bits under the lock means that a change landing while views
            // are being set raises fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean modelCheckedStateGet = false;
        ToggleLiveData modelCheckedState = null;
        AreaSelectViewModel2 model = this.model;
        ToggleLiveData modelCheckedLabel = null;
        boolean modelCheckedStateGet_ = false;
        boolean modelCheckedLabelGet_ = false;
        java.lang.Boolean modelCheckedLabelGet = false;

        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {
                        if (model != null) {
                            modelCheckedState = model.getLoadState();
                        }
                        // Points observer slot 0 at the current model's LiveData and drops any
                        // earlier one; with no model the value is null and nothing is observed.
                        updateLiveDataRegistration(0, modelCheckedState);


                        if (modelCheckedState != null) {
                            modelCheckedStateGet = modelCheckedState.getValue();
                        }


                        // A missing model, LiveData or value unboxes to false, so the box ends up
                        // unchecked.
                        modelCheckedStateGet_ = androidx.databinding.ViewDataBinding.safeUnbox(modelCheckedStateGet);
            }
            if ((dirtyFlags & 0xeL) != 0) {

                        if (model != null) {
                            modelCheckedLabel = model.getRefreshFlag();
                        }
                        updateLiveDataRegistration(1, modelCheckedLabel);


                        if (modelCheckedLabel != null) {
                            modelCheckedLabelGet = modelCheckedLabel.getValue();
                        }


                        modelCheckedLabelGet_ = androidx.databinding.ViewDataBinding.safeUnbox(modelCheckedLabelGet);
            }
        }
        // Example: if only the load state changed, dirtyFlags is 0x1, so this block runs and the
        // container block below is skipped.
        if ((dirtyFlags & 0xdL) != 0) {

            this.checkedText.setChecked(modelCheckedStateGet_);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // A null refresh flag counts as false here.
            ViewBindingAdapters.setVisible(this.frameContainer, modelCheckedLabelGet_);
        }
    }
}
