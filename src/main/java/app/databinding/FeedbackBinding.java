/*
 * Binds a refund form to an AfterSaleRefundViewModel. The reason field is two-way: nameListener
 * writes typed text back into getReason(). The refund amount, goods count, refund type and a
 * character counter are shown one-way. Setting the view model or changing any of its five observed
 * LiveData values ORs a bit into mDirtyFlags. executeBindings then takes and clears those bits,
 * re-reads and re-registers only the LiveData whose bits are set, and updates the matching views.
 * canEdit decides the visibility of the goods count, refund type and submit views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FeedbackBinding extends FeedbackBindingBase {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views with ids but no binding expressions take slots 8 to 14. Slot 0 is the root, and
        // slots 1 to 7 are the seven bound views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.mibevo.mall.R.id.title, 8);
        sViewsWithIds.put(com.mibevo.mall.R.id.sv, 9);
        sViewsWithIds.put(com.mibevo.mall.R.id.description, 10);
        sViewsWithIds.put(com.mibevo.mall.R.id.descriptionHint, 11);
        sViewsWithIds.put(com.mibevo.mall.R.id.count, 12);
        sViewsWithIds.put(com.mibevo.mall.R.id.descriptionHint2, 13);
        sViewsWithIds.put(com.mibevo.mall.R.id.seeRecord, 14);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mRootView;
    // Inverse Binding Event Handlers
    public androidx.databinding.InverseBindingListener nameListener = new androidx.databinding.InverseBindingListener() {
        // Fires on each text change of nameEdit and stores the text in getReason() with setValue.
        // With a null view model or LiveData, the edit stays only in the view. Once the observer
        // sees the stored value, it returns as bit 0x10, which refreshes the counter. The
        // adapter's setText leaves nameEdit untouched because its text already matches.
        @Override
        public void onChange() {
            // Inverse of viewModel.reason.value
            //         is viewModel.reason.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(nameEdit);
            // localize variables for thread safety
            // viewModel
            aftersale.AfterSaleRefundViewModel viewModel = FeedbackBinding.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.reason
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelReason = null;
            // viewModel.reason != null
            boolean viewModelReasonJavaLangObjectNull = false;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelReason = viewModel.getReason();

                viewModelReasonJavaLangObjectNull = (viewModelReason) != (null);
                if (viewModelReasonJavaLangObjectNull) {




                    viewModelReason.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };


    public FeedbackBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 15 slots: the root, seven bound views and seven id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public FeedbackBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 5 matches ids 0 to 4, which executeBindings registers.
        super(bindingComponent, root, 5
            , (com.mibevo.mall.widget.NToolbar) bindings[8], (android.widget.EditText) bindings[6]
            , (android.widget.TextView) bindings[14], (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1], (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13], (android.view.View) bindings[10]
            , (android.view.View) bindings[12], (android.view.View) bindings[5]
            );
        this.nameEdit.setTag(null);
        this.mRootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootView.setTag(null);
        this.countText_view.setTag(null);
        this.subtitleText.setTag(null);
        this.goodsNumView.setTag(null);
        this.refundTypeView.setTag(null);
        this.typeText.setTag(null);
        this.submitText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is in every mask in executeBindings, so the first pass fills every view. It
                // also attaches nameListener, which only this bit does.
                mDirtyFlags = 0x40L;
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
        // Variable id 9 is the view model, and any other id returns false.
        if (9 == variableId) {
            setViewModel((aftersale.AfterSaleRefundViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable aftersale.AfterSaleRefundViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is in every value mask, so a new view model re-reads and re-registers all
            // five LiveData values.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0 to 4 are canEdit, refundGoodsNum, goodsRefundType, refundAmount and
        // reason, matching their registrations in executeBindings. Each handler sets bit 1<<id
        // only for a fieldId 0 change and returns true so that a rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCanEdit((app.common.state.ToggleLiveData) object, fieldId);
            case 1 :
                return onChangeViewModelRefundGoodsNum((app.common.state.StringLiveData) object, fieldId);
            case 2 :
                return onChangeViewModelGoodsRefundType((app.common.state.StringLiveData) object, fieldId);
            case 3 :
                return onChangeViewModelRefundAmount((app.common.state.StringLiveData) object, fieldId);
            case 4 :
                return onChangeViewModelReason((app.common.state.StringLiveData) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelCanEdit(app.common.state.ToggleLiveData ViewModelCanEdit, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelRefundGoodsNum(app.common.state.StringLiveData ViewModelRefundGoodsNum, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelGoodsRefundType(app.common.state.StringLiveData ViewModelGoodsRefundType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelRefundAmount(app.common.state.StringLiveData ViewModelRefundAmount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelReason(app.common.state.StringLiveData ViewModelReason, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Takes and clears the flags under the lock. Each value below is read only when its own
        // bit, 0x20 or 0x40 is set, and otherwise stays null or false. The view writes at the end
        // use the same masks, so a value that was not read is never written.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copied once so a setViewModel call during the pass cannot change the object between
        // reads.
        aftersale.AfterSaleRefundViewModel viewModel = this.viewModel;
        java.lang.String viewModelGoodsRefundTypeValue = null;
        java.lang.String viewModelCountTextGetValue = null;
        java.lang.String viewModelReasonValue = null;
        app.common.state.ToggleLiveData viewModelCanEdit = null;
        java.lang.String viewModelRefundAmountGetValue = null;
        boolean viewModelCanEditGetValue = false;
        app.common.state.StringLiveData viewModelGoodsRefundType = null;
        app.common.state.StringLiveData viewModelRefundAmount = null;
        java.lang.String viewModelRefundGoodsNumValue = null;
        app.common.state.StringLiveData viewModelRefundGoodsNum = null;
        java.lang.Boolean viewModelCanEditGetValueJavaLangObjectNull = null;
        app.common.state.StringLiveData viewModelReason = null;

        if ((dirtyFlags & 0x7fL) != 0) {


            if ((dirtyFlags & 0x61L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.canEdit
                        viewModelCanEdit = viewModel.getCanEdit();
                    }
                    // Later canEdit changes now arrive as local field id 0. Passing null drops the
                    // registration held for a previous view model.
                    updateLiveDataRegistration(0, viewModelCanEdit);


                    // A null view model, LiveData or value makes safeUnbox yield false, so
                    // setVisible receives false for all three views.
                    if (viewModelCanEdit != null) {
                        // read viewModel.canEdit.value
                        viewModelCanEditGetValueJavaLangObjectNull = viewModelCanEdit.getValue();
                    }
                    // read viewModel.canEdit.value.booleanValue()
                    viewModelCanEditGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCanEditGetValueJavaLangObjectNull);
            }
            if ((dirtyFlags & 0x62L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.refundGoodsNum
                        viewModelRefundGoodsNum = viewModel.getRefundGoodsNum();
                    }
                    // Registered under id 1, so goods-count changes set bit 0x2 and refresh
                    // goodsNumView's text alone.
                    updateLiveDataRegistration(1, viewModelRefundGoodsNum);


                    if (viewModelRefundGoodsNum != null) {
                        // read viewModel.refundGoodsNum.value
                        viewModelRefundGoodsNumValue = viewModelRefundGoodsNum.getValue();
                    }


                    // Appends a fixed unit suffix to the goods count before goodsNumView shows it.
                    viewModelRefundGoodsNumValue = viewModelRefundGoodsNumValue + "\u4ef6";

            }
            if ((dirtyFlags & 0x64L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.goodsRefundType
                        viewModelGoodsRefundType = viewModel.getGoodsRefundType();
                    }
                    updateLiveDataRegistration(2, viewModelGoodsRefundType);


                    if (viewModelGoodsRefundType != null) {
                        // read viewModel.goodsRefundType.value
                        viewModelGoodsRefundTypeValue = viewModelGoodsRefundType.getValue();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.refundAmount
                        viewModelRefundAmount = viewModel.getRefundAmount();
                    }
                    // Registered under id 3. The refund amount is shown unchanged in subtitleText.
                    updateLiveDataRegistration(3, viewModelRefundAmount);


                    if (viewModelRefundAmount != null) {
                        // read viewModel.refundAmount.value
                        viewModelRefundAmountGetValue = viewModelRefundAmount.getValue();
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.reason
                        viewModelReason = viewModel.getReason();
                    }
                    updateLiveDataRegistration(4, viewModelReason);


                    if (viewModelReason != null) {
                        // read viewModel.reason.value
                        viewModelReasonValue = viewModelReason.getValue();
                    }




                    // The counter shows the reason's length over 200. A null reason counts as 0,
                    // so "abc" gives "3/200" and null gives "0/200".
                    viewModelCountTextGetValue = (viewModelReasonValue != null ? viewModelReasonValue.length() : 0) + "/200";

            }
        }
        if ((dirtyFlags & 0x70L) != 0) {
            // The reason text and the counter share mask 0x70, so they always update together.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameEdit, viewModelReasonValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText_view, viewModelCountTextGetValue);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // The watcher is attached only on a full invalidation, not on each change.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, nameListener);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, viewModelRefundAmountGetValue);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // The same canEdit flag goes to all three views.
            app.share.ViewBindingAdapters.setVisible(this.goodsNumView, viewModelCanEditGetValue);
            app.share.ViewBindingAdapters.setVisible(this.refundTypeView, viewModelCanEditGetValue);
            app.share.ViewBindingAdapters.setVisible(this.submitText, viewModelCanEditGetValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // goodsNumView takes its visibility from canEdit and its text from the goods count,
            // under separate masks.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.goodsNumView, viewModelRefundGoodsNumValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.typeText, viewModelGoodsRefundTypeValue);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.canEdit
        flag 1 (0x2L): viewModel.refundGoodsNum
        flag 2 (0x4L): viewModel.goodsRefundType
        flag 3 (0x8L): viewModel.refundAmount
        flag 4 (0x10L): viewModel.reason
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
