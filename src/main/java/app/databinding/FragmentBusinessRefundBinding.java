/*
 * Wires one refund layout to a BusinessRefundViewModel. The constructor collects the views, and
 * setViewModel marks bit 0x1 and asks for a rebind. executeBindings later copies three text fields
 * into infoViews and, on a full invalidation, attaches the amount watcher that feeds edits back.
 * mDirtyFlags is the shared state: setters and onFieldChange OR bits into it under the object
 * lock, and executeBindings takes and clears it in one locked step.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds app_fragment_business_refund for the screen that declares BusinessRefundBinding.
 * The root is slot 0; the base's views follow in its constructor order, found by binding_N tags.
 * The amount field is bound two-way to viewModel.refundPrice, the value submitRefund checks and sends;
 * nothing else is bound by expression.
 */
public class FragmentBusinessRefundBinding extends BusinessRefundBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.mibevo.mall.R.id.tvRefundRecord, 2);
        sViewsWithIds.put(com.mibevo.mall.R.id.etRefundAmount, 3);
        sViewsWithIds.put(com.mibevo.mall.R.id.tvConfirmRefund, 4);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /** Slots 5-7: viewModel.name, specDesc and tipText (the refundable amount). */
    @NonNull
    public final android.widget.TextView[] infoViews = new android.widget.TextView[3];

    public FragmentBusinessRefundBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are eight slots: 0 is the root, 1 the image, 2-4 come from sViewsWithIds and 5-7
        // are the info views. If mapBindings fills no view for a slot, the slot stays null and the
        // setTag(null) calls below throw.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentBusinessRefundBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 reserves observer slots 0-2, which executeBindings fills with the three
        // StringLiveData fields.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[1]
            );
        this.ivGoodsImg.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvRefundRecord = (android.widget.TextView) bindings[2];
        this.etRefundAmount = (android.widget.EditText) bindings[3];
        this.tvConfirmRefund = (android.widget.TextView) bindings[4];
        // Slots 5, 6 and 7 go to infoViews[0], [1] and [2], and their binding tags are cleared.
        // The id-found views in slots 2-4 keep their tags.
        for (int i = 0; i < infoViews.length; i++) {
            infoViews[i] = (android.widget.TextView) bindings[5 + i];
            infoViews[i].setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so a pending 0x1 or 0x4 is replaced. That
                // loses nothing, because 0x2 alone passes both tests in executeBindings.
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
        // Only BR.viewModel is accepted. A value of another type under that id throws
        // ClassCastException at the cast.
        if (com.mibevo.mall.BR.viewModel == variableId) {
            setViewModel((business.refund.BusinessRefundViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable business.refund.BusinessRefundViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.mibevo.mall.BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0-2: name, specDesc, tipText; each change re-reads them (0x4).
        if (fieldId != 0) return false;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Returning true lets the base class schedule a rebind. Any other field id returns false
        // and changes nothing.
        return true;
    }

    // Two-way half of etRefundAmount: copies its text into viewModel.refundPrice.
    public androidx.databinding.InverseBindingListener etRefundAmountListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads mViewModel once, so the null check and the write act on the same object.
            business.refund.BusinessRefundViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.getRefundPrice().setValue(androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etRefundAmount));
            }
        }
    };

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock. Bits set while bindings run then start
            // another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The 0x7 mask matches any of the three bits, for example 0x1 after setViewModel or 0x4
        // after a field change. In each case all three texts are rewritten.
        if ((dirtyFlags & 0x7L) != 0) {
            business.refund.BusinessRefundViewModel viewModel = mViewModel;
            // With no view model the array holds three nulls, so each observer slot is
            // unregistered and each info view's text is set to null.
            app.common.state.StringLiveData[] fields = viewModel == null ? new app.common.state.StringLiveData[3]
                    : new app.common.state.StringLiveData[]{viewModel.getName(), viewModel.getSpecDesc(), viewModel.getTipText()};
            for (int i = 0; i < fields.length; i++) {
                updateLiveDataRegistration(i, fields[i]);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(infoViews[i], fields[i] == null ? null : fields[i].getValue());
            }
        }
        // Only invalidateAll sets 0x2, so the watcher is attached on the first bind and after each
        // invalidateAll, not on model changes.
        if ((dirtyFlags & 0x2L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etRefundAmount, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etRefundAmountListener);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
        flag 2 (0x4L): viewModel.name, specDesc, tipText
    flag mapping end*/
}
