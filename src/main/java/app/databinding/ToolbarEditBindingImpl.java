/*
 * Keeps a buyer info screen in step with BuyerInfoViewModel. Each observed StringLiveData owns one
 * observer slot and one dirty bit, and a change sets that bit so executeBindings rewrites only its
 * view. setViewModel sets 0x40 and invalidateAll sets 0x80. Both bits are in every mask, so either
 * one refreshes every view. Only 0x80 attaches the write-back listeners, which read mViewModel
 * each time they fire and so follow a later setViewModel without being re-attached.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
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

import app.buyer.label.BuyerInfoViewModel;
import app.common.state.StringLiveData;

/**
 * Binds six string fields of BuyerInfoViewModel to this layout, three of them both ways: phoneInput,
 * nameText and addressInput write their text back.
 */
public class ToolbarEditBindingImpl extends ToolbarEditBinding2  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 7 to 9 hold views referenced only by ID. Slot 0 is the root and slots 1 to 6 are
        // the bound views, which makes the 10 slots passed to mapBindings.
        sViewsWithIds.put(com.mibevo.mall.R.id.toolbar, 7);
        sViewsWithIds.put(com.mibevo.mall.R.id.scroll_view, 8);
        sViewsWithIds.put(com.mibevo.mall.R.id.text_view_2, 9);
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;
    // listeners
    public InverseBindingListener titleWatcher = new InverseBindingListener() {
        // Despite its name, this listener copies phoneInput text into viewModel.getMobile(). The
        // edit is dropped when the view model or its phone field is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.getMobile()
            //         is viewModel.getMobile().setValue((java.lang.String) text)
            String text = TextViewBindingAdapter.getTextString(phoneInput);
            // localize variables for thread safety
            // viewModel
            BuyerInfoViewModel viewModel = mViewModel;
            // viewModel.getMobile()
            StringLiveData viewModelPhone = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getMobile() != null
            boolean viewModelPhoneJavaLangObjectNull = false;

            // mViewModel is read once into the local above, so the null check and the getter call
            // see the same object.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelPhone = viewModel.getMobile();

                viewModelPhoneJavaLangObjectNull = (viewModelPhone) != (null);
                if (viewModelPhoneJavaLangObjectNull) {

                    // setValue reaches observer slot 2, which marks 0x4 and schedules a rebind.
                    // The next pass calls setText on phoneInput with text it already holds, so the
                    // view is left as it is and the loop stops.
                    viewModelPhone.setValue(((java.lang.String) text));
                }
            }
        }
    };
    /**
     * Despite its name, this listener copies addressInput text into viewModel.getAddressInput(). It is
     * a no-op while the view model or that field is null.
     */
    public InverseBindingListener descriptionWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getAddressInput()
            //         is viewModel.getAddressInput().setValue((java.lang.String) text)
            String text = TextViewBindingAdapter.getTextString(addressInput);
            // localize variables for thread safety
            // viewModel
            BuyerInfoViewModel viewModel = mViewModel;
            // viewModel.getAddressInput()
            StringLiveData viewModelAddress = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getAddressInput() != null
            boolean viewModelAddressJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelAddress = viewModel.getAddressInput();

                viewModelAddressJavaLangObjectNull = (viewModelAddress) != (null);
                if (viewModelAddressJavaLangObjectNull) {

                    // The change returns through slot 5 and bit 0x20. addressInput is rewritten
                    // only if its text differs from the stored value.
                    viewModelAddress.setValue(((java.lang.String) text));
                }
            }
        }
    };

    /**
     * Copies nameText (the real-name field) into viewModel.getRealName(); dropped while the view
     * model or that field is null.
     */
    public InverseBindingListener nameWatcher = () -> {
        // The write returns through slot 1 and bit 0x2, which reaches nameText on the next pass.
        BuyerInfoViewModel viewModel = mViewModel;
        if (viewModel != null && viewModel.getRealName() != null) {
            viewModel.getRealName().setValue(TextViewBindingAdapter.getTextString(nameText));
        }
    };

    public ToolbarEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public ToolbarEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of LiveData observer slots. It matches registrations 0 to 5 in
        // executeBindings and the six cases of onFieldChange, so adding an observed field means
        // raising it.
        super(bindingComponent, root, 6
            , (NToolbar) bindings[7]
            , (EditText) bindings[1]
            , (EditText) bindings[2]
            , (ScrollView) bindings[8]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            , (TextView) bindings[9]
            , (TextView) bindings[3]
            );
        // Binding tags are cleared only on the root and the six bound views; the toolbar, scroll
        // view and ID-only text view are not touched.
        this.phoneInput.setTag(null);
        this.addressInput.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        this.descriptionText.setTag(null);
        this.nameText.setTag(null);
        this.remarkText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is in every mask tested in executeBindings, and it is the only bit that
                // attaches the three watchers. Assigning it also replaces the all-ones start
                // value, and hasPendingBindings stays true until the first pass clears it.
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
        // 9 is the id passed to notifyPropertyChanged for the view model. Other ids return false,
        // so the caller knows the value was not taken.
        if (9 == variableId) {
            setViewModel((BuyerInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BuyerInfoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x40 is in every field mask. The next pass therefore re-reads all six fields from
            // the new model and moves each observer slot onto its LiveData, or releases the slots
            // when the model is null.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots as registered in executeBindings: 0 birthday text, 1 real name, 2 mobile, 3 email,
        // 4 remark, 5 address. Each case marks the bit for its slot's position. An unknown slot
        // falls through to false and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((StringLiveData) object, fieldId);
            case 1 :
                return onChangeName((StringLiveData) object, fieldId);
            case 2 :
                return onChangePhone((StringLiveData) object, fieldId);
            case 3 :
                return onChangeDescription((StringLiveData) object, fieldId);
            case 4 :
                return onChangeRemark((StringLiveData) object, fieldId);
            case 5 :
                return onChangeAddress((StringLiveData) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeTitle(StringLiveData ViewModelJavaLangObjectNull, int fieldId) {
        // fieldId 0 means the LiveData's value changed. Returning true makes the superclass
        // request a rebind, and any other fieldId is ignored. Slot 0 is getBirthdayText(), which
        // is shown in titleText.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeName(StringLiveData ViewModelHJavaLangObjectNull, int fieldId) {
        // Slot 1 is getRealName(), which is shown in nameText.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangePhone(StringLiveData ViewModelAJavaLangObjectNull, int fieldId) {
        // Slot 2 is getMobile(), which is shown in phoneInput and written back by titleWatcher.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeDescription(StringLiveData ViewModelBJavaLangObjectNull, int fieldId) {
        // Slot 3 is getEmailInput(), which is shown in descriptionText.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeRemark(StringLiveData ViewModelEJavaLangObjectNull, int fieldId) {
        // Slot 4 is getRemarkInput(), which is shown in remarkText.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeAddress(StringLiveData ViewModelGJavaLangObjectNull, int fieldId) {
        // Slot 5 is getAddressInput(), which is shown in addressInput and written back by
        // descriptionWatcher.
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
        // The bits are copied and cleared under the lock, so changes arriving during this pass set
        // new bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        BuyerInfoViewModel viewModel = mViewModel;
        // viewModel.getBirthdayText().getValue()
        String viewModelTitleValue = null;
        // viewModel.getRealName().getValue()
        String viewModelNameValue = null;
        // viewModel.getMobile().getValue()
        String viewModelPhoneValue = null;
        // viewModel.getEmailInput().getValue()
        String viewModelDescriptionValue = null;
        // viewModel.getRemarkInput().getValue()
        String viewModelRemarkValue = null;
        // viewModel.getAddressInput().getValue()
        String viewModelAddressValue = null;
        StringLiveData viewModelTitle = null;
        StringLiveData viewModelName = null;
        StringLiveData viewModelPhone = null;
        StringLiveData viewModelDescription = null;
        StringLiveData viewModelRemark = null;
        StringLiveData viewModelAddress = null;

        // 0xff covers all eight bits in use; a pass with none of them set touches no view.
        if ((dirtyFlags & 0xffL) != 0) {

            // Each mask is 0xc0 plus one slot bit. Example: a new mobile value leaves dirtyFlags
            // at 0x4. Only 0x4 & 0xc4 is non-zero, so only the mobile block runs and only
            // phoneInput is rewritten. After setViewModel, dirtyFlags is 0x40 and all six blocks
            // run.
            if ((dirtyFlags & 0xc1L) != 0) {
                // read viewModel.getBirthdayText()
                if (viewModel != null) {
                    viewModelTitle = viewModel.getBirthdayText();
                }
                // Runs even when viewModelTitle is null, so slot 0 follows the current LiveData,
                // or is released when there is none.
                updateLiveDataRegistration(0, viewModelTitle);
                if (viewModelTitle != null) {
                    viewModelTitleValue = viewModelTitle.getValue();
                }
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                // read viewModel.getRealName()
                if (viewModel != null) {
                    viewModelName = viewModel.getRealName();
                }
                updateLiveDataRegistration(1, viewModelName);
                if (viewModelName != null) {
                    viewModelNameValue = viewModelName.getValue();
                }
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                // read viewModel.getMobile()
                if (viewModel != null) {
                    viewModelPhone = viewModel.getMobile();
                }
                updateLiveDataRegistration(2, viewModelPhone);
                if (viewModelPhone != null) {
                    viewModelPhoneValue = viewModelPhone.getValue();
                }
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                // read viewModel.getEmailInput()
                if (viewModel != null) {
                    viewModelDescription = viewModel.getEmailInput();
                }
                updateLiveDataRegistration(3, viewModelDescription);
                if (viewModelDescription != null) {
                    viewModelDescriptionValue = viewModelDescription.getValue();
                }
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                // read viewModel.getRemarkInput()
                if (viewModel != null) {
                    viewModelRemark = viewModel.getRemarkInput();
                }
                updateLiveDataRegistration(4, viewModelRemark);
                if (viewModelRemark != null) {
                    viewModelRemarkValue = viewModelRemark.getValue();
                }
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                // read viewModel.getAddressInput()
                if (viewModel != null) {
                    viewModelAddress = viewModel.getAddressInput();
                }
                updateLiveDataRegistration(5, viewModelAddress);
                if (viewModelAddress != null) {
                    viewModelAddressValue = viewModelAddress.getValue();
                }
            }
        }
        // A value that came from typing into phoneInput already matches, so
        // TextViewBindingAdapter.setText leaves the view and its cursor unchanged.
        if ((dirtyFlags & 0xc4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneInput, viewModelPhoneValue);
        }
        // Reached only when invalidateAll has set 0x80, which the constructor does once.
        // setViewModel does not re-attach the watchers.
        if ((dirtyFlags & 0x80L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, titleWatcher);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.addressInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, descriptionWatcher);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, nameWatcher);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressInput, viewModelAddressValue);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelTitleValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, viewModelDescriptionValue);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // nameText is rewritten from getRealName() here, and nameWatcher copies edits back
            // into that same LiveData.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, viewModelNameValue);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.remarkText, viewModelRemarkValue);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getBirthdayText()
        flag 1 (0x2L): viewModel.getRealName()
        flag 2 (0x4L): viewModel.getMobile()
        flag 3 (0x8L): viewModel.getEmailInput()
        flag 4 (0x10L): viewModel.getRemarkInput()
        flag 5 (0x20L): viewModel.getAddressInput()
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
