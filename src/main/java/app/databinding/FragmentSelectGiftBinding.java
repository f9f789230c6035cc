/*
 * Keeps the gift search screen's input field, clear icon, cancel text and count text in step with
 * three LiveData of its view model. Three observed slots report back through onFieldChange, which
 * sets one bit per slot. setVm sets bit 0x1, which marks all three as stale. executeBindings
 * copies and clears the mask under the lock, then rebuilds each section whose own bit or the vm
 * bit is set, registering that section's LiveData again. The text watcher that writes typing back
 * into keywords is installed on the 0x2 bit, which only invalidateAll sets.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds app_fragment_select_gift for the screen that declares RefreshSearchListBinding.
 * The root is slot 0; the base's views follow in its constructor order, found by binding_N tags.
 * vm.keywords is two-way bound to the search field (the clear button hides while it is empty),
 * vm.clearVisible shows the cancel word (secondText, which calls vm.clearSearch), and
 * vm.draftKeywords (已选择(n)) is the text of thirdText.
 */
public class FragmentSelectGiftBinding extends RefreshSearchListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public FragmentSelectGiftBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root at 0 and nine views at 1 to 9, in the order the base constructor
        // takes them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentSelectGiftBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields, one for each LiveData registered in executeBindings as slots 0, 1
        // and 2.
        super(bindingComponent, root, 3
            , (com.mibevo.mall.widget.NToolbar) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        this.toolbar.setTag(null);
        this.searchInput.setTag(null);
        this.clearButton.setTag(null);
        this.container.setTag(null);
        this.refreshLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.thirdText.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks the 0x2 bit and the three LiveData bits but not 0x1; all three sections
                // still run, because each also tests its own bit (0x1E & 0x5 = 0x4, which is
                // nonzero).
                mDirtyFlags = 0x2L | 0x4L | 0x8L | 0x10L;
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
        if (com.mibevo.mall.BR.vm == variableId) {
            setVm((app.promotion.GiftSearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable app.promotion.GiftSearchViewModel vm) {
        // Writes the base's vm field, which both executeBindings and the input listener read.
        this.vm = vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.mibevo.mall.BR.vm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0-2 are keywords, clearVisible and draftKeywords; each marks its own flag.
        if (fieldId != 0) return false;
        synchronized(this) {
            // Slot n maps to bit 0x4 shifted left by n: slot 0 gives 0x4, slot 1 gives 0x8 and
            // slot 2 gives 0x10, the same bits that executeBindings tests with 0x5, 0x9 and 0x11.
            mDirtyFlags |= 0x4L << localFieldId;
        }
        return true;
    }

    /** Copies what is typed into vm.keywords. */
    private final androidx.databinding.InverseBindingListener searchInputListener = () -> {
        // Reads vm when the user types rather than using a snapshot, so after setVm the text goes
        // into the new model; with no model, typing is dropped.
        if (vm != null) vm.getKeywords().setValue(androidx.databinding.adapters.TextViewBindingAdapter.getTextString(searchInput));
    };

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Reading and clearing the mask in one locked step means a change that arrives during
            // this pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A single local copy of vm is used for the whole pass, so all sections and the click
        // lambda see the same model even if vm is replaced before the pass ends.
        app.promotion.GiftSearchViewModel model = vm;
        if ((dirtyFlags & 0x5L) != 0) {
            app.common.state.StringLiveData keywords = model == null ? null : model.getKeywords();
            // Points slot 0 at the current model's keywords, so a new model's LiveData replaces
            // the old one as the watched source.
            updateLiveDataRegistration(0, keywords);
            String text = keywords == null ? null : keywords.getValue();
            androidx.databinding.adapters.TextViewBindingAdapter.setText(searchInput, text);
            // Null or empty text passes true, so with no model the clear button gets the same
            // treatment as an empty field; for example, text "" gives true.
            app.share.ViewBindingAdapters.invisibleIf(clearButton, text == null || text.isEmpty());
        }
        if ((dirtyFlags & 0x9L) != 0) {
            app.common.state.ToggleLiveData clearVisible = model == null ? null : model.getClearVisible();
            updateLiveDataRegistration(1, clearVisible);
            // safeUnbox turns a null Boolean into false, so a LiveData with no value yet passes
            // true to goneIf, just as a missing model does.
            app.share.ViewBindingAdapters.goneIf(secondText, clearVisible == null || !safeUnbox(clearVisible.getValue()));
            // Captures the local model copy; with no model, the listener is removed.
            secondText.setOnClickListener(model == null ? null : v -> model.clearSearch(v));
        }
        if ((dirtyFlags & 0x11L) != 0) {
            app.common.state.StringLiveData draft = model == null ? null : model.getDraftKeywords();
            updateLiveDataRegistration(2, draft);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(thirdText, draft == null ? null : draft.getValue());
        }
        // Because only invalidateAll sets 0x2, the watcher is installed again only after a full
        // invalidation, not after setVm.
        if ((dirtyFlags & 0x2L) != 0) {
            // The three nulls leave the before, on and after text-change hooks unset, so only the
            // inverse listener runs.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(searchInput, null, null, null, searchInputListener);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
        flag 2-4 (0x4L, 0x8L, 0x10L): vm.keywords, vm.clearVisible, vm.draftKeywords
    flag mapping end*/
}
