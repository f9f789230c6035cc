/*
 * Binds a form row made of a text field, a label, three checkboxes and two frames to a
 * LeaveMsgFieldItem, in both directions. Each of the item's six observables is watched in its own
 * registration slot. A change in a slot sets one bit of mDirtyFlags, setViewModel sets 0x40 and
 * invalidateAll sets 0x80. executeBindings takes and clears those bits, re-reads only the
 * observables whose masks match, and pushes their values into the views; on a pass after
 * invalidateAll it also installs the four inverse listeners. Those listeners work the other way,
 * copying edited text and checkbox states back into the same observables.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.leavemsg.LeaveMsgFieldItem;
import app.share.ViewBindingAdapters;

import com.mibevo.mall.R;

/**
 * mViewModel is read by every inverse listener and by executeBindings but is not declared here, so
 * it comes from ImagePickerBinding, which also receives the picker frame and remove icon.
 */
public class CheckboxFormBinding extends ImagePickerBinding {
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the picker frame and remove icon are located by id, at indexes 8 and 9 of the
        // bindings array; indexes 0 to 7 are the views this class binds to data.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.image_picker, 8);
        sViewsWithIds.put(R.id.picker_remove, 9);
    }
    @NonNull
    public final android.widget.FrameLayout mboundView0;
    /**
     * Two-way text field: it shows getContent() and writes edits back through textListener.
     */
    @NonNull
    public final android.widget.EditText mboundView1;
    /**
     * One-way label that shows getTypeLabel().
     */
    @NonNull
    public final android.widget.TextView mboundView2;
    /**
     * Bound two-way to getRequired() through checkedListener.
     */
    @NonNull
    public final AppCompatCheckBox mboundView3;
    /**
     * Receives a visibility flag that is false only when getType() reads 1.
     */
    @NonNull
    public final FrameLayout mboundView4;
    /**
     * Bound two-way to getOption() through secondCheckedListener.
     */
    @NonNull
    public final AppCompatCheckBox mboundView5;
    /**
     * Receives a visibility flag that is false only when getType() reads 6.
     */
    @NonNull
    public final FrameLayout mboundView6;
    /**
     * Bound two-way to getExtraOption() through thirdCheckedListener.
     */
    @NonNull
    public final AppCompatCheckBox mboundView7;
    /**
     * Reads the field's current text and stores it in getContent(). With a null view model or a
     * null content observable the edit is dropped without error. Setting the observable fires its
     * slot-1 callback, which marks bit 0x2 so the next pass re-reads the content.
     */
    public androidx.databinding.InverseBindingListener textListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(getNameEditText(CheckboxFormBinding.this));
            androidx.databinding.ObservableField<java.lang.String> viewModelName = null;
            app.leavemsg.LeaveMsgFieldItem viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelName = viewModel.getContent();

                if (viewModelName != null) {
                    viewModelName.set(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Copies the first checkbox's state into getRequired(), with the same null handling as
     * textListener.
     */
    public androidx.databinding.InverseBindingListener checkedListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            boolean dataBindingListenerCheckedJavaLangObjectNull = (getFirstCheckBox(CheckboxFormBinding.this).isChecked());
            androidx.databinding.ObservableBoolean viewModelChecked = null;
            app.leavemsg.LeaveMsgFieldItem viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelChecked = viewModel.getRequired();

                if (viewModelChecked != null) {
                    viewModelChecked.set((boolean) dataBindingListenerCheckedJavaLangObjectNull);
                }
            }
        }
    };
    /**
     * Copies the second checkbox's state into getOption(); a null model or null observable drops
     * it.
     */
    public androidx.databinding.InverseBindingListener secondCheckedListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            boolean dataBindingListenerSecondCheckedJavaLangObjectNull = (getSecondCheckBox(CheckboxFormBinding.this).isChecked());
            app.leavemsg.LeaveMsgFieldItem viewModel = mViewModel;
            androidx.databinding.ObservableBoolean viewModelSecondChecked = null;
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelSecondChecked = viewModel.getOption();

                if (viewModelSecondChecked != null) {
                    viewModelSecondChecked.set((boolean) dataBindingListenerSecondCheckedJavaLangObjectNull);
                }
            }
        }
    };
    /**
     * Copies the third checkbox's state into getExtraOption(); a null model or null observable
     * drops it.
     */
    public androidx.databinding.InverseBindingListener thirdCheckedListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            boolean dataBindingListenerThirdCheckedJavaLangObjectNull = (getThirdCheckBox(CheckboxFormBinding.this).isChecked());
            androidx.databinding.ObservableBoolean viewModelThirdChecked = null;
            app.leavemsg.LeaveMsgFieldItem viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelThirdChecked = viewModel.getExtraOption();

                if (viewModelThirdChecked != null) {
                    viewModelThirdChecked.set((boolean) dataBindingListenerThirdCheckedJavaLangObjectNull);
                }
            }
        }
    };

    /**
     * mapBindings collects the ten views of root (indexes 0 to 9) into one array, which the other
     * constructor unpacks by index.
     */
    public CheckboxFormBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public CheckboxFormBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six is the number of observable registration slots, matching the six cases in
        // onFieldChange.
        super(bindingComponent, root, 6
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.ImageView) bindings[9]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tag the layout carried so the view could be located; it is no longer needed
        // once the reference is held.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatCheckBox) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.FrameLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatCheckBox) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.FrameLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (androidx.appcompat.widget.AppCompatCheckBox) bindings[7];
        this.mboundView7.setTag(null);
        // Tags root with this binding so it can be looked up again from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the flags instead of ORing them. Every mask tested in executeBindings includes
        // 0x80, so the next pass re-reads all six observables and reinstalls the listeners.
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any dirty bit is set. The field starts at all ones and only executeBindings
        // resets it to zero.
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
        // Only variable id 1 is accepted. Its value is cast to LeaveMsgFieldItem, so an object of
        // another type throws ClassCastException; any other id returns false and changes nothing.
        if (1 == variableId) {
            setViewModel((app.leavemsg.LeaveMsgFieldItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.leavemsg.LeaveMsgFieldItem ViewModel) {
        // Bit 0x40 is part of every observable mask, so a new model, or null, makes the next pass
        // re-register all six slots. With null, each slot is emptied and the views get null text,
        // unchecked boxes and both frames flagged visible, because the type reads as 0.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot N leads to the handler that sets bit 1<<N. Slot 0 is getTypeLabel(), 1
        // getContent(), 2 getRequired(), 3 getType(), 4 getExtraOption() and 5 getOption(), as
        // registered in executeBindings; each handler's effect follows its slot, whatever its
        // name. Returning true makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onNameChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onLabelChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onSecondCheckedChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onStatusChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onFirstCheckedChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onThirdCheckedChanged((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0 (type label). Only fieldId 0 is handled; any other id returns false and schedules
     * nothing. Bit 0x1 completes mask 0xc1, which refreshes mboundView2.
     */
    public final boolean onNameChanged(androidx.databinding.ObservableField<java.lang.String> viewModelName, int fieldId) {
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
     * Slot 1 (content): bit 0x2, mask 0xc2, refreshes mboundView1.
     */
    public final boolean onLabelChanged(androidx.databinding.ObservableField<java.lang.String> viewModelLabel, int fieldId) {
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
     * Slot 2 (required): bit 0x4, mask 0xc4, refreshes the first checkbox.
     */
    public final boolean onSecondCheckedChanged(androidx.databinding.ObservableBoolean viewModelSecondChecked, int fieldId) {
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
     * Slot 3 (type): bit 0x8, mask 0xc8, recomputes the visibility of both frames.
     */
    public final boolean onStatusChanged(androidx.databinding.ObservableInt viewModelStatus, int fieldId) {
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
     * Slot 4 (extra option): bit 0x10, mask 0xd0, refreshes the third checkbox.
     */
    public final boolean onFirstCheckedChanged(androidx.databinding.ObservableBoolean viewModelChecked, int fieldId) {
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
    /**
     * Slot 5 (option): bit 0x20, mask 0xe0, refreshes the second checkbox.
     */
    public final boolean onThirdCheckedChanged(androidx.databinding.ObservableBoolean viewModelThirdChecked, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock. A change that arrives during the pass
        // sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LeaveMsgFieldItem viewModel = mViewModel;
        String viewModelLabelGet;
        String viewModelNameGet;
        boolean viewModelStatusNotSix;
        boolean viewModelSecondChecked;
        boolean viewModelStatusNotOne;
        boolean viewModelChecked;
        boolean viewModelThirdChecked;

        // If no bit is set, every value falls back to null or false, and no view is touched
        // because no mask below matches.
        if ((dirtyFlags & 0xffL) != 0) {
            if ((dirtyFlags & 0xc1L) != 0) {
                ObservableField<String> viewModelLabel = viewModel != null ? viewModel.getTypeLabel() : null;
                // updateRegistration moves slot 0's listener to this observable and drops the
                // previous one; with a null model the slot is emptied.
                updateRegistration(0, viewModelLabel);
                viewModelLabelGet = viewModelLabel != null ? viewModelLabel.get() : null;
            } else {
                viewModelLabelGet = null;
            }
            // Starts true so that only an actual type of 1 turns it false. A null model or null
            // observable reads 0 and leaves both frames flagged visible.
            viewModelStatusNotOne = true;
            if ((dirtyFlags & 0xc2L) != 0) {
                ObservableField<String> viewModelName = viewModel != null ? viewModel.getContent() : null;
                updateRegistration(1, viewModelName);
                viewModelNameGet = viewModelName != null ? viewModelName.get() : null;
            } else {
                viewModelNameGet = null;
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                ObservableBoolean viewModelCheckedField = viewModel != null ? viewModel.getRequired() : null;
                updateRegistration(2, viewModelCheckedField);
                viewModelChecked = viewModelCheckedField != null && viewModelCheckedField.get();
            } else {
                viewModelChecked = false;
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                ObservableInt viewModelStatus = viewModel != null ? viewModel.getType() : null;
                updateRegistration(3, viewModelStatus);
                int viewModelStatusGet = viewModelStatus != null ? viewModelStatus.get() : 0;
                // Example: a type of 6 gives notSix false and notOne true; a type of 1 gives
                // notSix true and notOne false.
                viewModelStatusNotSix = viewModelStatusGet != 6;
                if (viewModelStatusGet == 1) {
                    viewModelStatusNotOne = false;
                }
            } else {
                // These false values are never applied, because the visibility update below checks
                // the same 0xc8 mask.
                viewModelStatusNotOne = false;
                viewModelStatusNotSix = false;
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                ObservableBoolean viewModelThirdCheckedField = viewModel != null ? viewModel.getExtraOption() : null;
                updateRegistration(4, viewModelThirdCheckedField);
                viewModelThirdChecked = viewModelThirdCheckedField != null && viewModelThirdCheckedField.get();
            } else {
                viewModelThirdChecked = false;
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                ObservableBoolean viewModelSecondCheckedField = viewModel != null ? viewModel.getOption() : null;
                updateRegistration(5, viewModelSecondCheckedField);
                viewModelSecondChecked = viewModelSecondCheckedField != null && viewModelSecondCheckedField.get();
            } else {
                viewModelSecondChecked = false;
            }
        } else {
            viewModelLabelGet = null;
            viewModelNameGet = null;
            viewModelStatusNotOne = false;
            viewModelChecked = false;
            viewModelSecondChecked = false;
            viewModelStatusNotSix = false;
            viewModelThirdChecked = false;
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, viewModelNameGet);
        }
        // Runs only on a pass after invalidateAll. On the constructor's first pass the text is set
        // just above, before the watcher is attached, so the initial content is not copied back
        // through textListener.
        if ((dirtyFlags & 0x80L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.mboundView1, null, null, null, textListener);
            CompoundButtonBindingAdapter.setListeners(this.mboundView3, null, checkedListener);
            CompoundButtonBindingAdapter.setListeners(this.mboundView5, null, secondCheckedListener);
            CompoundButtonBindingAdapter.setListeners(this.mboundView7, null, thirdCheckedListener);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, viewModelLabelGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.mboundView3, viewModelChecked);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            // Example: a type of 1 passes false for mboundView4 and true for mboundView6; a type
            // of 6 does the reverse.
            ViewBindingAdapters.setVisible(this.mboundView4, viewModelStatusNotOne);
            ViewBindingAdapters.setVisible(this.mboundView6, viewModelStatusNotSix);
        }
        // The second checkbox follows slot 5 (0x20) and the third follows slot 4 (0x10), matching
        // the observables their inverse listeners write.
        if ((dirtyFlags & 0xe0L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.mboundView5, viewModelSecondChecked);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.mboundView7, viewModelThirdChecked);
        }
    }

    /**
     * These static accessors let the inverse listeners, which run inside anonymous classes, reach
     * the bound views.
     */
    public static EditText getNameEditText(CheckboxFormBinding binding) {
        return binding.mboundView1;
    }

    public static AppCompatCheckBox getFirstCheckBox(CheckboxFormBinding binding) {
        return binding.mboundView3;
    }

    public static AppCompatCheckBox getSecondCheckBox(CheckboxFormBinding binding) {
        return binding.mboundView5;
    }

    public static AppCompatCheckBox getThirdCheckBox(CheckboxFormBinding binding) {
        return binding.mboundView7;
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
