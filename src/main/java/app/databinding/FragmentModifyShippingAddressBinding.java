/*
 * Shows an OrderAddressViewModel's four receiver LiveData: name, mobile and detail address in
 * three EditTexts, and the area in tvArea. Each LiveData sits in its own observer slot, 0 to 3,
 * and a change in it sets the matching low bit. Setting the view model sets 0x10 and a full
 * invalidate sets 0x20. executeBindings redraws a view when its slot bit, 0x10 or 0x20 is set, and
 * installs the text watchers only on a full pass; those watchers write typed text back into the
 * view model.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds app_fragment_modify_shipping_address for the screen that declares ModifyShippingAddressBinding.
 * The root is slot 0; the base's views follow in its constructor order, found by binding_N tags.
 * The receiver's name, mobile and detail address are bound both ways to the inputs (slots 3-5),
 * the area the picker sets to tvArea; submitAddress checks and sends these values.
 */
public class FragmentModifyShippingAddressBinding extends ModifyShippingAddressBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.EditText mboundView3;
    @NonNull
    private final android.widget.EditText mboundView4;
    @NonNull
    private final android.widget.EditText mboundView5;

    public FragmentModifyShippingAddressBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: root 0, tvArea 1, tvConfirm 2 and the three inputs 3 to 5, which stay private
        // to this class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentModifyShippingAddressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observer slots, one per receiver LiveData.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the binding tags that mapBindings matched, so the views carry no leftover tag.
        this.tvArea.setTag(null);
        this.tvConfirm.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.EditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.EditText) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.EditText) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 appears in every mask in executeBindings and alone gates the watcher setup.
                // The constructor's call therefore draws all four views and attaches the watchers
                // once.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts as pending, whether it came from a setter, an observer or a pass
            // still to run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only viewModel is accepted; any other id returns false.
        if (com.mibevo.mall.BR.viewModel == variableId) {
            setViewModel((delivery.OrderAddressViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable delivery.OrderAddressViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x10 is in the four redraw masks but not in the watcher check. A new view model
            // therefore re-registers and redraws all fields while the existing watchers stay in
            // place.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(com.mibevo.mall.BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // 0: viewModel.receiverName, 1: viewModel.receiverMobile, 2: viewModel.receiverArea, 3: viewModel.receiverDetailAddress
        if (fieldId != com.mibevo.mall.BR._all || localFieldId > 3) return false;
        synchronized(this) {
            // Example: a change on slot 2 (area) sets 1L << 2 = 0x4, which only 0x34 matches, so
            // just tvArea is redrawn.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The snapshot and the clear happen together under the lock, so a change during the
            // pass sets a fresh bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // All four LiveData are fetched on every pass, even when only one bit is set; only the
        // blocks below decide what is redrawn or re-registered.
        delivery.OrderAddressViewModel viewModel = mViewModel;
        app.common.state.StringLiveData name = viewModel != null ? viewModel.getReceiverName() : null;
        app.common.state.StringLiveData mobile = viewModel != null ? viewModel.getReceiverMobile() : null;
        app.common.state.StringLiveData area = viewModel != null ? viewModel.getReceiverArea() : null;
        app.common.state.StringLiveData detail = viewModel != null ? viewModel.getReceiverDetailAddress() : null;
        if ((dirtyFlags & 0x31L) != 0) {
            updateLiveDataRegistration(0, name);
            // android:text="@={viewModel.receiverName}"
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, name != null ? name.getValue() : null);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            updateLiveDataRegistration(1, mobile);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, mobile != null ? mobile.getValue() : null);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            updateLiveDataRegistration(2, area);
            // tvArea is one-way: it gets no watcher, so only the view model's value flows to it.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvArea, area != null ? area.getValue() : null);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            updateLiveDataRegistration(3, detail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, detail != null ? detail.getValue() : null);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // A typed change calls nameChanged, whose setValue fires slot 0 and redraws
            // mboundView3. setText leaves the view alone when the text already matches, so this
            // echo does not reset the field.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, null, null, null, nameChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView4, null, null, null, mobileChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView5, null, null, null, detailChanged);
        }
    }

    // Write the typed text back into viewModel.receiverName, receiverMobile and receiverDetailAddress
    private final androidx.databinding.InverseBindingListener nameChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Does nothing while no view model is set; otherwise the field's current text replaces
            // receiverName's value.
            if (mViewModel != null) mViewModel.getReceiverName().setValue(androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView3));
        }
    };
    private final androidx.databinding.InverseBindingListener mobileChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Same write-back, from mboundView4 into receiverMobile.
            if (mViewModel != null) mViewModel.getReceiverMobile().setValue(androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView4));
        }
    };
    private final androidx.databinding.InverseBindingListener detailChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Same write-back, from mboundView5 into receiverDetailAddress.
            if (mViewModel != null) mViewModel.getReceiverDetailAddress().setValue(androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView5));
        }
    };
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.receiverName
        flag 1 (0x2L): viewModel.receiverMobile
        flag 2 (0x4L): viewModel.receiverArea
        flag 3 (0x8L): viewModel.receiverDetailAddress
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
