/*
 * Binds a goods-editor view model to the background colour of the layout's root, picking an
 * enabled or a disabled colour resource from the model's valid-state LiveData. setViewModel (bit
 * 0x2), a change of that LiveData (bit 0x1) and full invalidation (bit 0x4) each mark the flag
 * word, and executeBindings clears it under the object lock and repaints. Every test uses the mask
 * 0x7, so any set bit leads to the same single read and write.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.mibevo.mall.ui.goods.editor.GoodsEditorViewModel;
import app.common.state.ToggleLiveData;

public class EditorToolbarBinding extends GoodsEditorBinding5 {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewIdMap = new SparseIntArray();

    static {
        // Slots 1–4 hold the toolbar, list, frame and text view, which have no expressions; slot
        // 0, the root layout, is located by its tag.
        sViewIdMap.put(com.mibevo.mall.R.id.toolbar, 1);
        sViewIdMap.put(com.mibevo.mall.R.id.recycler_view, 2);
        sViewIdMap.put(com.mibevo.mall.R.id.content_frame, 3);
        sViewIdMap.put(com.mibevo.mall.R.id.text_view_2, 4);
    }

    @NonNull
    public final ConstraintLayout rootLayout;

    public EditorToolbarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 5 slots, 0–4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewIdMap));
    }

    public EditorToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed slot, index 0, used for the valid-state LiveData.
        super(bindingComponent, root, 1
                , (com.mibevo.mall.widget.NToolbar) bindings[1]
                , (android.widget.FrameLayout) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (android.widget.TextView) bindings[4]
                );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the word with 0x4, which the 0x7 mask catches, forcing a full pass.
            mDirtyFlags = 0x4L;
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
     * Accepts only id 9; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            setViewModel((GoodsEditorViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x2 marks a new or null model; the next pass re-registers slot 0 against that model's
     * valid-state LiveData.
     */
    @Override
    public void setViewModel(@Nullable GoodsEditorViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onEnabledChanged((ToggleLiveData) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0x1 only for fieldId 0 from slot 0; other field ids are ignored and return false.
     */
    public final boolean onEnabledChanged(ToggleLiveData viewModelValidState, int fieldId) {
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
     * Flags are copied and cleared together under the lock before any view is touched.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelValidStateViewModelAndroidGetValueRootLayoutAndroidColorGrid1 = 0;
        ToggleLiveData viewModelValidState = null;
        java.lang.Boolean viewModelValidStateValue = null;
        GoodsEditorViewModel viewModel = this.mViewModel;
        boolean viewModelValidStateViewModelAndroidGetValue = false;

        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x7L) != 0) {
                    // read viewModel.validState
                    viewModelValidState = (viewModel != null) ? viewModel.getValidState() : null;
                    // Points slot 0 at the current model's LiveData and drops the old one; with
                    // null, nothing is observed.
                    updateLiveDataRegistration(0, viewModelValidState);


                    if (viewModelValidState != null) {
                        // read viewModel.validState.value
                        viewModelValidStateValue = viewModelValidState.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.validState.value)
                    viewModelValidStateViewModelAndroidGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelValidStateValue);
                if((dirtyFlags & 0x7L) != 0) {
                    if(viewModelValidStateViewModelAndroidGetValue) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                    // background color depends on the valid state
                    viewModelValidStateViewModelAndroidGetValueRootLayoutAndroidColorGrid1 = viewModelValidStateViewModelAndroidGetValue ? getColorFromResource(rootLayout, com.mibevo.mall.R.color.color_refund_apply_enabled) : getColorFromResource(rootLayout, com.mibevo.mall.R.color.color_refund_apply_disabled);
            }
        }
        // A true value resolves color_refund_apply_enabled. A false value, a null value, a null
        // LiveData or a null model all unbox to false and give color_refund_apply_disabled. The
        // colour int is wrapped as a drawable and set as the root's background.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rootLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelValidStateViewModelAndroidGetValueRootLayoutAndroidColorGrid1));
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.validState
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.validState.value)
        flag 4 (0x10L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.validState.value)
    flag mapping end*/
}
