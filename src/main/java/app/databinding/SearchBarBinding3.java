/*
 * Drives a search bar above a refreshable list from a view model. The keyword LiveData fills the
 * edit text and hides the clear icon when it is empty, the loading LiveData toggles a text view,
 * and clicks on the clear icon go to the model. Text typed into the field flows back into the
 * keyword LiveData through textWatcher, which makes the binding two-way. Changes only set bits in
 * dirtyFlags; executeBindings takes and clears them under the lock and re-reads only the matching
 * LiveData. The watcher is attached once, on the full-invalidate bit 0x8.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import app.share.ViewBindingAdapters;
import app.common.state.StringLiveData;
import app.common.state.ToggleLiveData;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import distribution.DistributionGoodsViewModel;

public class SearchBarBinding3 extends ToolbarSearchListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 4 to 7 follow the three bound views in slots 1 to 3 (edit text, clear icon and
        // text view), whose tags are cleared in the constructor.
        sViewsWithIds.put(com.mibevo.mall.R.id.toolbar, 4);
        sViewsWithIds.put(com.mibevo.mall.R.id.root_layout, 5);
        sViewsWithIds.put(com.mibevo.mall.R.id.refresh_layout, 6);
        sViewsWithIds.put(com.mibevo.mall.R.id.recycler_view, 7);
    }

    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout3;
    // listeners
    public ClickHandler clickHandler;
    // Inverse Binding Event Handlers
    public InverseBindingListener textWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.keywords.getValue()
            //         is viewModel.keywords.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editText);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.keywords != null
            boolean viewModelKeywordsJavaLangObjectNull = false;
            // viewModel.keywords.setValue((java.lang.String) callbackArg_0)
            StringLiveData viewModelKeywords = null;
            // viewModel
            DistributionGoodsViewModel viewModel = SearchBarBinding3.this.viewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelKeywords = viewModel.getKeywords();

                viewModelKeywordsJavaLangObjectNull = (viewModelKeywords) != (null);
                if (viewModelKeywordsJavaLangObjectNull) {




                    viewModelKeywords.setValue(((java.lang.String) (callbackArg0)));
                }
            }
        }
    };

    public SearchBarBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public SearchBarBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 matches the two local field ids: keywords in slot 0 and loadingState in slot 1.
        super(bindingComponent, root, 2
                , (com.mibevo.mall.widget.NToolbar) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (android.widget.EditText) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[6]
                , (androidx.recyclerview.widget.RecyclerView) bindings[7]
                , (android.widget.TextView) bindings[3]
        );
        this.editText.setTag(null);
        this.imageView.setTag(null);
        this.rootLayout3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout3.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is in every mask used by executeBindings, so the first pass reads all values. It
            // is also the only bit that attaches the watcher.
            dirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 9 sets the model; any other id returns false.
        if (9 == variableId) {
            setViewModel((DistributionGoodsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the keyword LiveData (bit 0x1) and slot 1 is the loading LiveData (bit
                // 0x2), matching the updateLiveDataRegistration calls.
                return onChangeTextLiveData((StringLiveData) object, fieldId);
            case 1 :
                return onChangeEnabledLiveData((ToggleLiveData) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeTextLiveData(StringLiveData liveData, int fieldId) {
        // Only fieldId 0, a new LiveData value, counts as a change.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeEnabledLiveData(ToggleLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying the flags to a local and zeroing them under the lock means that bits set during
        // this pass schedule another one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        StringLiveData viewModelKeywords = null;
        ClickHandler viewModelClearAndSearchClick = null;
        java.lang.String viewModelKeywordsGetValue = null;
        boolean viewModelKeywordsGetValueEmpty = false;
        ToggleLiveData viewModelLoadingState = null;
        boolean androidViewDataBindingSafeUnboxViewModelLoadingStateGetValue = false;
        DistributionGoodsViewModel viewModel = SearchBarBinding3.this.viewModel;
        boolean viewModelLoadingStateGetValueNot = false;
        boolean viewModelLoadingStateGetValue = false;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x8, 0x4 and 0x1. A keyword change alone (0x1) refreshes the edit text and
            // icon visibility but not the listener or the loading view.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.keywords
                        viewModelKeywords = viewModel.getKeywords();
                    }
                    updateLiveDataRegistration(0, viewModelKeywords);


                if (viewModelKeywords != null) {
                    // read viewModel.keywords.getValue()
                    viewModelKeywordsGetValue = viewModelKeywords.getValue();
                }


                // The empty check stays false for a null value, so null and "abc" both pass false
                // to bindGone; only "" passes true.
                if (viewModelKeywordsGetValue != null) {
                    // read viewModel.keywords.getValue().empty
                    viewModelKeywordsGetValueEmpty = viewModelKeywordsGetValue.isEmpty();
                }
            }
            // 0xc is 0x8 and 0x4: the click handler depends only on the model itself, not on its
            // LiveData.
            if ((dirtyFlags & 0xcL) != 0) {



                if (viewModel != null) {
                    // read viewModel::onClearClick
                    viewModelClearAndSearchClick = (((clickHandler == null) ? (clickHandler = new ClickHandler()) : clickHandler).setValue(viewModel));
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loadingState
                        viewModelLoadingState = viewModel.getLoadingState();
                    }
                    updateLiveDataRegistration(1, viewModelLoadingState);


                if (viewModelLoadingState != null) {
                    // read viewModel.loadingState.getValue()
                    viewModelLoadingStateGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingState.getValue());
                }


                // read !(viewModel.loadingState.getValue())
                viewModelLoadingStateGetValueNot = !viewModelLoadingStateGetValue;
                // read androidx.databinding.ViewDataBinding.safeUnbox(!(viewModel.loadingState.getValue()))
                androidViewDataBindingSafeUnboxViewModelLoadingStateGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingStateGetValueNot);
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editText, viewModelKeywordsGetValue);
            ViewBindingAdapters.bindGone(this.imageView, viewModelKeywordsGetValueEmpty);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Attached only on the full-invalidate bit, so later passes do not add it again. The
            // before-change, on-change and after-change callbacks are null; only the inverse
            // listener is set.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, textWatcher);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.imageView.setOnClickListener(viewModelClearAndSearchClick);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            ViewBindingAdapters.bindVisible(this.textView, androidViewDataBindingSafeUnboxViewModelLoadingStateGetValue);
        }
    }
    // Listener Stub Implementations

    public static class ClickHandler implements View.OnClickListener {
        /**
         * Holds the model that clicks are forwarded to; it is replaced on each pass where the
         * model bit or the invalidate bit is set.
         */
        public DistributionGoodsViewModel value;

        public ClickHandler setValue(DistributionGoodsViewModel value) {
            this.value = value;
            // Returning null for a null model lets the caller clear the icon's listener instead of
            // installing one with no target.
            return value == null ? null : this;
        }

        @SensorsDataInstrumented
        @Override
        public void onClick(android.view.View arg0) {
            // The model's clear handler runs first, and then the click is reported to the
            // analytics tracking helper.
            this.value.onClearClick(arg0);
            SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
        }
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;

    @Override
    public void setViewModel(@Nullable DistributionGoodsViewModel ViewModel) {
        // Stored before 0x4 is raised so that the scheduled pass sees the new model. 0x4 is in
        // every block mask, so keywords and loading state are re-registered on the new instance.
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        // Announces id 9, the same id that setVariable accepts.
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.keywords
        flag 1 (0x2L): viewModel.loadingState
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
