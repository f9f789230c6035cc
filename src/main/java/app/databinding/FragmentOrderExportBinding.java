/*
 * Shows an OrderExportViewModel's start-time, end-time and e-mail LiveData in three text views.
 * The three LiveData share one dirty bit, 0x4, and executeBindings does not check which bits are
 * set. Every pass either re-registers slots 0 to 2 and rewrites all three texts, or, with no view
 * model, clears the slots and the texts.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds app_fragment_order_export for the screen that declares OrderExportBinding.
 * The root is slot 0; the base's views follow in its constructor order, found by binding_N tags.
 * The view model's start time, end time and e-mail texts are shown in their text views.
 */
public class FragmentOrderExportBinding extends OrderExportBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public FragmentOrderExportBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at 0 and the six views handed to the base.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentOrderExportBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observer slots, for the start-time, end-time and e-mail LiveData.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.tvStartTime.setTag(null);
        this.tvEndTime.setTag(null);
        // tvOrderStatus, the arrow and tvExport are only mapped here; executeBindings never writes
        // to them.
        this.tvOrderStatus.setTag(null);
        this.ivOrderStatusArrow.setTag(null);
        this.tvEmail.setTag(null);
        this.tvExport.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // executeBindings reads no single bit, so any non-zero value would trigger a full
                // pass; 0x2 is the flag marking a full invalidate.
                mDirtyFlags = 0x2L;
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
        // Here the variable id is vm, not viewModel; any other id returns false.
        if (com.mibevo.mall.BR.vm == variableId) {
            setVm((app.order.dialog.OrderExportViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable app.order.dialog.OrderExportViewModel vm) {
        this.mVm = vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.mibevo.mall.BR.vm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // 0: vm.startTimeText, 1: vm.endTimeText, 2: vm.email; each redraws all three texts
        if (fieldId != com.mibevo.mall.BR._all) return false;
        // localFieldId is not checked, so a change in any slot sets the same 0x4 and leads to a
        // full redraw.
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The flags are cleared without being read, because the pass below always does the
            // full work.
            mDirtyFlags = 0;
        }
        app.order.dialog.OrderExportViewModel vm = mVm;
        // With no view model, passing null to each slot drops its observer so stale LiveData stop
        // triggering rebinds, and the three texts are blanked.
        if (vm == null) {
            updateLiveDataRegistration(0, null);
            updateLiveDataRegistration(1, null);
            updateLiveDataRegistration(2, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStartTime, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEndTime, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEmail, null);
            return;
        }
        // Registering before reading means a later setValue on any of these LiveData reaches
        // onFieldChange and schedules another full pass.
        updateLiveDataRegistration(0, vm.getStartTimeText());
        updateLiveDataRegistration(1, vm.getEndTimeText());
        updateLiveDataRegistration(2, vm.getEmail());
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStartTime, vm.getStartTimeText().getValue());
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEndTime, vm.getEndTimeText().getValue());
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEmail, vm.getEmail().getValue());
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
        flag 2 (0x4L): vm.startTimeText, vm.endTimeText, vm.email
    flag mapping end*/
}
