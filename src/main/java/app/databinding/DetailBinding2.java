/*
 * Binds one detail view model to ten text views inside a scrolling layout with five frame slots,
 * keeping each text equal to the current value of one StringLiveData that the model exposes.
 * setDetail or setVariable stores the model and raises one flag, and each LiveData change reported
 * through onFieldChange raises its own flag. executeBindings then copies and clears those flags,
 * re-registers the affected LiveData and writes only the texts whose flags are set. The flag word
 * mDirtyFlags is shared between these callers and the binding pass, and each method that reads or
 * changes it does so inside synchronized(this).
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.buyer.label.CustomerDetailViewModel2;
import app.common.state.StringLiveData;

/**
 * Takes its toolbar, scroll view and five frames through the superclass constructor, and adds the
 * root layout and the ten text views as its own fields.
 */
public class DetailBinding2 extends ScrollFrameBinding {

    /**
     * No included layouts, so mapBindings receives null for them and looks only at views in this
     * layout.
     */
    @Nullable
    public static final IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views without expressions to slots 11–17 of the bindings array; slots 0–10
     * hold the root and the ten text views, which are located by their layout tags instead.
     */
    @Nullable
    public static final SparseIntArray sViewIdMap = new SparseIntArray();

    static {
        sViewIdMap.put(com.mibevo.mall.R.id.toolbar, 11);
        sViewIdMap.put(com.mibevo.mall.R.id.scroll_view, 12);
        sViewIdMap.put(com.mibevo.mall.R.id.third_frame, 13);
        sViewIdMap.put(com.mibevo.mall.R.id.fourth_frame, 14);
        sViewIdMap.put(com.mibevo.mall.R.id.second_frame, 15);
        sViewIdMap.put(com.mibevo.mall.R.id.first_frame, 16);
        sViewIdMap.put(com.mibevo.mall.R.id.fifth_frame, 17);
    }

    /**
     * Taken from slot 0 of the bindings array, the top level of the layout.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    // views
    @NonNull
    public final TextView originText;
    /**
     * Slot 10, the last tagged view rather than slot 2; shows the value of detail.getWechat().
     */
    @NonNull
    public final TextView titleText;
    /**
     * Slot 2; shows detail.getMobile().
     */
    @NonNull
    public final TextView stockText;
    /**
     * Slot 3; shows detail.getCustomerTime().
     */
    @NonNull
    public final TextView priceText;
    /**
     * Slot 4; shows detail.getSource().
     */
    @NonNull
    public final TextView discountText;
    /**
     * Slot 5; shows detail.getVipTime().
     */
    @NonNull
    public final TextView weightText;
    /**
     * Slot 6; shows detail.getName().
     */
    @NonNull
    public final TextView remarkText;
    /**
     * Slot 7; shows detail.getSexLabel().
     */
    @NonNull
    public final TextView tagText;
    /**
     * Slot 8; shows detail.getBirthdayText().
     */
    @NonNull
    public final TextView brandText;
    /**
     * Slot 9; shows detail.getAddress().
     */
    @NonNull
    public final TextView categoryText;

