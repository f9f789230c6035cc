/*
 * Binds a GoodsEditorViewModel to a layout so that whether titleText is hidden follows the view
 * model's validState LiveData. Both setViewModel and the LiveData change callback only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * same lock, re-registers the observed LiveData, and passes the negated value to setHidden. Bit
 * 0x1 marks a LiveData change, 0x2 a new view model and 0x4 a full invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.common.state.ToggleLiveData;
import app.share.ViewBindingAdapters;

import com.mibevo.mall.ui.goods.editor.GoodsEditorViewModel;

public class GoodsEditorToggleBinding extends GoodsEditorBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(com.mibevo.mall.R.id.recycler_list, 2);
        sViewsWithIds.put(com.mibevo.mall.R.id.frame_container, 3);
        sViewsWithIds.put(com.mibevo.mall.R.id.label_one, 4);
        sViewsWithIds.put(com.mibevo.mall.R.id.label_two, 5);
    }

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView titleText;
    /**
     * Starts with every bit set. The constructor's invalidateAll then replaces this with 0x4, so
     * the first executeBindings still reads every value.
     */
    public long mDirtyFlags = -1L;

    public GoodsEditorToggleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root, titleText and the four id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public GoodsEditorToggleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed LiveData slots; only slot 0 is used in executeBindings.
        super(bindingComponent, root, 1, (FrameLayout) bindings[3], (RecyclerView) bindings[2],
                (TextView) bindings[4], (TextView) bindings[5]);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        titleText = (TextView) bindings[1];
        titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 9 is the variable id this binding uses for its view model. Any other id is left unset
        // and reported with false.
        if (9 == variableId) {
            setViewModel((GoodsEditorViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable GoodsEditorViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeEnabledFlag((ToggleLiveData) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeEnabledFlag(ToggleLiveData enabledFlag, int fieldId) {
        // Only field id 0, the LiveData value itself, marks the binding dirty. Any other id
        // returns false and triggers no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are read and cleared in one locked step. A change that arrives during the
            // pass is then kept for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean enabledFlagGetNot = false;
        GoodsEditorViewModel viewModel = this.mViewModel;
        Boolean enabledFlagGet = null;
        long dirtyFlagsAndEnabledFlag = dirtyFlags & 0x7L;
        if (dirtyFlagsAndEnabledFlag != 0) {
            ToggleLiveData enabledFlag = null;

            if (viewModel != null) {
                // read viewModel.validState
                enabledFlag = viewModel.getValidState();
            }


            // Re-points slot 0 at the current LiveData, or at none when the view model is null.
            // Later value changes then come back through onFieldChange with localFieldId 0.
            updateLiveDataRegistration(0, enabledFlag);


            if (enabledFlag != null) {
                // read viewModel.validState.value
                enabledFlagGet = enabledFlag.getValue();
            }

            // read androidx.databinding.ViewDataBinding.safeUnbox(!androidx.databinding.ViewDataBinding.safeUnbox(viewModel.validState.value))
            enabledFlagGetNot = ViewDataBinding.safeUnbox(Boolean.valueOf(!ViewDataBinding.safeUnbox(enabledFlagGet)));
        }
        if ((dirtyFlags & 0x7L) != 0) {
            ViewBindingAdapters.setHidden(this.titleText, enabledFlagGetNot);
        }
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

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 0x4 lies inside the 0x7 mask, so the next pass refreshes
            // everything.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
