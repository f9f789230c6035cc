/*
 * Binds a list page layout to a promotion view model. It keeps a search field, a clear button, a
 * select-all check, an empty-text label, a submit label and a container in step with LiveData
 * values on the model. Setting the model, or a change in any observed LiveData, ORs a bit into
 * mDirtyFlags and requests a rebind. executeBindings then takes those bits, re-reads only the
 * affected values and pushes them to the views. Text typed into the search field flows back into
 * the model's keyword through an inverse listener, and tapping the empty-text label calls the
 * model's clearSearch through a cached click listener.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import app.common.state.StringLiveData;
import app.common.state.ToggleLiveData;
import app.promotion2.PromotionViewModel;
import app.share.ViewBindingAdapters;

import com.mibevo.mall.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ListPageBinding extends RefreshOrderListBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that carry an id but no binding expression, mapped to bindings slots 7 to 10. The
     * lower slots hold the root and the views that carry binding tags.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 7);
        sViewsWithIds.put(R.id.refresher, 8);
        sViewsWithIds.put(R.id.recycler, 9);
        sViewsWithIds.put(R.id.empty_text, 10);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    // variables
    @Nullable
    public ViewModelClickListener clickHandler;
    // listeners
    public InverseBindingListener editTextAttrChanged = new InverseBindingListener() {
        // Reverse half of the two-way search binding: it runs when the search field's text changes
        // and copies that text into the model's keyword LiveData. With no model, or no keyword
        // LiveData, the text is dropped.
        @Override
        public void onChange() {
            // orderModel.search.setValue(text of searchInput)
            java.lang.String oldOrderModelSearchGet = TextViewBindingAdapter.getTextString(searchInput);
            // localize variables for thread safety
            app.promotion2.PromotionViewModel orderModel = mOrderModel;

            if (orderModel != null) {
                MutableLiveData<java.lang.String> orderModelSearch = orderModel.getKeyword();
                if (orderModelSearch != null) {
                    orderModelSearch.setValue(oldOrderModelSearchGet);
                }
            }
        }
    };

    /**
     * Builds the bindings array from the inflated root and hands it to the main constructor.
     */
    public ListPageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the array size, covering indices 0 to 10, the highest slot used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public ListPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the count of LiveData observer ids (0 to 3) that updateLiveDataRegistration uses
        // and onFieldChange dispatches on. Each cast takes a view from its bindings slot.
        super(bindingComponent, root, 4
            , (com.mibevo.mall.widget.NToolbar) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.EditText) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.CheckedTextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            );
        // The tags were only needed by mapBindings to find these views, so they are cleared once
        // the views are held in fields.
        this.container.setTag(null);
        this.searchInput.setTag(null);
        this.clearButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.emptyText.setTag(null);
        this.selectAllCheck.setTag(null);
        this.submitText.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view.
        setRootTag(root);
        // Queues a first pass that fills every view and registers every observer.
        invalidateAll();
    }

    /**
     * Replaces any pending bits with 0x20, the full-rebind bit. Every mask in executeBindings
     * includes 0x20, so the next pass recomputes all values and re-attaches the text watcher.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * Any set bit means a change has not yet reached the views.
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
     * Only variable id 9, the order model, is accepted. For any other id nothing changes, and
     * false tells the caller this layout does not know the variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            setOrderModel((app.promotion2.PromotionViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets 0x10, which is part of masks 0x31, 0x32, 0x34, 0x30 and 0x38. The next pass therefore
     * re-reads every model value and moves each LiveData registration to the new model's
     * instances.
     */
    @Override
    public void setOrderModel(@Nullable app.promotion2.PromotionViewModel OrderModel) {
        this.mOrderModel = OrderModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    /**
     * localFieldId is the id given to updateLiveDataRegistration: 0 all-selected, 1 keyword, 2
     * search-visible, 3 filter-checked. Returning true asks for a rebind; unknown ids return
     * false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onFirstObservableChanged((app.common.state.ToggleLiveData) object, fieldId);
            case 1 :
                return onSecondObservableChanged((app.common.state.StringLiveData) object, fieldId);
            case 2 :
                return onThirdObservableChanged((app.common.state.ToggleLiveData) object, fieldId);
            case 3 :
                return onFourthObservableChanged((app.common.state.ToggleLiveData) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is the value change a LiveData reports. It sets bit 0x1, which among the inner
     * masks only 0x31 covers, so only the select-all check is refreshed.
     */
    public final boolean onFirstObservableChanged(app.common.state.ToggleLiveData Observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x2, refreshing the search text and the clear button through mask 0x32.
     */
    public final boolean onSecondObservableChanged(app.common.state.StringLiveData Observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x4, refreshing empty-text visibility through mask 0x34.
     */
    public final boolean onThirdObservableChanged(app.common.state.ToggleLiveData Observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x8, refreshing container visibility through mask 0x38.
     */
    public final boolean onFourthObservableChanged(app.common.state.ToggleLiveData Observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are copied and zeroed under the lock, so a change that arrives during the pass
        // sets fresh bits for a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // model
        PromotionViewModel orderModel = mOrderModel;
        String localSearchValue;
        boolean emptyTextVisible;
        boolean selectAllChecked;
        ViewModelClickListener orderModelClickListener;
        boolean submitTextVisible;
        boolean bottomBarVisible;
        boolean localSearchValueIsEmpty;

        // 0x3f covers every bit. Each inner block tests one value's bit plus 0x10 (model replaced)
        // and 0x20 (full rebind). Values left untouched fall back to defaults, which are never
        // applied because the same masks guard the view updates below.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                // orderModel.selectAll
                ToggleLiveData orderModelSelectAll;
                if (orderModel != null) {
                    orderModelSelectAll = orderModel.getAllSelected();
                } else {
                    orderModelSelectAll = null;
                }
                // Registering under id 0 moves the observer to this LiveData, or drops it when
                // null, so later changes arrive through onFieldChange with localFieldId 0.
                updateLiveDataRegistration(0, orderModelSelectAll);
                // A null LiveData or a null value unboxes to false, leaving the check cleared.
                selectAllChecked = ViewDataBinding.safeUnbox(orderModelSelectAll != null ? orderModelSelectAll.getValue() : null);
            } else {
                selectAllChecked = false;
            }
            if ((dirtyFlags & 0x32L) != 0) {
                // orderModel.search
                StringLiveData orderModelSearch;
                if (orderModel != null) {
                    orderModelSearch = orderModel.getKeyword();
                } else {
                    orderModelSearch = null;
                }
                updateLiveDataRegistration(1, orderModelSearch);
                if (orderModelSearch != null) {
                    localSearchValue = orderModelSearch.getValue();
                } else {
                    localSearchValue = null;
                }
                // A null keyword yields false here, so the clear button is gone only for an empty
                // string. For example, "" gives true and hides it, while null or "abc" give false
                // and keep it.
                if (localSearchValue != null) {
                    localSearchValueIsEmpty = localSearchValue.isEmpty();
                } else {
                    localSearchValueIsEmpty = false;
                }
            } else {
                localSearchValue = null;
                localSearchValueIsEmpty = false;
            }
            if ((dirtyFlags & 0x34L) != 0) {
                // !orderModel.emptyTextHidden
                ToggleLiveData orderModelEmptyTextHidden;
                if (orderModel != null) {
                    orderModelEmptyTextHidden = orderModel.getSearchVisible();
                } else {
                    orderModelEmptyTextHidden = null;
                }
                updateLiveDataRegistration(2, orderModelEmptyTextHidden);
                // A null value unboxes to false and is then negated, so the empty text shows
                // unless the value is true. For example, true gives hidden, while false or null
                // give visible.
                emptyTextVisible = ViewDataBinding.safeUnbox(Boolean.valueOf(!ViewDataBinding.safeUnbox(orderModelEmptyTextHidden != null
                        ? orderModelEmptyTextHidden.getValue() : null)));
            } else {
                emptyTextVisible = false;
            }
            if ((dirtyFlags & 0x30L) != 0) {
                int orderModelPageType;
                if (orderModel != null) {
                    orderModelPageType = orderModel.getPageType();
                    // The click listener is created on first use and cached in clickHandler, so
                    // each rebind points the same instance at the current model.
                    ViewModelClickListener listener = this.clickHandler;
                    if (listener == null) {
                        listener = new ViewModelClickListener();
                        this.clickHandler = listener;
                    }
                    orderModelClickListener = listener.setValue(orderModel);
                } else {
                    // With no model the empty text gets no click listener, and page type 0 keeps
                    // the submit text hidden.
                    orderModelClickListener = null;
                    orderModelPageType = 0;
                }
                // the submit text is only shown for page type 4
                if (orderModelPageType == 4) {
                    submitTextVisible = true;
                } else {
                    submitTextVisible = false;
                }
            } else {
                orderModelClickListener = null;
                submitTextVisible = false;
            }
            if ((dirtyFlags & 0x38L) != 0) {
                // orderModel.bottomBarVisible
                ToggleLiveData orderModelBottomBarVisible;
                if (orderModel != null) {
                    orderModelBottomBarVisible = orderModel.getFilterChecked();
                } else {
                    orderModelBottomBarVisible = null;
                }
                // Registered under id 3, so filter-checked changes come back as bit 0x8.
                updateLiveDataRegistration(3, orderModelBottomBarVisible);
                bottomBarVisible = ViewDataBinding.safeUnbox(orderModelBottomBarVisible != null ? orderModelBottomBarVisible.getValue() : null);
            } else {
                bottomBarVisible = false;
            }
        } else {
            orderModelClickListener = null;
            localSearchValue = null;
            localSearchValueIsEmpty = false;
            submitTextVisible = false;
            selectAllChecked = false;
            emptyTextVisible = false;
            bottomBarVisible = false;
        }

        // Each view update runs only when the bits that computed its value are set.
        if ((dirtyFlags & 0x38L) != 0) {
            ViewBindingAdapters.setVisible(this.container, bottomBarVisible);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.searchInput, localSearchValue);
            ViewBindingAdapters.setGone(this.clearButton, localSearchValueIsEmpty);
        }
        // Attached only on a full rebind, so edits in the search field reach editTextAttrChanged.
        if ((dirtyFlags & 0x20L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.searchInput, null, null, null, editTextAttrChanged);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            ViewBindingAdapters.setVisible(this.emptyText, emptyTextVisible);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // A null listener here removes any earlier one.
            this.emptyText.setOnClickListener(orderModelClickListener);
            ViewBindingAdapters.setVisible(this.submitText, submitTextVisible);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            this.selectAllCheck.setChecked(selectAllChecked);
        }
    }
    // Listener Stub Implementations
    public static class ViewModelClickListener implements View.OnClickListener {
        /**
         * The model that onClick forwards to; setValue replaces it on every rebind that touches
         * the model.
         */
        public PromotionViewModel value;

        /**
         * Calls clearSearch on the stored model, then reports the click to the analytics
         * auto-track helper. A non-null setValue must come before any click.
         */
        @Override
        @SensorsDataInstrumented
        public void onClick(View view) {
            value.clearSearch(view);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }

        /**
         * Returning null for a null model lets the caller pass the result straight to
         * setOnClickListener, which removes the listener.
         */
        public ViewModelClickListener setValue(PromotionViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
