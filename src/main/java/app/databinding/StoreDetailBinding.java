/*
 * Binds a form layout to a GoodsModifyPriceViewModel. The refreshing value picks firstIcon's
 * drawable, keywordInput fills remarkInput and decides goneIf for secondIcon, loadingMore decides
 * visibleIf for secondText, and a click on secondText calls resetSearch. Text typed into
 * remarkInput is pushed back into keywordInput by an inverse listener. Each observed LiveData and
 * the view model own a bit in mDirtyFlags. Setters and callbacks set bits under a lock and request
 * a rebind, and executeBindings clears the bits and touches only the views those bits cover.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import goods.price.GoodsModifyPriceViewModel;
import app.share.ViewBindingAdapters;
import app.common.state.StringLiveData;
import app.common.state.ToggleLiveData;

/**
 * View fields such as firstIcon, secondIcon, secondText and remarkInput, and the mFormViewModel
 * field, come from FormScreenBinding through the super call.
 */
public class StoreDetailBinding extends FormScreenBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewIds;
    /**
     * Cached click listener. It is created on the first pass that has a view model and then
     * reused; only its target changes.
     */
    public ViewModelClickListener formViewModelClickListener;
    /**
     * Two-way path for remarkInput: text changes are copied into keywordInput, which is also
     * observed in slot 1. setValue therefore sets flag 0x2, and the next pass recomputes
     * remarkInput and secondIcon. Nothing is written when the view model or keywordInput is null.
     */
    public InverseBindingListener remarkInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(remarkInput);
            // 变量的getter
            GoodsModifyPriceViewModel goodsModifyPriceViewModel = mFormViewModel;
            // 变量是否为null
            boolean goodsModifyPriceViewModelJavaLangObjectNull = false;

            goodsModifyPriceViewModelJavaLangObjectNull = (goodsModifyPriceViewModel) != (null);
            if (goodsModifyPriceViewModelJavaLangObjectNull) {
                MutableLiveData data = goodsModifyPriceViewModel.getKeywordInput();
                if (data != null) {
                    data.setValue(textString);
                }
            }
        }
    };
    // 视图
    @NonNull
    public final ConstraintLayout rootLayout2;

    static {
        // Filled once at class load. Slots 5 to 34 line up with the casts in the second
        // constructor; slots 0 to 4 are the views whose tags are cleared there.
        viewIds = new SparseIntArray();
        viewIds.put(com.mibevo.mall.R.id.toolbar, 5);
        viewIds.put(com.mibevo.mall.R.id.third_icon, 6);
        viewIds.put(com.mibevo.mall.R.id.tab_layout_2, 7);
        viewIds.put(com.mibevo.mall.R.id.view_pager, 8);
        viewIds.put(com.mibevo.mall.R.id.action_row, 9);
        viewIds.put(com.mibevo.mall.R.id.third_text, 10);
        viewIds.put(com.mibevo.mall.R.id.first_text, 11);
        viewIds.put(com.mibevo.mall.R.id.content_frame_2, 12);
        viewIds.put(com.mibevo.mall.R.id.header_divider, 13);
        viewIds.put(com.mibevo.mall.R.id.content_layout_2, 14);
        viewIds.put(com.mibevo.mall.R.id.scroll_content, 15);
        viewIds.put(com.mibevo.mall.R.id.ninth_text, 16);
        viewIds.put(com.mibevo.mall.R.id.second_list_2, 17);
        viewIds.put(com.mibevo.mall.R.id.divider_bottom, 18);
        viewIds.put(com.mibevo.mall.R.id.tenth_text, 19);
        viewIds.put(com.mibevo.mall.R.id.sixth_list, 20);
        viewIds.put(com.mibevo.mall.R.id.divider_end, 21);
        viewIds.put(com.mibevo.mall.R.id.label_three_3, 22);
        viewIds.put(com.mibevo.mall.R.id.code_input, 23);
        viewIds.put(com.mibevo.mall.R.id.name_input, 24);
        viewIds.put(com.mibevo.mall.R.id.divider_middle, 25);
        viewIds.put(com.mibevo.mall.R.id.fourth_text, 26);
        viewIds.put(com.mibevo.mall.R.id.first_list, 27);
        viewIds.put(com.mibevo.mall.R.id.fourth_list, 28);
        viewIds.put(com.mibevo.mall.R.id.divider_top, 29);
        viewIds.put(com.mibevo.mall.R.id.sixth_text, 30);
        viewIds.put(com.mibevo.mall.R.id.second_list, 31);
        viewIds.put(com.mibevo.mall.R.id.fifth_list, 32);
        viewIds.put(com.mibevo.mall.R.id.eighth_text, 33);
        viewIds.put(com.mibevo.mall.R.id.fifth_text, 34);
    }

    public StoreDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Resolves all 35 slots (0 to 34) before any field is assigned.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 35, includes, viewIds));
    }
    public StoreDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
            @NonNull Object[] bindings) {
        // 3 observable slots, matching localFieldId 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3
            , (com.mibevo.mall.widget.NToolbar) bindings[5]
            , (android.view.View) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.view.View) bindings[29]
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[21]
            , (android.widget.EditText) bindings[24]
            , (android.widget.EditText) bindings[23]
            , (android.widget.EditText) bindings[2]
            , (android.widget.FrameLayout) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[27]
            , (androidx.recyclerview.widget.RecyclerView) bindings[31]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[28]
            , (androidx.recyclerview.widget.RecyclerView) bindings[32]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ScrollView) bindings[15]
            , (github.xuqk.kdtablayout.KDTabLayout) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[19]
            , (androidx.viewpager.widget.ViewPager) bindings[8]
            );
        this.firstIcon.setTag(null);
        this.rootLayout2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout2.setTag(null);
        this.remarkInput.setTag(null);
        this.secondIcon.setTag(null);
        this.secondText.setTag(null);
        // Records this binding on its root view, then schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is in every mask tested in executeBindings. Replacing the all-ones initial
                // value with it still refreshes every view, installs the text watcher and sets the
                // click listener.
                mDirtyFlags = 0x10L;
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
        // Only id 9 is applied; other ids return false.
        if (9 == variableId) {
            setFormViewModel((GoodsModifyPriceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFormViewModel(@Nullable GoodsModifyPriceViewModel FormViewModel) {
        this.mFormViewModel = FormViewModel;
        synchronized(this) {
            // 0x8 is part of all three data masks and of the 0x18 click mask, so a new view model
            // re-reads every LiveData value and retargets the click listener.
            mDirtyFlags |= 0x8L;
        }
        // Notifies property observers that variable 9 changed before the rebind is requested.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots follow the updateLiveDataRegistration calls: 0 refreshing, 1 keywordInput, 2
        // loadingMore.
        switch (localFieldId) {
            case 0 :
                return onLoadingChanged((ToggleLiveData) object, fieldId);
            case 1 :
                return onNameChanged((StringLiveData) object, fieldId);
            case 2 :
                return onEnabledChanged((ToggleLiveData) object, fieldId);
        }
        return false;
    }
    public final boolean onLoadingChanged(ToggleLiveData FormViewModelRefreshing, int fieldId) {
        // Only fieldId 0 marks the slot dirty. Returning true makes the base class request a
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onNameChanged(StringLiveData FormViewModelKeywordInput, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onEnabledChanged(ToggleLiveData FormViewModelLoadingMore, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock lets changes that arrive mid-pass set new bits for a
        // later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener formViewModelOnClickAndroidViewViewAndroidViewViewOnClickListener = null;
        java.lang.Boolean formViewModelLoadingMoreGetValue = null;
        boolean formViewModelLoadingMoreGetValueUnboxed = false;
        java.lang.String formViewModelKeywordInputGetValue = null;
        boolean formViewModelKeywordInputGetValueIsEmpty = false;
        ToggleLiveData formViewModelLoadingMore = null;
        StringLiveData formViewModelKeywordInput = null;
        ToggleLiveData formViewModelRefreshing = null;
        java.lang.Boolean formViewModelRefreshingGetValue = null;
        Drawable firstIconDrawable = null;
        boolean androidDatabindingViewDataBindingSafeUnboxFormViewModelRefreshingGetValue1 = false;
        GoodsModifyPriceViewModel formViewModel = this.mFormViewModel;
        boolean androidDatabindingViewDataBindingSafeUnboxFormViewModelLoadingMoreGetValue = false;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 = refreshing + view model + full invalidate.
            if ((dirtyFlags & 0x19L) != 0) {

                if (formViewModel != null) {
                    // read formViewModel.refreshing
                    formViewModelRefreshing = formViewModel.getRefreshing();
                }
                // Points slot 0's observer at the current refreshing LiveData, or at null when
                // there is no view model.
                updateLiveDataRegistration(0, formViewModelRefreshing);


                // safeUnbox below turns a null value into false. With no view model or no value,
                // firstIcon gets app_ic_filter_goods_list; only true picks
                // app_ic_filter_goods_list_red.
                if (formViewModelRefreshing != null) {
                    // read formViewModel.refreshing.getValue()
                    formViewModelRefreshingGetValue = formViewModelRefreshing.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(formViewModel.refreshing.getValue())
                androidDatabindingViewDataBindingSafeUnboxFormViewModelRefreshingGetValue1 = androidx.databinding.ViewDataBinding.safeUnbox(formViewModelRefreshingGetValue);
                // Records the chosen branch in the local copy of the flags only (0x40 for true,
                // 0x20 for false); mDirtyFlags is left unchanged.
                if((dirtyFlags & 0x19L) != 0) {
                    if(androidDatabindingViewDataBindingSafeUnboxFormViewModelRefreshingGetValue1) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(formViewModel.refreshing.getValue()) ? drawable com.mibevo.mall.R.drawable.app_ic_filter_goods_list_red : drawable com.mibevo.mall.R.drawable.app_ic_filter_goods_list
                firstIconDrawable = androidDatabindingViewDataBindingSafeUnboxFormViewModelRefreshingGetValue1 ? (AppCompatResources.getDrawable(firstIcon.getContext(), com.mibevo.mall.R.drawable.app_ic_filter_goods_list_red)) : (AppCompatResources.getDrawable(firstIcon.getContext(), com.mibevo.mall.R.drawable.app_ic_filter_goods_list));
            }
            // 0x1a = keywordInput + view model + full invalidate.
            if ((dirtyFlags & 0x1aL) != 0) {



                if (formViewModel != null) {
                    // read formViewModel.keywordInput
                    formViewModelKeywordInput = formViewModel.getKeywordInput();
                }
                updateLiveDataRegistration(1, formViewModelKeywordInput);


                if (formViewModelKeywordInput != null) {
                    // read formViewModel.keywordInput.getValue()
                    formViewModelKeywordInputGetValue = formViewModelKeywordInput.getValue();
                }


                // A null keyword leaves isEmpty false, the same as "abc"; only "" passes true to
                // goneIf.
                if (formViewModelKeywordInputGetValue != null) {
                    // read formViewModel.keywordInput.getValue().isEmpty()
                    formViewModelKeywordInputGetValueIsEmpty = formViewModelKeywordInputGetValue.isEmpty();
                }
            }
            // 0x1c = loadingMore + view model + full invalidate.
            if ((dirtyFlags & 0x1cL) != 0) {



                if (formViewModel != null) {
                    // read formViewModel.loadingMore
                    formViewModelLoadingMore = formViewModel.getLoadingMore();
                }
                // Points slot 2's observer at the current loadingMore LiveData, or at null without
                // a view model.
                updateLiveDataRegistration(2, formViewModelLoadingMore);


                // Example: a loadingMore value of true gives !true = false for visibleIf, while
                // false or null gives true.
                if (formViewModelLoadingMore != null) {
                    // read formViewModel.loadingMore.getValue()
                    formViewModelLoadingMoreGetValue = formViewModelLoadingMore.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(formViewModel.loadingMore.getValue())
                formViewModelLoadingMoreGetValueUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(formViewModelLoadingMoreGetValue);


                // read androidx.databinding.ViewDataBinding.safeUnbox(!androidx.databinding.ViewDataBinding.safeUnbox(formViewModel.loadingMore.getValue()))
                androidDatabindingViewDataBindingSafeUnboxFormViewModelLoadingMoreGetValue = androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf(!formViewModelLoadingMoreGetValueUnboxed));
            }
            // 0x18 = view model or full invalidate. The listener depends only on which view model
            // is set, not on any LiveData value.
            if ((dirtyFlags & 0x18L) != 0) {

                // With no view model the local listener stays null, so the setOnClickListener call
                // below clears any earlier one.
                if (formViewModel != null) {
                    // the click listener is created once and reused
                    ViewModelClickListener clickListener = formViewModelClickListener;
                    if (clickListener == null) {
                        clickListener = new ViewModelClickListener();
                        formViewModelClickListener = clickListener;
                    }
                    // read formViewModel::resetSearch
                    formViewModelOnClickAndroidViewViewAndroidViewViewOnClickListener = clickListener.setValue(formViewModel);
                }
            }
        }
        // remarkInput text and secondIcon share mask 0x1a because both are derived from
        // keywordInput.
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.remarkInput, formViewModelKeywordInputGetValue);
            ViewBindingAdapters.goneIf(this.secondIcon, formViewModelKeywordInputGetValueIsEmpty);
        }
        // The watcher is installed only on a full invalidate. It reads mFormViewModel when it
        // fires, so later view model swaps need no reinstall.
        if ((dirtyFlags & 0x10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.remarkInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, remarkInputandroidTextAttrChanged);
        }
        // Applies the drawable chosen from refreshing.
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.firstIcon, firstIconDrawable);
        }
        // Applies the visibility derived from loadingMore.
        if ((dirtyFlags & 0x1cL) != 0) {

            ViewBindingAdapters.visibleIf(this.secondText, androidDatabindingViewDataBindingSafeUnboxFormViewModelLoadingMoreGetValue);
        }
        // Runs when the view model changes or on a full invalidate, so secondText always carries
        // the listener for the current target, or none.
        if ((dirtyFlags & 0x18L) != 0) {

            this.secondText.setOnClickListener(formViewModelOnClickAndroidViewViewAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class ViewModelClickListener implements android.view.View.OnClickListener{
        /**
         * Target of the click. setValue replaces it on each pass covered by mask 0x18.
         */
        public GoodsModifyPriceViewModel value;
        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            // Forwards the click to resetSearch first, then reports it to the SensorsData
            // auto-tracking helper. An exception from resetSearch would skip the tracking call.
            value.resetSearch(v);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }

        /**
         * Returns this only for a non-null value, so the caller gets null instead of a listener
         * that would call resetSearch on null.
         */
        public ViewModelClickListener setValue(GoodsModifyPriceViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): formViewModel.refreshing
        flag 1 (0x2L): formViewModel.keywordInput
        flag 2 (0x4L): formViewModel.loadingMore
        flag 3 (0x8L): formViewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): formViewModel.refreshing.getValue() is false
        flag 6 (0x40L): formViewModel.refreshing.getValue() is true
    flag mapping end*/
}
