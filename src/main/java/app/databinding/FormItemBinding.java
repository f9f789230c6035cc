/*
 * Binds one row view to a DistributionSkuEntity. The model's observable fields feed text,
 * visibility, check state and whether a price input can be edited, and text typed into that input
 * flows back into the model's price field. Each observable owns one bit in mDirtyFlags (0x1 to
 * 0x1000), the view model owns 0x2000 and a full refresh owns 0x4000. Change callbacks only set
 * bits under the instance lock and ask for a rebind. executeBindings then takes and clears the
 * bits, re-registers each observable it reads and writes only the views whose bits were set. The
 * constructor must end with invalidateAll so the first pass fills every view and attaches the text
 * watcher.
 */
package app.databinding;

import android.text.SpannableString;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mibevo.mall.R;

import app.share.ViewBindingAdapters;
import distribution.DistributionSkuEntity;

public class FormItemBinding extends BaseItemBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps views that carry an id but no binding expression to their slot in the bindings array.
     * They take slots 19 to 28, after the slots 0 to 18 the constructor reads as bound views,
     * which is why mapBindings is asked for 29 slots.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.frame_input, 19);
        sViewsWithIds.put(R.id.iv_check, 20);
        sViewsWithIds.put(R.id.iv_line, 21);
        sViewsWithIds.put(R.id.left_text, 22);
        sViewsWithIds.put(R.id.linear_bottom, 23);
        sViewsWithIds.put(R.id.ll_content, 24);
        sViewsWithIds.put(R.id.right_text, 25);
        sViewsWithIds.put(R.id.top_linear, 26);
        sViewsWithIds.put(R.id.top_text, 27);
        sViewsWithIds.put(R.id.total_text, 28);
    }
    // views
    @NonNull
    public final RelativeLayout mboundView0;
    /**
     * Each mboundViewN holds slot N of the bindings array: a view with no id that the binding
     * still writes to. For example, mboundView10 gets the commission price and mboundView6 gets
     * the profit text.
     */
    @NonNull
    public final TextView mboundView10;
    @NonNull
    public final View mboundView12;
    @NonNull
    public final TextView mboundView15;
    @NonNull
    public final TextView mboundView16;
    @NonNull
    public final TextView mboundView17;
    @NonNull
    public final TextView mboundView2;
    @NonNull
    public final Space mboundView3;
    @NonNull
    public final TextView mboundView4;
    @NonNull
    public final TextView mboundView6;
    @NonNull
    public final View mboundView8;
    // two-way binding of the input text back into the view model
    public InverseBindingListener textWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs on each text change once executeBindings has attached it. The current text is
            // copied into the model's price field, and the edit is dropped when there is no view
            // model or its price field is null.
            String text = TextViewBindingAdapter.getTextString(input);
            DistributionSkuEntity viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> inputText = viewModel.getPrice();
                if (inputText != null) {
                    // Setting the price fires onChangeInputText (bit 0x20), so the next pass
                    // writes the same text back into the input, where setText sees no change and
                    // leaves it alone.
                    inputText.set(text);
                }
            }
        }
    };
    /**
     * Pending-change bits. The -1 start value is overwritten by invalidateAll in the constructor.
     * Every read and write takes synchronized(this) so that setting bits and the read-and-clear in
     * executeBindings never interleave.
     */
    public long mDirtyFlags = -1L;

    /**
     * Maps the inflated root into 29 view slots, then hands the array to the main constructor.
     */
    public FormItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 13 as the local field count, one listener slot for each observable registered in
     * executeBindings (slots 0 to 12), and gives chosen slots to the base class as its named
     * views.
     */
    public FormItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 13
            , (EditText) bindings[13]
            , (FrameLayout) bindings[19]
            , (ImageView) bindings[24]
            , (LinearLayout) bindings[14]
            , (TextView) bindings[7]
            , (TextView) bindings[5]
            , (TextView) bindings[22]
            , (TextView) bindings[25]
            , (TextView) bindings[9]
            , (TextView) bindings[27]
            , (TextView) bindings[20]
            , (TextView) bindings[28]
            , (TextView) bindings[23]
            , (TextView) bindings[26]
            , (TextView) bindings[11]
            , (CheckedTextView) bindings[1]
            , (TextView) bindings[21]
            , (TextView) bindings[18]
            );
        // Clears the tags the binding library used to locate each bound view while mapping.
        this.input.setTag(null);
        this.inputLayout.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (View) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView15 = (TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (Space) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (View) bindings[8];
        this.mboundView8.setTag(null);
        this.secondRowEnd.setTag(null);
        this.secondRowStart.setTag(null);
        this.firstRowStart.setTag(null);
        this.firstRowEnd.setTag(null);
        this.checkText.setTag(null);
        this.bottomText.setTag(null);
        // setRootTag lets the library find this binding from its root view later; invalidateAll
        // then schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs. Bit 0x4000 alone is enough because every mask tested in
        // executeBindings includes it, so the next pass recomputes every view and attaches the
        // text watcher.
        synchronized(this) {
                mDirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the 0x4000 refresh bit, means executeBindings still has views
            // to update.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 2 is the view model, the same id setViewModel passes to
        // notifyPropertyChanged. Any other id changes nothing and returns false, so the caller
        // learns the variable is not used here. A value of another type fails the cast.
        if (2 == variableId) {
            setViewModel((DistributionSkuEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable DistributionSkuEntity ViewModel) {
        // The model is stored before bit 0x2000 is set, so the pass this triggers reads it.
        // Because 0x2000 is in every per-field mask, every view is recomputed from the new model
        // and each slot is re-registered to the new model's fields.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration in executeBindings, and the
        // cases must keep that order. For example, slot 0 is the commission price field, whose
        // handler sets bit 0x1. Unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeFirstRowText((ObservableField) object, fieldId);
            case 1 :
                return onChangeSubText((ObservableField) object, fieldId);
            case 2 :
                return onChangeSpannedText((ObservableField) object, fieldId);
            case 3 :
                return onChangeSpannableText((ObservableField) object, fieldId);
            case 4 :
                return onChangeInputEditable((ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeInputText((ObservableField) object, fieldId);
            case 6 :
                return onChangeCheckText((ObservableField) object, fieldId);
            case 7 :
                return onChangeBottomText((ObservableField) object, fieldId);
            case 8 :
                return onChangeSecondRowText((ObservableField) object, fieldId);
            case 9 :
                return onChangeChecked((ObservableBoolean) object, fieldId);
            case 10 :
                return onChangeExtraText((ObservableField) object, fieldId);
            case 11 :
                return onChangeInputShown((ObservableBoolean) object, fieldId);
            case 12 :
                return onChangeCheckEnabled((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Each onChange handler reacts only to fieldId 0, the id an ObservableField or
     * ObservableBoolean reports when its whole value is set. It marks its own bit and returns true
     * so the base class requests a rebind; any other id returns false and nothing is redrawn. This
     * one marks 0x1000 for the can-check flag.
     */
    public final boolean onChangeCheckEnabled(ObservableBoolean ViewModelCheckEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 covers the checked state read from getChecked.
     */
    public final boolean onChangeChecked(ObservableBoolean ViewModelChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSecondRowText(ObservableField<String> ViewModelSecondRowText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 covers the hasTax flag that decides whether the input layout shows.
     */
    public final boolean onChangeInputShown(ObservableBoolean ViewModelInputShown, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 covers the price text, which the input's own watcher also sets.
     */
    public final boolean onChangeInputText(ObservableField<String> ViewModelInputText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeInputEditable(ObservableBoolean ViewModelInputEditable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSubText(ObservableField<String> ViewModelSubText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeFirstRowText(ObservableField<String> ViewModelFirstRowText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeCheckText(ObservableField<String> ViewModelCheckText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeExtraText(ObservableField<String> ViewModelExtraText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSpannableText(ObservableField<SpannableString> ViewModelSpannableText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSpannedText(ObservableField<Spanned> ViewModelSpannedText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeBottomText(ObservableField<String> ViewModelBottomText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Reading and clearing happen in one locked step. A change that arrives while views are
        // being written sets a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // The model is read once for the whole pass; with a null model every value below falls
        // back to null or false.
        DistributionSkuEntity viewModel = mViewModel;
        String firstRowValue;
        SpannableString spannableValue;
        String inputValue;
        boolean secondRowEmpty;
        String bottomTextValue;
        boolean checkDisabled;
        boolean firstRowEmpty;
        boolean checked;
        String checkTextValue;
        String subTextValue;
        boolean checkEnabled;
        boolean inputHidden;
        String extraTextValue;
        boolean inputEditable;
        Spanned spannedValue;
        String secondRowValue;

        // 0x7fff is every bit. If none is set, the else branch fills placeholders that are never
        // used, since each write further down tests a subset of these bits.
        if ((dirtyFlags & 0x7fffL) != 0L) {
            // Each block runs when its own field bit, the model bit or the refresh bit is set:
            // 0x6001 is 0x4000 | 0x2000 | 0x1.
            if ((dirtyFlags & 0x6001L) != 0L) {
                ObservableField<String> field = viewModel != null ? viewModel.getCommissionPrice() : null;
                // Re-registering slot 0 follows the model's current field, so a later set on it
                // reaches onChangeFirstRowText; a null field leaves the slot with nothing to
                // watch.
                updateRegistration(0, field);
                firstRowValue = field != null ? field.get() : null;
                // True only when the text is present and empty. "" gives true and sets the hidden
                // flag on the first-row views, while null gives false and leaves them shown with
                // no text.
                firstRowEmpty = firstRowValue != null ? firstRowValue.isEmpty() : false;
            } else {
                firstRowEmpty = false;
                firstRowValue = null;
            }
            if ((dirtyFlags & 0x6002L) != 0L) {
                ObservableField<String> field = viewModel != null ? viewModel.getRecommendPrice() : null;
                updateRegistration(1, field);
                subTextValue = field != null ? field.get() : null;
            } else {
                subTextValue = null;
            }
            if ((dirtyFlags & 0x6004L) != 0L) {
                ObservableField<Spanned> field = viewModel != null ? viewModel.getTaxTip() : null;
                updateRegistration(2, field);
                spannedValue = field != null ? field.get() : null;
            } else {
                spannedValue = null;
            }
            if ((dirtyFlags & 0x6008L) != 0L) {
                ObservableField<SpannableString> field = viewModel != null ? viewModel.getSupplyPriceStr() : null;
                updateRegistration(3, field);
                spannableValue = field != null ? field.get() : null;
            } else {
                spannableValue = null;
            }
            if ((dirtyFlags & 0x6010L) != 0L) {
                ObservableBoolean observable = viewModel != null ? viewModel.getPriceCanModify() : null;
                updateRegistration(4, observable);
                // A missing flag counts as false, so the input stays neither clickable nor
                // focusable until the model allows changes.
                inputEditable = observable != null ? observable.get() : false;
            } else {
                inputEditable = false;
            }
            if ((dirtyFlags & 0x6020L) != 0L) {
                ObservableField<String> field = viewModel != null ? viewModel.getPrice() : null;
                updateRegistration(5, field);
                inputValue = field != null ? field.get() : null;
            } else {
                inputValue = null;
            }
            if ((dirtyFlags & 0x6040L) != 0L) {
                ObservableField<String> field = viewModel != null ? viewModel.getSpecName() : null;
                updateRegistration(6, field);
                checkTextValue = field != null ? field.get() : null;
            } else {
                checkTextValue = null;
            }
            if ((dirtyFlags & 0x6080L) != 0L) {
                ObservableField<String> field = viewModel != null ? viewModel.getStoreCount() : null;
                updateRegistration(7, field);
                bottomTextValue = field != null ? field.get() : null;
            } else {
                bottomTextValue = null;
            }
            if ((dirtyFlags & 0x6100L) != 0L) {
                ObservableField<String> field = viewModel != null ? viewModel.getProfit() : null;
                updateRegistration(8, field);
                secondRowValue = field != null ? field.get() : null;
                // Same rule as the first row: only an empty, non-null profit string sets the
                // hidden flag for the second-row views.
                secondRowEmpty = secondRowValue != null ? secondRowValue.isEmpty() : false;
            } else {
                secondRowValue = null;
                secondRowEmpty = false;
            }
            if ((dirtyFlags & 0x6200L) != 0L) {
                ObservableBoolean observable = viewModel != null ? viewModel.getChecked() : null;
                updateRegistration(9, observable);
                checked = observable != null ? observable.get() : false;
            } else {
                checked = false;
            }
            if ((dirtyFlags & 0x6400L) != 0L) {
                ObservableField<String> field = viewModel != null ? viewModel.getWeight() : null;
                updateRegistration(10, field);
                extraTextValue = field != null ? field.get() : null;
            } else {
                extraTextValue = null;
            }
            if ((dirtyFlags & 0x6800L) != 0L) {
                ObservableBoolean observable = viewModel != null ? viewModel.getHasTax() : null;
                updateRegistration(11, observable);
                // Negated, so the input layout gets hidden=true unless hasTax is true; a null flag
                // or null model also gives true.
                inputHidden = !(observable != null ? observable.get() : false);
            } else {
                inputHidden = false;
            }
            if ((dirtyFlags & 0x7000L) != 0L) {
                ObservableBoolean observable = viewModel != null ? viewModel.getCanCheck() : null;
                updateRegistration(12, observable);
                // Both forms are kept because two views are toggled in opposite directions. With
                // canCheck true, mboundView2 gets hidden=true and mboundView3 gets hidden=false;
                // with a null flag the values swap.
                checkEnabled = observable != null ? observable.get() : false;
                checkDisabled = !checkEnabled;
            } else {
                checkDisabled = false;
                checkEnabled = false;
            }
        } else {
            inputHidden = false;
            extraTextValue = null;
            firstRowEmpty = false;
            firstRowValue = null;
            spannableValue = null;
            spannedValue = null;
            inputValue = null;
            subTextValue = null;
            inputEditable = false;
            checkEnabled = false;
            checkDisabled = false;
            secondRowValue = null;
            secondRowEmpty = false;
            checkTextValue = null;
            checked = false;
            bottomTextValue = null;
        }

        // Clickable and focusable move together, so an input that may not be changed cannot take
        // focus for typing.
        if ((dirtyFlags & 0x6010L) != 0L) {
            this.input.setClickable(inputEditable);
            this.input.setFocusable(inputEditable);
        }
        if ((dirtyFlags & 0x6020L) != 0L) {
            // setText leaves the EditText unchanged when its contents already equal the value, so
            // writing back the price the watcher just stored does not reset the cursor or start a
            // loop.
            TextViewBindingAdapter.setText(this.input, inputValue);
        }
        if ((dirtyFlags & 0x4000L) != 0L) {
            // The watcher is attached only on a full refresh (0x4000), that is on the first pass
            // and after any later invalidateAll; setting a new view model alone does not attach it
            // again.
            TextViewBindingAdapter.setTextWatcher(this.input, null, null, null, textWatcher);
        }
        if ((dirtyFlags & 0x6800L) != 0L) {
            ViewBindingAdapters.setHidden(this.inputLayout, inputHidden);
        }
        if ((dirtyFlags & 0x6001L) != 0L) {
            // The commission value drives four views together. The text view, the view in slot 12
            // and the two first-row views all take the same hidden flag, and the text is set even
            // when the flag is true.
            ViewBindingAdapters.setHidden(this.mboundView10, firstRowEmpty);
            TextViewBindingAdapter.setText(this.mboundView10, firstRowValue);
            ViewBindingAdapters.setHidden(this.mboundView12, firstRowEmpty);
            ViewBindingAdapters.setHidden(this.firstRowStart, firstRowEmpty);
            ViewBindingAdapters.setHidden(this.firstRowEnd, firstRowEmpty);
        }
        if ((dirtyFlags & 0x6004L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView15, spannedValue);
        }
        if ((dirtyFlags & 0x6002L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView16, subTextValue);
        }
        if ((dirtyFlags & 0x6400L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView17, extraTextValue);
        }
        if ((dirtyFlags & 0x7000L) != 0L) {
            ViewBindingAdapters.setHidden(this.mboundView2, checkEnabled);
            ViewBindingAdapters.setHidden(this.mboundView3, checkDisabled);
            // checkText is disabled whenever canCheck is false or missing.
            this.checkText.setEnabled(checkEnabled);
        }
        if ((dirtyFlags & 0x6008L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView4, spannableValue);
        }
        if ((dirtyFlags & 0x6100L) != 0L) {
            // The profit value drives the second-row views the same way: one hidden flag for all
            // four views, and the text is always set.
            ViewBindingAdapters.setHidden(this.mboundView6, secondRowEmpty);
            TextViewBindingAdapter.setText(this.mboundView6, secondRowValue);
            ViewBindingAdapters.setHidden(this.mboundView8, secondRowEmpty);
            ViewBindingAdapters.setHidden(this.secondRowEnd, secondRowEmpty);
            ViewBindingAdapters.setHidden(this.secondRowStart, secondRowEmpty);
        }
        if ((dirtyFlags & 0x6200L) != 0L) {
            // The check mark and its label come from separate bits, so a label change does not
            // reset the check mark.
            this.checkText.setChecked(checked);
        }
        if ((dirtyFlags & 0x6040L) != 0L) {
            TextViewBindingAdapter.setText(this.checkText, checkTextValue);
        }
        if ((dirtyFlags & 0x6080L) != 0L) {
            TextViewBindingAdapter.setText(this.bottomText, bottomTextValue);
        }
    }
}
