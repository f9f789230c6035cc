/*
 * Binds a code-verification layout to two variables: a verifier that supplies the send-code state
 * and label, and a view model that holds the entered code. Setting either variable, or a change in
 * one of three observed LiveData values, sets a bit in mDirtyFlags. executeBindings reads and
 * clears the bits, recomputes only the affected values and updates the code input, clear button,
 * submit button and send label. Typing in the input writes back to the view model's code, and the
 * clear button calls clearVerifyCode on the view model through onClick.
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
import androidx.lifecycle.MutableLiveData;

import app.common.state.StringLiveData;
import app.common.state.ToggleLiveData;
import app.share.ViewBindingAdapters;
import app.verify.MobileVerifyViewModel;

import com.mibevo.mall.R;
import com.mibevo.mall.utils.GTVerifier;

import ui.ClickHandlers;

public class VerifyPageBinding extends BaseVerifyPageBinding implements ClickHandlers.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Id-only views take bindings slots 5 to 9 of the 10-slot array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 5);
        sViewsWithIds.put(R.id.remark, 6);
        sViewsWithIds.put(R.id.submit_text, 7);
        sViewsWithIds.put(R.id.submit_button, 8);
        sViewsWithIds.put(R.id.submit_loading, 9);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Listener for the clear button, built in the constructor with source id 1 and routed back to
     * onClick.
     */
    @Nullable
    public final View.OnClickListener clickHandler;
    // listeners
    public InverseBindingListener editTextAttrChanged = new InverseBindingListener() {
        // Copies the input field's text into the view model's verify-code LiveData after each
        // edit. With no view model, or no LiveData, the text is dropped.
        @Override
        public void onChange() {
            // viewModel.getVerifyCode().setValue(text of input)
            java.lang.String oldViewModelGetVerifyCodeGet = TextViewBindingAdapter.getTextString(input);
            // localize variables for thread safety
            app.verify.MobileVerifyViewModel viewModel = mViewModel;

            if (viewModel != null) {
                MutableLiveData<java.lang.String> viewModelGetVerifyCode = viewModel.getVerifyCode();
                if (viewModelGetVerifyCode != null) {
                    viewModelGetVerifyCode.setValue(oldViewModelGetVerifyCodeGet);
                }
            }
        }
    };
    public VerifyPageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public VerifyPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed LiveData ids, 0 to 2, that onFieldChange handles.
        super(bindingComponent, root, 3
            , (com.mibevo.mall.widget.NToolbar) bindings[5]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[9]
            , (android.widget.EditText) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        this.input.setTag(null);
        this.clearButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.submitButton.setTag(null);
        this.submitText.setTag(null);
        setRootTag(root);
        // listeners
        clickHandler = new ui.ClickHandlers(this, 1);
        // clickHandler is assigned before the full rebind is queued, because that rebind attaches
        // it to the clear button.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x20 is in every mask used by executeBindings, so a full pass refreshes every
            // view and re-attaches the watcher and the click listener.
            mDirtyFlags = 0x20L;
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
        // Id 7 sets the verifier and id 9 the view model. Any other id changes nothing and returns
        // false.
        boolean variableSet = true;
        if (7 == variableId) {
            setVerifier((com.mibevo.mall.utils.GTVerifier) variable);
        }
        else if (9 == variableId) {
            setViewModel((app.verify.MobileVerifyViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVerifier(@Nullable com.mibevo.mall.utils.GTVerifier Verifier) {
        // Bit 0x8 is in masks 0x29 and 0x2a, so a new verifier re-reads its send-enabled and
        // send-text LiveData and moves their registrations.
        this.mVerifier = Verifier;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable app.verify.MobileVerifyViewModel viewModel) {
        // Bit 0x10 is only in mask 0x34, so a new view model re-reads the verify code alone.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Observer ids: 0 is the verifier's send-enabled, 1 its send-code text, 2 the view model's
        // verify code. A true result requests a rebind.
        switch (localFieldId) {
            case 0 :
                return onFirstObservableChanged((app.common.state.ToggleLiveData) object, fieldId);
            case 1 :
                return onSecondObservableChanged((app.common.state.StringLiveData) object, fieldId);
            case 2 :
                return onThirdObservableChanged((app.common.state.StringLiveData) object, fieldId);
        }
        return false;
    }
    /**
     * Bit 0x1 refreshes the send label's enabled state and color through mask 0x29.
     */
    public final boolean onFirstObservableChanged(app.common.state.ToggleLiveData Observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 refreshes the send label's text through mask 0x2a.
     */
    public final boolean onSecondObservableChanged(app.common.state.StringLiveData Observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 refreshes the input, clear button and submit button through mask 0x34.
     */
    public final boolean onThirdObservableChanged(app.common.state.StringLiveData Observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and zeroed under the lock, so a change during the pass leaves fresh bits
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // verifier
        GTVerifier verifier = mVerifier;
        // model
        MobileVerifyViewModel viewModel = mViewModel;
        int sendTextColor;
        boolean sendTextEnabled;
        String verifierSendTextValue;

        // 0x2b joins the verifier masks 0x29 and 0x2a, so the verifier is skipped when only the
        // code changed.
        if ((dirtyFlags & 0x2bL) != 0) {
            long sendStateDirty = dirtyFlags & 0x29L;
            if (sendStateDirty != 0) {
                // verifier.sendEnabled
                ToggleLiveData verifierSendEnabled;
                if (verifier != null) {
                    verifierSendEnabled = verifier.getSendEnabled();
                } else {
                    verifierSendEnabled = null;
                }
                // Registered under id 0, so send-enabled changes come back as bit 0x1.
                updateLiveDataRegistration(0, verifierSendEnabled);
                // !verifier.sendEnabled.getValue()
                boolean canSend = !ViewDataBinding.safeUnbox(verifierSendEnabled != null ? verifierSendEnabled.getValue() : null);
                if (sendStateDirty != 0) {
                    dirtyFlags |= canSend ? 0x80L : 0x40L;
                }
                // A null LiveData or null value unboxes to false, which makes canSend true. For
                // example, sendEnabled true gives canSend false, which disables the send label and
                // gives it the normal color; false or null enable it with the checked color.
                sendTextColor = ViewDataBinding.getColorFromResource(this.submitText, canSend ? R.color.label_text_checked : R.color.label_text_normal);
                sendTextEnabled = ViewDataBinding.safeUnbox(Boolean.valueOf(canSend));
            } else {
                sendTextColor = 0;
                sendTextEnabled = false;
            }
            if ((dirtyFlags & 0x2aL) != 0) {
                // verifier.sendText
                StringLiveData verifierSendText;
                if (verifier != null) {
                    verifierSendText = verifier.getSendCodeText();
                } else {
                    verifierSendText = null;
                }
                // Registered under id 1, so send-text changes come back as bit 0x2.
                updateLiveDataRegistration(1, verifierSendText);
                if (verifierSendText != null) {
                    verifierSendTextValue = verifierSendText.getValue();
                } else {
                    verifierSendTextValue = null;
                }
            } else {
                verifierSendTextValue = null;
            }
        } else {
            verifierSendTextValue = null;
            sendTextColor = 0;
            sendTextEnabled = false;
        }
        // 0x34 covers the verify-code bit, a new view model and a full rebind.
        long verifyCodeDirty = dirtyFlags & 0x34L;
        String viewModelGetVerifyCodeValue;
        boolean viewModelGetVerifyCodeValueIsEmpty;
        boolean submitEnabled;
        if (verifyCodeDirty != 0) {
            // viewModel.getVerifyCode()
            StringLiveData viewModelGetVerifyCode;
            if (viewModel != null) {
                viewModelGetVerifyCode = viewModel.getVerifyCode();
            } else {
                viewModelGetVerifyCode = null;
            }
            updateLiveDataRegistration(2, viewModelGetVerifyCode);
            if (viewModelGetVerifyCode != null) {
                viewModelGetVerifyCodeValue = viewModelGetVerifyCode.getValue();
            } else {
                viewModelGetVerifyCodeValue = null;
            }
            // A null code counts as not empty here. For example, "" hides the clear button and
            // disables submit, while null or "123" keep the button and enable submit.
            if (viewModelGetVerifyCodeValue != null) {
                viewModelGetVerifyCodeValueIsEmpty = viewModelGetVerifyCodeValue.isEmpty();
            } else {
                viewModelGetVerifyCodeValueIsEmpty = false;
            }
            submitEnabled = !viewModelGetVerifyCodeValueIsEmpty;
        } else {
            viewModelGetVerifyCodeValue = null;
            submitEnabled = false;
            viewModelGetVerifyCodeValueIsEmpty = false;
        }

        // Guarded by the same mask that computed these values, so the else-branch defaults never
        // reach the views.
        if (verifyCodeDirty != 0) {
            TextViewBindingAdapter.setText(this.input, viewModelGetVerifyCodeValue);
            ViewBindingAdapters.setGone(this.clearButton, viewModelGetVerifyCodeValueIsEmpty);
            this.submitButton.setEnabled(submitEnabled);
        }
        // Runs only on a full rebind. The watcher feeds edits back through editTextAttrChanged,
        // and the listener sends clear-button taps to onClick.
        if ((dirtyFlags & 0x20L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.input, null, null, null, editTextAttrChanged);
            this.clearButton.setOnClickListener(clickHandler);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            this.submitText.setEnabled(sendTextEnabled);
            this.submitText.setTextColor(sendTextColor);
        }
        // The text is set apart from the enabled state and color because it depends on bit 0x2
        // rather than 0x1.
        if ((dirtyFlags & 0x2aL) != 0) {
            TextViewBindingAdapter.setText(this.submitText, verifierSendTextValue);
        }
    }
    // Listener Stub Implementations

    @Override
    public final void onClick(int sourceId , android.view.View view) {
        // localize variables for thread safety
        app.verify.MobileVerifyViewModel viewModel = mViewModel;

        // sourceId is not examined; the only listener built here uses id 1. With no view model,
        // the tap does nothing.
        if (viewModel != null) {
            viewModel.clearVerifyCode();
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
