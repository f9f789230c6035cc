package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds app_fragment_add_goods_notify for the screen that declares ToolbarFramesBinding.
 * The root is slot 0; the base's views follow in its constructor order, found by binding_N tags.
 * The switch (slot 6) follows viewModel.switchState both ways and the time text (slot 7) shows
 * viewModel.remindTime. Bits: 0x1 switchState, 0x2 remindTime, 0x4 viewModel, 0x8 full refresh.
 */
public class FragmentAddGoodsNotifyBinding extends ToolbarFramesBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat mboundView6;
    @NonNull
    public final android.widget.TextView mboundView7;

    public FragmentAddGoodsNotifyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentAddGoodsNotifyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two LiveData slots: 0 is switchState and 1 is remindTime.
        super(bindingComponent, root, 2
            , (com.mibevo.mall.widget.NToolbar) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.toolbar.setTag(null);
        this.leftFrame.setTag(null);
        this.rightFrame.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (androidx.appcompat.widget.SwitchCompat) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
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
        if (com.mibevo.mall.BR.viewModel == variableId) {
            setViewModel((app.viewmodel2.GoodsNotifyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.viewmodel2.GoodsNotifyViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.mibevo.mall.BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 sets 0x1, slot 1 sets 0x2.
        if (fieldId == 0 && (localFieldId == 0 || localFieldId == 1)) {
            synchronized(this) {
                    mDirtyFlags |= 1L << localFieldId;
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
        app.viewmodel2.GoodsNotifyViewModel viewModel = mViewModel;
        boolean viewModelSwitchStateGetValue = false;
        java.lang.String viewModelRemindTimeGetValue = null;

        if ((dirtyFlags & 0xdL) != 0) {
            app.common.state.ToggleLiveData viewModelSwitchState = viewModel != null ? viewModel.getSwitchState() : null;
            updateLiveDataRegistration(0, viewModelSwitchState);
            viewModelSwitchStateGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSwitchState != null ? viewModelSwitchState.getValue() : null);
            // setChecked does nothing when the switch already matches, so switchListener's echo
            // does not loop.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView6, viewModelSwitchStateGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            app.common.state.StringLiveData viewModelRemindTime = viewModel != null ? viewModel.getRemindTime() : null;
            updateLiveDataRegistration(1, viewModelRemindTime);
            viewModelRemindTimeGetValue = viewModelRemindTime != null ? viewModelRemindTime.getValue() : null;
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelRemindTimeGetValue);
        }
        if ((dirtyFlags & 0x4L) != 0 && viewModel != null && getLifecycleOwner() != null) {
            // The page's tip (tip code add_goods_notify) under the time row.
            databinding.FormFieldsKt.text(this.titleText, viewModel.getTipMessage(), getLifecycleOwner());
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Installed only on a full refresh; switchListener reads mViewModel at toggle time.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView6, (android.widget.CompoundButton.OnCheckedChangeListener)null, switchListener);
        }
    }
    /**
     * Writes the switch's state into switchState; dropped while there is no view model.
     */
    public androidx.databinding.InverseBindingListener switchListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            app.viewmodel2.GoodsNotifyViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.getSwitchState().setValue(mboundView6.isChecked());
            }
        }
    };
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.switchState
        flag 1 (0x2L): viewModel.remindTime
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
