/*
 * Connects a customer search layout to a CustomerSearchViewModel held in viewState. setViewState
 * marks bit 0x1 and schedules a rebind. executeBindings writes keyword's value into searchInput
 * and observes keyword in slot 0, and keywordListener writes typed text back. When that slot
 * reports a change, onFieldChange marks 0x4, so the new keyword reaches the input on the next
 * pass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds app_fragment_customer_search for the screen that declares SearchListBinding.
 * The root is slot 0; the base's views follow in its constructor order, found by binding_N tags,
 * except the status bar, found by its id (FakeStatusBar puts its own tag on itself). The search
 * input is bound both ways to viewState.keyword (dirty bit 0x4, field 0).
 */
public class FragmentCustomerSearchBinding extends SearchListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The status bar is found by id and lands in slot 1. Unlike the other base views, its tag
        // is not cleared below.
        sViewsWithIds.put(com.mibevo.mall.R.id.customer_search_status_bar, 1);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public FragmentCustomerSearchBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are eight slots: root 0, status bar 1, and slots 2-7 for the base's other views,
        // found by binding tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentCustomerSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 means one observed field, slot 0, which holds keyword's registration.
        super(bindingComponent, root, 1
            , (com.solbebex.baselib.widget.FakeStatusBar) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.searchInput.setTag(null);
        this.clearButton.setTag(null);
        this.moreButton.setTag(null);
        this.contentLayout.setTag(null);
        this.listView.setTag(null);
        this.cancelText.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 passes the 0x7 test and also attaches the watcher, so the first pass both
                // sets the text and installs keywordListener.
                mDirtyFlags = 0x2L;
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
        // Refuses every id, so setVariable never stores a model here; setViewState is the method
        // that does.
        variableSet = false;
            return variableSet;
    }

    @Override
    public void setViewState(@Nullable app.buyer.label.CustomerSearchViewModel viewState) {
        this.viewState = viewState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field 0 of slot 0 counts. Anything else returns false and schedules nothing.
        if (localFieldId != 0 || fieldId != 0) return false;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read before the flag test. With no model, keyword is null, so slot 0 is unregistered and
        // the input text is set to null.
        app.common.state.StringLiveData keyword = viewState != null ? viewState.getKeyword() : null;
        if ((dirtyFlags & 0x7L) != 0) {
            // Registers keyword so its changes reach onFieldChange. A different object in the same
            // slot replaces the old registration.
            updateLiveDataRegistration(0, keyword);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchInput, keyword != null ? keyword.getValue() : null);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Runs only on 0x2, so the watcher is added on each invalidateAll, not each time
            // viewState changes.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchInput, null, null, null, keywordListener);
        }
    }

    /** Copies the search input into viewState.keyword; skipped while the view model is null. */
    public androidx.databinding.InverseBindingListener keywordListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads viewState once, so the checks and the write act on the same model.
            app.buyer.label.CustomerSearchViewModel viewModel = viewState;
            if (viewModel != null && viewModel.getKeyword() != null) {
                viewModel.getKeyword().setValue(androidx.databinding.adapters.TextViewBindingAdapter.getTextString(searchInput));
            }
        }
    };
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewState
        flag 1 (0x2L): null
        flag 2 (0x4L): viewState.keyword
    flag mapping end*/
}
