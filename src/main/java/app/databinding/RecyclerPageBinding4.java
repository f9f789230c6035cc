/*
 * Binds a list page to a PickupSettingViewModel set as data, observing only the LiveData returned
 * by data.getLoading(). setData and changes of that LiveData OR bits into mDirtyFlags and request
 * a rebind. executeBindings takes and clears the bits, re-registers the LiveData under local id 0,
 * and passes its unboxed value to setVisible for the container frame.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.pickup.PickupSettingViewModel;

public class RecyclerPageBinding4 extends FramedListBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 2 to 4 hold the id-only views, slot 1 is the container and slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.mibevo.mall.R.id.title, 2);
        sViewsWithIds.put(com.mibevo.mall.R.id.rv, 3);
        sViewsWithIds.put(com.mibevo.mall.R.id.tv_update, 4);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mRootView;


    public RecyclerPageBinding4(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public RecyclerPageBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 means only the loading LiveData is observed.
        super(bindingComponent, root, 1
            , (com.mibevo.mall.widget.NToolbar) bindings[2], (android.widget.FrameLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3], (android.widget.TextView) bindings[4]
            );
        this.container.setTag(null);
        this.mRootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is within the 0x7 mask, so the first pass sets the container's visibility.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 9 is the data object, and any other id returns false.
        if (9 == variableId) {
            setData((PickupSettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable PickupSettingViewModel Data) {
        this.data = Data;
        synchronized(this) {
            // Bit 0x2 makes the next pass fetch getLoading() from the new object and move the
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
                return onChangeDataLoadingState((app.common.state.ToggleLiveData) object, fieldId);
        }
        return false;
    }
    /**
     * Only a fieldId 0 change sets bit 0x1; any other field id returns false.
     */
    public final boolean onChangeDataLoadingState(app.common.state.ToggleLiveData DataLoadingState, int fieldId) {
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
            mDirtyFlags = 0;
        }
        app.common.state.ToggleLiveData DataLoadingStateGetValueJavaLangObjectNull1 = null;
        PickupSettingViewModel data = this.data;
        boolean dataLoadingStateGetValue = false;
        java.lang.Boolean DataLoadingStateGetValueJavaLangObjectNull = null;

        // Any of the three bits causes a re-read, and the inner test repeats the same mask.
        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x7L) != 0) {
                    if (data != null) {
                        // read data.loadingState
                        DataLoadingStateGetValueJavaLangObjectNull1 = data.getLoading();
                    }
                    // A null data object registers null under id 0, which drops the observer on
                    // the previous object's LiveData.
                    updateLiveDataRegistration(0, DataLoadingStateGetValueJavaLangObjectNull1);


                    // With no data, no LiveData or a null value, safeUnbox yields false and
                    // setVisible receives false.
                    if (DataLoadingStateGetValueJavaLangObjectNull1 != null) {
                        // read data.loadingState.value
                        DataLoadingStateGetValueJavaLangObjectNull = DataLoadingStateGetValueJavaLangObjectNull1.getValue();
                    }
                    // read data.loadingState.value.booleanValue()
                    dataLoadingStateGetValue = androidx.databinding.ViewDataBinding.safeUnbox(DataLoadingStateGetValueJavaLangObjectNull);
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            app.share.ViewBindingAdapters.setVisible(this.container, dataLoadingStateGetValue);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data.loadingState
        flag 1 (0x2L): data
        flag 2 (0x4L): null
    flag mapping end*/
}
