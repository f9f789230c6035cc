/*
 * Binds a goods-editing view model to a form. It shows brand, classification, label,
 * origin-country and name texts, toggles hint views, and shows an added or not-added label for
 * goods groups. Nine LiveData properties of the view model are observed in slots 0–8. When one
 * changes, onFieldChange sets its dirty bit and the library schedules a rebind. executeBindings
 * takes a snapshot of the bits, re-reads only the properties whose bits are set, refreshes their
 * observer registrations and writes the values into the matching views. Text typed into
 * nameEditText flows back into the view model's name through textWatcherListener, so that field is
 * bound both ways.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mibevo.mall.R;

/**
 * The view fields and mViewModel are inherited from FragmentDistributionHeaderBinding. Only
 * rootLayout, the inverse listener and the dirty-flag state are declared here. Every read or write
 * of mDirtyFlags is done while synchronized on this binding.
 */
public class CouponSettingBinding extends FragmentDistributionHeaderBinding {

    /**
     * Null because the layout includes no other bound layouts.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes =
        null;
    /**
     * These views are found by resource id and placed into slots 11–13 of the bindings array. The
     * remaining slots 0–10 hold views found by binding tag, which the constructor later clears.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.giftList, 11);
        sViewsWithIds.put(R.id.toggleRequired, 12);
        sViewsWithIds.put(R.id.toggleEnabled, 13);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    // Inverse Binding Event Handlers
    public androidx.databinding.InverseBindingListener textWatcherListener = new androidx.databinding.InverseBindingListener() {
        // Runs when nameEditText's text changes. It reads the current string and stores it in the
        // view model's name LiveData, and does nothing if the view model or its name is null. Name
        // is observed in slot 4, so the stored value comes back through the next executeBindings
        // as a setText on nameEditText.
        @Override
        public void onChange() {
            // Inverse of viewModel.name.value
            //         is viewModel.name.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(nameEditText);
            // localize variables for thread safety
            // viewModel.name
            app.common.state.StringLiveData viewModelName = null;
            // viewModel
            distribution.DistributionGoodsEditViewModel viewModel = CouponSettingBinding.this.mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.name != null
            boolean viewModelNameJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelName = viewModel.getName();

                viewModelNameJavaLangObjectNull = (viewModelName) != (null);
                if (viewModelNameJavaLangObjectNull) {

                    viewModelName.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Lets mapBindings walk the inflated root and fill a 14-slot array, using sViewsWithIds for
     * slots 11–13. It then delegates to the array constructor.
     */
    public CouponSettingBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each array slot to the view type the superclass constructor expects. It passes 9 as
     * the number of observed-field slots, which matches slots 0–8 used with
     * updateLiveDataRegistration. rootLayout comes from slot 0, the layout root.
     */
    public CouponSettingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 9
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.EditText) bindings[2]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.FrameLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            );
        // Clears the binding tags on each view that mapBindings located by tag, so those tags are
        // not left on the views.
        this.nameEditText.setTag(null);
        this.originCountryLayout.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.noControlPriceText.setTag(null);
        this.brandNameText.setTag(null);
        this.classificationNameText.setTag(null);
        this.originCountryText.setTag(null);
        this.goodsLabelText.setTag(null);
        this.goodsGroupStatusText.setTag(null);
        this.changeTypeHintText.setTag(null);
        this.specHintText.setTag(null);
        // setRootTag ties root to this binding. invalidateAll then schedules the first full bind,
        // which also installs the text watcher.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces all pending bits with 0x400 instead of OR-ing it in. Every read and write mask in
     * executeBindings includes 0x400, so a full invalidation re-reads all nine properties. It is
     * also the only bit that reinstalls the text watcher.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is set, that is, between a change and the executeBindings
     * that consumes it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 9 is accepted; it is the same id passed to notifyPropertyChanged for the
     * view model. A value of another type fails the cast, and any other id returns false with
     * nothing changed.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            setViewModel((distribution.DistributionGoodsEditViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the reference first, then sets bit 0x200. Every read mask includes 0x200, so the next
     * pass re-reads all nine properties from the new model and moves each observer slot to the new
     * LiveData objects. With null, every slot is unregistered and the text views receive null.
     */
    @Override
    public void setViewModel(@Nullable distribution.DistributionGoodsEditViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    /**
     * Dispatches a LiveData change by the slot number that executeBindings gave to
     * updateLiveDataRegistration: 0 brandName, 1 hasSpec, 2 noControlPrice, 3 classificationName,
     * 4 name, 5 hasChangeType, 6 goodsGroupIds, 7 goodsLabel, 8 originCountry. Follow these
     * numbers rather than the handler names; for example, slot 0 feeds onCouponNameChanged.
     * Returning true makes the library request a rebind, while an unknown slot returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onCouponNameChanged((app.common.state.StringLiveData) object, fieldId);
            case 1 :
                return onEnabledChanged((app.common.state.ToggleLiveData) object, fieldId);
            case 2 :
                return onRequiredChanged((app.common.state.ToggleLiveData) object, fieldId);
            case 3 :
                return onGiftTextChanged((app.common.state.StringLiveData) object, fieldId);
            case 4 :
                return onTitleChanged((app.common.state.StringLiveData) object, fieldId);
            case 5 :
                return onSelectedFlagChanged((app.common.state.ToggleLiveData) object, fieldId);
            case 6 :
                return onGiftListChanged((androidx.lifecycle.MutableLiveData<java.util.List<java.lang.String>>) object, fieldId);
            case 7 :
                return onDescriptionChanged((app.common.state.StringLiveData) object, fieldId);
            case 8 :
                return onSubtitleChanged((app.common.state.StringLiveData) object, fieldId);
        }
        return false;
    }
    /**
     * Handles slot 0, which holds brandName. Only fieldId 0, the id used for a LiveData value
     * change, sets bit 0x1. The passed object is not read, because executeBindings fetches the
     * current LiveData from the view model again.
     */
    public final boolean onCouponNameChanged(app.common.state.StringLiveData ViewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles slot 1 (hasSpec) and sets bit 0x2, so the next pass recomputes the visibility of
     * specHintText.
     */
    public final boolean onEnabledChanged(app.common.state.ToggleLiveData ViewModelEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles slot 2 (noControlPrice) and sets bit 0x4, so the next pass recomputes the visibility
     * of noControlPriceText.
     */
    public final boolean onRequiredChanged(app.common.state.ToggleLiveData ViewModelRequired, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles slot 3 (classificationName) and sets bit 0x8, so the next pass rewrites
     * classificationNameText.
     */
    public final boolean onGiftTextChanged(app.common.state.StringLiveData ViewModelGiftText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles slot 4 (name) and sets bit 0x10. This slot is also reached when textWatcherListener
     * writes typed text back into the name LiveData.
     */
    public final boolean onTitleChanged(app.common.state.StringLiveData ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles slot 5 (hasChangeType) and sets bit 0x20, so the next pass recomputes the visibility
     * of changeTypeHintText.
     */
    public final boolean onSelectedFlagChanged(app.common.state.ToggleLiveData ViewModelGoodsGroupSelectedFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles slot 6 (goodsGroupIds) and sets bit 0x40, so the next pass recomputes the added or
     * not-added label.
     */
    public final boolean onGiftListChanged(androidx.lifecycle.MutableLiveData<java.util.List<java.lang.String>> ViewModelGoodsGroupIds, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles slot 7 (goodsLabel) and sets bit 0x80, so the next pass rewrites goodsLabelText.
     */
    public final boolean onDescriptionChanged(app.common.state.StringLiveData ViewModelDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles slot 8 (originCountry) and sets bit 0x100, so the next pass updates
     * originCountryText and its layout's visibility.
     */
    public final boolean onSubtitleChanged(app.common.state.StringLiveData ViewModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies mDirtyFlags and zeroes it under the lock. A change that arrives while views are
        // being written then sets fresh bits for another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel.brandName
        app.common.state.StringLiveData viewModelBrandName = null;
        // viewModel.brandName.value
        java.lang.String viewModelBrandNameValue = null;
        // viewModel.hasSpec
        app.common.state.ToggleLiveData viewModelSpecification = null;
        // viewModel.hasSpec.value
        java.lang.Boolean viewModelSpecificationValue = null;
        // !viewModel.hasSpec.value
        boolean viewModelSpecificationValueInv = false;
        // viewModel.noControlPrice
        app.common.state.ToggleLiveData viewModelNoControlPrice = null;
        // viewModel.noControlPrice.value
        java.lang.Boolean viewModelNoControlPriceValue = null;
        // !viewModel.noControlPrice.value
        boolean viewModelNoControlPriceValueInv = false;
        // viewModel.classificationName
        app.common.state.StringLiveData viewModelClassificationName = null;
        // viewModel.classificationName.value
        java.lang.String viewModelClassificationNameValue = null;
        // viewModel.name
        app.common.state.StringLiveData viewModelName = null;
        // viewModel.name.value
        java.lang.String viewModelNameValue = null;
        // viewModel.hasChangeTypeData
        app.common.state.ToggleLiveData viewModelHasChangeTypeData = null;
        // viewModel.hasChangeTypeData.value
        java.lang.Boolean viewModelHasChangeTypeDataValue = null;
        // !viewModel.hasChangeTypeData.value
        boolean viewModelHasChangeTypeDataValueJavaLangObjectNullInvViewModelHasChangeTypeDataValue = false;
        // viewModel.goodsGroupIds
        androidx.lifecycle.MutableLiveData<java.util.List<java.lang.String>> viewModelGoodsGroupIds = null;
        // viewModel.goodsGroupIds.value
        java.util.List viewModelGoodsGroupIdsGetValue = null;
        // viewModel.goodsGroupIds.value.empty
        boolean viewModelGoodsGroupIdsGetValueIsEmptyViewModelGoodsGroupIdsGetValueIsEmptyViewModelGoodsGroupAdded = false;
        // viewModel.goodsGroupIds.value.empty ? "未添加" : "已添加"
        java.lang.String viewModelGoodsGroupSelectedFlagViewModelGoodsGroupAddedViewModelGoodsGroupNotAdded = null;
        // viewModel.goodsLabel
        app.common.state.StringLiveData viewModelGoodsLabel = null;
        // viewModel.goodsLabel.value
        java.lang.String viewModelGoodsLabelValue = null;
        // viewModel.originCountry
        app.common.state.StringLiveData viewModelOriginCountry = null;
        // viewModel.originCountry.value
        java.lang.String viewModelOriginCountryValue = null;
        // viewModel.originCountry.value.empty
        boolean viewModelOriginCountryValueEmpty = false;
        // Reads the view model once into a local, so every property in this pass comes from the
        // same object.
        distribution.DistributionGoodsEditViewModel viewModel = this.mViewModel;

        // 0x7ff covers bits 0–10. Every later mask lies inside it, so with no bit set nothing is
        // read and no view is written.
        if ((dirtyFlags & 0x7ffL) != 0) {

            // Each mask combines the property's own bit with 0x200 (view model replaced) and 0x400
            // (full invalidation). For example, a brandName change gives dirtyFlags 0x1. Then 0x1
            // & 0x601 is nonzero, so this block runs, while 0x1 & 0x602 is zero, so hasSpec and
            // specHintText are left alone.
            if ((dirtyFlags & 0x601L) != 0) {
                    if(viewModel != null) {
                        // read viewModel.brandName
                        viewModelBrandName = viewModel.getBrandName();
                    }
                    // Runs even when the view model is null. In that case null is passed and the
                    // old LiveData in slot 0 stops being observed. Otherwise the current brandName
                    // LiveData is observed, and its changes arrive at onFieldChange as slot 0.
                    updateLiveDataRegistration(0, viewModelBrandName);

                    if (viewModelBrandName != null) {
                        // read viewModel.brandName.value
                        viewModelBrandNameValue = viewModelBrandName.getValue();
                    }
            }
            // Same pattern for hasSpec in slot 1. The view gets the negated value, so a true
            // hasSpec passes false to setGone.
            if ((dirtyFlags & 0x602L) != 0) {
                    if(viewModel != null) {
                        // read viewModel.hasSpec
                        viewModelSpecification = viewModel.getHasSpec();
                    }
                    updateLiveDataRegistration(1, viewModelSpecification);

                    if (viewModelSpecification != null) {
                        // read viewModel.hasSpec.value
                        viewModelSpecificationValue = viewModelSpecification.getValue();
                    }
                    // read !viewModel.hasSpec.value
                    viewModelSpecificationValueInv = !androidx.databinding.ViewDataBinding.safeUnbox(viewModelSpecificationValue);
            }
            if ((dirtyFlags & 0x604L) != 0) {
                    if(viewModel != null) {
                        // read viewModel.noControlPrice
                        viewModelNoControlPrice = viewModel.getNoControlPrice();
                    }
                    updateLiveDataRegistration(2, viewModelNoControlPrice);

                    if (viewModelNoControlPrice != null) {
                        // read viewModel.noControlPrice.value
                        viewModelNoControlPriceValue = viewModelNoControlPrice.getValue();
                    }
                    // read !viewModel.noControlPrice.value
                    viewModelNoControlPriceValueInv = !androidx.databinding.ViewDataBinding.safeUnbox(viewModelNoControlPriceValue);
            }
            if ((dirtyFlags & 0x608L) != 0) {
                    if(viewModel != null) {
                        // read viewModel.classificationName
                        viewModelClassificationName = viewModel.getClassificationName();
                    }
                    updateLiveDataRegistration(3, viewModelClassificationName);

                    if (viewModelClassificationName != null) {
                        // read viewModel.classificationName.value
                        viewModelClassificationNameValue = viewModelClassificationName.getValue();
                    }
            }
            if ((dirtyFlags & 0x610L) != 0) {
                    if(viewModel != null) {
                        // read viewModel.name
                        viewModelName = viewModel.getName();
                    }
                    updateLiveDataRegistration(4, viewModelName);

                    if (viewModelName != null) {
                        // read viewModel.name.value
                        viewModelNameValue = viewModelName.getValue();
                    }
            }
            if ((dirtyFlags & 0x620L) != 0) {
                    if(viewModel != null) {
                        // read viewModel.hasChangeType
                        viewModelHasChangeTypeData = viewModel.getHasChangeType();
                    }
                    updateLiveDataRegistration(5, viewModelHasChangeTypeData);

                    if (viewModelHasChangeTypeData != null) {
                        // read viewModel.hasChangeTypeData.value
                        viewModelHasChangeTypeDataValue = viewModelHasChangeTypeData.getValue();
                    }
                    // read !viewModel.hasChangeTypeData.value
                    viewModelHasChangeTypeDataValueJavaLangObjectNullInvViewModelHasChangeTypeDataValue = !androidx.databinding.ViewDataBinding.safeUnbox(viewModelHasChangeTypeDataValue);
            }
            if ((dirtyFlags & 0x640L) != 0) {

                    if(viewModel != null) {
                        // read viewModel.goodsGroupIds
                        viewModelGoodsGroupIds = viewModel.getGoodsGroupIds();
                    }
                    updateLiveDataRegistration(6, viewModelGoodsGroupIds);

                    if (viewModelGoodsGroupIds != null) {
                        // read viewModel.goodsGroupIds.value
                        viewModelGoodsGroupIdsGetValue = viewModelGoodsGroupIds.getValue();
                    }

                    // A null list leaves the empty flag false. A missing view model or list
                    // therefore shows "已添加", the same as a non-empty list, and only a list that
                    // exists and is empty shows "未添加".
                    if(viewModelGoodsGroupIdsGetValue != null) {
                        // read viewModel.goodsGroupIds.value.empty
                        viewModelGoodsGroupIdsGetValueIsEmptyViewModelGoodsGroupIdsGetValueIsEmptyViewModelGoodsGroupAdded = viewModelGoodsGroupIdsGetValue.isEmpty();
                    }
                    if((dirtyFlags & 0x640L) != 0) {
                        if(viewModelGoodsGroupIdsGetValueIsEmptyViewModelGoodsGroupIdsGetValueIsEmptyViewModelGoodsGroupAdded) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }
                    // read viewModel.goodsGroupIds.value.empty ? "未添加" : "已添加"
                    viewModelGoodsGroupSelectedFlagViewModelGoodsGroupAddedViewModelGoodsGroupNotAdded = ((viewModelGoodsGroupIdsGetValueIsEmptyViewModelGoodsGroupIdsGetValueIsEmptyViewModelGoodsGroupAdded) ? ("未添加") : ("已添加"));
            }
            if ((dirtyFlags & 0x680L) != 0) {
                    if(viewModel != null) {
                        // read viewModel.goodsLabel
                        viewModelGoodsLabel = viewModel.getGoodsLabel();
                    }
                    updateLiveDataRegistration(7, viewModelGoodsLabel);

                    if (viewModelGoodsLabel != null) {
                        // read viewModel.goodsLabel.value
                        viewModelGoodsLabelValue = viewModelGoodsLabel.getValue();
                    }
            }
            if ((dirtyFlags & 0x700L) != 0) {
                    if(viewModel != null) {
                        // read viewModel.originCountry
                        viewModelOriginCountry = viewModel.getOriginCountry();
                    }
                    updateLiveDataRegistration(8, viewModelOriginCountry);

                    if (viewModelOriginCountry != null) {
                        // read viewModel.originCountry.value
                        viewModelOriginCountryValue = viewModelOriginCountry.getValue();
                    }
                    // A null origin country also leaves the flag false, so setGone receives false
                    // for originCountryLayout and originCountryText is given null. Only a non-null
                    // empty string passes true.
                    if (viewModelOriginCountryValue != null) {
                        // read viewModel.originCountry.value.empty
                        viewModelOriginCountryValueEmpty = viewModelOriginCountryValue.isEmpty();
                    }
            }
        }

        // View writes come after all reads and use the same masks as the reads, so a view is
        // written only when one of its inputs was re-read in this pass.
        if ((dirtyFlags & 0x610L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameEditText, viewModelNameValue);
        }
        // Runs only on a full invalidation (bit 0x400), so setViewModel and property changes do
        // not attach the watcher again. Of the four callbacks, only textWatcherListener is
        // supplied; the other three are null.
        if ((dirtyFlags & 0x400L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, textWatcherListener);
        }
        if ((dirtyFlags & 0x700L) != 0) {

            // The layout's visibility and its text both come from the same originCountry value
            // read in this pass.
            app.share.ViewBindingAdapters.setGone(this.originCountryLayout, viewModelOriginCountryValueEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.originCountryText, viewModelOriginCountryValue);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            app.share.ViewBindingAdapters.setGone(this.noControlPriceText, viewModelNoControlPriceValueInv);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.brandNameText, viewModelBrandNameValue);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.classificationNameText, viewModelClassificationNameValue);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.goodsLabelText, viewModelGoodsLabelValue);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.goodsGroupStatusText, viewModelGoodsGroupSelectedFlagViewModelGoodsGroupAddedViewModelGoodsGroupNotAdded);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            app.share.ViewBindingAdapters.setGone(this.changeTypeHintText, viewModelHasChangeTypeDataValueJavaLangObjectNullInvViewModelHasChangeTypeDataValue);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            app.share.ViewBindingAdapters.setGone(this.specHintText, viewModelSpecificationValueInv);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.brandName
        flag 1 (0x2L): viewModel.hasSpec
        flag 2 (0x4L): viewModel.noControlPrice
        flag 3 (0x8L): viewModel.classificationName
        flag 4 (0x10L): viewModel.name
        flag 5 (0x20L): viewModel.hasChangeTypeData
        flag 6 (0x40L): viewModel.goodsGroupIds
        flag 7 (0x80L): viewModel.goodsLabel
        flag 8 (0x100L): viewModel.originCountry
        flag 9 (0x200L): viewModel
        flag 10 (0x400L): null
        flag 11 (0x800L): viewModel.goodsGroupIds.value.empty ? "未添加" : "已添加", not empty
        flag 12 (0x1000L): viewModel.goodsGroupIds.value.empty ? "未添加" : "已添加", empty
    flag mapping end*/
}
