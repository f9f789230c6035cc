/*
 * Keeps a three-field reset-password form (username, password, verify code) and its send-code and
 * submit buttons in step with a ResetPasswordViewModel and a GTVerifier. Setting either variable,
 * a LiveData change routed through onFieldChange, or invalidateAll sets bits in mDirtyFlags and
 * requests a rebind. executeBindings then takes and clears those bits, re-reads only the affected
 * LiveData values, re-registers observers, and pushes text, enabled state, text colour and
 * clear-button visibility to the views. Typing flows back through three InverseBindingListener
 * fields that write EditText text into the model's LiveData, and the clear buttons reach the model
 * through onClick. mDirtyFlags is the shared state, guarded by synchronized(this) in each method
 * that touches it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.account.ResetPasswordViewModel;
import app.share.ViewBindingAdapters;
import com.mibevo.mall.utils.GTVerifier;
import app.common.state.StringLiveData;
import app.common.state.ToggleLiveData;
import ui.ClickHandlers;

/**
 * Implements ClickHandlers.ClickCallback so the click listeners built in the constructor report
 * back through onClick with their numeric id.
 */
public class EditFormBinding5 extends EditFormBinding5Base implements ClickHandlers.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Maps layout ids of views without binding expressions to slots 9 through 20 of the array
     * filled by mapBindings; slots 0 to 8 hold the root and the eight bound views, the same nine
     * whose tags the constructor clears.
     */
    @Nullable
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(com.mibevo.mall.R.id.status_bar, 9);
        viewsWithIds.put(com.mibevo.mall.R.id.avatar, 10);
        viewsWithIds.put(com.mibevo.mall.R.id.image_0422, 11);
        viewsWithIds.put(com.mibevo.mall.R.id.label_tertiary, 12);
        viewsWithIds.put(com.mibevo.mall.R.id.text_0671, 13);
        viewsWithIds.put(com.mibevo.mall.R.id.view_02dd, 14);
        viewsWithIds.put(com.mibevo.mall.R.id.text_0905, 15);
        viewsWithIds.put(com.mibevo.mall.R.id.view_02e7, 16);
        viewsWithIds.put(com.mibevo.mall.R.id.text_07f5, 17);
        viewsWithIds.put(com.mibevo.mall.R.id.image_03e1, 18);
        viewsWithIds.put(com.mibevo.mall.R.id.view_02e2, 19);
        viewsWithIds.put(com.mibevo.mall.R.id.btn_sold_out_goods_show_status, 20);
    }
    // views
    @NonNull
    public final ConstraintLayout mRootLayout;
    // listeners
    @Nullable
    public final View.OnClickListener mCallback3;
    @Nullable
    public final View.OnClickListener mCallback2;
    @Nullable
    public final View.OnClickListener mCallback1;
    // Inverse Binding Event Handlers
    public InverseBindingListener usernameEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of ResetPasswordViewModel.username.getValue()
            String callbackArg_0 = TextViewBindingAdapter.getTextString(usernameEdit);
            // Called through the text watcher attached in executeBindings; copies the username
            // EditText text into the model's username LiveData, and does nothing when the model or
            // that LiveData is null, so typing before a model is set is not stored.
            ResetPasswordViewModel ResetPasswordViewModel = EditFormBinding5.this.ResetPasswordViewModel;
            if (ResetPasswordViewModel != null) {
                StringLiveData ResetPasswordViewModelUsername = ResetPasswordViewModel.getUsername();
                if (ResetPasswordViewModelUsername != null) {
                    ResetPasswordViewModelUsername.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same write-back for the password field; once local field 5 is registered, the resulting
     * LiveData change returns through onField5Changed and marks bit 0x20.
     */
    public InverseBindingListener passwordEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of ResetPasswordViewModel.password.getValue()
            String callbackArg_0 = TextViewBindingAdapter.getTextString(passwordEdit);
            ResetPasswordViewModel ResetPasswordViewModel = EditFormBinding5.this.ResetPasswordViewModel;
            if (ResetPasswordViewModel != null) {
                StringLiveData ResetPasswordViewModelPassword = ResetPasswordViewModel.getPassword();
                if (ResetPasswordViewModelPassword != null) {
                    ResetPasswordViewModelPassword.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same write-back for the verify-code field, which returns through local field 2 and bit 0x4.
     */
    public InverseBindingListener verifyCodeEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of ResetPasswordViewModel.verifyCode.getValue()
            String callbackArg_0 = TextViewBindingAdapter.getTextString(verifyCodeEdit);
            ResetPasswordViewModel ResetPasswordViewModel = EditFormBinding5.this.ResetPasswordViewModel;
            if (ResetPasswordViewModel != null) {
                StringLiveData ResetPasswordViewModelVerifyCode = ResetPasswordViewModel.getVerifyCode();
                if (ResetPasswordViewModelVerifyCode != null) {
                    ResetPasswordViewModelVerifyCode.setValue(callbackArg_0);
                }
            }
        }
    };

    public EditFormBinding5(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the size of the bindings array, one past the highest slot 20 used in viewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, includedLayouts, viewsWithIds));
    }

    public EditFormBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the count of local field ids, 0 through 8, that onFieldChange and
        // updateLiveDataRegistration use.
        super(bindingComponent, root, 9
                , (com.solbebex.baselib.widget.FakeStatusBar) bindings[9]
                , (android.view.View) bindings[14]
                , (android.view.View) bindings[19]
                , (android.view.View) bindings[16]
                , (android.widget.EditText) bindings[1]
                , (com.mibevo.mall.widget.NoEmojiEditText) bindings[6]
                , (android.widget.EditText) bindings[3]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.ImageView) bindings[18]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[15]
        );
        // The binding tags are only needed by mapBindings to place views in the array, which has
        // already run, so they are cleared here.
        this.usernameEdit.setTag(null);
        this.passwordEdit.setTag(null);
        this.verifyCodeEdit.setTag(null);
        this.clearUsernameButton.setTag(null);
        this.clearPasswordButton.setTag(null);
        this.clearVerifyCodeButton.setTag(null);
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.submitButton.setTag(null);
        this.sendCodeButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new ClickHandlers(this, 3);
        // The ids 1, 2 and 3 are the sourceId values onClick switches on.
        mCallback2 = new ClickHandlers(this, 2);
        mCallback1 = new ClickHandlers(this, 1);
        // Starts with only the 0x800 bit so the first executeBindings pass computes every view and
        // attaches the text watchers and click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment rather than OR: each gate in executeBindings either includes 0x800
            // or depends on a bit set during the pass, so 0x800 alone re-runs everything.
            mDirtyFlags = 0x800L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 7 is the verifier and 9 the view model, the same ids the setters pass to
        // notifyPropertyChanged; any other id returns false so the caller knows this binding has
        // no such variable.
        if (7 == variableId) {
            setVerifier((com.mibevo.mall.utils.GTVerifier) variable);
        } else if (9 == variableId) {
            setResetPasswordViewModel((ResetPasswordViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVerifier(@Nullable com.mibevo.mall.utils.GTVerifier verifier) {
        this.verifier = verifier;
        synchronized (this) {
            // 0x200 sits in the 0xa51 group, so the next pass re-fetches sendEnabled, loading and
            // sendText from the new verifier.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    public void setResetPasswordViewModel(@Nullable ResetPasswordViewModel ResetPasswordViewModel) {
        this.ResetPasswordViewModel = ResetPasswordViewModel;
        synchronized (this) {
            // 0x400 appears in 0xdae and all its sub-masks, so every model-driven view is
            // recomputed.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateLiveDataRegistration for that LiveData, so case N
        // marks bit 1<<N in the flag mapping; unknown ids return false and request nothing.
        switch (localFieldId) {
            case 0:
                return onField0Changed((ToggleLiveData) object, fieldId);
            case 1:
                return onField1Changed((StringLiveData) object, fieldId);
            case 2:
                return onField2Changed((StringLiveData) object, fieldId);
            case 3:
                return onField3Changed((ToggleLiveData) object, fieldId);
            case 4:
                return onField4Changed((StringLiveData) object, fieldId);
            case 5:
                return onField5Changed((StringLiveData) object, fieldId);
            case 6:
                return onField6Changed((ToggleLiveData) object, fieldId);
            case 7:
                return onField7Changed((ToggleLiveData) object, fieldId);
            case 8:
                return onField8Changed((ToggleLiveData) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0 marks the bit and returns true, which tells the caller a rebind is needed;
     * other ids return false and leave the flags alone. The eight handlers below follow the same
     * pattern with their own bit.
     */
    public final boolean onField0Changed(ToggleLiveData verifierSendEnabled, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    public final boolean onField1Changed(StringLiveData ResetPasswordViewModelUsername, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    public final boolean onField2Changed(StringLiveData ResetPasswordViewModelVerifyCode, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    public final boolean onField3Changed(ToggleLiveData ResetPasswordViewModelConfirmVisible, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    public final boolean onField4Changed(StringLiveData verifierSendText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    public final boolean onField5Changed(StringLiveData ResetPasswordViewModelPassword, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    public final boolean onField6Changed(ToggleLiveData verifierLoading, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    public final boolean onField7Changed(ToggleLiveData ResetPasswordViewModelPasswordVisible, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }

    public final boolean onField8Changed(ToggleLiveData ResetPasswordViewModelCodeVisible, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Takes the pending bits and zeroes the field in one locked step, so a change landing
        // while views are updated sets fresh bits for a later pass instead of being wiped with
        // this one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GTVerifier verifier = this.verifier;
        ResetPasswordViewModel ResetPasswordViewModel = this.ResetPasswordViewModel;
        // Values are read only when a set bit shows some view needs them; otherwise they keep
        // these null, false or 0 defaults.
        ToggleLiveData verifierSendEnabled = null;
        boolean verifierSendDisable = false;
        StringLiveData verifierSendText = null;
        String verifierSendTextValue = null;
        ToggleLiveData verifierLoading = null;
        boolean verifierLoadingValue = false;
        boolean sendCodeButtonEnabled = false;
        int sendCodeButtonTextColor = 0;
        StringLiveData ResetPasswordViewModelUsername = null;
        String ResetPasswordViewModelUsernameValue = null;
        boolean ResetPasswordViewModelUsernameValueIsEmpty = false;
        boolean ResetPasswordViewModelUsernameValueIsEmptyNot = false;
        StringLiveData ResetPasswordViewModelVerifyCode = null;
        String ResetPasswordViewModelVerifyCodeValue = null;
        boolean ResetPasswordViewModelVerifyCodeValueIsEmpty = false;
        boolean ResetPasswordViewModelVerifyCodeValueIsEmptyNot = false;
        StringLiveData ResetPasswordViewModelPassword = null;
        String ResetPasswordViewModelPasswordValue = null;
        boolean ResetPasswordViewModelPasswordValueIsEmpty = false;
        boolean ResetPasswordViewModelPasswordValueIsEmptyNot = false;
        ToggleLiveData ResetPasswordViewModelPasswordVisible = null;
        boolean ResetPasswordViewModelPasswordVisibleValueNot = false;
        ToggleLiveData ResetPasswordViewModelConfirmVisible = null;
        boolean ResetPasswordViewModelConfirmVisibleValueNot = false;
        ToggleLiveData ResetPasswordViewModelCodeVisible = null;
        boolean ResetPasswordViewModelCodeVisibleValueNot = false;
        boolean usernameAndPasswordNotEmpty = false;
        boolean usernameClearButtonState = false;
        boolean passwordClearButtonState = false;
        boolean verifyCodeClearButtonState = false;
        boolean submitButtonEnabled = false;

        // 0xa51 is the verifier group: sendEnabled 0x1, sendText 0x10, loading 0x40, verifier
        // 0x200 and all 0x800.
        if ((dirtyFlags & 0xa51L) != 0) {
            // 0xa41 holds what the send button's enabled state depends on; a change to sendText
            // alone (0x10) skips this and only re-reads the label below.
            if ((dirtyFlags & 0xa41L) != 0) {
                if (verifier != null) {
                    // read verifier.sendEnabled
                    verifierSendEnabled = verifier.getSendEnabled();
                }
                // Ties local field 0 to whatever sendEnabled LiveData was read, possibly null, so
                // its later changes arrive as onField0Changed.
                updateLiveDataRegistration(0, verifierSendEnabled);

                // read !verifier.sendEnabled.getValue()
                verifierSendDisable = !ViewDataBinding.safeUnbox(verifierSendEnabled != null ? verifierSendEnabled.getValue() : null);
                // Bits above 0x800 live only in this local copy: 0x2000000 records the true
                // branch, so loading is read further down only when the send-button ternary will
                // use it.
                if (verifierSendDisable) {
                    dirtyFlags |= 0x2000000L;
                } else {
                    dirtyFlags |= 0x1000000L;
                }
            }
            // 0xa10 is sendText 0x10, verifier 0x200 and all 0x800.
            if ((dirtyFlags & 0xa10L) != 0) {
                if (verifier != null) {
                    // read verifier.sendText
                    verifierSendText = verifier.getSendCodeText();
                }
                updateLiveDataRegistration(4, verifierSendText);

                if (verifierSendText != null) {
                    // read verifier.sendText.getValue()
                    verifierSendTextValue = verifierSendText.getValue();
                }
            }
        }
        // 0xdae is the model group: username 0x2, verifyCode 0x4, confirmVisible 0x8, password
        // 0x20, passwordVisible 0x80, codeVisible 0x100, model 0x400 and all 0x800.
        if ((dirtyFlags & 0xdaeL) != 0) {
            // Username feeds its text, its clear button and the submit state, so 0xca6 joins the
            // bits of all three; a password change (0x20) re-reads username because submit depends
            // on both.
            if ((dirtyFlags & 0xca6L) != 0) {
                if (ResetPasswordViewModel != null) {
                    // read ResetPasswordViewModel.username
                    ResetPasswordViewModelUsername = ResetPasswordViewModel.getUsername();
                }
                updateLiveDataRegistration(1, ResetPasswordViewModelUsername);

                if (ResetPasswordViewModelUsername != null) {
                    // read ResetPasswordViewModel.username.getValue()
                    ResetPasswordViewModelUsernameValue = ResetPasswordViewModelUsername.getValue();
                }

                // read ResetPasswordViewModelUsernameValue.isEmpty()
                ResetPasswordViewModelUsernameValueIsEmpty = ResetPasswordViewModelUsernameValue != null ? ResetPasswordViewModelUsernameValue.isEmpty() : false;
                // 0x10000 (not empty) is the branch that later pulls in passwordVisible for the
                // username clear button.
                if ((dirtyFlags & 0xc82L) != 0) {
                    if (ResetPasswordViewModelUsernameValueIsEmpty) {
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                    }
                }
                // 0x80000, set when the username is not empty, makes the password block further
                // down run for the submit state. A null username gives isEmpty false, so null
                // counts as not empty here.
                if ((dirtyFlags & 0xc26L) != 0) {
                    // read !ResetPasswordViewModelUsernameValueIsEmpty
                    ResetPasswordViewModelUsernameValueIsEmptyNot = !ResetPasswordViewModelUsernameValueIsEmpty;
                    if (ResetPasswordViewModelUsernameValueIsEmptyNot) {
                        dirtyFlags |= 0x80000L;
                    } else {
                        dirtyFlags |= 0x40000L;
                    }
                }
            }
            // 0xd04 is verifyCode 0x4, codeVisible 0x100, model and all; 0x4000, set when the code
            // is not empty, later pulls in codeVisible.
            if ((dirtyFlags & 0xd04L) != 0) {
                if (ResetPasswordViewModel != null) {
                    // read ResetPasswordViewModel.verifyCode
                    ResetPasswordViewModelVerifyCode = ResetPasswordViewModel.getVerifyCode();
                }
                updateLiveDataRegistration(2, ResetPasswordViewModelVerifyCode);

                if (ResetPasswordViewModelVerifyCode != null) {
                    // read ResetPasswordViewModel.verifyCode.getValue()
                    ResetPasswordViewModelVerifyCodeValue = ResetPasswordViewModelVerifyCode.getValue();
                }

                // read ResetPasswordViewModelVerifyCodeValue.isEmpty()
                ResetPasswordViewModelVerifyCodeValueIsEmpty = ResetPasswordViewModelVerifyCodeValue != null ? ResetPasswordViewModelVerifyCodeValue.isEmpty() : false;
                if (ResetPasswordViewModelVerifyCodeValueIsEmpty) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }
            // 0xc28 is password 0x20, confirmVisible 0x8, model and all; 0x100000 marks a
            // non-empty password so confirmVisible is read below.
            if ((dirtyFlags & 0xc28L) != 0) {
                if (ResetPasswordViewModel != null) {
                    // read ResetPasswordViewModel.password
                    ResetPasswordViewModelPassword = ResetPasswordViewModel.getPassword();
                }
                updateLiveDataRegistration(5, ResetPasswordViewModelPassword);

                if (ResetPasswordViewModelPassword != null) {
                    // read ResetPasswordViewModel.password.getValue()
                    ResetPasswordViewModelPasswordValue = ResetPasswordViewModelPassword.getValue();
                }

                // read ResetPasswordViewModelPasswordValue.isEmpty()
                ResetPasswordViewModelPasswordValueIsEmpty = ResetPasswordViewModelPasswordValue != null ? ResetPasswordViewModelPasswordValue.isEmpty() : false;
                if (ResetPasswordViewModelPasswordValueIsEmpty) {
                    dirtyFlags |= 0x200000L;
                } else {
                    dirtyFlags |= 0x100000L;
                }
            }
        }
        // Second route to the password: when only username changed, the 0xc28 block was skipped,
        // but submit still needs to know whether the password is empty. A null password leaves
        // IsEmpty at its prior value, false unless the block above set it.
        if ((dirtyFlags & 0x80000L) != 0) {
            if (ResetPasswordViewModel != null) {
                // read ResetPasswordViewModel.password
                ResetPasswordViewModelPassword = ResetPasswordViewModel.getPassword();
            }
            updateLiveDataRegistration(5, ResetPasswordViewModelPassword);

            if (ResetPasswordViewModelPassword != null) {
                // read ResetPasswordViewModel.password.getValue()
                ResetPasswordViewModelPasswordValue = ResetPasswordViewModelPassword.getValue();
            }

            if (ResetPasswordViewModelPasswordValue != null) {
                // read ResetPasswordViewModelPasswordValue.isEmpty()
                ResetPasswordViewModelPasswordValueIsEmpty = ResetPasswordViewModelPasswordValue.isEmpty();
            }
            // The confirmVisible branch is only recorded when a password-group bit is dirty,
            // matching the gate of the password clear button.
            if ((dirtyFlags & 0xc28L) != 0) {
                if (ResetPasswordViewModelPasswordValueIsEmpty) {
                    dirtyFlags |= 0x200000L;
                } else {
                    dirtyFlags |= 0x100000L;
                }
            }

            // read !ResetPasswordViewModelPasswordValueIsEmpty
            ResetPasswordViewModelPasswordValueIsEmptyNot = !ResetPasswordViewModelPasswordValueIsEmpty;
        }
        // Reached only when send is disabled, since the send-button ternary reads loading only on
        // that branch.
        if ((dirtyFlags & 0x2000000L) != 0) {
            if (verifier != null) {
                // read verifier.loading
                verifierLoading = verifier.getLoading();
            }
            updateLiveDataRegistration(6, verifierLoading);

            // read verifier.loading.getValue()
            verifierLoadingValue = ViewDataBinding.safeUnbox(verifierLoading != null ? verifierLoading.getValue() : null);
        }
        // Reached when the username is not empty; an empty username makes its clear-button state
        // true without consulting passwordVisible.
        if ((dirtyFlags & 0x10000L) != 0) {
            if (ResetPasswordViewModel != null) {
                // read ResetPasswordViewModel.passwordVisible
                ResetPasswordViewModelPasswordVisible = ResetPasswordViewModel.getPasswordVisible();
            }
            updateLiveDataRegistration(7, ResetPasswordViewModelPasswordVisible);

            // read !ResetPasswordViewModel.passwordVisible.getValue()
            ResetPasswordViewModelPasswordVisibleValueNot = !ViewDataBinding.safeUnbox(ResetPasswordViewModelPasswordVisible != null ? ResetPasswordViewModelPasswordVisible.getValue() : null);
        }
        // Example: username "" gives true; username "a" with passwordVisible true gives false;
        // with passwordVisible null, safeUnbox gives false and the state is true.
        if ((dirtyFlags & 0xc82L) != 0) {
            // read (ResetPasswordViewModelUsernameValueIsEmpty) ? (true) : (ResetPasswordViewModelPasswordVisibleValueNot)
            usernameClearButtonState = (ResetPasswordViewModelUsernameValueIsEmpty) ? (true) : (ResetPasswordViewModelPasswordVisibleValueNot);
        }
        // Both username and password must be non-empty, with null counting as non-empty; 0x2000
        // then pulls in the verify code for the submit state.
        if ((dirtyFlags & 0xc26L) != 0) {
            // read (ResetPasswordViewModelUsernameValueIsEmptyNot) ? (ResetPasswordViewModelPasswordValueIsEmptyNot) : (false)
            usernameAndPasswordNotEmpty = (ResetPasswordViewModelUsernameValueIsEmptyNot) ? (ResetPasswordViewModelPasswordValueIsEmptyNot) : (false);
            if (usernameAndPasswordNotEmpty) {
                dirtyFlags |= 0x2000L;
            } else {
                dirtyFlags |= 0x1000L;
            }
        }
        // True only when sendEnabled is false or null and loading is true; sendEnabled true gives
        // false whatever loading holds.
        if ((dirtyFlags & 0xa41L) != 0) {
            // read (verifierSendDisable) ? (verifierLoadingValue) : (false)
            sendCodeButtonEnabled = (verifierSendDisable) ? (verifierLoadingValue) : (false);
            if (sendCodeButtonEnabled) {
                dirtyFlags |= 0x800000L;
            } else {
                dirtyFlags |= 0x400000L;
            }

            // The colour follows the same boolean, label_text_checked when true and
            // label_text_normal otherwise, resolved through the send button.
            sendCodeButtonTextColor = getColorFromResource(sendCodeButton, sendCodeButtonEnabled ? com.mibevo.mall.R.color.label_text_checked : com.mibevo.mall.R.color.label_text_normal);
        }
        // Third reader of verifyCode, entered only when username and password are both non-empty,
        // because only then does submit need it.
        if ((dirtyFlags & 0x2000L) != 0) {
            if (ResetPasswordViewModel != null) {
                // read ResetPasswordViewModel.verifyCode
                ResetPasswordViewModelVerifyCode = ResetPasswordViewModel.getVerifyCode();
            }
            updateLiveDataRegistration(2, ResetPasswordViewModelVerifyCode);

            if (ResetPasswordViewModelVerifyCode != null) {
                // read ResetPasswordViewModel.verifyCode.getValue()
                ResetPasswordViewModelVerifyCodeValue = ResetPasswordViewModelVerifyCode.getValue();
            }

            if (ResetPasswordViewModelVerifyCodeValue != null) {
                // read ResetPasswordViewModelVerifyCodeValue.isEmpty()
                ResetPasswordViewModelVerifyCodeValueIsEmpty = ResetPasswordViewModelVerifyCodeValue.isEmpty();
            }
            if ((dirtyFlags & 0xd04L) != 0) {
                if (ResetPasswordViewModelVerifyCodeValueIsEmpty) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }

            // read !ResetPasswordViewModelVerifyCodeValueIsEmpty
            ResetPasswordViewModelVerifyCodeValueIsEmptyNot = !ResetPasswordViewModelVerifyCodeValueIsEmpty;
        }
        // Only a non-empty password consults confirmVisible.
        if ((dirtyFlags & 0x100000L) != 0) {
            if (ResetPasswordViewModel != null) {
                // read ResetPasswordViewModel.confirmVisible
                ResetPasswordViewModelConfirmVisible = ResetPasswordViewModel.getConfirmVisible();
            }
            updateLiveDataRegistration(3, ResetPasswordViewModelConfirmVisible);

            // read !ResetPasswordViewModel.confirmVisible.getValue()
            ResetPasswordViewModelConfirmVisibleValueNot = !ViewDataBinding.safeUnbox(ResetPasswordViewModelConfirmVisible != null ? ResetPasswordViewModelConfirmVisible.getValue() : null);
        }
        // Example: username "u", password "p", code "" gives false, because the code's not-empty
        // check fails.
        if ((dirtyFlags & 0xc26L) != 0) {
            // read (usernameAndPasswordNotEmpty) ? (ResetPasswordViewModelVerifyCodeValueIsEmptyNot) : (false)
            submitButtonEnabled = (usernameAndPasswordNotEmpty) ? (ResetPasswordViewModelVerifyCodeValueIsEmptyNot) : (false);
        }
        // Same shape as the username state: empty password gives true, otherwise the negation of
        // confirmVisible.
        if ((dirtyFlags & 0xc28L) != 0) {
            // read (ResetPasswordViewModelPasswordValueIsEmpty) ? (true) : (ResetPasswordViewModelConfirmVisibleValueNot)
            passwordClearButtonState = (ResetPasswordViewModelPasswordValueIsEmpty) ? (true) : (ResetPasswordViewModelConfirmVisibleValueNot);
        }
        // Only a non-empty verify code consults codeVisible; 0x4000 can be set in either
        // verify-code block.
        if ((dirtyFlags & 0x4000L) != 0) {
            if (ResetPasswordViewModel != null) {
                // read ResetPasswordViewModel.codeVisible
                ResetPasswordViewModelCodeVisible = ResetPasswordViewModel.getCodeVisible();
            }
            updateLiveDataRegistration(8, ResetPasswordViewModelCodeVisible);

            // read !ResetPasswordViewModel.codeVisible.getValue()
            ResetPasswordViewModelCodeVisibleValueNot = !ViewDataBinding.safeUnbox(ResetPasswordViewModelCodeVisible != null ? ResetPasswordViewModelCodeVisible.getValue() : null);
        }
        // Empty code gives true, otherwise the negation of codeVisible, with null codeVisible
        // giving true.
        if ((dirtyFlags & 0xd04L) != 0) {
            // read (ResetPasswordViewModelVerifyCodeValueIsEmpty) ? (true) : (ResetPasswordViewModelCodeVisibleValueNot)
            verifyCodeClearButtonState = (ResetPasswordViewModelVerifyCodeValueIsEmpty) ? (true) : (ResetPasswordViewModelCodeVisibleValueNot);
        }
        // 0xc02 is username, model and all, so a password edit does not push username text back
        // into its field.
        if ((dirtyFlags & 0xc02L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.usernameEdit, ResetPasswordViewModelUsernameValue);
        }
        // Runs only after invalidateAll, since no setter or field handler sets 0x800; the watchers
        // route typing into the three InverseBindingListener fields.
        if ((dirtyFlags & 0x800L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.usernameEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, usernameEditandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordEditandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.verifyCodeEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, verifyCodeEditandroidTextAttrChanged);
            // The callback ids cross over: the password button uses 3 and the verify-code button
            // uses 2. These match clearPassword and clearVerifyCode in onClick.
            this.clearUsernameButton.setOnClickListener(mCallback1);
            this.clearPasswordButton.setOnClickListener(mCallback3);
            this.clearVerifyCodeButton.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0xc20L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordEdit, ResetPasswordViewModelPasswordValue);
        }
        if ((dirtyFlags & 0xc04L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.verifyCodeEdit, ResetPasswordViewModelVerifyCodeValue);
        }
        // Each clear button receives the boolean computed for it, under the same mask that gated
        // that computation.
        if ((dirtyFlags & 0xc82L) != 0) {
            ViewBindingAdapters.applyVisibility(this.clearUsernameButton, usernameClearButtonState);
        }
        if ((dirtyFlags & 0xc28L) != 0) {
            ViewBindingAdapters.applyVisibility(this.clearPasswordButton, passwordClearButtonState);
        }
        if ((dirtyFlags & 0xd04L) != 0) {
            ViewBindingAdapters.applyVisibility(this.clearVerifyCodeButton, verifyCodeClearButtonState);
        }
        if ((dirtyFlags & 0xc26L) != 0) {
            this.submitButton.setEnabled(submitButtonEnabled);
        }
        if ((dirtyFlags & 0xa41L) != 0) {
            this.sendCodeButton.setEnabled(sendCodeButtonEnabled);
            this.sendCodeButton.setTextColor(sendCodeButtonTextColor);
        }
        // The send button label comes from verifier.sendText; a null verifier or LiveData passes
        // null text.
        if ((dirtyFlags & 0xa10L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sendCodeButton, verifierSendTextValue);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // ResetPasswordViewModel
        ResetPasswordViewModel ResetPasswordViewModel = this.ResetPasswordViewModel;
        // ResetPasswordViewModel != null
        boolean ResetPasswordViewModelJavaLangObjectNull = ResetPasswordViewModel != null;
        // With no model set, clear-button clicks do nothing; sourceId 1 clears the username, 2 the
        // verify code and 3 the password.
        if (ResetPasswordViewModelJavaLangObjectNull) {
            switch(sourceId) {
                case 1: {
                    // ResetPasswordViewModel.clearUsername()
                    ResetPasswordViewModel.clearUsername();
                    break;
                }
                case 2: {
                    // ResetPasswordViewModel.clearVerifyCode()
                    ResetPasswordViewModel.clearVerifyCode();
                    break;
                }
                case 3: {
                    // ResetPasswordViewModel.clearPassword()
                    ResetPasswordViewModel.clearPassword();
                    break;
                }
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): verifier.sendEnabled
        flag 1 (0x2L): ResetPasswordViewModel.username
        flag 2 (0x4L): ResetPasswordViewModel.verifyCode
        flag 3 (0x8L): ResetPasswordViewModel.confirmVisible
        flag 4 (0x10L): verifier.sendText
        flag 5 (0x20L): ResetPasswordViewModel.password
        flag 6 (0x40L): verifier.loading
        flag 7 (0x80L): ResetPasswordViewModel.passwordVisible
        flag 8 (0x100L): ResetPasswordViewModel.codeVisible
        flag 9 (0x200L): verifier
        flag 10 (0x400L): ResetPasswordViewModel
        flag 11 (0x800L): null
    flag mapping end*/
}
