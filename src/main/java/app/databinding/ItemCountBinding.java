/*
 * Binds a row layout to a UsualQuestionViewModel. The view model's hint-event string LiveData
 * drives hintText, and its progress boolean LiveData drives toggleText through
 * ViewBindingAdapters.bindToggle. Setting the view model, a LiveData change or invalidateAll each
 * sets a dirty bit and requests a rebind. executeBindings then reads the bits, re-registers the
 * LiveData it needs under local field slots 0 and 1, and updates only the views whose inputs
 * changed. Only variable id 9 is accepted.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mibevo.mall.R;

import app.common.state.StringLiveData;
import app.common.state.ToggleLiveData;
import app.settings.UsualQuestionViewModel;
import app.share.ViewBindingAdapters;

public class ItemCountBinding extends ItemCountBaseBinding {
    @Nullable
    public static final IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    @NonNull
    public final LinearLayout rootLayout;
    // Bit 0: hint text, bit 1: toggle state, bit 2: view model, bit 3: full rebind.
    public long dirtyFlags = -1L;

    static {
        // Only the progress bar is looked up by id. mapBindings fills indices 1 and 2 from tagged
        // views, and index 0 is the root, which gives the array size of 4 used below.
        viewIdMap.put(R.id.progressBar, 3);
    }

    public ItemCountBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4,
                includedLayouts, viewIdMap));
    }

    public ItemCountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable local fields, matching slots 0 and 1 used by
        // updateLiveDataRegistration in executeBindings.
        super(bindingComponent, root, 2, (ImageView) bindings[3], (TextView) bindings[2],
                (TextView) bindings[1]);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        // Clearing these tags removes the binding markers that mapBindings used to find the two
        // text views.
        toggleText.setTag(null);
        hintText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 3 alone is enough, because both masks in executeBindings include it, so every
            // view is refreshed.
            dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 9 is the id this binding matches for the view model and also passes to
        // notifyPropertyChanged; any other id returns false, so the caller knows nothing was
        // applied.
        if (9 == variableId) {
            setViewModel((UsualQuestionViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable UsualQuestionViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 2 makes the next executeBindings fetch both LiveData from the new model again
            // and re-register them, dropping observation of the old model's LiveData.
            dirtyFlags |= 4;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateLiveDataRegistration calls: 0 is the hint LiveData and 1 is
        // the progress LiveData. A true result tells ViewDataBinding to schedule a rebind.
        switch (localFieldId) {
            case 0:
                return onTitleLiveDataChanged((StringLiveData) object, fieldId);
            case 1:
                return onValueLiveDataChanged((ToggleLiveData) object, fieldId);
        }
        return false;
    }

    public final boolean onValueLiveDataChanged(ToggleLiveData eventLiveData, int fieldId) {
        // fieldId 0 signals that the observed LiveData's value itself changed; any other field id
        // is ignored and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onTitleLiveDataChanged(StringLiveData eventLiveData, int fieldId) {
        // Same rule as for the progress LiveData, but this sets bit 0, so only the hint path is
        // rebound.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so a change that arrives while views
            // are being updated sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        UsualQuestionViewModel viewModel = this.mViewModel;
        Boolean valueLiveDataGetValue = null;
        String titleLiveDataGetValue = null;
        StringLiveData titleLiveData = null;
        ToggleLiveData valueLiveData = null;
        boolean valueLiveDataGetValueViewModel = false;

        // 0xd covers bits 0, 2 and 3 (hint, view model, full); 0xe covers bits 1, 2 and 3 (toggle,
        // view model, full). For example, a progress change leaves the flags at 0x2, which passes
        // 0xe but not 0xd, so only toggleText is refreshed.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    titleLiveData = viewModel.getHintEvent();
                }
                // Called even when the LiveData is null, so a cleared view model also ends
                // observation of whatever LiveData was held in slot 0.
                updateLiveDataRegistration(0, titleLiveData);

                if (titleLiveData != null) {
                    titleLiveDataGetValue = titleLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    valueLiveData = viewModel.getProgress();
                }
                updateLiveDataRegistration(1, valueLiveData);

                if (valueLiveData != null) {
                    valueLiveDataGetValue = valueLiveData.getValue();
                }
                // safeUnbox turns a null Boolean, coming from a missing view model or an unset
                // LiveData, into false.
                valueLiveDataGetValueViewModel = ViewDataBinding.safeUnbox(valueLiveDataGetValue);
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            ViewBindingAdapters.bindToggle(this.toggleText, valueLiveDataGetValueViewModel);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Receives null when there is no view model or the LiveData holds no value.
            TextViewBindingAdapter.setText(this.hintText, titleLiveDataGetValue);
        }
    }
}
