/*
 * Binds an edit field with a length counter to an EditFieldViewModel. executeBindings copies the
 * model's input text, hint and page size into the EditText and writes a "length/pageSize" string
 * into the title view. textChangeListener pushes user edits back into the model's input
 * StringLiveData. setViewModel and setVariable mark bits in mDirtyFlags and request a rebind,
 * while input changes arrive through onFieldChange and onValueChanged, which only set a bit.
 * executeBindings later reads and clears the bits under the object lock and refreshes only the
 * views whose bits are set.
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

import com.mibevo.mall.widget.NToolbar;

import app.buyer.label.EditFieldViewModel;
import app.common.state.StringLiveData;

public class CounterInputBinding extends ToolbarEditBinding3 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 3 and 4 hold views found by id that have no expressions; slots 0 to 2 are the
        // tagged root, edit text and title.
        sViewsWithIds.put(com.mibevo.mall.R.id.toolbar, 3);
        sViewsWithIds.put(com.mibevo.mall.R.id.text_view_2, 4);
    }

    @NonNull
    public final ConstraintLayout mboundView0;
    @NonNull
    public final TextView title;

    // Bit 0x1: input, 0x2: view model, 0x4: full rebind
    public long mDirtyFlags = -1L;

    public CounterInputBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 5-slot array, covering indices 0 to 4 that the other constructor
        // reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public CounterInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed fields, namely local field id 0, which executeBindings
        // registers for the model's input.
        super(bindingComponent, root, 1, (NToolbar) bindings[3],
                (EditText) bindings[1],
                (TextView) bindings[4]);
        this.editText.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title = (TextView) bindings[2];
        this.title.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit, so the first pass fills every view and attaches the text
        // watcher.
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable EditFieldViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x2 makes the next pass re-read the hint, page size and input from the new model
            // and re-register the input observer.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing is enough, because every test in executeBindings
            // includes bit 0x4.
            mDirtyFlags = 4;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 9 is accepted, the same id setViewModel reports; any other id returns false.
        if (9 == variableId) {
            setViewModel((EditFieldViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Id 0 is the only registration made in executeBindings, so every other id returns false.
        switch (localFieldId) {
            case 0:
                return onValueChanged((StringLiveData) object, fieldId);
        }
        return false;
    }

    public final boolean onValueChanged(StringLiveData LiveData, int fieldId) {
        // Only field id 0, a change of the whole value, marks the input dirty, and true is
        // returned only then.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The bits are copied and cleared under the lock, so bits set during the pass survive
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EditFieldViewModel viewModel = this.viewModel;
        // Any of the input, model or full-rebind bits means the text and counter must be
        // recomputed.
        long dirtyFlagsAndLongViewModel = 7L & dirtyFlags;
        int viewModelPageSize = 0;
        String viewModelInputValue;
        String counterText;
        String viewModelEmptyTip;

        if (dirtyFlagsAndLongViewModel != 0) {
            // The hint is read only under 0x6, the same condition under which it is applied, so a
            // change of input alone leaves it unused.
            viewModelEmptyTip = (dirtyFlags & 0x6L) != 0 && viewModel != null ? viewModel.getEmptyTip() : null;
            int pageSize;
            StringLiveData viewModelInput;
            if (viewModel != null) {
                // read viewModel.pageSize
                pageSize = viewModel.getPageSize();
                // read viewModel.input
                viewModelInput = viewModel.getInput();
            } else {
                pageSize = 0;
                viewModelInput = null;
            }
            // The observer under id 0 moves to the current input LiveData, or is dropped when the
            // model or its input is null.
            updateLiveDataRegistration(0, viewModelInput);
            if (viewModelInput != null) {
                // read viewModel.input.value
                viewModelInputValue = viewModelInput.getValue();
            } else {
                viewModelInputValue = null;
            }
            // Null input counts as length 0; for example, "abc" with page size 20 gives "3/20",
            // and no model gives "0/0".
            int inputLength = 0;
            if (viewModelInputValue != null) {
                inputLength = viewModelInputValue.length();
            }
            // "<current length>/<max length>"
            counterText = (inputLength + "/") + pageSize;
            viewModelPageSize = pageSize;
        } else {
            viewModelInputValue = null;
            counterText = null;
            viewModelEmptyTip = null;
        }
        // The hint and max length depend only on the model, so typing never reapplies them.
        if ((dirtyFlags & 0x6L) != 0) {
            this.editText.setHint(viewModelEmptyTip);
            TextViewBindingAdapter.setMaxLength(this.editText, viewModelPageSize);
        }
        if (dirtyFlagsAndLongViewModel != 0) {
            TextViewBindingAdapter.setText(this.editText, viewModelInputValue);
            TextViewBindingAdapter.setText(this.title, counterText);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The watcher is attached only on a full rebind, not on every text change.
            TextViewBindingAdapter.setTextWatcher(this.editText, null, null, null, textChangeListener);
        }
    }

    // Writes the edited text back into viewModel.input
    public InverseBindingListener textChangeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The current EditText content is stored in the model's input, and nothing happens
            // until both a model and its input exist.
            String callbackArg0 = TextViewBindingAdapter.getTextString(editText);
            EditFieldViewModel viewModel = CounterInputBinding.this.viewModel;
            StringLiveData viewModelInput = null;
            boolean viewModelJavaLangObjectNull = false;
            boolean viewModelInputJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelInput = viewModel.getInput();

                viewModelInputJavaLangObjectNull = (viewModelInput) != (null);
                if (viewModelInputJavaLangObjectNull) {
                    // Setting the value triggers onValueChanged, which sets bit 0x1, so the
                    // counter is refreshed for the new length.
                    viewModelInput.setValue(callbackArg0);
                }
            }
        }
    };

}
