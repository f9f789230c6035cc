/*
 * Keeps a worker edit form in step with WorkerEditViewModel. LiveData changes and setViewModel set
 * bits in mDirtyFlags and schedule executeBindings. That method snapshots the bits, reads only the
 * values whose bits are set, and writes them to the four inputs and the role label. The four
 * InverseBindingListener fields run the other way, copying typed text back into username, contact
 * information, full name and remarks. The workerId decides whether the username input is editable,
 * and the user-type flag decides whether the role label is enabled.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mibevo.mall.widget.NToolbar;
import com.mibevo.mall.widget.NoEmojiEditText;

import app.common.state.StringLiveData;
import app.common.state.ToggleLiveData;
import app.picker.WorkerEditViewModel;

public class FormEditBindingImpl extends EditorFormBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Views referenced only by ID get slots 6 to 9. Slot 0 is the root and slots 1 to 5 are
        // the bound views, giving the 10 slots passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.mibevo.mall.R.id.toolbar, 6);
        sViewsWithIds.put(com.mibevo.mall.R.id.scroll_view, 7);
        sViewsWithIds.put(com.mibevo.mall.R.id.content_frame, 8);
        sViewsWithIds.put(com.mibevo.mall.R.id.text_view_2, 9);
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;
    // listeners
    // Inverse Binding Event Handlers
    public InverseBindingListener firstTextWatcher = new InverseBindingListener() {
        // Fires when textInput's text changes, once executeBindings has attached it. It copies
        // that text into viewModel.getUsername() and drops the edit while the view model or that
        // LiveData is null. The setValue call reaches the slot-3 observer, which marks 0x8 and
        // schedules a rebind. TextViewBindingAdapter.setText leaves text that already matches
        // alone, so the round trip ends there.
        @Override
        public void onChange() {
            // Inverse of viewModel.getUsername()
            //         is viewModel.getUsername().setValue((java.lang.String) text)
            String text = TextViewBindingAdapter.getTextString(textInput);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            WorkerEditViewModel viewModel = FormEditBindingImpl.this.viewModel;
            // viewModel.getUsername()
            StringLiveData viewModelUsername = null;
            // viewModel.getUsername() != null
            boolean viewModelUsernameJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelUsername = viewModel.getUsername();

                viewModelUsernameJavaLangObjectNull = (viewModelUsername) != (null);
                if (viewModelUsernameJavaLangObjectNull) {

                    viewModelUsername.setValue(((java.lang.String) text));
                }
            }
        }
    };
    public InverseBindingListener secondTextWatcher = new InverseBindingListener() {
        // Copies firstNoEmojiInput's text into getContactInformation(). The change comes back
        // through observer slot 1 and bit 0x2, which rewrites firstNoEmojiInput only if its text
        // differs.
        @Override
        public void onChange() {
            // Inverse of viewModel.getContactInformation()
            //         is viewModel.getContactInformation().setValue((java.lang.String) text)
            String text = TextViewBindingAdapter.getTextString(firstNoEmojiInput);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getContactInformation()
            StringLiveData viewModelContactInformation = null;
            // viewModel
            WorkerEditViewModel viewModel = FormEditBindingImpl.this.viewModel;
            // viewModel.getContactInformation() != null
            boolean viewModelContactInformationJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelContactInformation = viewModel.getContactInformation();

                viewModelContactInformationJavaLangObjectNull = (viewModelContactInformation) != (null);
                if (viewModelContactInformationJavaLangObjectNull) {

                    viewModelContactInformation.setValue(((java.lang.String) text));
                }
            }
        }
    };
    public InverseBindingListener thirdTextWatcher = new InverseBindingListener() {
        // Copies secondNoEmojiInput's text into getFullName(). The change returns through slot 2
        // and bit 0x4.
        @Override
        public void onChange() {
            // Inverse of viewModel.getFullName()
            //         is viewModel.getFullName().setValue((java.lang.String) text)
            String text = TextViewBindingAdapter.getTextString(secondNoEmojiInput);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getFullName()
            StringLiveData viewModelFullName = null;
            // viewModel
            WorkerEditViewModel viewModel = FormEditBindingImpl.this.viewModel;
            // viewModel.getFullName() != null
            boolean viewModelFullNameJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelFullName = viewModel.getFullName();

                viewModelFullNameJavaLangObjectNull = (viewModelFullName) != (null);
                if (viewModelFullNameJavaLangObjectNull) {

                    viewModelFullName.setValue(((java.lang.String) text));
                }
            }
        }
    };
    public InverseBindingListener fourthTextWatcher = new InverseBindingListener() {
        // Copies thirdNoEmojiInput's text into getRemarks(). The change returns through slot 0 and
        // bit 0x1.
        @Override
        public void onChange() {
            // Inverse of viewModel.getRemarks()
            //         is viewModel.getRemarks().setValue((java.lang.String) text)
            String text = TextViewBindingAdapter.getTextString(thirdNoEmojiInput);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            WorkerEditViewModel viewModel = FormEditBindingImpl.this.viewModel;
            // viewModel.getRemarks()
            StringLiveData viewModelRemarks = null;
            // viewModel.getRemarks() != null
            boolean viewModelRemarksJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelRemarks = viewModel.getRemarks();

                viewModelRemarksJavaLangObjectNull = (viewModelRemarks) != (null);
                if (viewModelRemarksJavaLangObjectNull) {

                    viewModelRemarks.setValue(((java.lang.String) text));
                }
            }
        }
    };

    public FormEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public FormEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of LiveData observer slots. It matches registrations 0 to 5 in
        // executeBindings and the cases of onFieldChange, so adding an observed field means
        // raising it.
        super(bindingComponent, root, 6
            , (NToolbar) bindings[6]
            , (EditText) bindings[1]
            , (NoEmojiEditText) bindings[3]
            , (NoEmojiEditText) bindings[2]
            , (NoEmojiEditText) bindings[5]
            , (FrameLayout) bindings[8]
            , (ScrollView) bindings[7]
            , (TextView) bindings[4]
            , (TextView) bindings[9]
            );
        // Binding tags are cleared only on the five views that carry bound expressions and on the
        // root. The toolbar, frame, scroll view and ID-only text view are plain references.
        this.textInput.setTag(null);
        this.firstNoEmojiInput.setTag(null);
        this.secondNoEmojiInput.setTag(null);
        this.thirdNoEmojiInput.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.primaryText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is part of every mask tested in executeBindings, and it is the only bit
                // that attaches the text watchers. A full invalidation therefore re-reads every
                // field and re-attaches them. Assigning rather than OR-ing loses nothing, because
                // 0x80 already covers every pending bit. It also replaces the all-ones start
                // value.
                mDirtyFlags = 0x80L;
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
        // 9 is the id this class passes to notifyPropertyChanged for viewModel. Any other id
        // returns false, so the caller knows the value was not taken.
        if (9 == variableId) {
            setViewModel((WorkerEditViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable WorkerEditViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x40 is in every field mask. The next pass therefore re-reads all six LiveData
            // fields and the workerId, and moves each observer slot onto the new model's LiveData,
            // or clears it when the model is null. The text watchers are not re-attached; they
            // read the viewModel field each time they fire.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings: 0
        // remarks, 1 contact information, 2 full name, 3 username, 4 user-type flag, 5 role name.
        // Each case marks the bit that gates that slot's read and its view update.
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((StringLiveData) object, fieldId);
            case 1 :
                return onChangeFirstField((StringLiveData) object, fieldId);
            case 2 :
                return onChangeThirdField((StringLiveData) object, fieldId);
            case 3 :
                return onChangePhone((StringLiveData) object, fieldId);
            case 4 :
                return onChangeEnabledFlag((ToggleLiveData) object, fieldId);
            case 5 :
                return onChangeRemark((StringLiveData) object, fieldId);
        }
        // An unknown slot returns false, so no rebind is scheduled for it.
        return false;
    }
    public final boolean onChangeTitle(StringLiveData ViewModelJavaLangObjectNull, int fieldId) {
        // fieldId 0 means the LiveData's value changed. Only that case sets the bit and returns
        // true, which makes the superclass request a rebind. Slot 0 holds getRemarks(), so 0x1
        // gates the remarks read and thirdNoEmojiInput's text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeFirstField(StringLiveData ViewModelHJavaLangObjectNull, int fieldId) {
        // Slot 1 holds getContactInformation(), so 0x2 gates its read and firstNoEmojiInput's
        // text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeThirdField(StringLiveData ViewModelAJavaLangObjectNull, int fieldId) {
        // Slot 2 holds getFullName(), so 0x4 gates its read and secondNoEmojiInput's text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangePhone(StringLiveData ViewModelBJavaLangObjectNull, int fieldId) {
        // Slot 3 holds getUsername(), so 0x8 gates textInput's text. textInput's enabled state is
        // gated by 0xc0 instead.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeEnabledFlag(ToggleLiveData ViewModelFJavaLangObjectNull, int fieldId) {
        // Slot 4 holds the user-type ToggleLiveData, so 0x10 gates primaryText's enabled state.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeRemark(StringLiveData ViewModelGJavaLangObjectNull, int fieldId) {
        // Slot 5 holds getRoleName(), so 0x20 gates primaryText's text and the empty check.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock before any view work. A change that
        // arrives during this pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        WorkerEditViewModel viewModel = FormEditBindingImpl.this.viewModel;
        // viewModel.getRemarks().getValue()
        String viewModelRemarksValue = null;
        // viewModel.getRoleName().getValue()
        String viewModelRoleNameValue = null;
        // viewModel.getContactInformation().getValue()
        String viewModelContactInformationValue = null;
        // viewModel.getWorkerId().isEmpty()
        boolean viewModelExistingUsernameEmpty = false;
        // viewModel.getUsername().getValue()
        String viewModelUsernameValue = null;
        // viewModel.getFullName().getValue()
        String viewModelFullNameValue = null;
        // !viewModel.getUserTypeFlag().getValue()
        boolean viewModelUserTypeFlagNotSet = false;
        // viewModel.getRoleName().getValue().isEmpty()
        boolean viewModelRoleNameEmpty = false;
        StringLiveData viewModelRemarks = null;
        StringLiveData viewModelContactInformation = null;
        String viewModelExistingUsername = null;
        StringLiveData viewModelFullName = null;
        StringLiveData viewModelUsername = null;
        ToggleLiveData viewModelUserTypeFlag = null;
        StringLiveData viewModelRoleName = null;

        // 0xff covers the eight input bits, 0x1 to 0x80. The branch bits 0x100 to 0x800 are only
        // ever added to the local copy inside this block.
        if ((dirtyFlags & 0xffL) != 0) {

            // Each mask is 0xc0 (view model replaced or full invalidation) plus one field bit.
            // Example: only remarks changed, so dirtyFlags is 0x1. 0x1 & 0xc1 is non-zero and this
            // block runs, while 0x1 & 0xc2 is 0 and contact information is skipped.
            if ((dirtyFlags & 0xc1L) != 0) {
                // read viewModel.getRemarks()
                if (viewModel != null) {
                    viewModelRemarks = viewModel.getRemarks();
                }
                // Called even when viewModelRemarks is null, so slot 0 follows the current
                // LiveData, or is released when there is none.
                updateLiveDataRegistration(0, viewModelRemarks);
                if (viewModelRemarks != null) {
                    viewModelRemarksValue = viewModelRemarks.getValue();
                }
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                // read viewModel.getContactInformation()
                if (viewModel != null) {
                    viewModelContactInformation = viewModel.getContactInformation();
                }
                updateLiveDataRegistration(1, viewModelContactInformation);
                if (viewModelContactInformation != null) {
                    viewModelContactInformationValue = viewModelContactInformation.getValue();
                }
            }
            // getWorkerId() has no observer slot, so it is re-read only when the view model is set
            // or everything is invalidated. A null id leaves viewModelExistingUsernameEmpty false.
            if ((dirtyFlags & 0xc0L) != 0) {
                // read viewModel.getWorkerId()
                if (viewModel != null) {
                    viewModelExistingUsername = viewModel.getWorkerId();
                }
                if (viewModelExistingUsername != null) {
                    viewModelExistingUsernameEmpty = viewModelExistingUsername.isEmpty();
                }
                if ((dirtyFlags & 0xc0L) != 0) {
                    // The added bit only records the branch (0x800 empty, 0x400 not empty); no
                    // later test in this method reads 0x400 or 0x800.
                    dirtyFlags |= viewModelExistingUsernameEmpty ? 0x800L : 0x400L;
                }
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                // read viewModel.getFullName()
                if (viewModel != null) {
                    viewModelFullName = viewModel.getFullName();
                }
                updateLiveDataRegistration(2, viewModelFullName);
                if (viewModelFullName != null) {
                    viewModelFullNameValue = viewModelFullName.getValue();
                }
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                // read viewModel.getUsername()
                if (viewModel != null) {
                    viewModelUsername = viewModel.getUsername();
                }
                updateLiveDataRegistration(3, viewModelUsername);
                if (viewModelUsername != null) {
                    viewModelUsernameValue = viewModelUsername.getValue();
                }
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                // read viewModel.getUserTypeFlag()
                if (viewModel != null) {
                    viewModelUserTypeFlag = viewModel.getUserTypeFlag();
                }
                updateLiveDataRegistration(4, viewModelUserTypeFlag);
                // read !viewModel.getUserTypeFlag().getValue()
                viewModelUserTypeFlagNotSet = ViewDataBinding.safeUnbox(Boolean.valueOf(!ViewDataBinding.safeUnbox(viewModelUserTypeFlag != null
                        ? viewModelUserTypeFlag.getValue() : null)));
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                // read viewModel.getRoleName()
                if (viewModel != null) {
                    viewModelRoleName = viewModel.getRoleName();
                }
                updateLiveDataRegistration(5, viewModelRoleName);
                if (viewModelRoleName != null) {
                    viewModelRoleNameValue = viewModelRoleName.getValue();
                }
                // A null role value leaves viewModelRoleNameEmpty false, so null, not the prompt,
                // reaches setText. Only an empty string is swapped for the fixed prompt text.
                if (viewModelRoleNameValue != null) {
                    viewModelRoleNameEmpty = viewModelRoleNameValue.isEmpty();
                }
                if ((dirtyFlags & 0xe0L) != 0) {
                    dirtyFlags |= viewModelRoleNameEmpty ? 0x200L : 0x100L;
                }
            }
        }
        // Masking with 0xe0 drops the 0x100 and 0x200 branch bits, so only the view model, full
        // invalidation and role name bits count. Example: the role name changed to an empty
        // string, so dirtyFlags becomes 0x20, then 0x220. 0x220 & 0xe0 is 0x20, so the prompt is
        // shown.
        long roleNameFlags = dirtyFlags & 0xe0L;
        if (roleNameFlags != 0) {
            // read viewModel.getRoleName().getValue().isEmpty() ? "请选择" : viewModel.getRoleName().getValue()
            if (viewModelRoleNameEmpty) {
                viewModelRoleNameValue = "请选择";
            }
        } else {
            // The null assigned here goes nowhere, because primaryText's text is set below only
            // when roleNameFlags is non-zero.
            viewModelRoleNameValue = null;
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            // textInput is editable only when the worker id is an empty string; a non-empty or
            // null id disables it.
            this.textInput.setEnabled(viewModelExistingUsernameEmpty);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // TextViewBindingAdapter.setText leaves the view alone when the text already matches.
            // A value that came from the user's own typing therefore does not reset the input or
            // fire firstTextWatcher again.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textInput, viewModelUsernameValue);
        }
        // Only 0x80, set by invalidateAll, attaches the four watchers. setViewModel alone leaves
        // the attached ones in place.
        if ((dirtyFlags & 0x80L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.textInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, firstTextWatcher);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.firstNoEmojiInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, secondTextWatcher);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.secondNoEmojiInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, thirdTextWatcher);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.thirdNoEmojiInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, fourthTextWatcher);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstNoEmojiInput, viewModelContactInformationValue);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondNoEmojiInput, viewModelFullNameValue);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.thirdNoEmojiInput, viewModelRemarksValue);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // Enabled unless the user-type flag is true, as worked out in the read block above.
            this.primaryText.setEnabled(viewModelUserTypeFlagNotSet);
        }
        if (roleNameFlags != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.primaryText, viewModelRoleNameValue);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getRemarks()
        flag 1 (0x2L): viewModel.getContactInformation()
        flag 2 (0x4L): viewModel.getFullName()
        flag 3 (0x8L): viewModel.getUsername()
        flag 4 (0x10L): viewModel.getUserTypeFlag()
        flag 5 (0x20L): viewModel.getRoleName()
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
        flag 8 (0x100L): viewModel.getRoleName().getValue().isEmpty() is false
        flag 9 (0x200L): viewModel.getRoleName().getValue().isEmpty() is true
        flag 10 (0x400L): viewModel.getWorkerId().isEmpty() is false
        flag 11 (0x800L): viewModel.getWorkerId().isEmpty() is true
    flag mapping end*/
}
