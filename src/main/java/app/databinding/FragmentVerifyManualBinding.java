package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds app_fragment_verify_manual for the screen that declares VerifyManualBinding.
 * The root is slot 0; the base's views follow in its constructor order, found by binding_N tags.
 * The view model's type name goes into the type entry, its code label and blank message into
 * the label and the field's hint, and the code field is two-way (typing goes into codeField).
 */
public class FragmentVerifyManualBinding extends VerifyManualBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView4;
    @NonNull
    public final android.widget.EditText mboundView5;

    public FragmentVerifyManualBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentVerifyManualBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.tvVerifyType.setTag(null);
        this.tvVerify.setTag(null);
        this.tvVerifyRecord.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.EditText) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        boolean variableSet = true;
        if (com.mibevo.mall.BR.viewModel == variableId) {
            setViewModel((app.verify2.VerifyCodeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.verify2.VerifyCodeViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(com.mibevo.mall.BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0-3: keywordField, codeLabel, blankMessage, codeField; each sets its own bit.
        if (fieldId != 0 || localFieldId < 0 || localFieldId > 3) return false;
        synchronized(this) {
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.verify2.VerifyCodeViewModel viewModel = mViewModel;
        app.common.state.StringLiveData[] fields = new app.common.state.StringLiveData[4];
        if (viewModel != null) {
            fields[0] = viewModel.getKeywordField();
            fields[1] = viewModel.getCodeLabel();
            fields[2] = viewModel.getBlankMessage();
            fields[3] = viewModel.getCodeField();
        }
        String[] values = new String[4];
        for (int i = 0; i < 4; i++) {
            // A new view model or a full rebind (0x30) re-reads every field.
            if ((dirtyFlags & (0x30L | (1L << i))) == 0) continue;
            updateLiveDataRegistration(i, fields[i]);
            values[i] = fields[i] == null ? null : fields[i].getValue();
        }
        if ((dirtyFlags & 0x31L) != 0) androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVerifyType, values[0]);
        if ((dirtyFlags & 0x32L) != 0) androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, values[1]);
        if ((dirtyFlags & 0x34L) != 0) this.mboundView5.setHint(values[2]);
        if ((dirtyFlags & 0x38L) != 0) androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, values[3]);
        if ((dirtyFlags & 0x20L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView5, null, null, null, codeFieldListener);
        }
    }

    /** Writes each edit of the code field back into viewModel.codeField. */
    private final androidx.databinding.InverseBindingListener codeFieldListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            app.verify2.VerifyCodeViewModel viewModel = mViewModel;
            if (viewModel != null && viewModel.getCodeField() != null) {
                viewModel.getCodeField().setValue(androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView5));
            }
        }
    };
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0-3 (0x1L-0x8L): viewModel.keywordField, codeLabel, blankMessage, codeField
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
