/*
 * Binds an AddPromoterViewModel to a form. mobile, nickName and levelName drive nameInput,
 * codeInput and passwordInput; inviterMobile drives titleView; code drives subtitleView; and
 * promoterId decides whether codeInput and passwordInput are enabled. Each of the five LiveData
 * fields owns an observer slot and a dirty bit, and model replacement and full invalidation own
 * two more bits. executeBindings reads only the sources whose bits are set and writes only the
 * matching views. Four text listeners, attached on full invalidation, copy edits from nameInput,
 * codeInput, passwordInput and titleView back into mobile, nickName, levelName and inviterMobile.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.common.state.StringLiveData;
import app.promoter.AddPromoterViewModel;
import app.share.ViewBindingAdapters;

/**
 * Binds AddPromoterViewModel to four EditTexts and a TextView. mobile, nickName, inviterMobile and
 * levelName flow both ways, while code and promoterId only flow into the views.
 */
public class FormEditsBinding extends ToolbarEditFormBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 6 to 9 hold the toolbar, container, frame and confirm button, which have ids but no
     * expressions; slots 0 to 5 are located through binding tags.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final ConstraintLayout mRoot;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;

    static {
        sViewsWithIds.put(com.mibevo.mall.R.id.toolbar, 6);
        sViewsWithIds.put(com.mibevo.mall.R.id.container, 7);
        sViewsWithIds.put(com.mibevo.mall.R.id.frame_layout_2, 8);
        sViewsWithIds.put(com.mibevo.mall.R.id.confirm_button, 9);
    }

    public FormEditsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the size of the bindings array, covering slots 0 through 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public FormEditsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 observer slots: 0 is inviterMobile, 1 mobile, 2 code, 3 nickName and 4 levelName,
        // matching the switch in onFieldChange.
        super(bindingComponent, root, 5
            , (com.mibevo.mall.widget.NToolbar) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[9]
            );
        // nameInput, codeInput and passwordInput are set by the superclass constructor; their
        // binding tags are cleared here, like those of the views this class holds, because all of
        // them carry expressions.
        this.nameInput.setTag(null);
        this.codeInput.setTag(null);
        this.passwordInput.setTag(null);
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.titleView = (android.widget.TextView) bindings[4];
        this.titleView.setTag(null);
        this.subtitleView = (android.widget.TextView) bindings[5];
        this.subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is part of every mask in executeBindings, so the pass after it re-reads all
                // five LiveData fields and promoterId and attaches the four text watchers.
                mDirtyFlags = 0x40L;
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
        // Id 9 is the only id accepted; any other id returns false and leaves the model untouched.
        if (9 == variableId) {
            setViewModel((app.promoter.AddPromoterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.promoter.AddPromoterViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is in every per-field mask, so replacing the model re-reads all five
            // LiveData fields and promoterId and moves every observer to the new model's fields,
            // without reattaching the text watchers.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes by observer slot, not by method name: slot 2 (code) goes to onChangeFourthField
        // and slot 3 (nickName) goes to onChangeThirdField.
        switch (localFieldId) {
            case 0 :
                return onChangeFirstField((app.common.state.StringLiveData) object, fieldId);
            case 1 :
                return onChangeSecondField((app.common.state.StringLiveData) object, fieldId);
            case 2 :
                return onChangeFourthField((app.common.state.StringLiveData) object, fieldId);
            case 3 :
                return onChangeThirdField((app.common.state.StringLiveData) object, fieldId);
            case 4 :
                return onChangeFifthField((app.common.state.StringLiveData) object, fieldId);
        }
        return false;
    }
    /**
     * Each method of this kind sets the bit of its own slot, from 0x1 for slot 0 up to 0x10 for
     * slot 4. It does so only for field id 0, the id LiveData observers report, and returns true
     * so that a rebind follows.
     */
    public final boolean onChangeFirstField(app.common.state.StringLiveData ViewModelInviterMobile, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSecondField(app.common.state.StringLiveData ViewModelMobile, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x4, which executeBindings ties to code and subtitleView.
     */
    public final boolean onChangeFourthField(app.common.state.StringLiveData ViewModelCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x8, which executeBindings ties to nickName and codeInput.
     */
    public final boolean onChangeThirdField(app.common.state.StringLiveData ViewModelNickName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeFifthField(app.common.state.StringLiveData ViewModelLevelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the bits under the lock, so a notification that arrives during the
            // pass sets bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelInviterMobileGetValue = null;
        java.lang.String viewModelMobileGetValue = null;
        java.lang.String viewModelCodeGetValue = null;
        java.lang.String viewModelNickNameGetValue = null;
        java.lang.String viewModelLevelNameGetValue = null;
        boolean viewModelPromoterIdIsEmpty = false;
        AddPromoterViewModel viewModel = mViewModel;

        // 0x7f is the union of all seven bits, so any pending change enters the read phase.
        if ((dirtyFlags & 0x7fL) != 0) {
            // 0x61 is bit 0 (inviterMobile) plus 0x20 and 0x40. Example: after only nickName
            // changes, dirtyFlags is 0x8; 0x8 & 0x61 is zero, so this block is skipped and the
            // value stays null. The write to titleView below uses the same mask and is skipped
            // too, so that null never reaches the view.
            if ((dirtyFlags & 0x61L) != 0) {
                StringLiveData viewModelInviterMobile = null;
                if (viewModel != null) {
                    // read viewModel.inviterMobile
                    viewModelInviterMobile = viewModel.getInviterMobile();
                }
                // With a null model the LiveData is null, and registering null removes the
                // observer left on the previous model's field.
                updateLiveDataRegistration(0, viewModelInviterMobile);
                if (viewModelInviterMobile != null) {
                    viewModelInviterMobileGetValue = viewModelInviterMobile.getValue();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                StringLiveData viewModelMobile = null;
                if (viewModel != null) {
                    // read viewModel.mobile
                    viewModelMobile = viewModel.getMobile();
                }
                updateLiveDataRegistration(1, viewModelMobile);
                if (viewModelMobile != null) {
                    viewModelMobileGetValue = viewModelMobile.getValue();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                StringLiveData viewModelCode = null;
                if (viewModel != null) {
                    // read viewModel.code
                    viewModelCode = viewModel.getCode();
                }
                updateLiveDataRegistration(2, viewModelCode);
                if (viewModelCode != null) {
                    viewModelCodeGetValue = viewModelCode.getValue();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {
                StringLiveData viewModelNickName = null;
                if (viewModel != null) {
                    // read viewModel.nickName
                    viewModelNickName = viewModel.getNickName();
                }
                updateLiveDataRegistration(3, viewModelNickName);
                if (viewModelNickName != null) {
                    viewModelNickNameGetValue = viewModelNickName.getValue();
                }
            }
            if ((dirtyFlags & 0x70L) != 0) {
                StringLiveData viewModelLevelName = null;
                if (viewModel != null) {
                    // read viewModel.levelName
                    viewModelLevelName = viewModel.getLevelName();
                }
                updateLiveDataRegistration(4, viewModelLevelName);
                if (viewModelLevelName != null) {
                    viewModelLevelNameGetValue = viewModelLevelName.getValue();
                }
            }
            // promoterId is a plain String, read only when the model is set or everything is
            // invalidated; it is not registered for observation here.
            if ((dirtyFlags & 0x60L) != 0) {
                java.lang.String viewModelPromoterId = null;
                if (viewModel != null) {
                    // read viewModel.promoterId
                    viewModelPromoterId = viewModel.getPromoterId();
                }
                // isEmpty is true only for a non-null empty string; a null id or a null model
                // leaves the flag false.
                if (viewModelPromoterId != null) {
                    viewModelPromoterIdIsEmpty = viewModelPromoterId.isEmpty();
                }
            }
        }
        // setText skips the view when its text already equals the value, so the rebind caused by
        // the user's own edit through firstTextListener does not set nameInput's text again.
        if ((dirtyFlags & 0x62L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameInput, viewModelMobileGetValue);
        }
        // The watchers are attached only when bit 0x40 is set, that is, on the full pass started
        // by the constructor or by invalidateAll.
        if ((dirtyFlags & 0x40L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, firstTextListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.codeInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, secondTextListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, thirdTextListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.titleView, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inviterTextListener);
        }
        // Example: a promoterId of "" enables both fields, while any non-empty id, a null id or a
        // null model disables them.
        if ((dirtyFlags & 0x60L) != 0) {
            this.codeInput.setEnabled(viewModelPromoterIdIsEmpty);
            this.passwordInput.setEnabled(viewModelPromoterIdIsEmpty);
        }
        // nickName is shown in codeInput and levelName in passwordInput, the same pairs that
        // secondTextListener and thirdTextListener write back.
        if ((dirtyFlags & 0x68L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.codeInput, viewModelNickNameGetValue);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordInput, viewModelLevelNameGetValue);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelInviterMobileGetValue);
        }
        // code flows one way into subtitleView; no listener writes subtitleView's text back.
        if ((dirtyFlags & 0x64L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, viewModelCodeGetValue);
        }
    }
    /**
     * Fires on each text change in nameInput and writes the text into viewModel.mobile. That write
     * comes back through slot 1 and bit 0x2, and the rebind's setText finds the text unchanged.
     * Nothing is written when the model or mobile is null.
     */
    public androidx.databinding.InverseBindingListener firstTextListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.mobile.getValue()
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(nameInput);
            app.promoter.AddPromoterViewModel viewModel = mViewModel;
            app.common.state.StringLiveData viewModelMobile = null;
            boolean viewModelMobileJavaLangObjectNull = false;

            viewModelMobileJavaLangObjectNull = (viewModel) != (null);
            if (viewModelMobileJavaLangObjectNull) {
                viewModelMobile = viewModel.getMobile();

                viewModelMobileJavaLangObjectNull = (viewModelMobile) != (null);
                if (viewModelMobileJavaLangObjectNull) {
                    viewModelMobile.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Writes codeInput's text into nickName, whose change returns through slot 3 and bit 0x8; a
     * null model or null LiveData drops the edit.
     */
    public androidx.databinding.InverseBindingListener secondTextListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.nickName.getValue()
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(codeInput);
            app.promoter.AddPromoterViewModel viewModel = mViewModel;
            app.common.state.StringLiveData viewModelNickName = null;
            boolean viewModelNickNameJavaLangObjectNull = false;

            viewModelNickNameJavaLangObjectNull = (viewModel) != (null);
            if (viewModelNickNameJavaLangObjectNull) {
                viewModelNickName = viewModel.getNickName();

                viewModelNickNameJavaLangObjectNull = (viewModelNickName) != (null);
                if (viewModelNickNameJavaLangObjectNull) {
                    viewModelNickName.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Writes passwordInput's text into levelName, whose change returns through slot 4 and bit
     * 0x10; a null model or null LiveData drops the edit.
     */
    public androidx.databinding.InverseBindingListener thirdTextListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.levelName.getValue()
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(passwordInput);
            app.common.state.StringLiveData viewModelLevelName = null;
            boolean viewModelLevelNameJavaLangObjectNull = false;
            app.promoter.AddPromoterViewModel viewModel = mViewModel;

            viewModelLevelNameJavaLangObjectNull = (viewModel) != (null);
            if (viewModelLevelNameJavaLangObjectNull) {
                viewModelLevelName = viewModel.getLevelName();

                viewModelLevelNameJavaLangObjectNull = (viewModelLevelName) != (null);
                if (viewModelLevelNameJavaLangObjectNull) {
                    viewModelLevelName.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies the inviter field's text into viewModel.inviterMobile; dropped when either is null.
     */
    public androidx.databinding.InverseBindingListener inviterTextListener = new androidx.databinding.InverseBindingListener() {
        // Also fires when executeBindings sets titleView's text from inviterMobile; the value
        // written back then equals the current one, and the resulting rebind leaves the view
        // unchanged.
        @Override
        public void onChange() {
            app.promoter.AddPromoterViewModel viewModel = mViewModel;
            if (viewModel != null && viewModel.getInviterMobile() != null) {
                viewModel.getInviterMobile().setValue(androidx.databinding.adapters.TextViewBindingAdapter.getTextString(titleView));
            }
        }
    };
    /**
     * Bits follow the flag mapping below; the field holds all bits set until the constructor's
     * invalidateAll assigns 0x40.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.inviterMobile
        flag 1 (0x2L): viewModel.mobile
        flag 2 (0x4L): viewModel.code
        flag 3 (0x8L): viewModel.nickName
        flag 4 (0x10L): viewModel.levelName
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
