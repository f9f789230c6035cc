/*
 * Binds a coupon picker's search toolbar, refreshable list and labels to a SelectCouponViewModel.
 * Three LiveData values are watched: selectedCoupons in slot 0 (bit 0x1), keywords in slot 1 (bit
 * 0x2) and selectAll in slot 2 (bit 0x4); a new model is bit 0x8 and a full refresh 0x10.
 * executeBindings re-reads only the values whose bits are set and updates the matching views.
 * textWatcherListener copies typed search text back into keywords, and a shared
 * OnClickListenerImpl forwards clicks on labelTwo to the model's clearSearch.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.common.state.StringLiveData;
import app.common.state.ToggleLiveData;
import app.promotion.SelectCouponViewModel;
import app.share.ViewBindingAdapters;

import com.mibevo.mall.R;
import com.mibevo.mall.widget.NToolbar;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ToolbarEditBinding4 extends SearchRefreshBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slots 5 to 9 come from these ids, slots 1 to 4 are views the layout marks for binding,
        // and slot 0 is the root, giving ten slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.pullRefreshList, 6);
        sViewsWithIds.put(R.id.list, 7);
        sViewsWithIds.put(R.id.emptyLayout, 8);
        sViewsWithIds.put(R.id.defaultManageCode, 9);
    }

    /**
     * Created in the constructor and attached to the search input once, on the first full refresh.
     */
    public InverseBindingListener textWatcherListener;
    @NonNull
    public final ConstraintLayout rootLayout;

    public ToolbarEditBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public ToolbarEditBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 passed up covers the observed slots: selectedCoupons, keywords and selectAll.
        super(bindingComponent, root, 3
            , (NToolbar) bindings[5]
            , (EditText) bindings[1]
            , (ImageView) bindings[2]
            , (FrameLayout) bindings[8]
            , (SwipeRefreshLayout) bindings[6]
            , (RecyclerView) bindings[7]
            , (TextView) bindings[9]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            );
        // Built before invalidateAll runs, so it already exists when the first executeBindings
        // attaches it.
        textWatcherListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Inverse of viewModel.keywords.value
                String viewModelKeywordsValue = TextViewBindingAdapter.getTextString(searchInput);
                SelectCouponViewModel viewModel = ToolbarEditBinding4.this.mViewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                // With a null model, or a null keywords LiveData, the typed text is dropped.
                if (viewModelJavaLangObjectNull) {
                    MutableLiveData vmKeywordsGet = viewModel.getKeywords();
                    boolean viewModelKeywordsJavaLangObjectNull = (vmKeywordsGet) != (null);
                    if (viewModelKeywordsJavaLangObjectNull) {
                        // Storing the text makes the keywords observer set bit 0x2 and request a
                        // rebind. setText then finds the same text and leaves the input as it is,
                        // which ends the round trip.
                        vmKeywordsGet.setValue(((String) (viewModelKeywordsValue)));
                    }
                }
            }
        };
        this.searchInput.setTag(null);
        this.clearButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.labelTwo.setTag(null);
        this.labelThree.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies in every mask used by executeBindings, so the first pass sets all the
                // texts, the visibility, the click listener and the watcher.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (9 == variableId) {
            setViewModel((SelectCouponViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SelectCouponViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is in the 0x19, 0x1a, 0x1c and 0x18 masks, so a new model refreshes every bound
            // view but does not re-attach the watcher.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // In executeBindings, slot 0 is registered with selectedCoupons, so this handler
                // marks the labelThree text dirty.
                return onTitleFieldChanged((StringLiveData) object, fieldId);
            case 1 :
                // Slot 1 is keywords, which drives the search text and the clear button.
                return onStringFieldChanged((StringLiveData) object, fieldId);
            case 2 :
                // Slot 2 is selectAll, which drives labelTwo's visibility.
                return onBooleanFieldChanged((ToggleLiveData) object, fieldId);
        }
        return false;
    }
    public final boolean onTitleFieldChanged(StringLiveData viewModelTitle, int fieldId) {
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
    public final boolean onStringFieldChanged(StringLiveData viewModelSelectedCoupons, int fieldId) {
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
    public final boolean onBooleanFieldChanged(ToggleLiveData viewModelSelectAll, int fieldId) {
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

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags in one locked step keeps a change made mid-pass for
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelSelectedCouponsGet = null;
        StringLiveData viewModelSelectedCoupons = null;
        String viewModelKeywordsGet = null;
        StringLiveData viewModelKeywords = null;
        boolean viewModelKeywordsJavaLangStringIsEmpty = false;
        ToggleLiveData viewModelSelectAll = null;
        Boolean viewModelSelectAllGet = null;
        boolean viewModelSelectAllGet_viewModel_selectAll_value = false;
        OnClickListenerImpl viewModelClearSearchListener = null;
        SelectCouponViewModel viewModel = this.mViewModel;

        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x19 covers a full refresh, a new model or a selectedCoupons change. For example,
            // typing sets only 0x2, so this block and the selectAll block are skipped and
            // labelThree keeps its text.
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    // read viewModel.selectedCoupons
                    viewModelSelectedCoupons = viewModel.getSelectedCoupons();
                }
                updateLiveDataRegistration(0, viewModelSelectedCoupons);

                if (viewModelSelectedCoupons != null) {
                    // read viewModel.selectedCoupons.value
                    viewModelSelectedCouponsGet = viewModelSelectedCoupons.getValue();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                    // read viewModel.keywords
                    viewModelKeywords = viewModel.getKeywords();
                }
                updateLiveDataRegistration(1, viewModelKeywords);

                if (viewModelKeywords != null) {
                    // read viewModel.keywords.value
                    viewModelKeywordsGet = viewModelKeywords.getValue();
                }

                // A null keywords value leaves isEmpty false, the same as a non-empty search.
                if (viewModelKeywordsGet != null) {
                    // read viewModel.keywords.value.isEmpty()
                    viewModelKeywordsJavaLangStringIsEmpty = viewModelKeywordsGet.isEmpty();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                if (viewModel != null) {
                    // read viewModel.selectAll
                    viewModelSelectAll = viewModel.getSelectAll();
                }
                updateLiveDataRegistration(2, viewModelSelectAll);

                if (viewModelSelectAll != null) {
                    // read viewModel.selectAll.value
                    viewModelSelectAllGet = viewModelSelectAll.getValue();
                }
                // read !viewModel.selectAll.value
                viewModelSelectAllGet_viewModel_selectAll_value = !ViewDataBinding.safeUnbox(viewModelSelectAllGet);
            }
            // Only when a model exists is the single listener object reused and pointed at the
            // current model. Without a model the local stays null, and labelTwo's click listener
            // is cleared below.
            if ((dirtyFlags & 0x18L) != 0 && viewModel != null) {
                if (mAndroidViewViewOnClickListener == null) {
                    mAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                viewModelClearSearchListener = mAndroidViewViewOnClickListener.setValue(viewModel);
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.labelThree, viewModelSelectedCouponsGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.searchInput, viewModelKeywordsGet);
            // invisibleIf receives true only for an empty, non-null keyword string.
            ViewBindingAdapters.invisibleIf(this.clearButton, viewModelKeywordsJavaLangStringIsEmpty);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Runs only on a full refresh, so the watcher is attached once and not on every
            // keyword change.
            TextViewBindingAdapter.setTextWatcher(this.searchInput, null, null, null, textWatcherListener);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // labelTwo gets goneIf with true unless selectAll holds true.
            ViewBindingAdapters.goneIf(this.labelTwo, viewModelSelectAllGet_viewModel_selectAll_value);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.labelTwo.setOnClickListener(viewModelClearSearchListener);
        }
    }

    @Nullable
    public OnClickListenerImpl mAndroidViewViewOnClickListener;
    public static class OnClickListenerImpl implements View.OnClickListener{
        public SelectCouponViewModel value;
        /**
         * Returns null for a null model, so the caller clears the view's listener instead of
         * setting one with nothing to call.
         */
        public OnClickListenerImpl setValue(SelectCouponViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        @SensorsDataInstrumented
        public void onClick(View arg0) {
            // value holds the model from the last bind, since setValue runs before the listener is
            // attached. After forwarding, the click is reported to the analytics auto-track
            // helper.
            this.value.clearSearch(arg0);
            SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
