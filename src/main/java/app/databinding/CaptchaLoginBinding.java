/*
 * Binds a two-field verification form to an EmailModifyViewModel presenter and a GTVerifier. The
 * first input mirrors presenter.getEmail() and the second mirrors presenter.getVerifyCode(), and
 * inverse listeners write both back as the user types. Setters and LiveData change callbacks only
 * OR bits into mDirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * under the lock, reads the needed values, registers each LiveData under a local field id, and
 * updates only the views whose masks overlap the bits. The two clear buttons reach onClick, and
 * the verifier's countdown, send-enabled and send-text values drive submitText.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.common.state.StringLiveData;
import app.common.state.ToggleLiveData;
import app.share.ViewBindingAdapters;
import app.verify.EmailModifyViewModel;

/**
 * Implements ClickCallback so the two click listeners built in the constructor can pass clicks
 * back to onClick along with their source id.
 */
public class CaptchaLoginBinding extends VerifyCodeBinding implements app.ui.ClickHandlers.ClickCallback {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that have ids but no binding expressions take slots 7 to 9 of the bindings array.
        // Slot 0 is the root, and slots 1 to 6 are the bound views whose tags the constructor
        // clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.mibevo.mall.R.id.title, 7);
        sViewsWithIds.put(com.mibevo.mall.R.id.phone_label, 8);
        sViewsWithIds.put(com.mibevo.mall.R.id.code_label, 9);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mRootView;
    // listeners
    @Nullable
    public final View.OnClickListener mCallback1;
    @Nullable
    public final View.OnClickListener mCallback2;
    // Inverse Binding Event Handlers
    public androidx.databinding.InverseBindingListener phoneListener = new androidx.databinding.InverseBindingListener() {
        // Runs on each text change of the phone input, once executeBindings has attached it on a
        // full pass, and copies the text into presenter.getEmail(). If the presenter or that
        // LiveData is null, the typed text stays only in the view.
        @Override
        public void onChange() {
            // Inverse of presenter.email.value
            //         is presenter.email.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(phoneInput);
            // localize variables for thread safety
            // presenter
            EmailModifyViewModel presenter = CaptchaLoginBinding.this.presenter;
            // presenter.email
            androidx.lifecycle.MutableLiveData<java.lang.String> presenterEmail = null;
            // presenter != null
            boolean presenterJavaLangObjectNull = false;
            // presenter.email != null
            boolean presenterEmailJavaLangObjectNull = false;


            presenterJavaLangObjectNull = (presenter) != (null);
            if (presenterJavaLangObjectNull) {


                presenterEmail = presenter.getEmail();

                presenterEmailJavaLangObjectNull = (presenterEmail) != (null);
                if (presenterEmailJavaLangObjectNull) {


                    // setValue is the main-thread LiveData setter, which fits because text
                    // watchers fire on the UI thread. When the new value comes back through
                    // rebinding, the adapter's setText leaves the input alone because its text
                    // already matches, so typing does not loop or reset the cursor.
                    presenterEmail.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    public androidx.databinding.InverseBindingListener codeListener = new androidx.databinding.InverseBindingListener() {
        // Same pattern as phoneListener, but it reads the code input and stores the text in
        // presenter.getVerifyCode().
        @Override
        public void onChange() {
            // Inverse of presenter.verifyCode.value
            //         is presenter.verifyCode.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(codeInput);
            // localize variables for thread safety
            // presenter
            EmailModifyViewModel presenter = CaptchaLoginBinding.this.presenter;
            // presenter.verifyCode != null
            boolean presenterVerifyCodeJavaLangObjectNull = false;
            // presenter.verifyCode
            androidx.lifecycle.MutableLiveData<java.lang.String> presenterVerifyCode = null;
            // presenter != null
            boolean presenterJavaLangObjectNull = false;


            presenterJavaLangObjectNull = (presenter) != (null);
            if (presenterJavaLangObjectNull) {




                presenterVerifyCode = presenter.getVerifyCode();

                presenterVerifyCodeJavaLangObjectNull = (presenterVerifyCode) != (null);
                if (presenterVerifyCodeJavaLangObjectNull) {


                    presenterVerifyCode.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };


    /**
     * Builds the 10-slot bindings array from the root layout and hands it to the array
     * constructor.
     */
    public CaptchaLoginBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public CaptchaLoginBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 passed to the base class is the number of local field ids, 0 to 5, that
        // executeBindings uses with updateLiveDataRegistration.
        super(bindingComponent, root, 6
            , (com.mibevo.mall.widget.NToolbar) bindings[7], (android.view.View) bindings[8]
            , (android.view.View) bindings[9], (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[3], (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4], (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        // Clearing the tags removes the markers that mapBindings used to find these views.
        this.phoneInput.setTag(null);
        this.codeInput.setTag(null);
        this.clearPhone.setTag(null);
        this.clearCode.setTag(null);
        this.mRootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootView.setTag(null);
        this.sendCodeText.setTag(null);
        this.submitText.setTag(null);
        // Tags the root view with this binding so the binding can be found from the view later.
        setRootTag(root);
        // listeners
        mCallback1 = new app.ui.ClickHandlers(this, 1);
        mCallback2 = new app.ui.ClickHandlers(this, 2);
        // Marks everything dirty and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns 0x100 instead of ORing it in. Every view mask in executeBindings
                // contains 0x100, so one pass refreshes every view. It also attaches the text
                // watchers and click listeners, which only this bit triggers.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any dirty bit still waiting for executeBindings counts as a pending binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 7 selects the verifier and id 9 selects the presenter. Any other id changes
        // nothing and returns false.
        if (7 == variableId) {
            setVerifier((com.mibevo.mall.utils.GTVerifier) variable);
        }
        else if (9 == variableId) {
            setPresenter((EmailModifyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVerifier(@Nullable com.mibevo.mall.utils.GTVerifier Verifier) {
        this.verifier = Verifier;
        synchronized(this) {
            // Bit 0x40 is in the countdown, send-text and send-enabled masks. A new verifier
            // therefore refreshes submitText and re-registers the verifier's LiveData under ids 0
            // and 2, and also under id 3 while no countdown runs.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable EmailModifyViewModel Presenter) {
        this.presenter = Presenter;
        synchronized(this) {
            // Bit 0x80 is in every presenter mask (0x1b2, 0x1b0, 0x1a2, 0x1a0, 0x192, 0x182). A
            // new presenter therefore refills both inputs and recomputes the clear buttons and
            // sendCodeText's enabled state.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id a LiveData was registered under in executeBindings, and the case
        // for id N sets dirty bit 1<<N. By those registrations, id 0 is verifier.getLoading(), 1
        // is presenter.getVerifyCode(), 2 is verifier.getSendCodeText(), 3 is
        // verifier.getSendEnabled(), 4 is presenter.getSubmitting() and 5 is presenter.getEmail().
        // A true result makes the base class request a rebind, and an unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeVerifierCountdownState((app.common.state.ToggleLiveData) object, fieldId);
            case 1 :
                return onChangePresenterTipText((app.common.state.StringLiveData) object, fieldId);
            case 2 :
                return onChangePresenterPhoneText((app.common.state.StringLiveData) object, fieldId);
            case 3 :
                return onChangePresenterSubmitting((app.common.state.ToggleLiveData) object, fieldId);
            case 4 :
                return onChangeVerifierSendEnabled((app.common.state.ToggleLiveData) object, fieldId);
            case 5 :
                return onChangePresenterCodeText((app.common.state.StringLiveData) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0x1 only for fieldId 0, the whole-value change a LiveData observer reports; any
     * other field id returns false. Bit 0x1 is in mask 0x149, which recomputes the countdown state
     * and submitText's enabled state and colour.
     */
    public final boolean onChangeVerifierCountdownState(app.common.state.ToggleLiveData VerifierCountdownState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x2, which lies in masks 0x192, 0x182 and 0x1a2. That refreshes the code input
     * text, clearCode's visibility and sendCodeText's enabled state.
     */
    public final boolean onChangePresenterTipText(app.common.state.StringLiveData PresenterTipText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x4, which lies only in mask 0x144 and so re-reads the text shown in submitText.
     */
    public final boolean onChangePresenterPhoneText(app.common.state.StringLiveData PresenterPhoneText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x8, which lies in mask 0x149 and so recomputes submitText's enabled state and
     * colour.
     */
    public final boolean onChangePresenterSubmitting(app.common.state.ToggleLiveData PresenterSubmitting, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x10, which lies in masks 0x1b0 and 0x192 and so recomputes the visibility of both
     * clear buttons.
     */
    public final boolean onChangeVerifierSendEnabled(app.common.state.ToggleLiveData VerifierSendEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x20, which lies in masks 0x1a0, 0x1b0 and 0x1a2. That refreshes the phone input
     * text, clearPhone's visibility and sendCodeText's enabled state.
     */
    public final boolean onChangePresenterCodeText(app.common.state.StringLiveData PresenterCodeText, int fieldId) {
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
        // Taking and zeroing the flags under the lock lets a change that arrives mid-pass start a
        // fresh pass. The local copy then gains branch bits from 0x200 to 0x40000 that record
        // which way each condition went, and later blocks test those bits to decide whether to
        // read further values.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both variables are copied to locals once, so a setter running during the pass cannot
        // swap objects between reads.
        com.mibevo.mall.utils.GTVerifier verifier = this.verifier;
        EmailModifyViewModel presenter = this.presenter;
        // !verifier.countdownActive.value
        boolean verifierCountdownInactive;
        java.lang.String verifierSendTextValue;

        // The verifier block runs when any of bits 0x1, 0x4, 0x8, 0x40 or 0x100 is set.
        if ((dirtyFlags & 0x14dL) != 0) {
            long countdownFlags = dirtyFlags & 0x149L;
            if (countdownFlags != 0) {
                ToggleLiveData verifierCountdownActive;
                if (verifier != null) {
                    // read verifier.countdownActive
                    verifierCountdownActive = verifier.getLoading();
                } else {
                    verifierCountdownActive = null;
                }
                // Later changes of this LiveData now call onFieldChange with id 0. Passing null
                // drops any earlier registration under that id.
                updateLiveDataRegistration(0, verifierCountdownActive);
                // safeUnbox turns a null Boolean into false, so a missing verifier, LiveData or
                // value counts as no countdown running.
                verifierCountdownInactive = !ViewDataBinding.safeUnbox(verifierCountdownActive != null ? verifierCountdownActive.getValue() : null);
                if (countdownFlags != 0) {
                    if (verifierCountdownInactive) {
                        // 0x10000 means no countdown is running, and only then is
                        // verifier.getSendEnabled() read further down.
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }
            } else {
                verifierCountdownInactive = false;
            }
            // The send text is read for bits 0x4, 0x40 or 0x100. Otherwise it stays null and is
            // not written.
            if ((dirtyFlags & 0x144L) != 0) {
                StringLiveData verifierSendText;
                if (verifier != null) {
                    // read verifier.sendText
                    verifierSendText = verifier.getSendCodeText();
                } else {
                    verifierSendText = null;
                }
                updateLiveDataRegistration(2, verifierSendText);
                if (verifierSendText != null) {
                    // read verifier.sendText.value
                    verifierSendTextValue = verifierSendText.getValue();
                } else {
                    verifierSendTextValue = null;
                }
            } else {
                verifierSendTextValue = null;
            }
        } else {
            verifierSendTextValue = null;
            verifierCountdownInactive = false;
        }

        StringLiveData presenterVerifyCode;
        java.lang.String presenterVerifyCodeValue;
        boolean presenterVerifyCodeEmpty;
        java.lang.String presenterEmailValue;
        boolean presenterEmailEmpty;
        // !presenter.email.value.isEmpty()
        boolean presenterEmailNotEmpty;
        // The presenter block runs when any of bits 0x2, 0x10, 0x20, 0x80 or 0x100 is set.
        if ((dirtyFlags & 0x1b2L) != 0) {
            long verifyCodeFlags = dirtyFlags & 0x192L;
            if (verifyCodeFlags != 0) {
                if (presenter != null) {
                    // read presenter.verifyCode
                    presenterVerifyCode = presenter.getVerifyCode();
                } else {
                    presenterVerifyCode = null;
                }
                updateLiveDataRegistration(1, presenterVerifyCode);
                if (presenterVerifyCode != null) {
                    // read presenter.verifyCode.value
                    presenterVerifyCodeValue = presenterVerifyCode.getValue();
                } else {
                    presenterVerifyCodeValue = null;
                }
                if (presenterVerifyCodeValue != null) {
                    // A null code gives empty false, so it is treated as filled. Only a non-null
                    // zero-length string counts as empty.
                    presenterVerifyCodeEmpty = presenterVerifyCodeValue.isEmpty();
                } else {
                    presenterVerifyCodeEmpty = false;
                }
                if (verifyCodeFlags != 0) {
                    if (presenterVerifyCodeEmpty) {
                        dirtyFlags |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x20000L;
                    }
                }
            } else {
                presenterVerifyCode = null;
                presenterVerifyCodeValue = null;
                presenterVerifyCodeEmpty = false;
            }
            StringLiveData presenterEmail;
            if (presenter != null) {
                // read presenter.email
                presenterEmail = presenter.getEmail();
            } else {
                presenterEmail = null;
            }
            // Within this block the email LiveData is always read and registered under id 5, and
            // the same null rule as for the code applies to it.
            updateLiveDataRegistration(5, presenterEmail);
            if (presenterEmail != null) {
                // read presenter.email.value
                presenterEmailValue = presenterEmail.getValue();
            } else {
                presenterEmailValue = null;
            }
            if (presenterEmailValue != null) {
                presenterEmailEmpty = presenterEmailValue.isEmpty();
            } else {
                presenterEmailEmpty = false;
            }
            // 0x800 marks the email as not empty and later triggers the submitting read. 0x1000
            // skips that read because clearPhone's flag is then fixed to true.
            if ((dirtyFlags & 0x1b0L) != 0) {
                if (presenterEmailEmpty) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
            long emailFlags = dirtyFlags & 0x1a2L;
            if (emailFlags != 0) {
                // 0x400 gates the second verify-code read below, and 0x200 leaves inputsFilled
                // false.
                presenterEmailNotEmpty = !presenterEmailEmpty;
                if (emailFlags != 0) {
                    if (presenterEmailNotEmpty) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
            } else {
                presenterEmailNotEmpty = false;
            }
        } else {
            presenterVerifyCode = null;
            presenterEmailValue = null;
            presenterEmailEmpty = false;
            presenterVerifyCodeValue = null;
            presenterVerifyCodeEmpty = false;
            presenterEmailNotEmpty = false;
        }

        // !presenter.verifyCode.value.isEmpty(), only read while the email is not empty
        boolean presenterVerifyCodeNotEmpty;
        // Runs only when the email counted as not empty. For example, email "a@b" with code "12"
        // gives presenterVerifyCodeNotEmpty true, while an empty email leaves it false without
        // checking the code.
        if ((dirtyFlags & 0x400L) != 0) {
            if (presenter != null) {
                presenterVerifyCode = presenter.getVerifyCode();
            }
            updateLiveDataRegistration(1, presenterVerifyCode);
            if (presenterVerifyCode != null) {
                presenterVerifyCodeValue = presenterVerifyCode.getValue();
            }
            if (presenterVerifyCodeValue != null) {
                presenterVerifyCodeEmpty = presenterVerifyCodeValue.isEmpty();
            }
            if ((dirtyFlags & 0x192L) != 0) {
                if (presenterVerifyCodeEmpty) {
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x20000L;
                }
            }
            presenterVerifyCodeNotEmpty = !presenterVerifyCodeEmpty;
        } else {
            presenterVerifyCodeNotEmpty = false;
        }

        // verifier.sendEnabled.value, only read while no countdown is running
        boolean sendEnabled;
        // Send-enabled is read only while no countdown runs. During a countdown it stays false and
        // id 3 is not re-registered.
        if ((dirtyFlags & 0x10000L) != 0) {
            ToggleLiveData verifierSendEnabled;
            if (verifier != null) {
                // read verifier.sendEnabled
                verifierSendEnabled = verifier.getSendEnabled();
            } else {
                verifierSendEnabled = null;
            }
            updateLiveDataRegistration(3, verifierSendEnabled);
            sendEnabled = ViewDataBinding.safeUnbox(verifierSendEnabled != null ? verifierSendEnabled.getValue() : null);
        } else {
            sendEnabled = false;
        }

        ToggleLiveData presenterSubmitting;
        java.lang.Boolean presenterSubmittingValue;
        // !presenter.submitting.value
        boolean presenterNotSubmitting;
        // Submitting is read only when the email is not empty, because with an empty email
        // clearPhone's flag does not depend on it.
        if ((dirtyFlags & 0x800L) != 0) {
            if (presenter != null) {
                // read presenter.submitting
                presenterSubmitting = presenter.getSubmitting();
            } else {
                presenterSubmitting = null;
            }
            updateLiveDataRegistration(4, presenterSubmitting);
            if (presenterSubmitting != null) {
                // read presenter.submitting.value
                presenterSubmittingValue = presenterSubmitting.getValue();
            } else {
                presenterSubmittingValue = null;
            }
            presenterNotSubmitting = !ViewDataBinding.safeUnbox(presenterSubmittingValue);
        } else {
            presenterSubmitting = null;
            presenterSubmittingValue = null;
            presenterNotSubmitting = false;
        }

        // both inputs have text
        boolean inputsFilled = presenterVerifyCodeNotEmpty;
        // inputsFilled ends up true only when both the email and the code count as not empty. For
        // example, email "a@b" with code "" gives false, which disables sendCodeText.
        if ((dirtyFlags & 0x1a2L) == 0 || !presenterEmailNotEmpty) {
            inputsFilled = false;
        }
        // The flag is true when the email is empty and otherwise equals not-submitting. For
        // example, email "a@b" gives false while submitting and true while idle.
        boolean clearPhoneHidden = (dirtyFlags & 0x1b0L) != 0 ? (presenterEmailEmpty ? true : presenterNotSubmitting) : false;
        long sendFlags = dirtyFlags & 0x149L;
        int sendTextColor;
        if (sendFlags != 0) {
            // A running countdown forces sendEnabled false whatever getSendEnabled() holds, so
            // submitText is disabled and coloured label_text_normal. With no countdown and send
            // enabled, it is enabled and coloured label_text_checked.
            if (!verifierCountdownInactive) {
                sendEnabled = false;
            }
            if (sendFlags != 0) {
                dirtyFlags |= sendEnabled ? 0x4000L : 0x2000L;
            }
            sendTextColor = ViewDataBinding.getColorFromResource(this.submitText, sendEnabled ? com.mibevo.mall.R.color.label_text_checked : com.mibevo.mall.R.color.label_text_normal);
        } else {
            sendEnabled = false;
            sendTextColor = 0;
        }
        // When the code is not empty, submitting is read again and re-registered under id 4, so
        // clearCode's flag has a value even if the email path skipped that read. A null presenter
        // falls back to the earlier value or null, and safeUnbox then yields not-submitting true.
        if ((dirtyFlags & 0x20000L) != 0) {
            if (presenter != null) {
                presenterSubmitting = presenter.getSubmitting();
            }
            updateLiveDataRegistration(4, presenterSubmitting);
            presenterNotSubmitting = !ViewDataBinding.safeUnbox(presenterSubmitting != null ? presenterSubmitting.getValue() : presenterSubmittingValue);
        }
        long clearCodeFlags = dirtyFlags & 0x192L;
        // Uses the same rule as clearPhone: an empty code gives true, and otherwise the
        // not-submitting flag is used.
        boolean clearCodeHidden = clearCodeFlags != 0 ? (presenterVerifyCodeEmpty ? true : presenterNotSubmitting) : false;

        if ((dirtyFlags & 0x1a0L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneInput, presenterEmailValue);
        }
        // Bit 0x100 comes only from invalidateAll, so the watchers and click listeners are
        // attached once per full invalidation, not on each change.
        if ((dirtyFlags & 0x100L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.codeInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, codeListener);
            this.clearPhone.setOnClickListener(mCallback1);
            this.clearCode.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            // The code input text is written for bits 0x2, 0x80 or 0x100. The adapter skips the
            // write when the text already matches.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.codeInput, presenterVerifyCodeValue);
        }
        if ((dirtyFlags & 0x1b0L) != 0) {
            // setGone receives the flag computed above. This write runs only for bits in mask
            // 0x1b0, so an unrelated change keeps the old visibility.
            ViewBindingAdapters.setGone(this.clearPhone, clearPhoneHidden);
        }
        if (clearCodeFlags != 0) {
            ViewBindingAdapters.setGone(this.clearCode, clearCodeHidden);
        }
        if ((dirtyFlags & 0x1a2L) != 0) {
            // sendCodeText's enabled state follows the presenter's inputs, not the verifier.
            this.sendCodeText.setEnabled(inputsFilled);
        }
        if ((dirtyFlags & 0x149L) != 0) {
            // submitText's enabled state, colour and text all come from the verifier.
            this.submitText.setEnabled(sendEnabled);
            this.submitText.setTextColor(sendTextColor);
        }
        if ((dirtyFlags & 0x144L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.submitText, verifierSendTextValue);
        }
    }

    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter
        EmailModifyViewModel presenter = CaptchaLoginBinding.this.presenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        // Id 1 (clearPhone's listener) calls clearEmail and id 2 (clearCode's listener) calls
        // clearVerifyCode. A null presenter or any other id does nothing.
        switch(sourceId) {
            case 1: {

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.clearEmail();
                }
                break;
            }
            case 2: {

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.clearVerifyCode();
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): verifier.countdownActive
        flag 1 (0x2L): presenter.verifyCode
        flag 2 (0x4L): verifier.sendText
        flag 3 (0x8L): verifier.sendEnabled
        flag 4 (0x10L): presenter.submitting
        flag 5 (0x20L): presenter.email
        flag 6 (0x40L): verifier
        flag 7 (0x80L): presenter
        flag 8 (0x100L): null
        flag 9 (0x200L) / flag 10 (0x400L): !presenter.email.value.isEmpty() false / true
        flag 11 (0x800L) / flag 12 (0x1000L): presenter.email.value.isEmpty() false / true
        flag 13 (0x2000L) / flag 14 (0x4000L): send enabled false / true
        flag 15 (0x8000L) / flag 16 (0x10000L): !verifier.countdownActive.value false / true
        flag 17 (0x20000L) / flag 18 (0x40000L): presenter.verifyCode.value.isEmpty() false / true
    flag mapping end*/
}
