/*
 * Binds the goods preview layout: five child views go to the GoodsPreviewBinding base, and one
 * view-model variable drives a single text, that of tvShelveStatus. setViewModel sets flag 0x1, a
 * change in the view model's loading live data sets 0x4 through onFieldChange, and invalidateAll
 * sets 0x2. Any of these flags makes executeBindings read loading again, register it as local
 * field 0 and choose one of two labels. The synchronized blocks keep a flag set from another
 * thread from being lost between the read and the reset.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds app_fragment_goods_preview for the screen that declares GoodsPreviewBinding.
 * The root is slot 0; the base's views follow in its constructor order, found by binding_N tags.
 * viewModel.loading (true while the goods are on the shelf) words the shelve button 下架 or 上架.
 */
public class FragmentGoodsPreviewBinding extends GoodsPreviewBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public FragmentGoodsPreviewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0 and the five base views at 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentGoodsPreviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares one local field, slot 0, which executeBindings ties to the loading live
        // data.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.webContainer.setTag(null);
        this.blockChangeShelveStatus.setTag(null);
        this.tvShelveStatus.setTag(null);
        this.tvEdit.setTag(null);
        this.tvShare.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-pass flag; it falls inside the 0x7 mask tested in
                // executeBindings, so it alone rewrites the label even when no view model is set.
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
        // Only the viewModel id is accepted; any other value under that id fails the cast with a
        // ClassCastException.
        if (com.mibevo.mall.BR.viewModel == variableId) {
            setViewModel((app.goods.GoodsManageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.goods.GoodsManageViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Lets listeners registered on this binding learn that the viewModel variable was
        // replaced.
        notifyPropertyChanged(com.mibevo.mall.BR.viewModel);
        // Schedules a later executeBindings pass rather than running one now.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the loading live data registered in executeBindings. A report for it
        // with field id 0 sets 0x4 and returns true, so the base requests a rebind; any other
        // report is ignored.
        if (localFieldId == 0 && fieldId == 0) {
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
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change that arrives during the
            // pass sets fresh flags for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.common.state.ToggleLiveData viewModelLoading = null;
        if ((dirtyFlags & 0x7L) != 0) {
            if (mViewModel != null) {
                viewModelLoading = mViewModel.getLoading();
            }
            // Registering on every pass moves the observer to the current live data. Passing null,
            // when no view model is set, removes the old observer.
            updateLiveDataRegistration(0, viewModelLoading);
            // safeUnbox turns a null Boolean into false, so a missing view model, missing live
            // data or unset value all give false and pick the second label. For example, loading
            // holding true picks the first.
            boolean onShelf = viewModelLoading != null
                && androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoading.getValue());
            this.tvShelveStatus.setText(onShelf ? "下架" : "上架");
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
        flag 2 (0x4L): viewModel.loading
    flag mapping end*/
}
