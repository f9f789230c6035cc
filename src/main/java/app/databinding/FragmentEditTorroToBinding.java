/*
 * Concrete binding for the refund-address form. It maps ten tagged views, hands slots 1 to 9 to
 * ProfileEditBinding2 and keeps the root. setForm stores an EditTorroToViewModel and raises bit
 * 0x1. Each pass then registers the form's five LiveData in local slots 0 to 4 and copies their
 * values into the views. An InputWatcher on each editable field writes typed text back.
 * onFieldChange turns a LiveData change into bit 0x4, and the base answers that with another pass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import torroto.EditTorroToViewModel;

/**
 * Binds app_fragment_edit_refund_address for EditTorroToFragment, whose binding type is
 * ProfileEditBinding2. The root is slot 0; the base's views follow in its constructor order, found
 * by binding_N tags. The inputs show the form's values when it is set and write each edit back
 * into them: name, landline (codeInput), mobile (phoneInput) and street address (emailInput); the
 * area row's text shows the chosen area. The inputs follow later changes of those values too.
 */
public class FragmentEditTorroToBinding extends ProfileEditBinding2 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public FragmentEditTorroToBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentEditTorroToBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 5 reserves the observer slots 0 to 4 that executeBindings
        // registers.
        super(bindingComponent, root, 5
            , (com.mibevo.mall.widget.NToolbar) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (com.mibevo.mall.widget.NoEmojiEditText) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (com.solbebex.baselib.widget.edittext.MobileStyleEditText) bindings[5]
            , (com.mibevo.mall.widget.NoEmojiEditText) bindings[6]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        this.toolbar.setTag(null);
        this.container.setTag(null);
        this.nameInput.setTag(null);
        this.codeInput.setTag(null);
        this.phoneInput.setTag(null);
        this.emailInput.setTag(null);
        this.footer.setTag(null);
        this.hintText.setTag(null);
        this.actionText.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Watchers are attached once here, not on each pass; the index chooses which LiveData
        // afterTextChanged writes.
        this.nameInput.addTextChangedListener(new InputWatcher(0));
        this.codeInput.addTextChangedListener(new InputWatcher(1));
        this.phoneInput.addTextChangedListener(new InputWatcher(2));
        this.emailInput.addTextChangedListener(new InputWatcher(3));
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // No variable id is accepted, so the form can only be set through setForm.
        return false;
    }

    @Override
    public void setForm(@Nullable EditTorroToViewModel form) {
        this.mForm = form;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Unlike the other bindings' setters, no notifyPropertyChanged happens here; only the
        // rebind is scheduled.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // 0: form.nameInput, 1: form.landlineInput, 2: form.phoneInput, 3: form.addressInput, 4: form.areaInput
        if (fieldId != com.mibevo.mall.BR._all || localFieldId > 4) return false;
        // Every registered slot raises the same bit 0x4, because each pass rereads all five inputs
        // regardless of which one changed.
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        // All bits are cleared at once, because the pass does the same work whichever bit was set.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        EditTorroToViewModel form = mForm;
        // With no form, the views keep their last text and any earlier registrations stay in
        // place.
        if (form == null) return;
        // Registering the same LiveData again in a slot changes nothing, while a different one
        // replaces the old registration; this lets every pass call these without piling up
        // observers.
        updateLiveDataRegistration(0, form.getNameInput());
        updateLiveDataRegistration(1, form.getLandlineInput());
        updateLiveDataRegistration(2, form.getPhoneInput());
        updateLiveDataRegistration(3, form.getAddressInput());
        updateLiveDataRegistration(4, form.getAreaInput());
        show(nameInput, form.getNameInput().getValue());
        show(codeInput, form.getLandlineInput().getValue());
        show(phoneInput, form.getPhoneInput().getValue());
        show(emailInput, form.getAddressInput().getValue());
        // The area has no watcher, so its value only flows from the model into hintText.
        show(hintText, form.getAreaInput().getValue());
    }

    private static void show(android.widget.TextView view, String text) {
        // A null value is shown as an empty field.
        String value = text == null ? "" : text;
        // Skipping equal text breaks a loop: setText would fire the InputWatcher, which sets the
        // LiveData, which triggers onFieldChange and another pass. For example, typing "A" stores
        // "A"; the next pass finds "A" already shown and leaves the view alone, cursor included.
        if (!value.contentEquals(view.getText())) view.setText(value);
    }

    /**
     * Writes one input's text into the form after each edit, choosing the target by the index
     * given at construction.
     */
    private class InputWatcher implements android.text.TextWatcher {
        private final int field;
        InputWatcher(int field) { this.field = field; }
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
        public void onTextChanged(CharSequence s, int start, int before, int count) {}
        public void afterTextChanged(android.text.Editable s) {
            EditTorroToViewModel form = mForm;
            // Edits typed before setForm are not stored anywhere.
            if (form == null) return;
            String text = s.toString();
            switch (field) {
                case 0: form.getNameInput().setValue(text); break;
                case 1: form.getLandlineInput().setValue(text); break;
                case 2: form.getPhoneInput().setValue(text); break;
                // default covers index 3, the address input; no watcher is created with index 4,
                // so the area input is never written from here.
                default: form.getAddressInput().setValue(text); break;
            }
        }
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): form
        flag 1 (0x2L): null
        flag 2 (0x4L): form's inputs
    flag mapping end*/
}
