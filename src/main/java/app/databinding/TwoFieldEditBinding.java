/*
 * Two-way binds a form row to an app.seckill.SecKillSpecItem: nameInput edits the item's
 * skuActivityPrice field, phoneInput edits skuActivityStoreCount, and three display views show the
 * original price with a suffix, the original stock and the spec name. Both editable values are
 * ObservableFields registered as local fields 0 and 1, so a change to either sets bit 0x1 or 0x2
 * and rebinds only its own input; a new item sets 0x4 and invalidateAll sets 0x8. Typing travels
 * back through the two InverseBindingListener fields, which write the view's text into the
 * matching field when both the item and the field are non-null.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.mibevo.mall.BR;

public class TwoFieldEditBinding extends AddressFormBinding2  {

    @Nullable
    public static final IncludedLayouts INCLUDES;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        INCLUDES = null;
        // Neither included layouts nor id lookups are used; mapBindings fills six slots, slot 0
        // being the root.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.LinearLayout root;
    // Inverse Binding Event Handlers
    public androidx.databinding.InverseBindingListener nameInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            //callback arg class java.lang.String
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(nameInput);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.skuActivityPrice
            androidx.databinding.ObservableField<java.lang.String> viewModelSkuActivityPrice = null;
            // viewModel
            app.seckill.SecKillSpecItem viewModel = mFormState;
            // viewModel.skuActivityPrice != null
            boolean viewModelSkuActivityPriceJavaLangObjectNull = false;



            // A null item or a null price field drops the edit: the view keeps the text but
            // nothing is stored.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelSkuActivityPrice = viewModel.getSkuActivityPrice();

                viewModelSkuActivityPriceJavaLangObjectNull = (viewModelSkuActivityPrice) != (null);
                if (viewModelSkuActivityPriceJavaLangObjectNull) {




                    // Setting the field notifies the observer registered in slot 0, which sets bit
                    // 0x1 and rebinds nameInput with the same text; TextViewBindingAdapter.setText
                    // leaves the view alone when the text already matches, so the edit does not
                    // loop back into the view.
                    viewModelSkuActivityPrice.set(((java.lang.String) (callbackArg0)));
                }
            }
        }
    };
    public androidx.databinding.InverseBindingListener phoneInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            //callback arg class java.lang.String
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(phoneInput);
            // viewModel.skuActivityStoreCount != null
            boolean viewModelSkuActivityStoreCountJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.skuActivityStoreCount
            androidx.databinding.ObservableField<java.lang.String> viewModelSkuActivityStoreCount = null;
            // viewModel
            app.seckill.SecKillSpecItem viewModel = mFormState;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // Same path as for nameInput, but into skuActivityStoreCount, which is local field
                // 1 and dirty bit 0x2.
                viewModelSkuActivityStoreCount = viewModel.getSkuActivityStoreCount();

                viewModelSkuActivityStoreCountJavaLangObjectNull = (viewModelSkuActivityStoreCount) != (null);
                if (viewModelSkuActivityStoreCountJavaLangObjectNull) {




                    viewModelSkuActivityStoreCount.set(((java.lang.String) (callbackArg0)));
                }
            }
        }
    };
    /**
     * Bits: 0x1 price field changed, 0x2 store count field changed, 0x4 new item, 0x8 full
     * invalidation; all are set until the constructor's invalidateAll leaves only 0x8.
     */
    public long mDirtyFlags = -1L;

    public TwoFieldEditBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, INCLUDES, sViewsWithIds));
    }
    public TwoFieldEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 gives the two observer slots that updateRegistration uses for the
        // price and store count fields.
        super(bindingComponent, root, 2
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.CheckedTextView) bindings[1]
            );
        this.nameInput.setTag(null);
        this.phoneInput.setTag(null);
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        this.submitText.setTag(null);
        this.agreeText.setTag(null);
        this.checkbox.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Variable id 2 is the item; other ids return false.
        if (2 == variableId) {
            setFormState((app.seckill.SecKillSpecItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onFirstFieldChange((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onSecondFieldChange((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onFirstFieldChange(androidx.databinding.ObservableField<java.lang.String> firstField, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change reported as BR._all, which is what ObservableField.set
            // sends, marks the price dirty.
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onSecondFieldChange(androidx.databinding.ObservableField<java.lang.String> secondField, int fieldId) {
        switch (fieldId) {
            // Same rule for the store count field, marking bit 0x2.
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setFormState(@Nullable app.seckill.SecKillSpecItem FormState) {
        // Bit 0x4 is part of all three masks 0xc, 0xd and 0xe, so a new item refreshes every view
        // and re-registers both fields.
        this.mFormState = FormState;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taken and cleared under the lock; a field change during the bind sets a fresh bit
            // for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String formStateSkuOriginalStoreCount = null;
        java.lang.String formStateSkuActivityPrice2 = null;
        androidx.databinding.ObservableField<java.lang.String> formStateSkuActivityStoreCount = null;
        java.lang.String formStateSkuActivityStoreCount2 = null;
        java.lang.String formStateSpecName = null;
        boolean formStateSpecNameIsEmpty = false;
        androidx.databinding.ObservableField<java.lang.String> formStateSkuActivityPrice = null;
        java.lang.String formStateSkuOriginalPrice = null;
        java.lang.String formStateSkuOriginalPriceFormStateSkuOriginalPrice = null;
        app.seckill.SecKillSpecItem formState = mFormState;

        // 0xc means a new item or a full invalidation; the plain properties read here are not
        // observed, so only these two bits refresh them.
        if ((dirtyFlags & 0xcL) != 0) {

                if (formState != null) {
                    // read formState.skuOriginalStoreCount
                    formStateSkuOriginalStoreCount = formState.getSkuOriginalStoreCount();
                }


                if (formState != null) {
                    // read formState.specName
                    formStateSpecName = formState.getSpecName();
                }
                // read formState.specName.isEmpty()
                formStateSpecNameIsEmpty = formStateSpecName != null ? formStateSpecName.isEmpty() : false;


                if (formState != null) {
                    // read formState.skuOriginalPrice
                    formStateSkuOriginalPrice = formState.getSkuOriginalPrice();
                }


                // read (formState.skuOriginalPrice) + ("元")
                formStateSkuOriginalPriceFormStateSkuOriginalPrice = formStateSkuOriginalPrice + ("元");
        }
        // 0xd adds bit 0x1, so a price edit rereads only the price. For example, typing in
        // nameInput sets 0x1: 0xd matches, while 0xe and 0xc do not, so phoneInput and the display
        // texts are left untouched.
        if ((dirtyFlags & 0xdL) != 0) {

                if (formState != null) {
                    // read formState.skuActivityPrice
                    formStateSkuActivityPrice = formState.getSkuActivityPrice();
                }
                // Called even with a null field, which drops the old registration when the item or
                // its field is gone; slot 0 must match case 0 of onFieldChange.
                updateRegistration(0, formStateSkuActivityPrice);


                if (formStateSkuActivityPrice != null) {
                    // read formState.skuActivityPrice.get()
                    formStateSkuActivityPrice2 = formStateSkuActivityPrice.get();
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {

                if (formState != null) {
                    // read formState.skuActivityStoreCount
                    formStateSkuActivityStoreCount = formState.getSkuActivityStoreCount();
                }
                // Slot 1 pairs with case 1 of onFieldChange and bit 0x2, so store count edits
                // rebind only phoneInput.
                updateRegistration(1, formStateSkuActivityStoreCount);


                if (formStateSkuActivityStoreCount != null) {
                    // read formState.skuActivityStoreCount.get()
                    formStateSkuActivityStoreCount2 = formStateSkuActivityStoreCount.get();
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameInput, formStateSkuActivityPrice2);
        }
        // Watchers are attached only when bit 0x8 is set, as the constructor's invalidateAll does,
        // so data changes alone never reattach the inverse listeners.
        if ((dirtyFlags & 0x8L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, nameInputandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneInputandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneInput, formStateSkuActivityStoreCount2);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.submitText, formStateSkuOriginalPriceFormStateSkuOriginalPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.agreeText, formStateSkuOriginalStoreCount);
            // The check box visibility flag comes from the spec name being empty, and the same
            // name becomes its text.
            app.share.ViewBindingAdapters.setGone(this.checkbox, formStateSpecNameIsEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.checkbox, formStateSpecName);
        }
    }
}
