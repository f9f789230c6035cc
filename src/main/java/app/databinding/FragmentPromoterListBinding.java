/*
 * Concrete promoter list binding with a two-way search box. The constructor maps seven tagged
 * views, passes six to the base, clears their tags and schedules a first bind. Setting the view
 * model, or a change in keywordInput, sets dirty bits. executeBindings copies and clears those
 * bits under synchronized(this) and pushes keywordInput's value into etSearch. On a full bind it
 * also installs a text watcher whose listener writes typed text back into keywordInput.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds app_fragment_promoter_list for the screen that declares PromoterListBinding.
 * The root is slot 0; the base's views follow in its constructor order, found by binding_N tags.
 * The search box is bound both ways to viewModel.keywordInput (local field 0).
 */
public class FragmentPromoterListBinding extends PromoterListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public FragmentPromoterListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at 0 and the six base views at 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentPromoterListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, id 0, for the observed keywordInput.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.etSearch.setTag(null);
        this.ivClearSearchBox.setTag(null);
        this.ivRecruit.setTag(null);
        this.tvPromoterAudit.setTag(null);
        this.rv.setTag(null);
        this.tvAdd.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 passes both checks in executeBindings, so the first pass both sets the text
                // and installs the watcher.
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
        if (com.mibevo.mall.BR.viewModel == variableId) {
            setViewModel((app.promoter.PromoterListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.promoter.PromoterListViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.mibevo.mall.BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a value change of local field 0 sets 0x4; other calls return false and cause no
        // rebind.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    // Writes the typed text back into viewModel.keywordInput
    public androidx.databinding.InverseBindingListener etSearchTextListener = () -> {
        // Reads the view model at the moment of typing; with none set, the typed text is dropped.
        app.promoter.PromoterListViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.getKeywordInput().setValue(androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etSearch));
        }
    };

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and then clearing under the lock lets changes made during this pass set
            // fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.promoter.PromoterListViewModel viewModel = mViewModel;
        // Mask 0x7 covers a new view model, a full bind and a keywordInput change. For example,
        // typed text sets 0x4, so the value is written back. TextViewBindingAdapter.setText leaves
        // etSearch alone when the text is unchanged, which stops the two directions from looping.
        if ((dirtyFlags & 0x7L) != 0) {
            app.common.state.StringLiveData keywordInput = viewModel != null ? viewModel.getKeywordInput() : null;
            // Id 0 is rebound to the current model's keywordInput, dropping the one from any
            // previous model.
            updateLiveDataRegistration(0, keywordInput);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etSearch, keywordInput != null ? keywordInput.getValue() : null);
        }
        // The watcher is installed only on a full bind, not on each change; setTextWatcher
        // replaces the one it installed before.
        if ((dirtyFlags & 0x2L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etSearch, null, null, null, etSearchTextListener);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
        flag 2 (0x4L): viewModel.keywordInput
    flag mapping end*/
}
