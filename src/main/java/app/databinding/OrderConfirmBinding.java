/*
 * Binds a delivery view model to an order-shipping screen. The screen has a two-way bound
 * track-number field with a clear icon, texts for receiver, address, goods count, shipped count,
 * delivery type and logistics company, and visibility switches for the multi-package icon, the
 * express section, the summary and the count. Ten LiveData values are each observed in a numbered
 * slot with one dirty bit. A viewModel change and a full invalidation have their own bits. Change
 * callbacks set bits under the instance lock. executeBindings takes and clears them, recomputes
 * only the affected values and writes them into the views. Typing in the track-number field writes
 * the text back into trackNo through addressTextListener.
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

public class OrderConfirmBinding extends DeliveryGoodsBinding  {

    /**
     * Always null, so mapBindings has no included layouts to resolve.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout ids to binding slots 14 to 22 for views reached by id. The other slots are found
     * through the views' binding tags.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each slot here must agree with the index the second constructor casts. For example,
        // recycler_view at 18 is passed as the RecyclerView argument.
        sViewsWithIds.put(com.mibevo.mall.R.id.toolbar, 14);
        sViewsWithIds.put(com.mibevo.mall.R.id.scroll_view, 15);
        sViewsWithIds.put(com.mibevo.mall.R.id.iv_clear_track_no, 16);
        sViewsWithIds.put(com.mibevo.mall.R.id.tv_select_all, 17);
        sViewsWithIds.put(com.mibevo.mall.R.id.recycler_view, 18);
        sViewsWithIds.put(com.mibevo.mall.R.id.ll_delivery_type, 19);
        sViewsWithIds.put(com.mibevo.mall.R.id.iv_scan, 20);
        sViewsWithIds.put(com.mibevo.mall.R.id.ll_logistics_company, 21);
        sViewsWithIds.put(com.mibevo.mall.R.id.tv_confirm_send, 22);
    }
    // views
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final LinearLayout summaryLayout;
    @NonNull
    public final TextView countText;
    // Inverse Binding Event Handlers
    public androidx.databinding.InverseBindingListener addressTextListener = new androidx.databinding.InverseBindingListener() {
        // Runs on every text change in trackNoEdit. It copies the text into viewModel.trackNo when
        // both the view model and trackNo exist, and otherwise drops the edit.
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
            delivery.DeliveryViewModel viewModel = baseViewModel;



            // baseViewModel is read into a local once, so the null check and the use see the same
            // object even if setViewModel runs concurrently.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelTrackNo = viewModel.getTrackNo();

                viewModelTrackNoJavaLangObjectNull = (viewModelTrackNo) != (null);
                if (viewModelTrackNoJavaLangObjectNull) {




                    // Setting trackNo notifies slot 0, which sets bit 0x1. The next pass then
                    // writes the value back into trackNoEdit and updates the clear icon.
                    viewModelTrackNo.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Bits 0x1 to 0x200 are LiveData slots 0 to 9 in registration order, 0x400 is a new viewModel
     * and 0x800 is a full invalidation. The -1 start value is overwritten with 0x800 by the
     * constructor's invalidateAll.
     */
    public long dirtyFlags = -1L;

    /**
     * mapBindings fills 23 slots (0 to 22) from the id table and from binding tags under the root
     * view.
     */
    public OrderConfirmBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,ViewDataBinding.mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    public OrderConfirmBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 10 given to the superclass is the number of observed LiveData slots, matching
        // localFieldId 0 to 9. Each cast must match the view type found at that slot.
        super(bindingComponent, root, 10
            , (com.mibevo.mall.widget.NToolbar) bindings[14]
            , (android.widget.EditText) bindings[11]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (androidx.core.widget.NestedScrollView) bindings[15]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.CheckedTextView) bindings[17]
            );
        // Clearing the tags removes the markers used only to find bound views during mapping.
        this.trackNoEdit.setTag(null);
        this.clearTrackNoImage.setTag(null);
        this.multiPackageImage.setTag(null);
        this.expressLayout.setTag(null);
        // Slot 0 is always the layout root. Slots 10 and 13 are views that only this class holds
        // in fields.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.summaryLayout = (android.widget.LinearLayout) bindings[10];
        this.summaryLayout.setTag(null);
        this.countText = (android.widget.TextView) bindings[13];
        this.countText.setTag(null);
        this.shippedLayout.setTag(null);
        this.logisticsCompanyText.setTag(null);
        this.shippedNumText.setTag(null);
        this.deliveryTypeText.setTag(null);
        this.goodsNumText.setTag(null);
        this.addressText.setTag(null);
        this.receiverText.setTag(null);
        // setRootTag must come before invalidateAll, which requests the first full binding pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR. Every section mask includes 0x800, so the next
                // pass recomputes all values and attaches the text watcher, which depends on this
                // bit alone.
                dirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The check is done under the same lock the handlers use. Any non-zero value, including
        // the -1 start, means a pass is still pending.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only id 9 is accepted. Any other id returns false and changes nothing.
        boolean variableSet = true;
        // 9 is the id of the viewModel variable
        if (9 == variableId) {
            setViewModel((delivery.DeliveryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable delivery.DeliveryViewModel viewModel) {
        // The field is stored before the bit is set, so the pass triggered below already sees the
        // new model.
        this.baseViewModel = viewModel;
        synchronized(this) {
            // Every section mask includes 0x400, so switching the view model, even to null,
            // recomputes and re-registers all ten LiveData slots.
            dirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 trackNo, 1 shippedNum,
        // 2 receiverMobile, 3 receiverName, 4 receiverAddress, 5 goodsNum, 6 deliveryTypeName, 7
        // logisticsCompanyName, 8 multiPackage and 9 needsExpress. The handler a slot reaches only
        // picks the bit. Slot 1, shippedNum, sets 0x2.
        switch (localFieldId) {
            case 0 :
                return onChangeAddressData((app.common.state.StringLiveData) object, fieldId);
            case 1 :
                // Slots 1 and 5 hold IntLiveData, and slots 8 and 9 hold ToggleLiveData. The casts
                // must match the objects registered in those slots, or a ClassCastException is
                // thrown.
                return onChangeQuantityData((app.common.state.IntLiveData) object, fieldId);
            case 2 :
                return onChangeTotalData((app.common.state.StringLiveData) object, fieldId);
            case 3 :
                return onChangeDiscountData((app.common.state.StringLiveData) object, fieldId);
            case 4 :
                return onChangeFeeData((app.common.state.StringLiveData) object, fieldId);
            case 5 :
                return onChangeCountData((app.common.state.IntLiveData) object, fieldId);
            case 6 :
                return onChangeTitleData((app.common.state.StringLiveData) object, fieldId);
            case 7 :
                return onChangeSubtitleData((app.common.state.StringLiveData) object, fieldId);
            case 8 :
                return onChangeEnabledData((app.common.state.ToggleLiveData) object, fieldId);
            case 9 :
                return onChangeSelectedData((app.common.state.ToggleLiveData) object, fieldId);
        }
        // A slot outside 0 to 9 returns false without marking anything dirty.
        return false;
    }
    public final boolean onChangeAddressData(app.common.state.StringLiveData addressData, int fieldId) {
        // Only fieldId 0, a whole-value change, sets the bit. Other field ids return false, so no
        // rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeQuantityData(app.common.state.IntLiveData quantityData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTotalData(app.common.state.StringLiveData totalData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 (receiverName) sets 0x8 and slot 2 (receiverMobile) sets 0x4. Both belong to mask
     * 0xc0c, so a change to either rebuilds the whole receiver line.
     */
    public final boolean onChangeDiscountData(app.common.state.StringLiveData discountData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeFeeData(app.common.state.StringLiveData feeData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeCountData(app.common.state.IntLiveData countData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTitleData(app.common.state.StringLiveData titleData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSubtitleData(app.common.state.StringLiveData subtitleData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeEnabledData(app.common.state.ToggleLiveData enabledData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSelectedData(app.common.state.ToggleLiveData selectedData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are snapshotted and reset in one locked step. Changes arriving mid-pass
            // set new bits for a later pass instead of being cleared by this one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The view model is read once, and every section uses this same instance.
        delivery.DeliveryViewModel viewModel = baseViewModel;

        java.lang.String stringViewModelReceiver = null;
        app.common.state.StringLiveData viewModelTrackNo = null;
        java.lang.String viewModelTrackNoGetValue = null;
        java.lang.String stringViewModelGoodsNumSuffix = null;
        boolean allTrackNoEmpty = false;
        java.lang.String stringViewModelReceiverAddress = null;
        java.lang.String allViewModelShippedNum = null;
        java.lang.String viewModelReceiverAddressGetValue = null;
        app.common.state.IntLiveData viewModelShippedNum = null;
        app.common.state.ToggleLiveData viewModelEnabled = null;
        java.lang.Boolean viewModelEnabledGetValue = null;
        app.common.state.StringLiveData viewModelDeliveryTypeName = null;
        java.lang.String viewModelDeliveryTypeNameGetValue = null;
        java.lang.String viewModelReceiverMobileGetValue = null;
        java.lang.String viewModelReceiverNameGetValueAllDelivery = null;
        app.common.state.ToggleLiveData viewModelSelected = null;
        java.lang.Boolean viewModelSelectedGetValue = null;
        app.common.state.StringLiveData viewModelLogisticsCompanyName = null;
        app.common.state.IntLiveData viewModelGoodsNum = null;
        java.lang.String stringViewModelGoodsNum = null;
        java.lang.Integer viewModelShippedNumGetValue = null;
        app.common.state.StringLiveData viewModelReceiverAddress = null;
        java.lang.Integer viewModelGoodsNumGetValue = null;
        java.lang.String viewModelReceiverNameGetValue = null;
        app.common.state.StringLiveData viewModelReceiverMobile = null;
        java.lang.String viewModelLogisticsCompanyNameGetValue = null;
        int viewModelShippedNumGetValueInt = 0;
        app.common.state.StringLiveData viewModelReceiverName = null;
        boolean viewModelShippedNumGetValueIntGt0 = false;
        boolean viewModelMultiPackage = false;
        boolean viewModelNeedsExpress = false;
        boolean viewModelNeedsExpressNot = false;


        // 0xfff is the union of all twelve bits. With no bit set, no values are read.
        if ((dirtyFlags & 0xfffL) != 0) {


            // 0xc01 combines trackNo's 0x1 with viewModel 0x400 and invalidation 0x800. Every
            // later section mask follows this pattern with its own slot bits.
            if ((dirtyFlags & 0xc01L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.trackNo
                        viewModelTrackNo = viewModel.getTrackNo();
                    }
                    // This is called even with null, so losing the view model also drops the
                    // observer on the earlier trackNo.
                    updateLiveDataRegistration(0, viewModelTrackNo);


                    if (viewModelTrackNo != null) {
                        // read viewModel.trackNo.getValue()
                        viewModelTrackNoGetValue = viewModelTrackNo.getValue();
                    }


                    // A null value leaves this false, and an empty string makes it true. The
                    // result is passed to setHidden for the clear icon.
                    if (viewModelTrackNoGetValue != null) {
                        // read viewModel.trackNo.getValue().isEmpty()
                        allTrackNoEmpty = viewModelTrackNoGetValue.isEmpty();
                    }
            }
            if ((dirtyFlags & 0xc02L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.shippedNum
                        viewModelShippedNum = viewModel.getShippedNum();
                    }
                    updateLiveDataRegistration(1, viewModelShippedNum);


                    // The value is null when the view model or shippedNum is missing.
                    if (viewModelShippedNum != null) {
                        // read viewModel.shippedNum.getValue()
                        viewModelShippedNumGetValue = viewModelShippedNum.getValue();
                    }


                    // read (viewModel.shippedNum.getValue()) + ("件")
                    allViewModelShippedNum = (viewModelShippedNumGetValue) + ("件");
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.shippedNum.getValue())
                    viewModelShippedNumGetValueInt = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShippedNumGetValue);


                    // read (androidx.databinding.ViewDataBinding.safeUnbox(viewModel.shippedNum.getValue())) > (0)
                    viewModelShippedNumGetValueIntGt0 = (viewModelShippedNumGetValueInt) > (0);
            }
            if ((dirtyFlags & 0xc0cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.receiverMobile
                        viewModelReceiverMobile = viewModel.getReceiverMobile();
                        // read viewModel.receiverName
                        viewModelReceiverName = viewModel.getReceiverName();
                    }
                    // Mobile and name are registered in slots 2 and 3 together because both feed a
                    // single text.
                    updateLiveDataRegistration(2, viewModelReceiverMobile);
                    updateLiveDataRegistration(3, viewModelReceiverName);


                    if (viewModelReceiverMobile != null) {
                        // read viewModel.receiverMobile.getValue()
                        viewModelReceiverMobileGetValue = viewModelReceiverMobile.getValue();
                    }
                    if (viewModelReceiverName != null) {
                        // read viewModel.receiverName.getValue()
                        viewModelReceiverNameGetValue = viewModelReceiverName.getValue();
                    }


                        // read (viewModel.receiverName.getValue()) + (((String) ("  ")))
                        viewModelReceiverNameGetValueAllDelivery = (viewModelReceiverNameGetValue) + (((java.lang.String) ("  ")));
                        // read ((viewModel.receiverName.getValue()) + (((String) ("  ")))) + (viewModel.receiverMobile.getValue())
                        stringViewModelReceiver = ((viewModelReceiverNameGetValueAllDelivery) + (viewModelReceiverMobileGetValue));
            }
            if ((dirtyFlags & 0xc10L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.receiverAddress
                        viewModelReceiverAddress = viewModel.getReceiverAddress();
                    }
                    updateLiveDataRegistration(4, viewModelReceiverAddress);


                    if (viewModelReceiverAddress != null) {
                        // read viewModel.receiverAddress.getValue()
                        viewModelReceiverAddressGetValue = viewModelReceiverAddress.getValue();
                    }


                        // read ("收货地址：") + (viewModel.receiverAddress.getValue())
                        stringViewModelReceiverAddress = ("收货地址：") + (viewModelReceiverAddressGetValue);
            }
            if ((dirtyFlags & 0xc20L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.goodsNum
                        viewModelGoodsNum = viewModel.getGoodsNum();
                    }
                    updateLiveDataRegistration(5, viewModelGoodsNum);


                    if (viewModelGoodsNum != null) {
                        // read viewModel.goodsNum.getValue()
                        viewModelGoodsNumGetValue = viewModelGoodsNum.getValue();
                    }


                        // read ("共") + (viewModel.goodsNum.getValue())
                        stringViewModelGoodsNum = ("共") + (java.lang.String.valueOf(viewModelGoodsNumGetValue));
                        // read (("共") + (viewModel.goodsNum.getValue())) + ("件")
                        stringViewModelGoodsNumSuffix = ((stringViewModelGoodsNum) + ("件"));
            }
            if ((dirtyFlags & 0xc40L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.deliveryTypeName
                        viewModelDeliveryTypeName = viewModel.getDeliveryTypeName();
                    }
                    // Slot 6 feeds only deliveryTypeText. A null value reaches setText as null.
                    updateLiveDataRegistration(6, viewModelDeliveryTypeName);


                    if (viewModelDeliveryTypeName != null) {
                        // read viewModel.deliveryTypeName.getValue()
                        viewModelDeliveryTypeNameGetValue = viewModelDeliveryTypeName.getValue();
                    }
            }
            if ((dirtyFlags & 0xc80L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.logisticsCompanyName
                        viewModelLogisticsCompanyName = viewModel.getLogisticsCompanyName();
                    }
                    updateLiveDataRegistration(7, viewModelLogisticsCompanyName);


                    if (viewModelLogisticsCompanyName != null) {
                        // read viewModel.logisticsCompanyName.getValue()
                        viewModelLogisticsCompanyNameGetValue = viewModelLogisticsCompanyName.getValue();
                    }
            }
            if ((dirtyFlags & 0xd00L) != 0) {

                    // Slot 8 observes getMultiPackage(). Only its unboxed value is used, for the
                    // multi-package icon's visibility.
                    if (viewModel != null) {
                        // read viewModel.multiPackage
                        viewModelEnabled = viewModel.getMultiPackage();
                    }
                    updateLiveDataRegistration(8, viewModelEnabled);


                    if (viewModelEnabled != null) {
                        // read viewModel.multiPackage.getValue()
                        viewModelEnabledGetValue = viewModelEnabled.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.multiPackage.getValue())
                    viewModelMultiPackage = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEnabledGetValue);
            }
            if ((dirtyFlags & 0xe00L) != 0) {

                    // Slot 9 observes getNeedsExpress(), which drives three visibilities below.
                    if (viewModel != null) {
                        // read viewModel.needsExpress
                        viewModelSelected = viewModel.getNeedsExpress();
                    }
                    updateLiveDataRegistration(9, viewModelSelected);


                    if (viewModelSelected != null) {
                        // read viewModel.needsExpress.getValue()
                        viewModelSelectedGetValue = viewModelSelected.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.needsExpress.getValue())
                    viewModelNeedsExpress = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSelectedGetValue);


                    // read !(androidx.databinding.ViewDataBinding.safeUnbox(viewModel.needsExpress.getValue()))
                    viewModelNeedsExpressNot = androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf(!(viewModelNeedsExpress)));
            }
        }
        // The apply phase reuses the read-phase masks, so a view is written only when a value it
        // depends on was recomputed in this pass.
        if ((dirtyFlags & 0xc01L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.trackNoEdit, viewModelTrackNoGetValue);
            app.binding.ViewVisibilityAdapter.setHidden(this.clearTrackNoImage, allTrackNoEmpty);
        }
        if ((dirtyFlags & 0x800L) != 0) {

            // The watcher is attached only when the full-invalidation bit 0x800 is set, which the
            // constructor guarantees once. A later setViewModel does not need it again, since the
            // listener reads baseViewModel on each edit.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.trackNoEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, addressTextListener);
        }
        if ((dirtyFlags & 0xd00L) != 0) {

            app.binding.ViewVisibilityAdapter.setVisible(this.multiPackageImage, viewModelMultiPackage);
        }
        if ((dirtyFlags & 0xe00L) != 0) {

            // expressLayout and summaryLayout follow needsExpress, and countText follows its
            // negation, so the two groups are always given opposite flags.
            app.binding.ViewVisibilityAdapter.setVisible(this.expressLayout, viewModelNeedsExpress);
            app.binding.ViewVisibilityAdapter.setVisible(this.summaryLayout, viewModelNeedsExpress);
            app.binding.ViewVisibilityAdapter.setVisible(this.countText, viewModelNeedsExpressNot);
        }
        if ((dirtyFlags & 0xc02L) != 0) {

            // The visibility flag and the text come from the same shippedNum read, so they always
            // describe the same value.
            app.binding.ViewVisibilityAdapter.setVisible(this.shippedLayout, viewModelShippedNumGetValueIntGt0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shippedNumText, allViewModelShippedNum);
        }
        if ((dirtyFlags & 0xc80L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.logisticsCompanyText, viewModelLogisticsCompanyNameGetValue);
        }
        if ((dirtyFlags & 0xc40L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deliveryTypeText, viewModelDeliveryTypeNameGetValue);
        }
        if ((dirtyFlags & 0xc20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.goodsNumText, stringViewModelGoodsNumSuffix);
        }
        if ((dirtyFlags & 0xc10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressText, stringViewModelReceiverAddress);
        }
        // Both receiver bits map to this one write, which sets receiverText from the joined
        // name-and-mobile string.
        if ((dirtyFlags & 0xc0cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.receiverText, stringViewModelReceiver);
        }
    }
}
