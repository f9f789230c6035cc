/*
 * Two-way binds an address form to a VendorAddressViewModel. The AddressInput LiveData fills
 * nameInput and is written back as the user types, AreaInput fills statusText and decides whether
 * saveText is enabled, and tapping saveText calls save() on the model. setModel and LiveData
 * changes set dirty bits (0x1 AreaInput, 0x2 AddressInput, 0x4 model, 0x8 full rebind) and request
 * a rebind. executeBindings then re-registers the two LiveData and updates only the views whose
 * inputs changed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.common.state.StringLiveData;
import app.vendor2.VendorAddressViewModel;
import com.mibevo.mall.widget.NToolbar;
import com.mibevo.mall.widget.NoEmojiEditText;
import ui.ClickHandlers;

public class NoEmojiEditBinding extends NameFormBinding implements ClickHandlers.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * All bits start set until the constructor's invalidateAll narrows them to 0x8.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(com.mibevo.mall.R.id.toolbar, 4);
        sViewsWithIds.put(com.mibevo.mall.R.id.top_container, 5);
        sViewsWithIds.put(com.mibevo.mall.R.id.bottom_container, 6);
    }

    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView statusText;
    // listeners
    @Nullable
    public final View.OnClickListener clickListener;

    public NoEmojiEditBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at 0, statusText, nameInput and saveText at 1 to 3 (tagged in the
        // layout), and the three IDs above at 4 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public NoEmojiEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 2, for AreaInput (field 0) and AddressInput (field 1).
        super(bindingComponent, root, 2
            , (NToolbar) bindings[4]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[6]
            , (NoEmojiEditText) bindings[2]
            , (TextView) bindings[3]
            );
        this.nameInput.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.statusText = (TextView) bindings[1];
        this.statusText.setTag(null);
        this.saveText.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ClickHandlers(this, 1);
        // Runs after clickListener and textWatcherListener both exist, so the first full bind can
        // attach them.
        invalidateAll();
    }

    @Override
    public final void onClick(int sourceId, View view) {
        VendorAddressViewModel model = this.model;
        if (model != null) {
            // With no model set, a tap on saveText does nothing. onClick ignores sourceId because
            // it has only one target.
            model.save();
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 also gates the one-time wiring of the text watcher and the click listener in
                // executeBindings.
                mDirtyFlags = 0x8L;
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
        // Only id 9 is accepted. Any other id returns false and leaves the model as it was.
        if (9 == variableId) {
            setModel((VendorAddressViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable VendorAddressViewModel model) {
        this.model = model;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Field 0 is AreaInput and field 1 is AddressInput, matching the
                // updateLiveDataRegistration calls in executeBindings.
                return onFieldChanged((StringLiveData) object, fieldId);
            case 1 :
                return onTextFieldChanged((StringLiveData) object, fieldId);
        }
        return false;
    }
    /**
     * Sets 0x2 only when the AddressInput value itself changed (fieldId 0), and returns true so
     * the base class schedules a rebind.
     */
    public final boolean onTextFieldChanged(StringLiveData AddressInput, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onFieldChanged(StringLiveData AreaInput, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so edits arriving during the bind
            // set bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VendorAddressViewModel model = this.model;
        boolean saveEnabled = false;
        StringLiveData modelAreaInput = null;
        String modelAreaInputValue = null;
        StringLiveData modelAddressInput = null;
        String modelAddressInputValue = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd means AreaInput changed, the model changed or a full rebind is due. These inputs
            // drive statusText and saveText's enabled state.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (model != null) {
                        // read model.AreaInput
                        modelAreaInput = model.getAreaInput();
                    }
                    // Registering points field 0 at the current LiveData, or clears it when there
                    // is none, so later changes to it reach onFieldChanged.
                    updateLiveDataRegistration(0, modelAreaInput);
                    if (modelAreaInput != null) {
                        // read model.AreaInput.value
                        modelAreaInputValue = modelAreaInput.getValue();
                    }

                    if (modelAreaInputValue != null) {
                        // A null area value skips this, so saveEnabled stays false and becomes
                        // true after the negation. For example, "" gives isEmpty true and disables
                        // the button, while "A" or null leave it enabled.
                        saveEnabled = modelAreaInputValue.isEmpty();
                    }
                    // enabled unless the area text is empty
                    saveEnabled = !saveEnabled;
            }
            // 0xe means AddressInput changed, the model changed or a full rebind is due.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (model != null) {
                        // read model.AddressInput
                        modelAddressInput = model.getAddressInput();
                    }
                    updateLiveDataRegistration(1, modelAddressInput);
                    if (modelAddressInput != null) {
                        // read model.AddressInput.value
                        modelAddressInputValue = modelAddressInput.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // TextViewBindingAdapter.setText leaves the view alone when its text already matches.
            // This stops text written back by the watcher from being pushed into the field again.
            TextViewBindingAdapter.setText(this.nameInput, modelAddressInputValue);
        }
        if ((dirtyFlags & 0x8L) != 0) {
                    // The watcher forwards each edit to textWatcherListener. It is attached only
                    // on a full rebind because the listener object never changes.
                    TextViewBindingAdapter.setTextWatcher(this.nameInput
                        , null
                        , null
                        , null
                        , textWatcherListener);
            this.saveText.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {
                    TextViewBindingAdapter.setText(this.statusText, modelAreaInputValue);
                    this.saveText.setEnabled(saveEnabled);
        }
    }
    /**
     * Field initializers run right after the superclass constructor, so this listener exists
     * before the first bind attaches it.
     */
    public InverseBindingListener textWatcherListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.AddressInput.value
            //         is model.AddressInput.setValue((java.lang.String) callbackArg_0)
            String callbackArg0 = TextViewBindingAdapter.getTextString(nameInput);
            // model.AddressInput != null
            boolean modelAddressInputJavaLangObjectNull = false;
            // model.AddressInput
            StringLiveData modelAddressInput = null;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            VendorAddressViewModel model = NoEmojiEditBinding.this.model;

            modelJavaLangObjectNull = (model) != (null);
            // If the model or its AddressInput is null, the typed text is dropped. Otherwise the
            // text becomes the new AddressInput value.
            if (modelJavaLangObjectNull) {

                modelAddressInput = model.getAddressInput();

                modelAddressInputJavaLangObjectNull = (modelAddressInput) != (null);
                if (modelAddressInputJavaLangObjectNull) {
                    modelAddressInput.setValue(callbackArg0);
                }
            }
        }
    };
}
