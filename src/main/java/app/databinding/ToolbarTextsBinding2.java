/*
 * Shows five string values of a WorkerDetailViewModel in five TextViews, one way only. Each value
 * is a StringLiveData watched in its own slot, and a change there sets one bit of mDirtyFlags;
 * setViewModel sets 0x20 and invalidateAll sets 0x40. executeBindings clears the flags, re-reads
 * only the values whose masks match, and writes them into the text views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.common.state.StringLiveData;
import app.picker.WorkerDetailViewModel;

import com.mibevo.mall.R;
import com.mibevo.mall.widget.NToolbar;

public class ToolbarTextsBinding2 extends ToolbarTextsBinding {
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the back view is located by id, at index 6; indexes 0 to 5 are the root and the
        // five bound text views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.back_view, 6);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ToolbarTextsBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ToolbarTextsBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five is the number of LiveData slots. The views go to the base constructor in its
        // parameter order: index 6 as the NToolbar, then 2, 3, 1, 5 and 4. The tag-clearing lines
        // below go through the base fields that these parameters fill.
        super(bindingComponent, root, 5
            , (NToolbar) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.hintText.setTag(null);
        this.actionText.setTag(null);
        this.footerText.setTag(null);
        // Tags root with this binding so it can be looked up again from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every mask in executeBindings includes 0x40, so this forces all five values to be
        // re-read on the next pass.
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any dirty bit is set; the field starts at all ones until the first pass.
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
        // Only variable id 9 is accepted, and its value is cast to WorkerDetailViewModel; any
        // other id returns false.
        if (9 == variableId) {
            setViewModel((app.picker.WorkerDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.picker.WorkerDetailViewModel ViewModel) {
        // 0x20 is in every slot mask, so a new model re-registers all five slots. With null, each
        // slot is emptied and every text view is set to null.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot N leads to the handler that sets bit 1<<N. Slot 0 is getRemarks(), 1 getFullName(),
        // 2 getUsername(), 3 getContactInformation() and 4 getRoleName(), as registered in
        // executeBindings; each handler's effect follows its slot, whatever its name.
        switch (localFieldId) {
            case 0 :
                return onSubtitleChanged((app.common.state.StringLiveData) object, fieldId);
            case 1 :
                return onTitleChanged((app.common.state.StringLiveData) object, fieldId);
            case 2 :
                return onLabelChanged((app.common.state.StringLiveData) object, fieldId);
            case 3 :
                return onPriceChanged((app.common.state.StringLiveData) object, fieldId);
            case 4 :
                return onNoteChanged((app.common.state.StringLiveData) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0 (remarks). Only fieldId 0 counts; bit 0x1 completes mask 0x61, which refreshes
     * actionText.
     */
    public final boolean onSubtitleChanged(app.common.state.StringLiveData viewModelSubtitle, int fieldId) {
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
     * Slot 1 (full name): bit 0x2, mask 0x62, refreshes hintText.
     */
    public final boolean onTitleChanged(app.common.state.StringLiveData viewModelTitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 2 (username): bit 0x4, mask 0x64, refreshes titleText.
     */
    public final boolean onLabelChanged(app.common.state.StringLiveData viewModelLabel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 3 (contact information): bit 0x8, mask 0x68, refreshes subtitleText.
     */
    public final boolean onPriceChanged(app.common.state.StringLiveData viewModelPrice, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 4 (role name): bit 0x10, mask 0x70, refreshes footerText.
     */
    public final boolean onNoteChanged(app.common.state.StringLiveData viewModelRemarks, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so a value that changes during the pass sets
        // a new bit and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WorkerDetailViewModel viewModel = mViewModel;
        boolean viewModelRemarksGetValueIsEmpty = false;
        String viewModelRemarksValue;
        String viewModelFullNameGetValue;
        String viewModelUsernameValue;
        String viewModelContactInformationValue;
        String viewModelRoleNameValue;

        if ((dirtyFlags & 0x7fL) != 0) {
            if ((dirtyFlags & 0x61L) != 0) {
                StringLiveData viewModelRemarks = viewModel != null ? viewModel.getRemarks() : null;
                // LiveData slots are observed through the binding's lifecycle owner, so updates
                // from these values reach the binding only after an owner has been set on it.
                updateLiveDataRegistration(0, viewModelRemarks);
                viewModelRemarksValue = viewModelRemarks != null ? viewModelRemarks.getValue() : null;
                // A null value leaves the empty flag false, so null remarks are shown as null and
                // only an empty string gets the placeholder. Example: "" gives the placeholder,
                // "late" stays "late", and null stays null.
                if (viewModelRemarksValue != null) {
                    viewModelRemarksGetValueIsEmpty = viewModelRemarksValue.isEmpty();
                }
                dirtyFlags |= viewModelRemarksGetValueIsEmpty ? 0x100L : 0x80L;
            } else {
                viewModelRemarksValue = null;
            }
            if ((dirtyFlags & 0x62L) != 0) {
                StringLiveData viewModelFullName = viewModel != null ? viewModel.getFullName() : null;
                updateLiveDataRegistration(1, viewModelFullName);
                viewModelFullNameGetValue = viewModelFullName != null ? viewModelFullName.getValue() : null;
            } else {
                viewModelFullNameGetValue = null;
            }
            if ((dirtyFlags & 0x64L) != 0) {
                StringLiveData viewModelUsername = viewModel != null ? viewModel.getUsername() : null;
                updateLiveDataRegistration(2, viewModelUsername);
                viewModelUsernameValue = viewModelUsername != null ? viewModelUsername.getValue() : null;
            } else {
                viewModelUsernameValue = null;
            }
            if ((dirtyFlags & 0x68L) != 0) {
                StringLiveData viewModelContactInformation = viewModel != null ? viewModel.getContactInformation() : null;
                updateLiveDataRegistration(3, viewModelContactInformation);
                viewModelContactInformationValue = viewModelContactInformation != null ? viewModelContactInformation.getValue() : null;
            } else {
                viewModelContactInformationValue = null;
            }
            if ((dirtyFlags & 0x70L) != 0) {
                StringLiveData viewModelRoleName = viewModel != null ? viewModel.getRoleName() : null;
                updateLiveDataRegistration(4, viewModelRoleName);
                viewModelRoleNameValue = viewModelRoleName != null ? viewModelRoleName.getValue() : null;
            } else {
                viewModelRoleNameValue = null;
            }
        } else {
            viewModelRoleNameValue = null;
            viewModelFullNameGetValue = null;
            viewModelRemarksValue = null;
            viewModelContactInformationValue = null;
            viewModelUsernameValue = null;
        }
        // empty remarks are shown as a placeholder text
        if ((dirtyFlags & 0x61L) != 0) {
            if (viewModelRemarksGetValueIsEmpty) {
                viewModelRemarksValue = "\u65e0";
            }
        } else {
            // Never applied, because actionText is updated under the same 0x61 mask.
            viewModelRemarksValue = null;
        }
        // titleText shows the username, subtitleText the contact information, hintText the full
        // name, actionText the remarks and footerText the role name.
        if ((dirtyFlags & 0x64L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelUsernameValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, viewModelContactInformationValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            TextViewBindingAdapter.setText(this.hintText, viewModelFullNameGetValue);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            TextViewBindingAdapter.setText(this.actionText, viewModelRemarksValue);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            TextViewBindingAdapter.setText(this.footerText, viewModelRoleNameValue);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
