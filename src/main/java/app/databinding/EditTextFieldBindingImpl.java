/*
 * Two-way binding between a price input row and a groupbuy.GroupGoodsSku model. Six observable
 * fields of the model fill an EditText and three TextViews, and edits typed into the EditText are
 * written back into the model's price field. Changes set bits in mDirtyFlags: 0x1 to 0x20 for the
 * six fields, 0x40 for a new model and 0x80 for a full refresh. executeBindings snapshots and
 * clears those bits and refreshes only the views whose mask overlaps them. onFieldChange hears
 * from the fields registered in executeBindings, so registration slots and dirty bits must stay in
 * step.
 */
package app.databinding;

import android.text.Spanned;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import com.mibevo.mall.BR;
import com.mibevo.mall.R;

public class EditTextFieldBindingImpl extends EditTextFieldBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These two views are found by id rather than by binding tag, so they land in slots 5 and 6 of
     * the seven-slot array. Slot 0 is the root and slots 1 to 4 are the tagged views.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.frame, 5);
        sViewsWithIds.put(R.id.linear, 6);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.TextView titleText;
    // listeners
    public InverseBindingListener editTextandroidTextAttrChanged = new InverseBindingListener() {
        // Runs on each text change once setTextWatcher has installed this listener. The edit is
        // written back only when both mViewModel and its price field exist. Setting the field
        // notifies slot 2, which marks 0x4 and rebinds. TextViewBindingAdapter.setText then finds
        // the text unchanged and skips it, so the loop ends.
        @Override
        public void onChange() {
            // Writes the edited text back into viewModel.getPrice()
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(input);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getPrice()
            androidx.databinding.ObservableField<java.lang.String> viewModelPrice = null;
            // viewModel
            groupbuy.GroupGoodsSku viewModel = mViewModel;
            // viewModel.getPrice() != null
            boolean viewModelPriceJavaLangObjectNull = false;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPrice = viewModel.getPrice();

                viewModelPriceJavaLangObjectNull = (viewModelPrice) != (null);
                if (viewModelPriceJavaLangObjectNull) {




                    viewModelPrice.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Resolves all seven views under root in one pass and hands the array to the main constructor.
     */
    public EditTextFieldBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public EditTextFieldBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 6 reserves the observable slots 0 to 5 used by updateRegistration and
        // onFieldChange. Array slots 3, 2, 1, 5 and 6 go to the superclass in that order. The cast
        // on slot 3 throws unless the layout holds an EditText there.
        super(bindingComponent, root, 6
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // Clearing the tags used by mapBindings and then tagging root ties these views to this
        // binding. invalidateAll comes last so the first full bind is queued.
        this.input.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[4];
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs. Every mask in executeBindings includes 0x80, so that one bit
        // rebinds every view and reinstalls the text watcher.
        synchronized(this) {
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
        // Id 2 is the only variable id accepted here, the same id notified in setViewModel. A
        // value of another type throws ClassCastException on the cast, and any other id returns
        // false and changes nothing.
        boolean variableSet = true;
        if (2 == variableId) {
            setViewModel((groupbuy.GroupGoodsSku) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable groupbuy.GroupGoodsSku ViewModel) {
        // Bit 0x40 is in every field mask, so all six fields are re-read from the new model.
        // Re-registering them stops updates from the old model's fields.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots match the updateRegistration calls in executeBindings: 0 taxTip, 1 originPrice, 2
        // price, 3 priceHint, 4 specName, 5 hasTax. Returning true tells ViewDataBinding to
        // request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTaxTip((androidx.databinding.ObservableField<Spanned>) object, fieldId);
            case 1 :
                return onChangeViewModelSubtitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelPrice((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelPriceHint((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelHint((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelTitle((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelTaxTip(androidx.databinding.ObservableField<Spanned> ViewModelTaxTip, int fieldId) {
        // Only a whole-value notification (BR._all, which ObservableField.set sends) marks bit
        // 0x1; any other field id returns false. The five methods below repeat this with bits 0x2,
        // 0x4, 0x8, 0x10 and 0x20.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelSubtitle(androidx.databinding.ObservableField<java.lang.String> ViewModelSubtitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelPrice(androidx.databinding.ObservableField<java.lang.String> ViewModelPrice, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelPriceHint(androidx.databinding.ObservableBoolean ViewModelPriceHint, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelHint(androidx.databinding.ObservableField<java.lang.String> ViewModelHint, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelTitle(androidx.databinding.ObservableBoolean ViewModelTitle, int fieldId) {
        if (fieldId == BR._all) {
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
        // Reads and clears the flags under the lock. A change arriving while views are being set
        // then marks fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Spanned viewModelTaxTipGet = null;
        java.lang.String viewModelSubtitleGet = null;
        java.lang.String viewModelPriceGet = null;
        androidx.databinding.ObservableBoolean viewModelPriceHint = null;
        java.lang.String viewModelSpecNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPrice = null;
        int viewModelPriceHintInputAndroidColorBlackViewModelPriceHintInputAndroidColorGrey = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelHint = null;
        boolean viewModelPriceHintGet = false;
        groupbuy.GroupGoodsSku viewModel = mViewModel;
        boolean viewModelHasTaxGet = false;
        androidx.databinding.ObservableField<Spanned> viewModelTaxTip = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSubtitle = null;
        androidx.databinding.ObservableBoolean viewModelHasTax = null;

        // Each block below runs when its own field bit, 0x40 or 0x80 is set. For example, taxTip's
        // mask is 0xc1 = 0x80 | 0x40 | 0x1.
        if ((dirtyFlags & 0xffL) != 0) {


            if ((dirtyFlags & 0xc1L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.taxTip
                        viewModelTaxTip = viewModel.getTaxTip();
                    }
                    // Registers even a null field, so slot 0 stops following whatever field it
                    // watched before.
                    updateRegistration(0, viewModelTaxTip);


                    if (viewModelTaxTip != null) {
                        // read viewModel.taxTip.get()
                        viewModelTaxTipGet = viewModelTaxTip.get();
                    }
            }
            // If the model, the field or its value is null, Java concatenation gives the text
            // "null" plus the suffix. A value of 12.5 shows as 12.5 followed by the suffix.
            if ((dirtyFlags & 0xc2L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.originPrice
                        viewModelSubtitle = viewModel.getOriginPrice();
                    }
                    updateRegistration(1, viewModelSubtitle);


                    if (viewModelSubtitle != null) {
                        // read viewModel.originPrice.get()
                        viewModelSubtitleGet = viewModelSubtitle.get();
                    }


                    // read (viewModel.originPrice.get()) + ("元")
                    viewModelSubtitleGet = (viewModelSubtitleGet) + ("元");
            }
            if ((dirtyFlags & 0xc4L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.price
                        viewModelPrice = viewModel.getPrice();
                    }
                    updateRegistration(2, viewModelPrice);


                    if (viewModelPrice != null) {
                        // read viewModel.price.get()
                        viewModelPriceGet = viewModelPrice.get();
                    }
            }
            // With no model or no priceHint field the flag stays false, so the input gets
            // R.color.black1; true selects R.color.label_text_checked.
            if ((dirtyFlags & 0xc8L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.priceHint
                        viewModelPriceHint = viewModel.getPriceHint();
                    }
                    updateRegistration(3, viewModelPriceHint);


                    if (viewModelPriceHint != null) {
                        // read viewModel.priceHint.get()
                        viewModelPriceHintGet = viewModelPriceHint.get();
                    }
                // Bits 0x100 and 0x200 record which color branch applies, in the local snapshot
                // only; mDirtyFlags is not changed.
                if((dirtyFlags & 0xc8L) != 0) {
                    if(viewModelPriceHintGet) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // input text color depends on viewModel.priceHint.get()
                    viewModelPriceHintInputAndroidColorBlackViewModelPriceHintInputAndroidColorGrey = ((viewModelPriceHintGet) ? (getColorFromResource(input, R.color.label_text_checked)) : (getColorFromResource(input, R.color.black1)));
            }
            if ((dirtyFlags & 0xd0L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.specName
                        viewModelHint = viewModel.getSpecName();
                    }
                    updateRegistration(4, viewModelHint);


                    if (viewModelHint != null) {
                        // read viewModel.specName.get()
                        viewModelSpecNameGet = viewModelHint.get();
                    }
            }
            // hasTax is inverted before use. setHidden receives true when hasTax is false, and
            // also when the model or field is missing.
            if ((dirtyFlags & 0xe0L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.hasTax
                        viewModelHasTax = viewModel.getHasTax();
                    }
                    updateRegistration(5, viewModelHasTax);


                    if (viewModelHasTax != null) {
                        // read viewModel.hasTax.get()
                        viewModelHasTaxGet = viewModelHasTax.get();
                    }
                    // read !viewModel.hasTax.get()
                    viewModelHasTaxGet = !viewModelHasTaxGet;
            }
        }
        // View writes come after all reads. Each uses the same mask as its read block, so a view
        // is touched only when its source could have changed.
        if ((dirtyFlags & 0xc8L) != 0) {

            this.input.setTextColor(viewModelPriceHintInputAndroidColorBlackViewModelPriceHintInputAndroidColorGrey);
        }
        // setText returns early when the content already matches. This keeps the cursor in place
        // and ends the loop with the inverse listener.
        if ((dirtyFlags & 0xc4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.input, viewModelPriceGet);
        }
        // Only a full refresh (0x80) installs the watcher: on the first bind and after
        // invalidateAll, not on field changes. The other three callbacks are null.
        if ((dirtyFlags & 0x80L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.input, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editTextandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            app.share.ViewBindingAdapters.setHidden(this.titleText, viewModelHasTaxGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelTaxTipGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, viewModelSubtitleGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footerText, viewModelSpecNameGet);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
