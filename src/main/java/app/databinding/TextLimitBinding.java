/*
 * Binds a one-field text editor, with a character counter and a hint view, to an
 * EditQuickReplyViewModel. The view model's content LiveData is observed in slot 0. Each change
 * sets a dirty bit, and executeBindings then rewrites the input, the counter text and the hint's
 * enabled state from that one value. Typing flows back into the same LiveData through
 * editTextListener, so an edit ends up refreshing the counter and hint.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.common.state.StringLiveData;
import app.settings.EditQuickReplyViewModel;

import com.mibevo.mall.BR;
import com.mibevo.mall.R;
import com.mibevo.mall.widget.NToolbar;

public class TextLimitBinding extends SingleInputBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 4);
    }
    /**
     * Attached to the input only on the full invalidate pass. A written value comes back as dirty
     * bit 0x1 through slot 0, which refreshes the counter and hint.
     */
    public InverseBindingListener editTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited text back to viewModel.content
            String text = TextViewBindingAdapter.getTextString(input);
            EditQuickReplyViewModel viewModel = mViewModel;
            if (viewModel != null) {
                StringLiveData viewModelContent = viewModel.getContent();
                if (viewModelContent != null) {
                    viewModelContent.setValue(text);
                }
            }
        }
    };
    // dirty flags: 0x1 content, 0x2 viewModel, 0x4 all
    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout mboundView0;
    @NonNull
    public final TextView mboundView2;

    public TextLimitBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    public void setViewModel(@Nullable app.settings.EditQuickReplyViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    /**
     * Reached only through slot 0, and only BR._all counts as a change.
     */
    public final boolean onTextChanged(app.common.state.StringLiveData viewModelTextChanged, int fieldId) {
        if (fieldId == BR._all) {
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
        // The flags are snapshotted and cleared under the lock, so changes made during the pass
        // wait for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EditQuickReplyViewModel viewModel = mViewModel;
        String viewModelTextValue = null;
        String countText = null;
        boolean enabled = false;
        // Any of the three bits triggers a full recompute. Null content counts as length 0. For
        // example, "hi" gives "2/200" and enables the hint, while null gives "0/200" and leaves it
        // disabled. The 200 in the counter text is fixed and not enforced here.
        if ((dirtyFlags & 0x7L) != 0) {
            StringLiveData viewModelText = viewModel != null ? viewModel.getContent() : null;
            updateLiveDataRegistration(0, viewModelText);
            viewModelTextValue = viewModelText != null ? viewModelText.getValue() : null;
            int viewModelTextValueLength = 0;
            if (viewModelTextValue != null) {
                viewModelTextValueLength = viewModelTextValue.length();
            }
            enabled = viewModelTextValueLength >= 2;
            countText = viewModelTextValueLength + "/200";
        }
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.input, viewModelTextValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, countText);
            hintText.setEnabled(enabled);
        }
        // Bit 0x4 is set only by invalidateAll, so the watcher is attached once after
        // construction.
        if ((dirtyFlags & 0x4L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.input, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editTextListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    public TextLimitBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single LiveData slot used. The array entries are passed in the superclass's
        // order: toolbar, input, then the view stored as hintText.
        super(bindingComponent, root, 1, (NToolbar) bindings[4], (EditText) bindings[1], (TextView) bindings[3]);
        input.setTag(null);
        mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        mboundView2 = (TextView) bindings[2];
        mboundView2.setTag(null);
        hintText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onTextChanged((StringLiveData) object, fieldId);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet;
        // Id 9 is the only one handled. Other ids return false without touching the view model.
        if (9 == variableId) {
            setViewModel((EditQuickReplyViewModel) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
