/*
 * Binds a SecKillSettingViewModel to one row and drives only the title view's enabled state.
 * setViewModel sets bit 0x2, a change from the ToggleLiveData sets bit 0x1, and invalidateAll sets
 * 0x4. executeBindings reads the model's refreshState under any of these bits, attaches the
 * LiveData to observer slot 0, and enables the title when its value is true.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mibevo.mall.R;

public class EnabledItemBinding extends EnabledItemBindingBase  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Ids map views to slots 2 to 5. Slot 1, the title, has no id and is found by its binding
        // tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iconView, 2);
        sViewsWithIds.put(R.id.remainTimesView, 3);
        sViewsWithIds.put(R.id.timeRangeView, 4);
        sViewsWithIds.put(R.id.nameView, 5);
    }
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public long mDirtyFlags = -1L;

    public EnabledItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Six slots: the root, the title and the four id views.
        this(bindingComponent, root, ViewDataBinding
                .mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public EnabledItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 watches the refreshState LiveData.
        super(bindingComponent, root, 1
            ,(com.solbebex.baselib.widget.RoundImageView) bindings[2]
            ,(android.widget.TextView) bindings[1]
            ,(android.widget.TextView) bindings[3]
            ,(android.widget.TextView) bindings[4]
            ,(android.widget.TextView) bindings[5]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Only the title and root carry binding tags, so only they are cleared here.
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit and is part of the 0x7 mask below.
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
        // Only variable id 9 is accepted. Any other id returns false.
        if (9 == variableId) {
            setViewModel((app.seckill.SecKillSettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.seckill.SecKillSettingViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass re-read refreshState from the new model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local slot 0 is the refreshState LiveData. No other slots exist.
                return onChangeEnabledData((app.common.state.ToggleLiveData) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeEnabledData(app.common.state.ToggleLiveData EnabledData, int fieldId) {
        // Only fieldId 0 counts as a value change. Other ids return false and leave the flags
        // alone.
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
        // The flags are taken and cleared in one locked step, so a change during the pass
        // schedules another one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelRefreshStateGetValue = false;
        app.seckill.SecKillSettingViewModel viewModel = this.viewModel;
        app.common.state.ToggleLiveData viewModelRefreshState = null;



        if ((dirtyFlags & 0x7L) != 0) {



                // A null model leaves the LiveData null, which unregisters slot 0 below.
                if (viewModel != null) {
                    // read viewModel.refreshState
                    viewModelRefreshState = viewModel.getRefreshState();
                }
                // Attaching the LiveData lets its value changes reach onChangeEnabledData, as long
                // as the binding has a lifecycle owner to observe with.
                updateLiveDataRegistration(0, viewModelRefreshState);


                if (viewModelRefreshState != null) {
                    // read viewModel.refreshState.getValue()
                    androidxDatabindingViewDataBindingSafeUnboxViewModelRefreshStateGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelRefreshState.getValue());
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // For example, a refreshState holding true enables the title; false, null or no model
            // disables it.
            this.titleView.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelRefreshStateGetValue);
        }
    }
}
