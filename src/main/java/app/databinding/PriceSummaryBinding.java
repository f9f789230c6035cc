/*
 * Binds an area-selection view model to a small layout: titleView shows the model's role name and
 * valueView shows its area description, both read from string LiveData. setModel or a LiveData
 * change sets a bit in dirtyFlags and requests a rebind. executeBindings snapshots and clears the
 * bits, re-reads the affected LiveData and writes only the matching text.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.selection.AreaSelectViewModel;
import app.common.state.StringLiveData;

public class PriceSummaryBinding extends ViewModelHolderBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Null because all three views, slots 0 to 2, are found through their binding tags.
     */
    @Nullable
    public static final SparseIntArray viewsWithIds = null;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView valueView;
    /**
     * Bits: 1 description, 2 role name, 4 model replaced, 8 full invalidation. The constructor's
     * invalidateAll replaces the initial all-ones value with 8.
     */
    public long dirtyFlags = -1L;

    public PriceSummaryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    public PriceSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of local fields: the description LiveData as id 0 and the role name
        // as id 1.
        super(bindingComponent, root, 2);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.valueView = (TextView) bindings[2];
        this.valueView.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 9 is accepted. The value must be an AreaSelectViewModel, or the cast
        // throws.
        if (9 == variableId) {
            this.setModel((AreaSelectViewModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setModel(@Nullable AreaSelectViewModel model) {
        this.model = model;
        synchronized (this) {
            // Bit 4 is in both refresh masks, so a new model re-reads both LiveData and moves the
            // observers onto them.
            this.dirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Snapshot and clear under the lock, so a change during the pass sets a new bit for
            // the next one.
            this.dirtyFlags = 0L;
        }

        AreaSelectViewModel model = this.model;
        String model$areaDescription = null;
        String modelRoleNameValue = null;
        // Masks: 13 is 8+4+1 for the description and 14 is 8+4+2 for the role name. A description
        // change alone (bit 1) re-reads only the description and rewrites only valueView.
        if ((dirtyFlags & 15L) != 0L) {
            if ((dirtyFlags & 13L) != 0L) {
                StringLiveData areaDescription = null;
                if (model != null) {
                    areaDescription = model.getDescription();
                }
                // Observes through the binding's lifecycle owner; until one is set, value changes
                // are not delivered, though the current value is still read here.
                this.updateLiveDataRegistration(0, areaDescription);
                if (areaDescription != null) {
                    // Stays null when the model or LiveData is null, which leaves the view with
                    // empty text.
                    model$areaDescription = areaDescription.getValue();
                }
            }
            if ((dirtyFlags & 14L) != 0L) {
                StringLiveData roleName = null;
                if (model != null) {
                    roleName = model.getRoleName();
                }
                this.updateLiveDataRegistration(1, roleName);
                if (roleName != null) {
                    modelRoleNameValue = roleName.getValue();
                }
            }
        }

        if ((dirtyFlags & 14L) != 0L) {
            TextViewBindingAdapter.setText(this.titleView, modelRoleNameValue);
        }
        if ((dirtyFlags & 13L) != 0L) {
            TextViewBindingAdapter.setText(this.valueView, model$areaDescription);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8 matches both masks, forcing a full pass.
            this.dirtyFlags = 8L;
        }

        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean result;
        // Dispatch by the id used in updateLiveDataRegistration; an unknown id returns false.
        switch(localFieldId) {
            case 0:
                result = this.onFirstDataChanged((StringLiveData) object, fieldId);
                break;
            case 1:
                result = this.onSecondDataChanged((StringLiveData) object, fieldId);
                break;
            default:
                result = false;
        }

        return result;
    }

    public final boolean onFirstDataChanged(StringLiveData data, int fieldId) {
        // fieldId 0 is what a LiveData change reports. Returning true makes the base class request
        // a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                return true;
            }
        } else {
            return false;
        }
    }

    public final boolean onSecondDataChanged(StringLiveData data, int fieldId) {
        // Same rule for the role name, raising bit 2.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
                return true;
            }
        } else {
            return false;
        }
    }
}
