/*
 * Binds a MobileModifyViewModel and a GTVerifier to the mobile-change form. Each setter records
 * its bit in mDirtyFlags and requests a rebind. executeBindings waits until a lifecycle owner is
 * set, then passes the two inputs, the view model's LiveData and the owner to FormFieldsKt.edit,
 * and the send-code text view to FormFieldsKt.text. No LiveData is observed through the binding's
 * own slots, so onFieldChange never receives a change.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds app_fragment_modify_mobile for the screen that declares FragmentModifyMobileBinding.
 * The root is slot 0; the base's views follow in its constructor order, found by binding_N tags.
 * The mobile and code fields are two-way with the view model's mobile and verifyCode; the
 * send-code button shows the verifier's sendCodeText.
 */
public class FragmentModifyMobileBinding2 extends FragmentModifyMobileBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public FragmentModifyMobileBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentModifyMobileBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observer slots: the LiveData here are handed to the FormFieldsKt calls together
        // with the lifecycle owner, not registered through updateLiveDataRegistration.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.etMobile.setTag(null);
        this.etVerifyCode.setTag(null);
        this.tvSendVerifyCode.setTag(null);
        this.tvConfirm.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies in both masks, 0x5 and 0x6. A full pass therefore rebinds the inputs
                // and the send-code text, provided a view model and a verifier are set.
                mDirtyFlags = 0x4L;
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
        // Accepts viewModel and verifier; any other id returns false.
        if (com.mibevo.mall.BR.viewModel == variableId) {
            setViewModel((app.verify.MobileModifyViewModel) variable);
        }
        else if (com.mibevo.mall.BR.verifier == variableId) {
            setVerifier((com.mibevo.mall.utils.GTVerifier) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.verify.MobileModifyViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.mibevo.mall.BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setVerifier(@Nullable com.mibevo.mall.utils.GTVerifier verifier) {
        this.mVerifier = verifier;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.mibevo.mall.BR.verifier);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observer slots exist, so no field change is ever claimed.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The fields' LiveData are observed for the view's lifecycle: wait for it.
        if (getLifecycleOwner() == null) return;
        // The early return above comes before this block, so the dirty bits survive and
        // hasPendingBindings stays true until a pass with an owner clears them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LifecycleOwner owner = getLifecycleOwner();
        // Example: setViewModel sets 0x1; 0x1 & 0x5 is 1 and 0x1 & 0x6 is 0, so only the two
        // inputs are rebound. With a null view model the inputs are left as they are.
        if ((dirtyFlags & 0x5L) != 0 && mViewModel != null && owner != null) {
            databinding.FormFieldsKt.edit(this.etMobile, mViewModel.getMobile(), owner);
            databinding.FormFieldsKt.edit(this.etVerifyCode, mViewModel.getVerifyCode(), owner);
        }
        // Needs both the verifier and the owner; otherwise tvSendVerifyCode keeps its current
        // text.
        if ((dirtyFlags & 0x6L) != 0 && mVerifier != null && owner != null) {
            databinding.FormFieldsKt.text(this.tvSendVerifyCode, mVerifier.getSendCodeText(), owner);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): verifier
        flag 2 (0x4L): null
    flag mapping end*/
}
