/*
 * Shows an OrderSearchViewModel's keyword in the search input and its type label in hintText, each
 * from its own observer slot, and writes typed text back into the keyword LiveData. Slot changes
 * set bits 0x1 and 0x2, the setter sets 0x4 and a full invalidate sets 0x8. executeBindings
 * redraws a view when its slot bit, 0x4 or 0x8 is set, and attaches the text watcher only on a
 * full pass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds app_fragment_order_search for the screen that declares SearchBinding.
 * The root is slot 0; the base's views follow in its constructor order, found by binding_N tags.
 * The search keyword is bound both ways to the input, the search type label to the hint text.
 */
public class FragmentOrderSearchBinding extends SearchBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // FakeStatusBar sets its own tag, so it is found by its id.
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps that id to slot 1, so mapBindings places the status bar at bindings[1] without
        // needing a tag.
        sViewsWithIds.put(com.mibevo.mall.R.id.status_bar, 1);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public FragmentOrderSearchBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: root 0, the status bar at 1 and seven tagged views at 2 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentOrderSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observer slots: keyword at 0 and type label at 1.
        super(bindingComponent, root, 2
            , (com.solbebex.baselib.widget.FakeStatusBar) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        // Slot 1 is skipped here because it was found by id, not by a binding tag.
        this.searchInput.setTag(null);
        this.clearButton.setTag(null);
        this.backButton.setTag(null);
        this.headerLayout.setTag(null);
        this.list.setTag(null);
        this.emptyText.setTag(null);
        this.hintText.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in both redraw masks, 0xd and 0xe, and alone gates the watcher. The
                // constructor's call therefore draws both texts and attaches the watcher once.
                mDirtyFlags = 0x8L;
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
        if (com.mibevo.mall.BR.viewModel == variableId) {
            setViewModel((app.order.dialog.OrderSearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.order.dialog.OrderSearchViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x4 is in both redraw masks but not in the watcher check. Swapping view models
            // therefore re-registers both LiveData while the watcher stays attached.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.mibevo.mall.BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // 0: viewModel.keywordInput, 1: viewModel.searchTypeLabel
        if (fieldId != com.mibevo.mall.BR._all || localFieldId > 1) return false;
        synchronized(this) {
            // Example: a type-label change arrives on slot 1 and sets 1L << 1 = 0x2; 0x2 & 0xe is
            // non-zero and 0x2 & 0xd is zero, so only hintText is redrawn.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Cleared in the same locked step as the read, so bits set during the pass survive for
            // the next one.
            mDirtyFlags = 0;
        }
        app.order.dialog.OrderSearchViewModel viewModel = mViewModel;
        app.common.state.StringLiveData keyword = viewModel != null ? viewModel.getKeywordInput() : null;
        app.common.state.StringLiveData typeLabel = viewModel != null ? viewModel.getSearchTypeLabel() : null;
        if ((dirtyFlags & 0xdL) != 0) {
            updateLiveDataRegistration(0, keyword);
            // android:text="@={viewModel.keywordInput}"
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchInput, keyword != null ? keyword.getValue() : null);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            updateLiveDataRegistration(1, typeLabel);
            // hintText is one-way; only searchInput gets a watcher.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hintText, typeLabel != null ? typeLabel.getValue() : null);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Typing writes keywordInput, its observer sets 0x1, and the redraw finds the same
            // text, which setText leaves untouched, so the input is not rewritten under the user.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchInput, null, null, null, searchInputChanged);
        }
    }

    // Writes the typed text back into viewModel.keywordInput
    private final androidx.databinding.InverseBindingListener searchInputChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            app.order.dialog.OrderSearchViewModel viewModel = mViewModel;
            // Checks both the view model and its keyword LiveData before writing, so a keystroke
            // with either missing is simply dropped.
            if (viewModel != null && viewModel.getKeywordInput() != null) {
                viewModel.getKeywordInput().setValue(androidx.databinding.adapters.TextViewBindingAdapter.getTextString(searchInput));
            }
        }
    };
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.keywordInput
        flag 1 (0x2L): viewModel.searchTypeLabel
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
