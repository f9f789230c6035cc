/*
 * Binds a text field, a character counter and a submit text to an edit view model that exposes a
 * string LiveData. Setting the model, a change in that LiveData, or invalidateAll sets bits in
 * mDirtyFlags and requests a rebind. executeBindings later takes a snapshot of those bits, clears
 * them and reads the model's content. It writes the content into the field, shows its length as
 * "n/200" and enables submit only when the text is longer than one character. Edits typed into the
 * field flow back through textChangedListener into the same LiveData. onClick, the click callback
 * this class implements, calls the model's save when a model is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class InputCounterBinding extends SearchInputBinding implements ui.ClickHandlers.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the toolbar is found by resource id, into slot 4; slots 0 to 3 are views located
        // through their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.mibevo.mall.R.id.toolbar, 4);
    }
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView counterText;
    @Nullable
    public final android.view.View.OnClickListener callback1;

    public InputCounterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots in all: 0 root, 1 text field, 2 counter, 3 submit text, 4 toolbar, matching
        // the indices the constructor below reads.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public InputCounterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; only the content LiveData is registered, as
        // field 0.
        super(bindingComponent, root, 1
            , (com.mibevo.mall.widget.NToolbar) bindings[4]
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // Each bound view's tag is cleared once mapBindings has resolved it.
        this.searchInput.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.counterText = (android.widget.TextView) bindings[2];
        this.counterText.setTag(null);
        this.submitText.setTag(null);
        setRootTag(root);
        // callback1 exists before invalidateAll runs, so the first pass under bit 0x4 has a
        // listener to attach to the submit text.
        this.callback1 = new ui.ClickHandlers(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x4 alone is enough, because it lies inside both
                // masks that executeBindings tests (0x7 and 0x4).
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from a model change, a LiveData change or invalidation, means a
            // pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 9 is handled; a value of another type fails the cast with
        // ClassCastException, and other ids return false so the caller knows nothing was stored.
        if (9 == variableId) {
            setModel((app.settings.EditWelcomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable app.settings.EditWelcomeViewModel Model) {
        this.model = Model;
        synchronized(this) {
            // Bit 0x2 falls inside mask 0x7, so the next pass re-reads the new model's content and
            // moves the registration to its LiveData.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the LiveData passed to updateLiveDataRegistration(0, ...) in
        // executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeNameLiveData((app.common.state.StringLiveData) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeNameLiveData(app.common.state.StringLiveData NameLiveData, int fieldId) {
        // Only field id 0 (a change of the whole value) sets bit 0x1; returning true asks the base
        // class for a rebind.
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
        int lengthNameValueLength = 0;
        boolean dataNameValueLength2 = false;
        java.lang.String dataNameValue = null;
        app.common.state.StringLiveData DataName = null;
        java.lang.String dataNameValueLengthJavaLangStringValueOf200Concat2 = null;

        synchronized(this) {
            // Copying and zeroing under the lock means bits set while this pass runs are kept for
            // the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.settings.EditWelcomeViewModel model = this.model;
        // Bits 0x1, 0x2 and 0x4 all land here, so any change re-reads the whole chain from model
        // to content to value.
        if ((dirtyFlags & 0x7L) != 0) {

                if (model != null) {
                    // read model.name
                    DataName = model.getContent();
                }
                // Registration also runs with null, which drops the observer on the previous
                // LiveData when the model is cleared or has no content.
                updateLiveDataRegistration(0, DataName);


                if (DataName != null) {
                    // read model.name.value
                    dataNameValue = DataName.getValue();
                }


                // Worked values: "ab" gives length 2, "2/200" and submit enabled; "a" gives
                // "1/200" and submit disabled; a null value keeps length 0, giving "0/200" and
                // submit disabled. The 200 appears only in the label.
                if (dataNameValue != null) {
                    // read model.name.value.length()
                    lengthNameValueLength = dataNameValue.length();
                    // read model.name.value.length() > 1
                    dataNameValueLength2 = (lengthNameValueLength) > (1);
                }
                // read model.name.value.length() + "/200"
                dataNameValueLengthJavaLangStringValueOf200Concat2 = lengthNameValueLength + "/200";
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // All three views are set from the same snapshot, so within a pass the counter and
            // submit state match the field text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchInput, dataNameValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.counterText, dataNameValueLengthJavaLangStringValueOf200Concat2);
            this.submitText.setEnabled(dataNameValueLength2);
        }
        // Only invalidateAll sets 0x4, so listeners are attached on a full refresh and not on each
        // model or text change.
        if ((dirtyFlags & 0x4L) != 0) {

            // Only the after-change slot is filled, with the inverse listener that writes each
            // edit back to the model.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, textChangedListener);
            this.submitText.setOnClickListener(this.callback1);
        }
    }
    @Override
    public final void onClick(int callbackArg_0, android.view.View callbackArg_1) {
        // model
        app.settings.EditWelcomeViewModel model = this.model;
        // model != null
        boolean modelJavaLangObjectNull = false;



        modelJavaLangObjectNull = (model) != (null);
        // Without a model the click does nothing; both callback arguments are ignored.
        if (modelJavaLangObjectNull) {



            model.save();
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    public androidx.databinding.InverseBindingListener textChangedListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of view.text
            //         is model.name.value = callbackArg_0
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(searchInput);
            // model.name != null
            boolean modelNameJavaLangObjectNull = false;
            // model.name
            app.common.state.StringLiveData modelName = null;
            // model
            app.settings.EditWelcomeViewModel model = InputCounterBinding.this.model;
            // model != null
            boolean modelJavaLangObjectNull = false;




            // The model is read at each edit, so text typed while no model or content is set is
            // stored nowhere.
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelName = model.getContent();

                modelNameJavaLangObjectNull = (modelName) != (null);
                if (modelNameJavaLangObjectNull) {




                    // Setting the value notifies the LiveData's observers, which can bring this
                    // binding back through onChangeNameLiveData to refresh the counter and submit
                    // state.
                    modelName.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
}
