/*
 * Binds a promoter verification form to a PromoterVerifyViewModel. Three check boxes and two texts
 * follow the type value, the edit text shows the mobile value and writes edits back to it, and
 * codeText shows the code value. Bits in mDirtyFlags record which of the code, mobile and type
 * LiveData, the model or a full refresh need work; setViewModel and the LiveData callbacks set
 * them, and executeBindings uses them up. codeText's visibility depends on two values, so
 * executeBindings works out the type first, sets a local derived bit for whether it is "3", and
 * only then reads the code.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.mibevo.mall.widget.NToolbar;

import app.common.state.StringLiveData;
import app.promoter.PromoterVerifyViewModel;
import app.share.ViewBindingAdapters;

/**
 * Extends BaseFormBinding, which holds the view fields and mViewModel; rootLayout (slot 0) is not
 * passed to the parent constructor, so it is kept in this class.
 */
public class EditFormBinding2 extends BaseFormBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(com.mibevo.mall.R.id.toolbar, 9);
        sViewsWithIds.put(com.mibevo.mall.R.id.text_074b, 10);
        sViewsWithIds.put(com.mibevo.mall.R.id.text_07d2, 11);
        sViewsWithIds.put(com.mibevo.mall.R.id.text_0857, 12);
        sViewsWithIds.put(com.mibevo.mall.R.id.text_08e8, 13);
        sViewsWithIds.put(com.mibevo.mall.R.id.confirm_button, 14);
    }

    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Bits 0–2 track the code, mobile and type LiveData, 0x8 the model and 0x10 a full refresh.
     * 0x20 and 0x40 are set only on the local copy inside executeBindings and are never stored
     * here.
     */
    public long mDirtyFlags = -1L;
    // Writes the edited text back into viewModel.mobile
    public InverseBindingListener mInputListener = new InverseBindingListener() {
        // Runs on each text change of mobileEdit once the watcher is attached; with a null model
        // or null mobile LiveData the edit is dropped. Setting the value fires onLiveData1Changed,
        // and the next pass writes the same string back into mobileEdit.
        @Override
        public void onChange() {
            // Inverse of viewModel.mobile.getValue()
            //         is viewModel.mobile.setValue((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mobileEdit);
            // localize variables for thread safety
            PromoterVerifyViewModel viewModel = mViewModel;
            // viewModel.mobile
            MutableLiveData viewModelMobile = null;

            if (viewModel != null) {

                viewModelMobile = viewModel.getMobile();

                if (viewModelMobile != null) {

                    viewModelMobile.setValue(callbackArg_0);
                }
            }
        }
    };

    public EditFormBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots, one for each index from 0 through 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    public EditFormBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 matches LiveData slots 0–2, which executeBindings registers.
        super(bindingComponent, root, 3
                , (NToolbar) bindings[9]
                , (FrameLayout) bindings[5]
                , (TextView) bindings[6]
                , (CheckedTextView) bindings[1]
                , (CheckedTextView) bindings[2]
                , (CheckedTextView) bindings[4]
                , (TextView) bindings[14]
                , (TextView) bindings[10]
                , (TextView) bindings[11]
                , (TextView) bindings[7]
                , (TextView) bindings[12]
                , (TextView) bindings[3]
                , (TextView) bindings[13]
                , (EditText) bindings[8]
        );
        this.typeThreeLayout.setTag(null);
        this.mobileEdit.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.typeOneCheck.setTag(null);
        this.typeTwoCheck.setTag(null);
        this.typeThreeCheck.setTag(null);
        this.codeText.setTag(null);
        this.typeTwoText.setTag(null);
        this.typeThreeText.setTag(null);
        setRootTag(root);
        // Starts with only the full-refresh bit, so the first pass also attaches the text watcher,
        // which depends on 0x10 alone.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is part of every mask in executeBindings, so this single bit refreshes every
            // view.
            mDirtyFlags = 0x10L;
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
        // Only id 9, the viewModel variable, is accepted; any other id returns false.
        if (9 == variableId) {
            setViewModel((PromoterVerifyViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PromoterVerifyViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x8 is in every per-value mask, so a new model makes code, mobile and type be
            // re-read and re-registered.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots as registered in executeBindings: 0 code, 1 mobile, 2 type.
        switch (localFieldId) {
            case 0:
                return onLiveData0Changed((StringLiveData) object, fieldId);
            case 1:
                return onLiveData1Changed((StringLiveData) object, fieldId);
            case 2:
                return onLiveData2Changed((StringLiveData) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0 (the value itself changed) sets the bit; the two methods below do the same
     * with 0x2 and 0x4.
     */
    public final boolean onLiveData0Changed(StringLiveData mLiveData, int fieldId) {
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

    public final boolean onLiveData1Changed(StringLiveData mLiveData, int fieldId) {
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

    public final boolean onLiveData2Changed(StringLiveData mLiveData, int fieldId) {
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

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The snapshot and clear happen under the lock, so changes that arrive mid-pass
            // schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StringLiveData codeLiveData = null;
        String codeLiveDataGetValue = null;
        StringLiveData typeLiveData = null;
        boolean typeIsOne = false;
        String typeLiveDataGetValue = null;
        boolean typeIsTwo = false;
        boolean iVip = false;
        StringLiveData mobileLiveData = null;
        String mobileLiveDataGetValue = null;
        boolean codeVisible = false;
        PromoterVerifyViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x1fL) != 0) {

            // 0x19 is full refresh 0x10 + model 0x8 + code 0x1.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.code
                        codeLiveData = viewModel.getCode();
                    }
                    updateLiveDataRegistration(0, codeLiveData);

                if (codeLiveData != null) {
                    // read viewModel.code.getValue()
                    codeLiveDataGetValue = codeLiveData.getValue();
                }
            }
            // 0x1a is 0x10 + 0x8 + mobile 0x2.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mobile
                        mobileLiveData = viewModel.getMobile();
                    }
                    updateLiveDataRegistration(1, mobileLiveData);

                if (mobileLiveData != null) {
                    // read viewModel.mobile.getValue()
                    mobileLiveDataGetValue = mobileLiveData.getValue();
                }
            }
            // 0x1d is 0x10 + 0x8 + type 0x4 + code 0x1, so a change to the code alone also enters
            // here, because codeText's visibility needs the type. Example: flags 0x1 give 0x1 &
            // 0x1d non-zero, so the type is re-read and iVip worked out again.
            if ((dirtyFlags & 0x1dL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.type
                        typeLiveData = viewModel.getType();
                    }
                    updateLiveDataRegistration(2, typeLiveData);

                if (typeLiveData != null) {
                    // read viewModel.type.getValue()
                    typeLiveDataGetValue = typeLiveData.getValue();
                }


                // The check states depend only on type, model or refresh (0x1c). A code-only pass
                // skips these comparisons and leaves both false, and the views under 0x1c are not
                // touched in that pass.
                if ((dirtyFlags & 0x1cL) != 0) {
                    // read viewModel.type.getValue() == "1"
                    typeIsOne = ("1").equals(typeLiveDataGetValue);
                    // read viewModel.type.getValue() == "2"
                    typeIsTwo = ("2").equals(typeLiveDataGetValue);
                }
                // read viewModel.type.getValue() == "3"
                iVip = ("3").equals(typeLiveDataGetValue);
                // Records the type result as derived bit 0x40 (type "3") or 0x20 (anything else,
                // including null), on the local copy only.
                if ((dirtyFlags & 0x1dL) != 0) {
                    if (iVip) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
            }
        }

        boolean codeNotEmpty = false;

        // The code value is needed only when the type is "3". Re-reading it here also covers a
        // pass that skipped the code block above, e.g. a type-only change with flags 0x4, where
        // 0x4 & 0x19 is zero.
        if ((dirtyFlags & 0x40L) != 0) {


                if (viewModel != null) {
                    // read viewModel.code
                    codeLiveData = viewModel.getCode();
                }
                updateLiveDataRegistration(0, codeLiveData);

                if (codeLiveData != null) {
                    // read viewModel.code.getValue()
                    codeLiveDataGetValue = codeLiveData.getValue();
                }

            // read !viewModel.code.getValue().empty()
            codeNotEmpty = !(codeLiveDataGetValue != null ? codeLiveDataGetValue.isEmpty() : false);
        }

        if ((dirtyFlags & 0x1dL) != 0) {

            // With any type other than "3", codeVisible stays false and codeText is hidden.
            if (iVip) {
                    codeVisible = codeNotEmpty;
            }
        }
        // Example: type "2" checks only typeTwoCheck, shows typeTwoText, and hides typeThreeLayout
        // and typeThreeText.
        if ((dirtyFlags & 0x1cL) != 0) {
            ViewBindingAdapters.setVisible(this.typeThreeLayout, iVip);
            this.typeOneCheck.setChecked(typeIsOne);
            this.typeTwoCheck.setChecked(typeIsTwo);
            this.typeThreeCheck.setChecked(iVip);
            ViewBindingAdapters.setVisible(this.typeTwoText, typeIsTwo);
            ViewBindingAdapters.setVisible(this.typeThreeText, iVip);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.mobileEdit, mobileLiveDataGetValue);
        }
        // Gated on the full-refresh bit alone, so the watcher is installed on invalidateAll passes
        // and not on every value change.
        if ((dirtyFlags & 0x10L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.mobileEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mInputListener);
        }
        if ((dirtyFlags & 0x1dL) != 0) {
            ViewBindingAdapters.setVisible(this.codeText, codeVisible);
        }
        // The text is set under 0x19 and the visibility under 0x1d, so a code change updates both
        // the text and whether it is shown.
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.codeText, codeLiveDataGetValue);
        }
    }

    /* flag mapping
        flag 0 (0x1L): viewModel.code
        flag 1 (0x2L): viewModel.mobile
        flag 2 (0x4L): viewModel.type
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.type.getValue() != "3"
        flag 6 (0x40L): viewModel.type.getValue() == "3"
    flag mapping end*/
}
