/*
 * Shows a refund application's return address, receiver and phone, refund amount, goods count and
 * refund type in five text views, each read from a LiveData exposed by the view model.
 * setViewModel and the six onChangeLiveData handlers only set bits in dirtyFlags and request a
 * rebind. executeBindings later takes those bits under the lock, re-reads just the LiveData whose
 * mask matched, re-registers observers for them and writes the matching views. Bit 0x40 (view
 * model replaced) and bit 0x80 (invalidate all) are in every mask, so either one refreshes all
 * five views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import aftersale.RefundApplyViewModel;
import app.common.state.StringLiveData;

public class OrderDetailBinding3 extends OrderDetailBindingBase {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Ids 6 to 14 take the slots after the bound views. Slots 1 to 5 are not listed here; they
        // hold textView1 to textView5, whose tags are cleared in the constructor.
        sViewsWithIds.put(com.mibevo.mall.R.id.toolbar, 6);
        sViewsWithIds.put(com.mibevo.mall.R.id.text_0852, 7);
        sViewsWithIds.put(com.mibevo.mall.R.id.view_0932, 8);
        sViewsWithIds.put(com.mibevo.mall.R.id.tv_send, 9);
        sViewsWithIds.put(com.mibevo.mall.R.id.view_0933, 10);
        sViewsWithIds.put(com.mibevo.mall.R.id.text_0846, 11);
        sViewsWithIds.put(com.mibevo.mall.R.id.view_0934, 12);
        sViewsWithIds.put(com.mibevo.mall.R.id.text_0853, 13);
        sViewsWithIds.put(com.mibevo.mall.R.id.tv_btn, 14);
    }

    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout3;

    public OrderDetailBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots: the root at 0, the five bound text views at 1 to 5 and the nine id views
        // at 6 to 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    public OrderDetailBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the count of local field ids. It matches cases 0 to 5 in onFieldChange and the
        // slots passed to updateLiveDataRegistration.
        super(bindingComponent, root, 6
                , (com.mibevo.mall.widget.NToolbar) bindings[6]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[13]
                , (android.view.View) bindings[8]
                , (android.view.View) bindings[10]
                , (android.view.View) bindings[12]
        );
        this.rootLayout3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout3.setTag(null);
        // After lookup, the tags on the five views written by executeBindings are reset to null.
        this.textView1.setTag(null);
        this.textView2.setTag(null);
        this.textView3.setTag(null);
        this.textView4.setTag(null);
        this.textView5.setTag(null);
        setRootTag(root);
        // Sets only 0x80, which is in every mask tested by executeBindings, so the first pass
        // fills all five views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of OR-ing because 0x80 alone already selects every block, so other
            // pending bits add nothing.
            dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable RefundApplyViewModel viewModel) {
        // The field is stored before the flag is raised, so the pass scheduled by requestRebind
        // reads the new model.
        this.mViewModel = viewModel;
        synchronized (this) {
            // 0x40 is part of every block's mask, so a new model, or null, re-reads all six
            // LiveData and moves the observer registrations to the new instances.
            dirtyFlags |= 0x40L;
        }
        // Announces the change under id 9, the same id that setVariable accepts.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 9 is recognised; any other id returns false and leaves the model as it was. For
        // example, setVariable(9, null) clears the model and still returns true.
        if (9 == variableId) {
            setViewModel((RefundApplyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was given to updateLiveDataRegistration, and it decides
        // which bit gets set. For example, slot 3 (refundAmountStr) sets 0x8.
        switch (localFieldId) {
            case 0 :
                return onChangeLiveData0((StringLiveData) object, fieldId);
            case 1 :
                return onChangeLiveData1((StringLiveData) object, fieldId);
            case 2 :
                return onChangeLiveData2((StringLiveData) object, fieldId);
            case 3 :
                return onChangeLiveData3((StringLiveData) object, fieldId);
            case 4 :
                return onChangeLiveData4((StringLiveData) object, fieldId);
            case 5 :
                return onChangeLiveData5((StringLiveData) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeLiveData0(StringLiveData liveData, int fieldId) {
        // Only fieldId 0, a new value of the LiveData, marks the binding dirty. Returning true
        // tells the caller a rebind is needed; false ignores the event.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeLiveData1(StringLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeLiveData2(StringLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeLiveData3(StringLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeLiveData4(StringLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeLiveData5(StringLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied into a local and zeroed under the lock. A change that arrives while
        // views are being written therefore sets fresh bits and triggers another pass instead of
        // being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelReturnReceiverGetValue = null;
        StringLiveData viewModelRefundAmountStr = null;
        StringLiveData viewModelReturnMobile = null;
        java.lang.String viewModelReturnMobileGetValue = null;
        StringLiveData viewModelGoodsRefundTypeStr = null;
        java.lang.String viewModelReturnReceiverGetValueViewModelReturnMobileGetValue = null;
        StringLiveData viewModelReturnAddress = null;
        StringLiveData viewModelRefundGoodsNum = null;
        java.lang.String viewModelReturnAddressGetValue = null;
        java.lang.String viewModelRefundGoodsNumGetValue = null;
        StringLiveData viewModelReturnReceiver = null;
        java.lang.String viewModelRefundAmountStrGetValue = null;
        java.lang.String viewModelGoodsRefundTypeStrGetValue = null;
        RefundApplyViewModel viewModel = mViewModel;

        // 0xff covers all eight bits; if none is set, there is nothing to re-read.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc1 combines invalidate-all (0x80), view model (0x40) and returnAddress (0x1). For
            // example, if only returnAddress changed, dirtyFlags is 0x1, so this block and the
            // textView1 write run and the other four views are left alone.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.returnAddress
                        viewModelReturnAddress = viewModel.getReturnAddress();
                    }
                    // Registration runs even when the model is null, so slot 0 follows whatever
                    // LiveData was read in this pass, including none.
                    updateLiveDataRegistration(0, viewModelReturnAddress);


                if (viewModelReturnAddress != null) {
                    // read viewModel.returnAddress.getValue()
                    viewModelReturnAddressGetValue = viewModelReturnAddress.getValue();
                }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.refundGoodsNum
                        viewModelRefundGoodsNum = viewModel.getRefundGoodsNum();
                    }
                    updateLiveDataRegistration(1, viewModelRefundGoodsNum);


                if (viewModelRefundGoodsNum != null) {
                    // read viewModel.refundGoodsNum.getValue()
                    viewModelRefundGoodsNumGetValue = viewModelRefundGoodsNum.getValue();
                }


                    // read (viewModel.refundGoodsNum.getValue()) + ("件")
                    viewModelRefundGoodsNumGetValue = viewModelRefundGoodsNumGetValue + ("件");
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.goodsRefundTypeStr
                        viewModelGoodsRefundTypeStr = viewModel.getGoodsRefundTypeStr();
                    }
                    updateLiveDataRegistration(2, viewModelGoodsRefundTypeStr);


                if (viewModelGoodsRefundTypeStr != null) {
                    // read viewModel.goodsRefundTypeStr.getValue()
                    viewModelGoodsRefundTypeStrGetValue = viewModelGoodsRefundTypeStr.getValue();
                }
            }
            // 0xc8 selects on refundAmountStr (0x8) plus the two global bits. The value goes to
            // textView3 as it is.
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.refundAmountStr
                        viewModelRefundAmountStr = viewModel.getRefundAmountStr();
                    }
                    updateLiveDataRegistration(3, viewModelRefundAmountStr);


                if (viewModelRefundAmountStr != null) {
                    // read viewModel.refundAmountStr.getValue()
                    viewModelRefundAmountStrGetValue = viewModelRefundAmountStr.getValue();
                }
            }
            // 0xf0 includes both receiver (0x10) and mobile (0x20) because they feed one view. A
            // change in either re-reads both and rebuilds the joined text.
            if ((dirtyFlags & 0xf0L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.returnReceiver
                        viewModelReturnReceiver = viewModel.getReturnReceiver();
                        // read viewModel.returnMobile
                        viewModelReturnMobile = viewModel.getReturnMobile();
                    }
                    updateLiveDataRegistration(4, viewModelReturnReceiver);
                    updateLiveDataRegistration(5, viewModelReturnMobile);


                if (viewModelReturnReceiver != null) {
                    // read viewModel.returnReceiver.getValue()
                    viewModelReturnReceiverGetValue = viewModelReturnReceiver.getValue();
                }
                if (viewModelReturnMobile != null) {
                    // read viewModel.returnMobile.getValue()
                    viewModelReturnMobileGetValue = viewModelReturnMobile.getValue();
                }


                    // read (viewModel.returnReceiver.getValue()) + (" ")
                    viewModelReturnReceiverGetValue = viewModelReturnReceiverGetValue + (" ");
                    // read ((viewModel.returnReceiver.getValue()) + (" ")) + (viewModel.returnMobile.getValue())
                    viewModelReturnReceiverGetValueViewModelReturnMobileGetValue = viewModelReturnReceiverGetValue + viewModelReturnMobileGetValue;
            }
        }
        // Each write uses the same mask as its read, so a view is set only when its value was
        // recomputed in this pass; otherwise its local would still be null.
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView1, viewModelReturnAddressGetValue);
        }
        // textView2 receives the joined receiver-and-phone string.
        if ((dirtyFlags & 0xf0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView2, viewModelReturnReceiverGetValueViewModelReturnMobileGetValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView3, viewModelRefundAmountStrGetValue);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView4, viewModelRefundGoodsNumGetValue);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView5, viewModelGoodsRefundTypeStrGetValue);
        }
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.returnAddress
        flag 1 (0x2L): viewModel.refundGoodsNum
        flag 2 (0x4L): viewModel.goodsRefundTypeStr
        flag 3 (0x8L): viewModel.refundAmountStr
        flag 4 (0x10L): viewModel.returnReceiver
        flag 5 (0x20L): viewModel.returnMobile
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
