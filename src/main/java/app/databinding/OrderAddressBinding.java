/*
 * Binds a delivery view model's LiveData values to a shipping form. The form has a two-way bound
 * track-number field with a clear icon, plus texts for delivery type, company, loading company,
 * pending submit and a prefixed address line, and it switches the track-number section's
 * visibility. Each observed LiveData has a slot index and a dirty bit. Change callbacks set bits
 * under the instance lock. executeBindings takes and clears those bits, re-reads only the affected
 * values, re-registers observers and writes the results into the views. Text typed into the
 * track-number field flows back through addressTextListener into the view model's trackNo.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class OrderAddressBinding extends DeliveryConfirmBinding  {

    /**
     * Always null, so mapBindings gets no included layouts to resolve.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout ids to fixed slots in the bindings array for views that are reached by id. Slots
     * 11 to 17 are filled this way, and the remaining slots are filled from the views' binding
     * tags.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each slot put here must match the index that the second constructor casts and passes to
        // the superclass. For example, toolbar at 11 becomes the first view argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.mibevo.mall.R.id.toolbar, 11);
        sViewsWithIds.put(com.mibevo.mall.R.id.scroll_view, 12);
        sViewsWithIds.put(com.mibevo.mall.R.id.iv_clear_track_no, 13);
        sViewsWithIds.put(com.mibevo.mall.R.id.ll_delivery_type, 14);
        sViewsWithIds.put(com.mibevo.mall.R.id.iv_scan, 15);
        sViewsWithIds.put(com.mibevo.mall.R.id.ll_logistics_company, 16);
        sViewsWithIds.put(com.mibevo.mall.R.id.tv_confirm_send, 17);
    }
    // views
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final LinearLayout contentLayout;
    // Inverse Binding Event Handlers
    public androidx.databinding.InverseBindingListener addressTextListener = new androidx.databinding.InverseBindingListener() {
        // Called when the track-number EditText's text changes. It reads the current text as a
        // String and stores it into viewModel.trackNo. If either the view model or trackNo is
        // null, the edit is silently dropped.
        @Override
        public void onChange() {
            // Inverse of viewModel.trackNo.getValue()
            //         is viewModel.trackNo.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(trackNoEdit);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.trackNo != null
            boolean viewModelTrackNoJavaLangObjectNull = false;
            // viewModel.trackNo
            app.common.state.StringLiveData viewModelTrackNo = null;
            // viewModel
            delivery.CombineDeliveryViewModel viewModel = baseViewModel;



            // baseViewModel is copied into a local first, so a concurrent setViewModel cannot swap
            // it between the null check and the use.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelTrackNo = viewModel.getTrackNo();

                viewModelTrackNoJavaLangObjectNull = (viewModelTrackNo) != (null);
                if (viewModelTrackNoJavaLangObjectNull) {




                    // Writing trackNo fires its observer on slot 1. That sets dirty bit 0x2 and
                    // leads to a pass in which the same text is written back to trackNoEdit.
                    viewModelTrackNo.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Bit layout: 0x1 to 0x40 are LiveData slots 0 to 6 in registration order, 0x80 is a new
     * viewModel and 0x100 is a full invalidation. The -1 start value is replaced by 0x100 when the
     * constructor calls invalidateAll.
     */
    public long dirtyFlags = -1L;

    /**
     * mapBindings walks the root view and fills an array of 18 slots (0 to 17), both from the id
     * table above and from binding tags.
     */
    public OrderAddressBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    /**
     * The 7 passed to the superclass is the number of observed LiveData slots, localFieldId 0 to
     * 6. The casts must agree with the view types at those slots in the layout.
     */
    public OrderAddressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 7
            , (com.mibevo.mall.widget.NToolbar) bindings[11]
            , (android.widget.EditText) bindings[8]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.core.widget.NestedScrollView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags that mapping used to locate bound views, so they no longer carry binding
        // markers.
        this.trackNoEdit.setTag(null);
        this.clearTrackNoImage.setTag(null);
        this.trackNoLayout.setTag(null);
        // Slot 0 always holds the layout root.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.hintText = (android.widget.TextView) bindings[10];
        this.hintText.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[7];
        this.contentLayout.setTag(null);
        this.companyNameText.setTag(null);
        this.deliveryTypeText.setTag(null);
        this.addressText.setTag(null);
        this.loadingCompanyText.setTag(null);
        this.pendingSubmitText.setTag(null);
        // The root tag must be set before invalidateAll, which schedules the first full binding
        // pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns 0x100 instead of OR-ing it in. Every section mask in
                // executeBindings contains 0x100, so the next pass recomputes everything, and the
                // text watcher block runs only on this bit.
                dirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock makes the read consistent with the writes in the change handlers. Any set bit,
        // including the -1 start value, counts as pending.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than 9, so a caller can tell the variable is not part of
        // this layout.
        boolean variableSet = true;
        // 9 is the id of the viewModel variable
        if (9 == variableId) {
            setViewModel((delivery.CombineDeliveryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable delivery.CombineDeliveryViewModel viewModel) {
        // Every section mask includes 0x80, so a new view model, or null, makes the next pass
        // re-read and re-register all seven LiveData slots.
        this.baseViewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x80L;
        }
        // 9 is the id checked in setVariable. It notifies property listeners before the rebind is
        // requested.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId equals the slot index given to updateLiveDataRegistration. Slot 0 is
        // deliveryTypeName, 1 trackNo, 2 loadingCompany, 3 companyName, 4 pendingSubmit, 5
        // needTrackNo and 6 deliveryOptions. The handler a slot reaches only chooses the bit: slot
        // 0 sets 0x1.
        switch (localFieldId) {
            case 0 :
                return onChangeNameData((app.common.state.StringLiveData) object, fieldId);
            case 1 :
                return onChangeAreaData((app.common.state.StringLiveData) object, fieldId);
            case 2 :
                return onChangeTagData((app.common.state.StringLiveData) object, fieldId);
            case 3 :
                return onChangePhoneData((app.common.state.StringLiveData) object, fieldId);
            case 4 :
                return onChangeMarkData((app.common.state.StringLiveData) object, fieldId);
            case 5 :
                return onChangeCheckedData((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeDetailData((app.common.state.StringLiveData) object, fieldId);
        }
        // An unknown slot returns false and leaves the flags untouched.
        return false;
    }
    public final boolean onChangeNameData(app.common.state.StringLiveData nameData, int fieldId) {
        // Only fieldId 0, a change of the whole LiveData value, marks bit 0x1. Any other fieldId
        // returns false with no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeAreaData(app.common.state.StringLiveData areaData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTagData(app.common.state.StringLiveData tagData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangePhoneData(app.common.state.StringLiveData phoneData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeMarkData(app.common.state.StringLiveData markData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 holds needTrackNo, a Boolean LiveData, so this cast differs from the StringLiveData
     * casts of the other slots.
     */
    public final boolean onChangeCheckedData(androidx.lifecycle.LiveData<java.lang.Boolean> checkedData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeDetailData(app.common.state.StringLiveData detailData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared in one locked step. A change arriving during the
            // rest of the pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The pass reads baseViewModel once, so all sections see the same instance.
        delivery.CombineDeliveryViewModel viewModel = baseViewModel;

        java.lang.String viewModelTrackNoGetValue = null;
        java.lang.String viewModelDeliveryTypeNameGetValue = null;
        boolean allTrackNoNoEmpty = false;
        app.common.state.StringLiveData viewModelLoadingCompany = null;
        app.common.state.StringLiveData viewModelTrackNo = null;
        java.lang.String viewModelLoadingCompanyGetValue = null;
        java.lang.String viewModelDetailGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelNeedTrackNo = null;
        java.lang.Boolean viewModelNeedTrackNoGetValue = null;
        java.lang.String viewModelCompanyNameGetValue = null;
        app.common.state.StringLiveData viewModelDetail = null;
        boolean allTrackNoYes = false;
        boolean allTrackNoYesNot = false;
        java.lang.String stringViewModelDetail = null;
        java.lang.String viewModelPendingSubmitGetValue = null;
        app.common.state.StringLiveData viewModelPendingSubmit = null;
        app.common.state.StringLiveData viewModelDeliveryTypeName = null;
        app.common.state.StringLiveData viewModelCompanyName = null;


        // 0x1ff is the union of all nine bits. If nothing is dirty, the value-reading phase is
        // skipped and only the apply checks run.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // 0x181 is deliveryTypeName's bit 0x1 with 0x80 and 0x100, so this value is re-read
            // when it changes, when the view model changes or on full invalidation. Each later
            // mask follows the same pattern with its own slot bit.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.deliveryTypeName
                        viewModelDeliveryTypeName = viewModel.getDeliveryTypeName();
                    }
                    // This is called even with null when there is no view model, so an observer
                    // registered on an earlier view model's LiveData is replaced rather than left
                    // active.
                    updateLiveDataRegistration(0, viewModelDeliveryTypeName);


                    if (viewModelDeliveryTypeName != null) {
                        // read viewModel.deliveryTypeName.getValue()
                        viewModelDeliveryTypeNameGetValue = viewModelDeliveryTypeName.getValue();
                    }
            }
            if ((dirtyFlags & 0x182L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.trackNo
                        viewModelTrackNo = viewModel.getTrackNo();
                    }
                    updateLiveDataRegistration(1, viewModelTrackNo);


                    if (viewModelTrackNo != null) {
                        // read viewModel.trackNo.getValue()
                        viewModelTrackNoGetValue = viewModelTrackNo.getValue();
                    }


                    // For a null value this stays false, so setHidden receives false. For "" it
                    // receives true, and for "AB12" it receives false.
                    if (viewModelTrackNoGetValue != null) {
                        // read viewModel.trackNo.getValue().isEmpty()
                        allTrackNoNoEmpty = viewModelTrackNoGetValue.isEmpty();
                    }
            }
            if ((dirtyFlags & 0x184L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loadingCompany
                        viewModelLoadingCompany = viewModel.getLoadingCompany();
                    }
                    updateLiveDataRegistration(2, viewModelLoadingCompany);


                    if (viewModelLoadingCompany != null) {
                        // read viewModel.loadingCompany.getValue()
                        viewModelLoadingCompanyGetValue = viewModelLoadingCompany.getValue();
                    }
            }
            if ((dirtyFlags & 0x188L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.companyName
                        viewModelCompanyName = viewModel.getCompanyName();
                    }
                    updateLiveDataRegistration(3, viewModelCompanyName);


                    if (viewModelCompanyName != null) {
                        // read viewModel.companyName.getValue()
                        viewModelCompanyNameGetValue = viewModelCompanyName.getValue();
                    }
            }
            if ((dirtyFlags & 0x190L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.pendingSubmit
                        viewModelPendingSubmit = viewModel.getPendingSubmit();
                    }
                    updateLiveDataRegistration(4, viewModelPendingSubmit);


                    if (viewModelPendingSubmit != null) {
                        // read viewModel.pendingSubmit.getValue()
                        viewModelPendingSubmitGetValue = viewModelPendingSubmit.getValue();
                    }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.needTrackNo
                        viewModelNeedTrackNo = viewModel.getNeedTrackNo();
                    }
                    updateLiveDataRegistration(5, viewModelNeedTrackNo);


                    if (viewModelNeedTrackNo != null) {
                        // read viewModel.needTrackNo.getValue()
                        viewModelNeedTrackNoGetValue = viewModelNeedTrackNo.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.needTrackNo.getValue())
                    allTrackNoYes = androidx.databinding.ViewDataBinding.safeUnbox(viewModelNeedTrackNoGetValue);


                    // read !(androidx.databinding.ViewDataBinding.safeUnbox(viewModel.needTrackNo.getValue()))
                    allTrackNoYesNot = androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf(!(allTrackNoYes)));
            }
            // Slot 6 observes getDeliveryOptions(). Its value feeds the address text.
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.deliveryOptions
                        viewModelDetail = viewModel.getDeliveryOptions();
                    }
                    updateLiveDataRegistration(6, viewModelDetail);


                    if (viewModelDetail != null) {
                        // read viewModel.deliveryOptions.getValue()
                        viewModelDetailGetValue = viewModelDetail.getValue();
                    }


                    // read ("收货地址：") + (viewModel.deliveryOptions.getValue())
                    stringViewModelDetail = ("收货地址：") + (viewModelDetailGetValue);
            }
        }
        // The apply phase uses the same masks as the read phase, so each view is written only when
        // one of its inputs was recomputed in this pass.
        if ((dirtyFlags & 0x182L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.trackNoEdit, viewModelTrackNoGetValue);
            app.binding.ViewVisibilityAdapter.setHidden(this.clearTrackNoImage, allTrackNoNoEmpty);
        }
        if ((dirtyFlags & 0x100L) != 0) {

            // The watcher is attached only on full invalidation (0x100), which comes from the
            // constructor. A viewModel change alone does not attach it again, because the listener
            // reads baseViewModel at the time of each edit.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.trackNoEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, addressTextListener);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            // trackNoLayout and contentLayout get the same flag and hintText gets its negation, so
            // exactly one of the two groups is marked visible.
            app.binding.ViewVisibilityAdapter.setVisible(this.trackNoLayout, allTrackNoYes);
            app.binding.ViewVisibilityAdapter.setVisible(this.hintText, allTrackNoYesNot);
            app.binding.ViewVisibilityAdapter.setVisible(this.contentLayout, allTrackNoYes);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.companyNameText, viewModelCompanyNameGetValue);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deliveryTypeText, viewModelDeliveryTypeNameGetValue);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            // The address view shows the prefixed string built from deliveryOptions, not a raw
            // LiveData value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressText, stringViewModelDetail);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loadingCompanyText, viewModelLoadingCompanyGetValue);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            // A null pendingSubmit value is passed to setText as null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pendingSubmitText, viewModelPendingSubmitGetValue);
        }
    }
}
