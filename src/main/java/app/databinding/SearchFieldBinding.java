/*
 * Two-way binds a search box to a view model's searchText LiveData. executeBindings writes the
 * text into the input, passes whether the text is empty to setHidden for the clear icon, and gives
 * that icon a click handler bound to the current view model. Edits flow back through
 * textInverseListener into searchText; that change sets dirty bit 0x1 and schedules the next pass.
 * One ClickHandler is created lazily and reused, and on click it calls clearSearch and then
 * reports the click to the analytics auto-track helper.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.share.ViewBindingAdapters;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import app.common.state.StringLiveData;
import app.message.MsgSearchViewModel;

public class SearchFieldBinding extends FragmentSearchConversationBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.mibevo.mall.R.id.status_bar, 3);
        sViewsWithIds.put(com.mibevo.mall.R.id.label_primary, 4);
        // Only the status bar, the label and the list are found by id; the input and its clear
        // icon fill slots 1 and 2 through their binding tags.
        sViewsWithIds.put(com.mibevo.mall.R.id.recycler_view, 5);
    }

    // cached click listener for the clear button
    public ClickHandler clearClickHandler;

    /**
     * Fires on text edits once executeBindings has installed it; it writes the input's text to
     * searchText and drops the edit when the view model or the LiveData is null.
     */
    public androidx.databinding.InverseBindingListener textInverseListener = new androidx.databinding.InverseBindingListener() {

        @Override
        public void onChange() {
            // Inverse of viewModel.searchText.getValue()
            //         is viewModel.searchText.setValue(text)
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(searchInput);
            MsgSearchViewModel jViewModel = viewModel;
            if (jViewModel != null) {
                StringLiveData viewModelSearchText = jViewModel.getSearchText();
                if (viewModelSearchText != null) {
                    viewModelSearchText.setValue(text);
                }
            }
        }
    };

    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.searchText
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidateAll
    flag mapping end*/

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public SearchFieldBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public SearchFieldBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.solbebex.baselib.widget.FakeStatusBar) bindings[3]
            , (android.widget.EditText) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.searchInput.setTag(null);
        this.searchInputClear.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 9 is the id of the viewModel variable
        if (9 == variableId) {
            setViewModel((MsgSearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 falls in both the 0x7 and the 0x6 masks, so the next pass re-reads searchText and
     * rebinds the clear handler.
     */
    @Override
    public void setViewModel(@Nullable MsgSearchViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTextChanged((StringLiveData) object, fieldId);
        }
        return false;
    }
    /**
     * Reached for local field 0, the searchText LiveData; only fieldId 0 sets bit 0x1, and
     * returning true asks the binding to rebind.
     */
    public final boolean onTextChanged(StringLiveData ViewModelSearchText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MsgSearchViewModel jViewModel = viewModel;
        long searchTextDirty = dirtyFlags & 0x7L;
        boolean viewModelSearchTextGetValueIsEmpty = false;
        java.lang.String viewModelSearchTextGetValue;
        ClickHandler viewModelClearSearch;

        if (searchTextDirty != 0) {
            StringLiveData viewModelSearchText;
            if (jViewModel != null) {
                // read viewModel.searchText
                viewModelSearchText = jViewModel.getSearchText();
            } else {
                viewModelSearchText = null;
            }
            updateLiveDataRegistration(0, viewModelSearchText);
            if (viewModelSearchText != null) {
                // read viewModel.searchText.getValue()
                viewModelSearchTextGetValue = viewModelSearchText.getValue();
            } else {
                viewModelSearchTextGetValue = null;
            }
            // Example: a value of "" gives true and "abc" gives false; a null value or LiveData
            // keeps the initial false, the same result as non-empty text.
            if (viewModelSearchTextGetValue != null) {
                // read viewModel.searchText.getValue().isEmpty()
                viewModelSearchTextGetValueIsEmpty = viewModelSearchTextGetValue.isEmpty();
            }
            // The handler is bound only when the view model or a full invalidation is pending. A
            // searchText change alone yields null here, but that null is never applied, because
            // the listener is set under the same 0x6 mask.
            if ((dirtyFlags & 0x6L) != 0 && jViewModel != null) {
                ClickHandler handler = this.clearClickHandler;
                if (handler == null) {
                    handler = new ClickHandler();
                    this.clearClickHandler = handler;
                }
                // The handler is created on the first bind and then kept, and bind replaces its
                // view model and returns the same object; the listener already on the icon
                // therefore calls the new model.
                viewModelClearSearch = handler.bind(jViewModel);
            } else {
                // When bit 0x6 is set and there is no view model, this null clears the icon's
                // listener.
                viewModelClearSearch = null;
            }
        } else {
            viewModelClearSearch = null;
            viewModelSearchTextGetValue = null;
        }
        if (searchTextDirty != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchInput, viewModelSearchTextGetValue);
            ViewBindingAdapters.setHidden(this.searchInputClear, viewModelSearchTextGetValueIsEmpty);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Installed only under the invalidateAll bit; the listener reads viewModel at each
            // edit, so it never needs reinstalling.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, textInverseListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.searchInputClear.setOnClickListener(viewModelClearSearch);
        }
    }

    /**
     * executeBindings only ever binds a non-null view model, and a handler bound that way is what
     * the clear icon receives.
     */
    public static class ClickHandler implements android.view.View.OnClickListener {
        public MsgSearchViewModel viewModel;
        @Override
        @SensorsDataInstrumented
        public void onClick(View view) {
            // The view model handles the click first, and then the auto-track helper records it.
            viewModel.clearSearch(view);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }

        public ClickHandler bind (MsgSearchViewModel viewModel) {
            this.viewModel = viewModel;
            // Returning null for a null model lets the result serve directly as a listener value
            // that clears the listener.
            if (viewModel == null) {
                return null;
            }
            return this;
        }
    }
}
