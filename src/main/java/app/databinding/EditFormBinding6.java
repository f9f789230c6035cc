/*
 * Binds a goods-group view model to a search row and a tab layout. The keyword text flows both
 * ways between searchInput and the model's keyword LiveData, a loading flag checks filterToggle, a
 * refresh flag is passed to labelOne's visibility, and clicking labelOne calls the model's
 * clearSearch. setViewModel and onFieldChange raise bits in mDirtyFlags, and executeBindings
 * consumes them under the object lock. The text watcher is installed only on a full pass (bit
 * 0x10), and one click handler object is kept and reused across passes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.share.ViewBindingAdapters;
import app.tabs.GoodsGroupViewModel;
import app.common.state.StringLiveData;
import app.common.state.ToggleLiveData;

public class EditFormBinding6 extends TabsBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    /**
     * Slots 5–11 hold views without expressions; root slot 0 and the four tagged views in slots
     * 1–4 are located by their layout tags.
     */
    @Nullable
    public static final SparseIntArray sViewIdMap = new SparseIntArray();

    static {
        sViewIdMap.put(com.mibevo.mall.R.id.toolbar, 5);
        sViewIdMap.put(com.mibevo.mall.R.id.tab_layout_2, 6);
        sViewIdMap.put(com.mibevo.mall.R.id.view_pager, 7);
        sViewIdMap.put(com.mibevo.mall.R.id.container_2, 8);
        sViewIdMap.put(com.mibevo.mall.R.id.label_three, 9);
        sViewIdMap.put(com.mibevo.mall.R.id.label_four, 10);
        sViewIdMap.put(com.mibevo.mall.R.id.label_two_2, 11);
    }

    @NonNull
    public final ConstraintLayout rootLayout;
    // listeners
    public ClickHandler mClickHandler;
    // Inverse Binding Event Handlers
    public InverseBindingListener mTextChangedListener = new InverseBindingListener() {
        // Runs after searchInput's text changes and stores its whole current text in the model's
        // keyword LiveData; nothing is stored when no model is set or the model returns no
        // LiveData. If the value comes back through slot 0, the rebind writes the same string into
        // searchInput, and the text adapter skips it because it is unchanged.
        @Override
        public void onChange() {
            // writes the edited text back into viewModel.keywordInput
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(searchInput);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            GoodsGroupViewModel viewModel = EditFormBinding6.this.mViewModel;
            // viewModel.keywordInput
            StringLiveData viewModelKeywordInput = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelKeywordInput = viewModel.getKeywordInput();
                if (viewModelKeywordInput != null) {
                    viewModelKeywordInput.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * mapBindings fills 12 slots, 0–11, matching the highest index in sViewIdMap.
     */
    public EditFormBinding6(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewIdMap));
    }

    /**
     * 3 is the number of observed slots, indices 0–2 in executeBindings. The superclass receives
     * the views by slot index, and the tagged ones are then read back through its fields to clear
     * their tags.
     */
    public EditFormBinding6(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
                , (com.mibevo.mall.widget.NToolbar) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
                , (android.widget.CheckedTextView) bindings[4]
                , (android.widget.EditText) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (github.xuqk.kdtablayout.KDTabLayout) bindings[6]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[10]
                , (androidx.viewpager.widget.ViewPager) bindings[7]
                );
        this.filterToggle.setTag(null);
        this.searchInput.setTag(null);
        this.clearButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.labelOne.setTag(null);
        setRootTag(root);
        // Starts with bit 0x10, so the first pass installs the text watcher and writes every
        // value.
        invalidateAll();
    }

    /**
     * Replaces the whole word with 0x10; every mask in executeBindings contains 0x10, so all views
     * are rewritten and the text watcher is installed again.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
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

    /**
     * Accepts only id 9 and returns false for any other; an object that is not a
     * GoodsGroupViewModel fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            setViewModel((GoodsGroupViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x8 is part of the 0x19, 0x1a, 0x1c and 0x18 masks, so a new model, or null,
     * re-registers all three LiveData slots and rebuilds the click listener.
     */
    @Override
    public void setViewModel(@Nullable GoodsGroupViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    /**
     * Slot 0 is the keyword LiveData, slot 1 the loading state and slot 2 the refresh state, as
     * registered in executeBindings.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((StringLiveData) object, fieldId);
            case 1 :
                return onAcceptedChanged((ToggleLiveData) object, fieldId);
            case 2 :
                return onVisibleChanged((ToggleLiveData) object, fieldId);
        }
        return false;
    }
    /**
     * Sets 0x1 for keyword changes; like the other two handlers it reacts only to fieldId 0 and
     * returns false otherwise.
     */
    public final boolean onTitleChanged(StringLiveData viewModelKeywordInput, int fieldId) {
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
     * Slot 1, from getLoadingState(), bit 0x2; drives filterToggle.
     */
    public final boolean onAcceptedChanged(ToggleLiveData viewModelLoadingState, int fieldId) {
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
     * Slot 2, from getRefreshState(), bit 0x4; drives labelOne's visibility.
     */
    public final boolean onVisibleChanged(ToggleLiveData viewModelRefreshState, int fieldId) {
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
     * Flags are copied and cleared together under the lock, so changes that arrive during the pass
     * schedule another one.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StringLiveData viewModelKeywordInput = null;
        ToggleLiveData viewModelLoadingState = null;
        boolean viewModelKeywordInputValueIsEmpty = false;
        java.lang.Boolean viewModelLoadingStateValue = null;
        java.lang.Boolean viewModelRefreshStateValue = null;
        GoodsGroupViewModel viewModel = this.mViewModel;
        ToggleLiveData viewModelRefreshState = null;
        boolean viewModelLoadingStateViewModelAndroidGetValue = false;
        boolean viewModelRefreshStateViewModelAndroidGetValueViewModelAndroidGetValue = false;
        boolean viewModelRefreshStateViewModelAndroidGetValueViewModelAndroidGetValue1 = false;
        java.lang.String viewModelKeywordInputValue = null;
        boolean viewModelKeywordInputValueIsEmpty1 = false;
        ClickHandler viewModelClearSearchAndroidViewViewCb1OnClickAndroidViewView = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is 0x10 | 0x8 | 0x1: a full pass, a new model, or a keyword change.
            if ((dirtyFlags & 0x19L) != 0) {
                    // read viewModel.keywordInput
                    viewModelKeywordInput = (viewModel != null) ? viewModel.getKeywordInput() : null;
                    updateLiveDataRegistration(0, viewModelKeywordInput);


                    if (viewModelKeywordInput != null) {
                        // read viewModel.keywordInput.value
                        viewModelKeywordInputValue = viewModelKeywordInput.getValue();
                    }


                    // read (viewModel.keywordInput.value).isEmpty(), false when the value is null
                    viewModelKeywordInputValueIsEmpty = (viewModelKeywordInputValue != null) ? viewModelKeywordInputValue.isEmpty() : false;


                    // An empty string gives true and "abc" gives false; this value goes to setGone
                    // for clearButton.
                    viewModelKeywordInputValueIsEmpty1 = viewModelKeywordInputValueIsEmpty ? true : false;
            }
            // 0x1a is 0x10 | 0x8 | 0x2.
            if ((dirtyFlags & 0x1aL) != 0) {


                    // read viewModel.loadingState
                    viewModelLoadingState = (viewModel != null) ? viewModel.getLoadingState() : null;
                    updateLiveDataRegistration(1, viewModelLoadingState);


                    if (viewModelLoadingState != null) {
                        // read viewModel.loadingState.value
                        viewModelLoadingStateValue = viewModelLoadingState.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loadingState.value)
                    viewModelLoadingStateViewModelAndroidGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingStateValue);
            }
            // 0x1c is 0x10 | 0x8 | 0x4. A null refresh value unboxes to false and is negated to
            // true, so setVisible receives true for labelOne; a true value gives false.
            if ((dirtyFlags & 0x1cL) != 0) {


                    // read viewModel.refreshState
                    viewModelRefreshState = (viewModel != null) ? viewModel.getRefreshState() : null;
                    updateLiveDataRegistration(2, viewModelRefreshState);


                    if (viewModelRefreshState != null) {
                        // read viewModel.refreshState.value
                        viewModelRefreshStateValue = viewModelRefreshState.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.refreshState.value)
                    viewModelRefreshStateViewModelAndroidGetValueViewModelAndroidGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelRefreshStateValue);


                    // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.refreshState.value)
                    viewModelRefreshStateViewModelAndroidGetValueViewModelAndroidGetValue = !viewModelRefreshStateViewModelAndroidGetValueViewModelAndroidGetValue;
                    // read androidx.databinding.ViewDataBinding.safeUnbox(!androidx.databinding.ViewDataBinding.safeUnbox(viewModel.refreshState.value))
                    viewModelRefreshStateViewModelAndroidGetValueViewModelAndroidGetValue1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelRefreshStateViewModelAndroidGetValueViewModelAndroidGetValue);
            }
        // 0x18 is 0x10 | 0x8: the listener depends only on the model, not on any LiveData value,
        // so LiveData changes leave it as is.
        if((dirtyFlags & 0x18L) != 0) {

            if (viewModel != null) {
                // The handler is created once and then reused; setValue swaps the model it calls
                // and returns the same handler, since viewModel is non-null here.
                if (mClickHandler == null) {
                    mClickHandler = new ClickHandler();
                }
                viewModelClearSearchAndroidViewViewCb1OnClickAndroidViewView = mClickHandler.setValue(viewModel);
            } else {
                // With no model, labelOne gets a null click listener.
                viewModelClearSearchAndroidViewViewCb1OnClickAndroidViewView = null;
            }
        }
        }
        // Checked when the loading value is true; a null value counts as false.
        if ((dirtyFlags & 0x1aL) != 0) {

            this.filterToggle.setChecked(viewModelLoadingStateViewModelAndroidGetValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The text adapter skips the write when searchInput already shows this text, so text
            // the user has just typed is not written back over itself.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchInput, viewModelKeywordInputValue);
            ViewBindingAdapters.setGone(this.clearButton, viewModelKeywordInputValueIsEmpty1);
        }
        // Only on a full pass: the watcher reads mViewModel at each edit, so a new model needs no
        // new watcher.
        if ((dirtyFlags & 0x10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mTextChangedListener);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            ViewBindingAdapters.setVisible(this.labelOne, viewModelRefreshStateViewModelAndroidGetValueViewModelAndroidGetValue1);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.labelOne.setOnClickListener(viewModelClearSearchAndroidViewViewCb1OnClickAndroidViewView);
        }
    }
    // Listener Stub Implementations
    public static class ClickHandler implements android.view.View.OnClickListener{
        /**
         * The model that the next click goes to; replaced by each setValue call.
         */
        public GoodsGroupViewModel value;
        /**
         * Returns null for a null model, so the result can be passed straight to
         * setOnClickListener.
         */
        public ClickHandler setValue(GoodsGroupViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Calls the model's clearSearch first, then reports the click to the tracking helper.
         * executeBindings attaches this handler only after giving it a non-null model.
         */
        @Override
        @SensorsDataInstrumented
        public void onClick(android.view.View arg0) {
            this.value.clearSearch(arg0);
            SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.keywordInput
        flag 1 (0x2L): viewModel.loadingState
        flag 2 (0x4L): viewModel.refreshState
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
