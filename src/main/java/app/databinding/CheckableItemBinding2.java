/*
 * Binds a shipping-area view model to a layout: a checked text view follows the view model's
 * loading flag, and a frame's visibility follows its refresh flag. Either constructor maps the
 * inflated views into an array, hands most of them to the superclass, clears their tags and
 * schedules a full rebind. Setting the view model, or a change in either observed flag, ORs a bit
 * into mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits under
 * the lock and updates only the views whose bits were set.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CheckableItemBinding2 extends ToolbarCheckListBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Indexes 1 and 2 belong to the views that carry bindings (selectCheck and frame), so the
        // id-only views start at 3. The size 7 covers indexes 0 to 6.
        sViewsWithIds.put(com.mibevo.mall.R.id.failLayout, 3);
        sViewsWithIds.put(com.mibevo.mall.R.id.recyclerView, 4);
        sViewsWithIds.put(com.mibevo.mall.R.id.btnUseAll, 5);
        sViewsWithIds.put(com.mibevo.mall.R.id.tvApply, 6);
    }

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public CheckableItemBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The one-argument path has the library walk the view tree into a 7-slot array, and slot 0
        // is the root layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public CheckableItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots this binding tracks, matching local field ids 0
        // and 1 in onFieldChange. The casts must follow the superclass constructor's parameter
        // order, not the array index order.
        super(bindingComponent, root, 2
                , (com.mibevo.mall.widget.NToolbar) bindings[3]
                , (android.widget.CheckedTextView) bindings[1]
                , (android.widget.FrameLayout) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (android.widget.TextView) bindings[5]
        );
        // The views found through mapBindings are now held in fields, so their tags are cleared.
        this.selectCheck.setTag(null);
        this.frame.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvApply = (android.widget.TextView) bindings[6];
        setRootTag(root);
        // Runs last so every field is assigned before the first rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than ORing replaces the all-ones start value with just bit 0x8.
                // Both masks in executeBindings include that bit, so both views are refreshed.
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
            // Only variable id 9 is accepted, and its value is cast to the shipping-area view
            // model, so a value of another type throws ClassCastException. Any other id returns
            // false.
            if (9 == variableId) {
                setViewModel((app.shipping.ShippingAreaViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the loading-flag LiveData and 1 is the refresh-flag LiveData, matching
        // the slots passed to updateLiveDataRegistration. Any other id is ignored and returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onCheckedLiveDataChanged((app.common.state.ToggleLiveData) object, fieldId);
            case 1 :
                return onEnabledLiveDataChanged((app.common.state.ToggleLiveData) object, fieldId);
        }
        return false;
    }
    public final boolean onCheckedLiveDataChanged(app.common.state.ToggleLiveData CheckedLiveData, int fieldId) {
        switch (fieldId) {
            // any field of the observed LiveData
            case 0: {
                synchronized(this) {
                        // Marks only the loading-flag bit, so the next pass re-reads that flag and
                        // updates selectCheck without touching the frame.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onEnabledLiveDataChanged(app.common.state.ToggleLiveData EnabledLiveData, int fieldId) {
        switch (fieldId) {
            // any field of the observed LiveData
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable app.shipping.ShippingAreaViewModel ViewModel) {
        // Bit 0x4 is part of both 0xd and 0xe, so a new view model, or null, makes the next pass
        // re-read and re-register both flags.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits in one locked step means a change that arrives during
            // the view updates sets a fresh bit, which the next pass handles.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.shipping.ShippingAreaViewModel viewModel = mViewModel;
        boolean viewModelLoadingFlagValue = false;
        boolean viewModelRefreshFlagValue = false;
        app.common.state.ToggleLiveData viewModelLoadingFlagLiveData = null;
        app.common.state.ToggleLiveData viewModelRefreshFlagLiveData = null;

        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loadingFlag
                        viewModelLoadingFlagLiveData = viewModel.getLoadingFlag();
                    }
                    // Registering slot 0 even when the LiveData is null moves the observer off the
                    // previous view model's flag.
                    updateLiveDataRegistration(0, viewModelLoadingFlagLiveData);

                    // read viewModel.loadingFlag.value
                    viewModelLoadingFlagValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingFlagLiveData != null ? viewModelLoadingFlagLiveData.getValue() : null);
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.refreshFlag
                        viewModelRefreshFlagLiveData = viewModel.getRefreshFlag();
                    }
                    updateLiveDataRegistration(1, viewModelRefreshFlagLiveData);

                    // read viewModel.refreshFlag.value
                    viewModelRefreshFlagValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelRefreshFlagLiveData != null ? viewModelRefreshFlagLiveData.getValue() : null);
            }
        }
        // Mask 0xd covers the loading flag, the view model and a full invalidate. For example, a
        // change of only the refresh flag (0x2) skips this update and leaves selectCheck
        // unchanged.
        if ((dirtyFlags & 0xdL) != 0) {
            this.selectCheck.setChecked(viewModelLoadingFlagValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // A missing view model or a null refresh value arrives here as false.
            app.share.ViewBindingAdapters.setVisible(this.frame, viewModelRefreshFlagValue);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.loadingFlag
        flag 1 (0x2L): viewModel.refreshFlag
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
