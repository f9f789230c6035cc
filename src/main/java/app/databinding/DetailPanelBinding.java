/*
 * Keeps a detail panel's views in step with the DistributionGoodsEditViewModel held in
 * searchModel. The model's LiveData observers and setSearchModel only set bits in mDirtyFlags and
 * ask for a rebind. executeBindings later takes and clears those bits, reads only the LiveData
 * values the bits cover, and writes texts, visibilities and input state to the views. Eleven
 * observed fields sit in slots 0 to 10, each with its own bit; bit 0x800 means the model itself
 * was replaced and 0x1000 means a full refresh. Two inverse listeners send typed text back into
 * the model's price and weight.
 */
package app.databinding;

import android.text.Spannable;
import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.share.ViewBindingAdapters;
import distribution.DistributionGoodsEditViewModel;
import app.common.state.StringLiveData;
import app.common.state.ToggleLiveData;
import com.mibevo.mall.R;

/**
 * searchModel, queryInput and container are used here but not declared in this class, so they come
 * from DetailBindingBase or a class above it.
 */
public class DetailPanelBinding extends DetailBindingBase {

    /**
     * Stays null because no included layouts are handed to mapBindings.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Two-way path for mboundView17: reads its current text and stores it in the model's weight
     * LiveData. If the model or that LiveData is null, the edit is dropped. Setting the value
     * fires the slot 1 observer, which sets 0x2, and the next rebind writes the same text back to
     * mboundView17.
     */
    public InverseBindingListener secondTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView17);
            DistributionGoodsEditViewModel searchModelGetWeightVar = searchModel;
            boolean searchModelGetWeightJavaLangObjectNull = (searchModelGetWeightVar) != (null);
            if (searchModelGetWeightJavaLangObjectNull) {

                MutableLiveData<java.lang.String> searchModelWeight = searchModelGetWeightVar.getWeight();

                boolean searchModelWeightJavaLangObjectNull = (searchModelWeight) != (null);
                if (searchModelWeightJavaLangObjectNull) {
                    searchModelWeight.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same two-way path for queryInput, feeding the model's price LiveData. The slot 8 observer
     * then sets 0x100, and the next rebind writes the price back into queryInput.
     */
    public InverseBindingListener textWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(queryInput);
            DistributionGoodsEditViewModel searchModelGetPriceVar = searchModel;
            boolean searchModelGetPriceJavaLangObjectNull = (searchModelGetPriceVar) != (null);
            if (searchModelGetPriceJavaLangObjectNull) {

                MutableLiveData<java.lang.String> searchModelPrice = searchModelGetPriceVar.getPrice();

                boolean searchModelPriceJavaLangObjectNull = (searchModelPrice) != (null);
                if (searchModelPriceJavaLangObjectNull) {
                    searchModelPrice.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Starts with every bit set, so hasPendingBindings is true even before the constructor's
     * invalidateAll narrows it to 0x1000. It is read and written only inside synchronized (this).
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.FrameLayout mboundView1;
    @NonNull
    public final android.widget.TextView mboundView10;
    @NonNull
    public final android.view.View mboundView11;
    @NonNull
    public final android.widget.FrameLayout mboundView12;
    @NonNull
    public final android.widget.TextView mboundView13;
    @NonNull
    public final android.widget.FrameLayout mboundView14;
    @NonNull
    public final android.widget.TextView mboundView15;
    @NonNull
    public final android.widget.FrameLayout mboundView16;
    @NonNull
    public final android.widget.TextView mboundView17;
    @NonNull
    public final android.view.View mboundView18;
    @NonNull
    public final android.widget.TextView mboundView2;
    @NonNull
    public final android.widget.FrameLayout mboundView3;
    @NonNull
    public final android.widget.TextView mboundView4;
    @NonNull
    public final android.widget.FrameLayout mboundView5;
    @NonNull
    public final android.widget.TextView mboundView6;
    @NonNull
    public final android.widget.FrameLayout mboundView7;

    static {
        sIncludes = null;
        // Lists views that have an id but no bound expression. Here tv_commission_price lands in
        // slot 19, the last of the 20 slots that mapBindings fills.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_commission_price, 19);
    }

    public DetailPanelBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and returns a 20-slot array in which slot N holds the view the
        // layout marks for index N; the second constructor casts those entries.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    public DetailPanelBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 11 is the number of observed LiveData slots and matches cases 0 to 10 in
        // onFieldChange. Each cast below must match the view type at that index in the layout, or
        // construction throws ClassCastException.
        super(bindingComponent, root, 11
                , (android.widget.EditText) bindings[8]
                , (android.widget.ImageView) bindings[19]
                , (android.widget.LinearLayout) bindings[9]
        );
        // Clears the binding tag that mapBindings used to find each view.
        this.queryInput.setTag(null);
        this.container.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.view.View) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.FrameLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.FrameLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.FrameLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.view.View) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.FrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.FrameLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.FrameLayout) bindings[7];
        this.mboundView7.setTag(null);
        // Associates this binding with root so binding lookups on that view return it.
        setRootTag(root);
        // Runs last because the rebind it schedules reads the view fields assigned above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment, not OR: any pending bits are replaced by 0x1000. Every write mask
            // in executeBindings includes 0x1000, so everything refreshes, and the text watchers,
            // which are attached only under 0x1000, get attached.
            mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any remaining bit counts, including the initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 9 (searchModel) is accepted. Any other id returns false and leaves this binding
        // unchanged.
        if (9 == variableId) {
            setSearchModel((DistributionGoodsEditViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSearchModel(@Nullable DistributionGoodsEditViewModel searchModel) {
        // The field is stored before the flag is raised, so the rebind sees the new model. 0x800
        // is in every property's mask, so each slot re-reads its value and re-registers against
        // the new model's LiveData.
        this.searchModel = searchModel;
        synchronized (this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot index given to updateLiveDataRegistration, and slot n maps to
        // bit 1 << n. Returning true tells the base binding that the change matters so it
        // schedules a rebind. Unknown slots return false.
        switch (localFieldId) {
            case 0:
                return onChangeSearchModelCommissionPrice((StringLiveData) object, fieldId);
            case 1:
                return onChangeSearchModelWeight((StringLiveData) object, fieldId);
            case 2:
                return onChangeSearchModelHasSpec((ToggleLiveData) object, fieldId);
            case 3:
                return onChangeSearchModelPlatformSuggestPrice((StringLiveData) object, fieldId);
            case 4:
                return onChangeSearchModelSpannableText((MutableLiveData<Spannable>) object, fieldId);
            case 5:
                return onChangeSearchModelSupplyPriceSpan((MutableLiveData<SpannableString>) object, fieldId);
            case 6:
                return onChangeSearchModelNoControlPrice((ToggleLiveData) object, fieldId);
            case 7:
                return onChangeSearchModelShelfPrice((StringLiveData) object, fieldId);
            case 8:
                return onChangeSearchModelPrice((StringLiveData) object, fieldId);
            case 9:
                return onChangeSearchModelCrossBorderTaxEnabled((ToggleLiveData) object, fieldId);
            case 10:
                return onChangeSearchModelStoreCount((StringLiveData) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0, the change id used for LiveData, marks the slot dirty. Example: a new
     * commission value sets 0x1. Mask 0x1801 then re-reads the commission text, and mask 0x1805
     * recomputes the commission row's visibility.
     */
    public final boolean onChangeSearchModelCommissionPrice(StringLiveData SearchModelCommissionPrice, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x2 refreshes only mboundView17, through mask 0x1802.
     */
    public final boolean onChangeSearchModelWeight(StringLiveData SearchModelWeight, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x4 is part of several masks: 0x180d, 0x1804 for the spec-dependent views, and 0x1a04
     * for the container. A hasSpec change therefore touches rows, the spec group and the
     * container.
     */
    public final boolean onChangeSearchModelHasSpec(ToggleLiveData SearchModelHasSpec, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeSearchModelPlatformSuggestPrice(StringLiveData SearchModelPlatformSuggestPrice, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeSearchModelSpannableText(MutableLiveData<Spannable> SearchModelSpannableText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeSearchModelSupplyPriceSpan(MutableLiveData<SpannableString> SearchModelSupplyPriceSpan, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeSearchModelNoControlPrice(ToggleLiveData SearchModelNoControlPrice, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeSearchModelShelfPrice(StringLiveData SearchModelShelfPrice, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeSearchModelPrice(StringLiveData SearchModelPrice, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x200 appears only in 0x1a04, so it affects only the container's visibility.
     */
    public final boolean onChangeSearchModelCrossBorderTaxEnabled(ToggleLiveData SearchModelCrossBorderTaxEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeSearchModelStoreCount(StringLiveData SearchModelStoreCount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Snapshots the bits and clears them under the lock. A change that arrives during this
        // pass sets fresh bits and gets its own rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DistributionGoodsEditViewModel searchModel = this.searchModel;
        // These locals keep their null or false defaults when their block is skipped. The view
        // writes below are guarded by the same masks, so a skipped default is not pushed to a
        // view.
        boolean searchModelCrossBorderTaxDisabled = false;
        java.lang.String searchModelWeightGetValue = null;
        Spannable searchModelSpannableTextGetValue = null;
        boolean searchModelNoControlPriceValue = false;
        java.lang.String searchModelStoreCountGetValue = null;
        java.lang.String searchModelShelfPriceGetValue = null;
        java.lang.Boolean searchModelHasSpecGetValue = null;
        android.text.SpannableString searchModelSupplyPriceSpanGetValue = null;
        ToggleLiveData searchModelHasSpec = null;
        java.lang.String searchModelPriceGetValue = null;
        boolean searchModelHasSpecValue = false;
        StringLiveData searchModelCommissionPrice = null;
        java.lang.String searchModelCommissionPriceGetValue = null;
        StringLiveData searchModelPlatformSuggestPrice = null;
        java.lang.String searchModelPlatformSuggestPriceGetValue = null;

        // 0x1fff covers bits 0 to 12, which are all the bits that can be set from outside this
        // method.
        if ((dirtyFlags & 0x1fffL) != 0) {

            // 0x1801 is the slot's own bit 0x1, plus 0x800 for a new model, plus 0x1000 for a full
            // refresh. Every per-slot block below follows this pattern.
            if ((dirtyFlags & 0x1801L) != 0) {

                    if (searchModel != null) {
                        // read searchModel.commissionPrice
                        searchModelCommissionPrice = searchModel.getCommissionPrice();
                    }
                    // Re-points the slot 0 observer at the current LiveData; passing null drops
                    // the observation. The slot number must match the case in onFieldChange.
                    updateLiveDataRegistration(0, searchModelCommissionPrice);


                    if (searchModelCommissionPrice != null) {
                        // read searchModel.commissionPrice.getValue()
                        searchModelCommissionPriceGetValue = searchModelCommissionPrice.getValue();
                    }
            }
            if ((dirtyFlags & 0x1802L) != 0) {
                    StringLiveData searchModelWeight = null;
                    if (searchModel != null) {
                        // read searchModel.weight
                        searchModelWeight = searchModel.getWeight();
                    }
                    updateLiveDataRegistration(1, searchModelWeight);


                    if (searchModelWeight != null) {
                        // read searchModel.weight.getValue()
                        searchModelWeightGetValue = searchModelWeight.getValue();
                    }
            }
            // 0x180d adds the commission bit 0x1 and the suggested price bit 0x8 to hasSpec's own
            // bit 0x4. Those rows' visibility depends on hasSpec, so it must be read whenever they
            // change.
            if ((dirtyFlags & 0x180dL) != 0) {

                    if (searchModel != null) {
                        // read searchModel.hasSpec
                        searchModelHasSpec = searchModel.getHasSpec();
                    }
                    updateLiveDataRegistration(2, searchModelHasSpec);


                    if (searchModelHasSpec != null) {
                        // read searchModel.hasSpec.getValue()
                        searchModelHasSpecGetValue = searchModelHasSpec.getValue();
                    }


                    // safeUnbox turns a null Boolean into false.
                    searchModelHasSpecValue = ViewDataBinding.safeUnbox(searchModelHasSpecGetValue);
                    // These bits are set only on the local copy and never stored back. Bit 0x2000,
                    // meaning hasSpec is false, later makes the commission emptiness check run.
                    // Example: a hasSpec value of null unboxes to false, which sets 0x2000.
                    if((dirtyFlags & 0x1805L) != 0) {
                        if(searchModelHasSpecValue) {
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                        }
                    }
                    // Same split for the suggested price row: 0x40000 when hasSpec is true,
                    // 0x20000 when false. Only 0x20000 is read later, to check emptiness.
                    if((dirtyFlags & 0x180cL) != 0) {
                        if(searchModelHasSpecValue) {
                                dirtyFlags |= 0x40000L;
                        }
                        else {
                                dirtyFlags |= 0x20000L;
                        }
                    }
            }
            if ((dirtyFlags & 0x1808L) != 0) {

                    if (searchModel != null) {
                        // read searchModel.platformSuggestPrice
                        searchModelPlatformSuggestPrice = searchModel.getPlatformSuggestPrice();
                    }
                    updateLiveDataRegistration(3, searchModelPlatformSuggestPrice);


                    if (searchModelPlatformSuggestPrice != null) {
                        // read searchModel.platformSuggestPrice.getValue()
                        searchModelPlatformSuggestPriceGetValue = searchModelPlatformSuggestPrice.getValue();
                    }
            }
            if ((dirtyFlags & 0x1810L) != 0) {
                    LiveData<Spannable> searchModelSpannableText = null;
                    if (searchModel != null) {
                        // read searchModel.spannableText
                        searchModelSpannableText = searchModel.getSpannableText();
                    }
                    updateLiveDataRegistration(4, searchModelSpannableText);


                    if (searchModelSpannableText != null) {
                        // read searchModel.spannableText.getValue()
                        searchModelSpannableTextGetValue = searchModelSpannableText.getValue();
                    }
            }
            if ((dirtyFlags & 0x1820L) != 0) {
                    LiveData<android.text.SpannableString> searchModelSupplyPriceSpan = null;
                    if (searchModel != null) {
                        // read searchModel.supplyPriceSpan
                        searchModelSupplyPriceSpan = searchModel.getSupplyPriceSpan();
                    }
                    updateLiveDataRegistration(5, searchModelSupplyPriceSpan);


                    if (searchModelSupplyPriceSpan != null) {
                        // read searchModel.supplyPriceSpan.getValue()
                        searchModelSupplyPriceSpanGetValue = searchModelSupplyPriceSpan.getValue();
                    }
            }
            if ((dirtyFlags & 0x1840L) != 0) {
                    ToggleLiveData searchModelNoControlPrice = null;
                    if (searchModel != null) {
                        // read searchModel.noControlPrice
                        searchModelNoControlPrice = searchModel.getNoControlPrice();
                    }
                    updateLiveDataRegistration(6, searchModelNoControlPrice);


                    java.lang.Boolean searchModelNoControlPriceGetValue = null;
                    if (searchModelNoControlPrice != null) {
                        // read searchModel.noControlPrice.getValue()
                        searchModelNoControlPriceGetValue = searchModelNoControlPrice.getValue();
                    }


                    // A null noControlPrice value unboxes to false, which later makes queryInput
                    // neither clickable nor focusable.
                    searchModelNoControlPriceValue = ViewDataBinding.safeUnbox(searchModelNoControlPriceGetValue);
            }
            if ((dirtyFlags & 0x1880L) != 0) {
                    StringLiveData searchModelShelfPrice = null;
                    if (searchModel != null) {
                        // read searchModel.shelfPrice
                        searchModelShelfPrice = searchModel.getShelfPrice();
                    }
                    updateLiveDataRegistration(7, searchModelShelfPrice);


                    if (searchModelShelfPrice != null) {
                        // read searchModel.shelfPrice.getValue()
                        searchModelShelfPriceGetValue = searchModelShelfPrice.getValue();
                    }
            }
            if ((dirtyFlags & 0x1900L) != 0) {
                    StringLiveData searchModelPrice = null;
                    if (searchModel != null) {
                        // read searchModel.price
                        searchModelPrice = searchModel.getPrice();
                    }
                    updateLiveDataRegistration(8, searchModelPrice);


                    if (searchModelPrice != null) {
                        // read searchModel.price.getValue()
                        searchModelPriceGetValue = searchModelPrice.getValue();
                    }
            }
            // Mask 0x1a04 includes hasSpec's bit 0x4 because the container's visibility depends on
            // hasSpec as well as on the tax flag.
            if ((dirtyFlags & 0x1a04L) != 0) {
                    ToggleLiveData searchModelCrossBorderTaxEnabled = null;
                    if (searchModel != null) {
                        // read searchModel.crossBorderTaxEnabled
                        searchModelCrossBorderTaxEnabled = searchModel.getCrossBorderTaxEnabled();
                    }
                    updateLiveDataRegistration(9, searchModelCrossBorderTaxEnabled);


                    java.lang.Boolean searchModelCrossBorderTaxEnabledGetValue = null;
                    if (searchModelCrossBorderTaxEnabled != null) {
                        // read searchModel.crossBorderTaxEnabled.getValue()
                        searchModelCrossBorderTaxEnabledGetValue = searchModelCrossBorderTaxEnabled.getValue();
                    }


                    // read !safeUnbox(searchModel.crossBorderTaxEnabled.getValue())
                    searchModelCrossBorderTaxDisabled = !ViewDataBinding.safeUnbox(searchModelCrossBorderTaxEnabledGetValue);
                    // 0x8000 marks tax enabled, where the container's visibility depends on
                    // hasSpec. 0x10000 marks tax disabled.
                    if((dirtyFlags & 0x1a04L) != 0) {
                        if(searchModelCrossBorderTaxDisabled) {
                                dirtyFlags |= 0x10000L;
                        }
                        else {
                                dirtyFlags |= 0x8000L;
                        }
                    }
            }
            if ((dirtyFlags & 0x1c00L) != 0) {
                    StringLiveData searchModelStoreCount = null;
                    if (searchModel != null) {
                        // read searchModel.storeCount
                        searchModelStoreCount = searchModel.getStoreCount();
                    }
                    updateLiveDataRegistration(10, searchModelStoreCount);


                    if (searchModelStoreCount != null) {
                        // read searchModel.storeCount.getValue()
                        searchModelStoreCountGetValue = searchModelStoreCount.getValue();
                    }
            }
        }

        // When tax is enabled, the container needs hasSpec. If only the tax bit 0x200 was dirty,
        // the 0x180d block above was skipped, so hasSpec is read and registered again here.
        if ((dirtyFlags & 0x8000L) != 0) {

                if (searchModel != null) {
                    // read searchModel.hasSpec
                    searchModelHasSpec = searchModel.getHasSpec();
                }
                updateLiveDataRegistration(2, searchModelHasSpec);


                if (searchModelHasSpec != null) {
                    // read searchModel.hasSpec.getValue()
                    searchModelHasSpecGetValue = searchModelHasSpec.getValue();
                }


                searchModelHasSpecValue = ViewDataBinding.safeUnbox(searchModelHasSpecGetValue);
                // With only 0x200 dirty, these sub-masks are zero and no row bits are added.
                if((dirtyFlags & 0x1805L) != 0) {
                    if(searchModelHasSpecValue) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                if((dirtyFlags & 0x180cL) != 0) {
                    if(searchModelHasSpecValue) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
        }

        // Example: tax enabled with hasSpec false gives a hidden container. Tax disabled gives a
        // shown container whatever hasSpec is. The false branch is never applied, because the
        // write at the container also requires these flags.
        long containerDirtyFlags = dirtyFlags & 0x1a04L;
        // !crossBorderTaxEnabled ? true : hasSpec
        boolean containerShown = containerDirtyFlags != 0 ? (searchModelCrossBorderTaxDisabled ? true : searchModelHasSpecValue) : false;

        boolean searchModelCommissionPriceEmpty = false;
        // Runs only when hasSpec is false (bit 0x2000), since the commission row's visibility then
        // depends on whether the commission text is empty. The commission LiveData is read again
        // because its own block may have been skipped.
        if ((dirtyFlags & 0x2000L) != 0) {

                if (searchModel != null) {
                    // read searchModel.commissionPrice
                    searchModelCommissionPrice = searchModel.getCommissionPrice();
                }
                updateLiveDataRegistration(0, searchModelCommissionPrice);


                if (searchModelCommissionPrice != null) {
                    // read searchModel.commissionPrice.getValue()
                    searchModelCommissionPriceGetValue = searchModelCommissionPrice.getValue();
                }


                // A null commission value counts as not empty.
                if (searchModelCommissionPriceGetValue != null) {
                    searchModelCommissionPriceEmpty = searchModelCommissionPriceGetValue.isEmpty();
                }
        }
        boolean searchModelPlatformSuggestPriceEmpty = false;
        if ((dirtyFlags & 0x20000L) != 0) {

                if (searchModel != null) {
                    // read searchModel.platformSuggestPrice
                    searchModelPlatformSuggestPrice = searchModel.getPlatformSuggestPrice();
                }
                updateLiveDataRegistration(3, searchModelPlatformSuggestPrice);


                if (searchModelPlatformSuggestPrice != null) {
                    // read searchModel.platformSuggestPrice.getValue()
                    searchModelPlatformSuggestPriceGetValue = searchModelPlatformSuggestPrice.getValue();
                }


                if (searchModelPlatformSuggestPriceGetValue != null) {
                    searchModelPlatformSuggestPriceEmpty = searchModelPlatformSuggestPriceGetValue.isEmpty();
                }
        }

        long commissionDirtyFlags = dirtyFlags & 0x1805L;
        boolean commissionRowShown;
        // Example: hasSpec true shows the row. hasSpec false with commission "" also shows it.
        // hasSpec false with "12" or null hides it.
        if (commissionDirtyFlags != 0) {
                commissionRowShown = searchModelHasSpecValue ? true : searchModelCommissionPriceEmpty;
        } else {
                commissionRowShown = false;
        }
        long suggestPriceDirtyFlags = dirtyFlags & 0x180cL;
        boolean suggestPriceRowShown;
        // Same rule as the commission row, applied to the suggested price.
        if (suggestPriceDirtyFlags != 0) {
                suggestPriceRowShown = searchModelHasSpecValue ? true : searchModelPlatformSuggestPriceEmpty;
        } else {
                suggestPriceRowShown = false;
        }

        if ((dirtyFlags & 0x1840L) != 0) {
            // The value sets both clickability and focusability, so false stops the user from
            // editing the price.
            this.queryInput.setClickable(searchModelNoControlPriceValue);
            this.queryInput.setFocusable(searchModelNoControlPriceValue);
        }
        if ((dirtyFlags & 0x1900L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.queryInput, searchModelPriceGetValue);
        }
        // Watchers are attached only on a full refresh. Replacing the model does not re-attach
        // them, but the listeners read searchModel at change time, so they still write to the
        // current model.
        if ((dirtyFlags & 0x1000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.queryInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, textWatcher);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView17, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, secondTextWatcher);
        }
        if (containerDirtyFlags != 0) {
            ViewBindingAdapters.setVisibility(this.container, containerShown);
        }
        // 0x1804 refreshes the spec-dependent views whenever hasSpec changes or the model is
        // replaced.
        if ((dirtyFlags & 0x1804L) != 0) {
            ViewBindingAdapters.setVisibility(this.mboundView1, searchModelHasSpecValue);
            ViewBindingAdapters.setVisibility(this.mboundView11, searchModelHasSpecValue);
            ViewBindingAdapters.setVisibility(this.mboundView12, searchModelHasSpecValue);
            ViewBindingAdapters.setVisibility(this.mboundView14, searchModelHasSpecValue);
            ViewBindingAdapters.setVisibility(this.mboundView16, searchModelHasSpecValue);
            ViewBindingAdapters.setCollapsible(this.mboundView18, searchModelHasSpecValue);
            ViewBindingAdapters.setVisibility(this.mboundView7, searchModelHasSpecValue);
        }
        if ((dirtyFlags & 0x1810L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, searchModelSpannableTextGetValue);
        }
        if ((dirtyFlags & 0x1880L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, searchModelShelfPriceGetValue);
        }
        if ((dirtyFlags & 0x1c00L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, searchModelStoreCountGetValue);
        }
        if ((dirtyFlags & 0x1802L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView17, searchModelWeightGetValue);
        }
        if ((dirtyFlags & 0x1820L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, searchModelSupplyPriceSpanGetValue);
        }
        // Writes the visibility only when one of its inputs (commission, hasSpec, model or full
        // refresh) is dirty, which is when commissionRowShown was actually computed.
        if (commissionDirtyFlags != 0) {
            ViewBindingAdapters.setVisibility(this.mboundView3, commissionRowShown);
        }
        if ((dirtyFlags & 0x1801L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, searchModelCommissionPriceGetValue);
        }
        // Guarded the same way for the suggested price row.
        if (suggestPriceDirtyFlags != 0) {
            ViewBindingAdapters.setVisibility(this.mboundView5, suggestPriceRowShown);
        }
        if ((dirtyFlags & 0x1808L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, searchModelPlatformSuggestPriceGetValue);
        }
    }
    /* flag mapping
        flag 0 (0x1L): searchModel.commissionPrice
        flag 1 (0x2L): searchModel.weight
        flag 2 (0x4L): searchModel.hasSpec
        flag 3 (0x8L): searchModel.platformSuggestPrice
        flag 4 (0x10L): searchModel.spannableText
        flag 5 (0x20L): searchModel.supplyPriceSpan
        flag 6 (0x40L): searchModel.noControlPrice
        flag 7 (0x80L): searchModel.shelfPrice
        flag 8 (0x100L): searchModel.price
        flag 9 (0x200L): searchModel.crossBorderTaxEnabled
        flag 10 (0x400L): searchModel.storeCount
        flag 11 (0x800L): searchModel
        flag 12 (0x1000L): null
        flag 13 (0x2000L): !safeUnbox(searchModel.hasSpec.getValue()), commission row
        flag 14 (0x4000L): safeUnbox(searchModel.hasSpec.getValue()), commission row
        flag 15 (0x8000L): safeUnbox(searchModel.crossBorderTaxEnabled.getValue())
        flag 16 (0x10000L): !safeUnbox(searchModel.crossBorderTaxEnabled.getValue())
        flag 17 (0x20000L): !safeUnbox(searchModel.hasSpec.getValue()), suggested price row
        flag 18 (0x40000L): safeUnbox(searchModel.hasSpec.getValue()), suggested price row
    flag mapping end*/
}