    /**
     * mapBindings walks the view tree from root and fills an array of 18 slots, 0–17, which the
     * other constructor unpacks; 18 has to stay one more than the highest slot index used here.
     */
    public DetailBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewIdMap));
    }

    /**
     * The 10 passed to super is the number of observed slots, matching registration indices 0–9 in
     * executeBindings. Every slot index here must agree with sViewIdMap and the layout tags, or a
     * cast throws ClassCastException or the wrong view gets bound.
     */
    public DetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 10
                , (com.mibevo.mall.widget.NToolbar) bindings[11]
                , (android.widget.FrameLayout) bindings[16]
                , (android.widget.FrameLayout) bindings[15]
                , (android.widget.FrameLayout) bindings[13]
                , (android.widget.FrameLayout) bindings[14]
                , (android.widget.FrameLayout) bindings[17]
                , (android.widget.ScrollView) bindings[12]
                );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Once the view has been found through its layout tag, the tag is cleared; each text view
        // below is treated the same way.
        this.rootLayout.setTag(null);
        this.originText = (android.widget.TextView) bindings[1];
        this.originText.setTag(null);
        this.titleText = (android.widget.TextView) bindings[10];
        this.titleText.setTag(null);
        this.stockText = (android.widget.TextView) bindings[2];
        this.stockText.setTag(null);
        this.priceText = (android.widget.TextView) bindings[3];
        this.priceText.setTag(null);
        this.discountText = (android.widget.TextView) bindings[4];
        this.discountText.setTag(null);
        this.weightText = (android.widget.TextView) bindings[5];
        this.weightText.setTag(null);
        this.remarkText = (android.widget.TextView) bindings[6];
        this.remarkText.setTag(null);
        this.tagText = (android.widget.TextView) bindings[7];
        this.tagText.setTag(null);
        this.brandText = (android.widget.TextView) bindings[8];
        this.brandText.setTag(null);
        this.categoryText = (android.widget.TextView) bindings[9];
        this.categoryText.setTag(null);
        // Stores this binding on the root view so that it can be looked up later from that view.
        setRootTag(root);
        // Sets flag 11 so that the first binding pass writes every text, even if no detail is ever
        // set.
        invalidateAll();
    }

    /**
     * Replaces the flag word with flag 11 (0x800) rather than ORing it in; every field mask below
     * includes 0x800, so this one bit makes the next pass re-read all ten values.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x800L;
        }
        // Schedules executeBindings for later instead of binding right away.
        requestRebind();
    }

    /**
     * True while any flag is set, that is, from a change until the binding pass that clears the
     * flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 9 is accepted; an object that is not a CustomerDetailViewModel2 fails the
     * cast, and any other id returns false without changing state.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            setDetail((CustomerDetailViewModel2) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Raises flag 10 (0x400), which every field mask includes, so all ten LiveData slots are
     * re-read and re-registered against the new model. A null model is allowed: every getter is
     * skipped and the next pass sets all ten texts to null.
     */
    @Override
    public void setDetail(@Nullable CustomerDetailViewModel2 Detail) {
        this.mDetail = Detail;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        // Tells observers of property 9 about the new model before the rebind is scheduled.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateLiveDataRegistration in executeBindings, so slot 0
     * goes to the handler for the wechat LiveData and slot 9 to the one for the name LiveData. A
     * true result makes the base class schedule a rebind; unknown slots return false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((StringLiveData) object, fieldId);
            case 1 :
                return onCategoryChanged((StringLiveData) object, fieldId);
            case 2 :
                return onPriceChanged((StringLiveData) object, fieldId);
            case 3 :
                return onStockChanged((StringLiveData) object, fieldId);
            case 4 :
                return onWeightChanged((StringLiveData) object, fieldId);
            case 5 :
                return onOriginChanged((StringLiveData) object, fieldId);
            case 6 :
                return onBrandChanged((StringLiveData) object, fieldId);
            case 7 :
                return onDiscountChanged((StringLiveData) object, fieldId);
            case 8 :
                return onTagChanged((StringLiveData) object, fieldId);
            case 9 :
                return onRemarkChanged((StringLiveData) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler sets the bit 1 shifted left by its slot (slot 0 gives 0x1, slot 9 gives 0x200)
     * and does so only for fieldId 0; other field ids change nothing and return false. This one
     * tracks the LiveData from detail.getWechat(), whose value goes to titleText.
     */
    public final boolean onTitleChanged(StringLiveData detailWechat, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 1, bit 0x2: the LiveData from detail.getAddress(), shown in categoryText.
     */
    public final boolean onCategoryChanged(StringLiveData detailAddress, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 2, bit 0x4: the LiveData from detail.getCustomerTime(), shown in priceText.
     */
    public final boolean onPriceChanged(StringLiveData detailCustomerTime, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 3, bit 0x8: the LiveData from detail.getMobile(), shown in stockText.
     */
    public final boolean onStockChanged(StringLiveData detailMobile, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 4, bit 0x10: the LiveData from detail.getVipTime(), shown in weightText.
     */
    public final boolean onWeightChanged(StringLiveData detailVipTime, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 5, bit 0x20: the LiveData from detail.getNickname(), shown in originText.
     */
    public final boolean onOriginChanged(StringLiveData detailNickname, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 6, bit 0x40: the LiveData from detail.getBirthdayText(), shown in brandText.
     */
    public final boolean onBrandChanged(StringLiveData detailBirthday, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 7, bit 0x80: the LiveData from detail.getSource(), shown in discountText.
     */
    public final boolean onDiscountChanged(StringLiveData detailSource, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 8, bit 0x100: the LiveData from detail.getSexLabel(), shown in tagText.
     */
    public final boolean onTagChanged(StringLiveData detailSexLabel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 9, bit 0x200: the LiveData from detail.getName(), shown in remarkText.
     */
    public final boolean onRemarkChanged(StringLiveData detailName, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * The flags are copied and zeroed in one locked step, so a change that arrives while views are
     * being written sets a fresh flag and schedules another pass instead of being lost.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String titleDetailWechatValue = null;
        java.lang.String categoryDetailAddressValue = null;
        java.lang.String priceDetailCustomerTimeValue = null;
        java.lang.String stockDetailMobileValue = null;
        StringLiveData detailWechat = null;
        StringLiveData detailAddress = null;
        StringLiveData detailCustomerTime = null;
        StringLiveData detailMobile = null;
        StringLiveData detailVipTime = null;
        StringLiveData detailNickname = null;
        StringLiveData detailBirthday = null;
        StringLiveData detailSource = null;
        java.lang.String originDetailNicknameValue = null;
        java.lang.String discountDetailSourceValue = null;
        java.lang.String tagDetailSexLabelValue = null;
        StringLiveData detailSexLabel = null;
        java.lang.String brandDetailBirthdayValue = null;
        StringLiveData detailName = null;
        java.lang.String weightDetailVipTimeValue = null;
        java.lang.String remarkDetailNameValue = null;
        // Read once into a local, so a setDetail call made during this pass takes effect in the
        // next one.
        CustomerDetailViewModel2 detail = this.mDetail;
        java.lang.String detailWechatValue = null;
        java.lang.String detailAddressValue = null;
        java.lang.String detailCustomerTimeValue = null;
        java.lang.String detailMobileValue = null;
        java.lang.String detailVipTimeValue = null;
        java.lang.String detailNicknameValue = null;
        java.lang.String detailBirthdayValue = null;
        java.lang.String detailSourceValue = null;
        java.lang.String detailSexLabelValue = null;
        java.lang.String detailNameValue = null;

        // 0xfff covers flags 0–11; when none is set, no LiveData is read or re-registered.
        if ((dirtyFlags & 0xfffL) != 0) {


            // 0xc01 is 0x800 | 0x400 | 0x1: this block runs on full invalidation, on a new detail,
            // or when the wechat value changes. After setDetail only 0x400 is set, which meets
            // every mask, so all ten blocks run; after only the name LiveData changes the flags
            // are 0x200, so only the 0xe00 block runs.
            if ((dirtyFlags & 0xc01L) != 0) {
                    // read detail.wechat
                    detailWechat = (detail != null) ? detail.getWechat() : null;
                    // Points observer slot 0 at the current LiveData and drops whatever it
                    // observed before, so a replaced detail no longer triggers this binding; with
                    // null the slot is left empty.
                    updateLiveDataRegistration(0, detailWechat);
                    // With a null detail or a null LiveData the value stays null, and titleText is
                    // later set to null text.
                    if (detailWechat != null) {
                        // read detail.wechat.value
                        detailWechatValue = detailWechat.getValue();
                    }


                    // read ((detail.wechat) != null) ? (detail.wechat.value) : (null)
                    titleDetailWechatValue = detailWechatValue;
            }
            // 0xc02 adds the address bit 0x2 to the two shared bits.
            if ((dirtyFlags & 0xc02L) != 0) {
                    // read detail.address
                    detailAddress = (detail != null) ? detail.getAddress() : null;
                    updateLiveDataRegistration(1, detailAddress);
                    if (detailAddress != null) {
                        // read detail.address.value
                        detailAddressValue = detailAddress.getValue();
                    }


                    // read ((detail.address) != null) ? (detail.address.value) : (null)
                    categoryDetailAddressValue = detailAddressValue;
            }
            // 0xc04 adds the customerTime bit 0x4.
            if ((dirtyFlags & 0xc04L) != 0) {
                    // read detail.customerTime
                    detailCustomerTime = (detail != null) ? detail.getCustomerTime() : null;
                    updateLiveDataRegistration(2, detailCustomerTime);
                    if (detailCustomerTime != null) {
                        // read detail.customerTime.value
                        detailCustomerTimeValue = detailCustomerTime.getValue();
                    }


                    // read ((detail.customerTime) != null) ? (detail.customerTime.value) : (null)
                    priceDetailCustomerTimeValue = detailCustomerTimeValue;
            }
            if ((dirtyFlags & 0xc08L) != 0) {
                    // read detail.mobile
                    detailMobile = (detail != null) ? detail.getMobile() : null;
                    updateLiveDataRegistration(3, detailMobile);
                    if (detailMobile != null) {
                        // read detail.mobile.value
                        detailMobileValue = detailMobile.getValue();
                    }


                    // read ((detail.mobile) != null) ? (detail.mobile.value) : (null)
                    stockDetailMobileValue = detailMobileValue;
            }
            if ((dirtyFlags & 0xc10L) != 0) {
                    // read detail.vipTime
                    detailVipTime = (detail != null) ? detail.getVipTime() : null;
                    updateLiveDataRegistration(4, detailVipTime);
                    if (detailVipTime != null) {
                        // read detail.vipTime.value
                        detailVipTimeValue = detailVipTime.getValue();
                    }


                    // read ((detail.vipTime) != null) ? (detail.vipTime.value) : (null)
                    weightDetailVipTimeValue = detailVipTimeValue;
            }
            if ((dirtyFlags & 0xc20L) != 0) {
                    // read detail.nickname
                    detailNickname = (detail != null) ? detail.getNickname() : null;
                    updateLiveDataRegistration(5, detailNickname);
                    if (detailNickname != null) {
                        // read detail.nickname.value
                        detailNicknameValue = detailNickname.getValue();
                    }


                    // read ((detail.nickname) != null) ? (detail.nickname.value) : (null)
                    originDetailNicknameValue = detailNicknameValue;
            }
            if ((dirtyFlags & 0xc40L) != 0) {
                    // read detail.birthday
                    detailBirthday = (detail != null) ? detail.getBirthdayText() : null;
                    updateLiveDataRegistration(6, detailBirthday);
                    if (detailBirthday != null) {
                        // read detail.birthday.value
                        detailBirthdayValue = detailBirthday.getValue();
                    }


                    // read ((detail.birthday) != null) ? (detail.birthday.value) : (null)
                    brandDetailBirthdayValue = detailBirthdayValue;
            }
            if ((dirtyFlags & 0xc80L) != 0) {
                    // read detail.source
                    detailSource = (detail != null) ? detail.getSource() : null;
                    updateLiveDataRegistration(7, detailSource);
                    if (detailSource != null) {
                        // read detail.source.value
                        detailSourceValue = detailSource.getValue();
                    }


                    // read ((detail.source) != null) ? (detail.source.value) : (null)
                    discountDetailSourceValue = detailSourceValue;
            }
            // 0xd00 is 0x800 | 0x400 | 0x100, the sexLabel bit for slot 8.
            if ((dirtyFlags & 0xd00L) != 0) {
                    // read detail.sexLabel
                    detailSexLabel = (detail != null) ? detail.getSexLabel() : null;
                    updateLiveDataRegistration(8, detailSexLabel);
                    if (detailSexLabel != null) {
                        // read detail.sexLabel.value
                        detailSexLabelValue = detailSexLabel.getValue();
                    }


                    // read ((detail.sexLabel) != null) ? (detail.sexLabel.value) : (null)
                    tagDetailSexLabelValue = detailSexLabelValue;
            }
            // 0xe00 is 0x800 | 0x400 | 0x200, the name bit for slot 9.
            if ((dirtyFlags & 0xe00L) != 0) {
                    // read detail.name
                    detailName = (detail != null) ? detail.getName() : null;
                    updateLiveDataRegistration(9, detailName);
                    if (detailName != null) {
                        // read detail.name.value
                        detailNameValue = detailName.getValue();
                    }


                    // read ((detail.name) != null) ? (detail.name.value) : (null)
                    remarkDetailNameValue = detailNameValue;
            }
        }
        // Each write tests the same mask as the block that computed its value, so a text is set
        // only when its value was read in this pass; values left null by skipped blocks are never
        // written.
        if ((dirtyFlags & 0xc20L) != 0) {

            // TextViewBindingAdapter.setText leaves the view alone when the new text matches what
            // it already shows.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.originText, originDetailNicknameValue);
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, titleDetailWechatValue);
        }
        if ((dirtyFlags & 0xc08L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stockText, stockDetailMobileValue);
        }
        if ((dirtyFlags & 0xc04L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, priceDetailCustomerTimeValue);
        }
        if ((dirtyFlags & 0xc80L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.discountText, discountDetailSourceValue);
        }
        if ((dirtyFlags & 0xc10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.weightText, weightDetailVipTimeValue);
        }
        if ((dirtyFlags & 0xe00L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.remarkText, remarkDetailNameValue);
        }
        if ((dirtyFlags & 0xd00L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tagText, tagDetailSexLabelValue);
        }
        if ((dirtyFlags & 0xc40L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.brandText, brandDetailBirthdayValue);
        }
        if ((dirtyFlags & 0xc02L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.categoryText, categoryDetailAddressValue);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): detail.wechat.value
        flag 1 (0x2L): detail.address.value
        flag 2 (0x4L): detail.customerTime.value
        flag 3 (0x8L): detail.mobile.value
        flag 4 (0x10L): detail.vipTime.value
        flag 5 (0x20L): detail.nickname.value
        flag 6 (0x40L): detail.birthday.value
        flag 7 (0x80L): detail.source.value
        flag 8 (0x100L): detail.sexLabel.value
        flag 9 (0x200L): detail.name.value
        flag 10 (0x400L): detail
        flag 11 (0x800L): null
    flag mapping end*/
}
