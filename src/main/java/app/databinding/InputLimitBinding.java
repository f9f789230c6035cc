/*
 * Binds a nickname editor to a NicknameViewModel. The edit box shows the nickname and writes edits
 * back, a counter shows its length out of 30, a clear icon and a confirm text call the model, and
 * the confirm text is enabled only while the editing flag is true. Edits go through inputListener
 * into the nickname LiveData; its change sets bit 0x1 and schedules executeBindings, which
 * re-reads the value and refreshes the text, counter and clear icon. The bits are 0x1 for the
 * nickname value, 0x2 for the editing flag, 0x4 for a new model and 0x8 for a full refresh, which
 * is also the only bit that installs the listeners.
 */
package app.databinding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import app.common.state.StringLiveData;
import app.common.state.ToggleLiveData;
import app.share.ViewBindingAdapters;
import app.ui.ClickHandlers;
import com.mibevo.mall.R;
import com.mibevo.mall.widget.NToolbar;
import userprofile.NicknameViewModel;

public class InputLimitBinding extends SearchBarBinding2 implements ClickHandlers.ClickCallback {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the toolbar, slot 5, is found by id; slots 0 to 4 come from view tags.
        sViewsWithIds.put(R.id.toolbar, 5);
    }
    // writes the edited text back into the nickname field
    public InverseBindingListener inputListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs from the text watcher installed in executeBindings and copies the current text
            // into the model's nickname LiveData; it does nothing when no model or field is set.
            // Setting the value fires the slot 0 observer, so the counter and clear icon refresh,
            // while the box is set back to the same string, which TextViewBindingAdapter.setText
            // skips when the text is unchanged.
            String textString = TextViewBindingAdapter.getTextString(InputLimitBinding.this.inputSearch);
            NicknameViewModel searchItem = InputLimitBinding.this.searchItem;
            if (searchItem != null) {
                MutableLiveData<String> nicknameField = searchItem.getNicknameField();
                if (nicknameField != null) {
                    nicknameField.setValue(textString);
                }
            }
        }
    };
    // runtime flags
    public long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.TextView counterView;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener clearClickListener;
    @Nullable
    public final android.view.View.OnClickListener confirmClickListener;


    public InputLimitBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // 6 is the size of the bindings array, slots 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public InputLimitBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 2 matches observer slots 0 and 1, which hold the nickname value and the editing
        // flag.
        super(bindingComponent, root, 2
            , (NToolbar) bindings[5]
            , (EditText) bindings[1]
            , (ImageView) bindings[2]
            , (TextView) bindings[4]
            );
        this.inputSearch.setTag(null);
        this.iconClear.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.counterView = (TextView) bindings[3];
        this.counterView.setTag(null);
        this.textSearch.setTag(null);
        setRootTag(root);
        // listeners
        this.clearClickListener = new ClickHandlers(this, 1);
        this.confirmClickListener = new ClickHandlers(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 falls inside both value masks and is the only bit that installs listeners,
                // so the first pass after construction does everything.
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
        // 9 is the id that setSearchItem passes to notifyPropertyChanged; any other id returns
        // false.
        if (9 == variableId) {
            setSearchItem((NicknameViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSearchItem(@Nullable NicknameViewModel SearchItem) {
        this.searchItem = SearchItem;
        synchronized(this) {
            // 0x4 is in the 0xd and 0xe masks but is not 0x8, so a new model has its values
            // re-read without the listeners being reinstalled.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the nickname field and slot 1 is the editing flag, following the registrations
        // in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((StringLiveData) object, fieldId);
            case 1 :
                return onChangeViewModelEnabled((ToggleLiveData) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelTitle(StringLiveData ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelEnabled(ToggleLiveData ViewModelEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the bits under the lock lets a change that arrives mid-pass raise
            // new bits and schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NicknameViewModel searchItem = this.searchItem;
        StringLiveData nicknameField = null;
        java.lang.String nicknameFieldGet = null;
        int nicknameLength = 0;
        java.lang.String counterText = null;
        boolean nicknameEmpty = false;
        ToggleLiveData editing = null;
        boolean editingGet_ = false;

        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {
                        if (searchItem != null) {
                            nicknameField = searchItem.getNicknameField();
                        }
                        updateLiveDataRegistration(0, nicknameField);


                        if (nicknameField != null) {
                            nicknameFieldGet = nicknameField.getValue();
                        }


                        // A null nickname leaves the length at 0, which gives the counter "0/30"
                        // and sets the empty flag to true; "abc" gives "3/30" and false.
                        if (nicknameFieldGet != null) {
                            nicknameLength = nicknameFieldGet.length();
                        }


                        // The count is not capped, so a 35-character value shows "35/30".
                        counterText = nicknameLength + "/30";
                        nicknameEmpty = nicknameLength == 0;
            }
            if ((dirtyFlags & 0xeL) != 0) {

                        if (searchItem != null) {
                            editing = searchItem.getEditing();
                        }
                        updateLiveDataRegistration(1, editing);


                        // A null model, LiveData or value unboxes to false, which disables the
                        // confirm text.
                        editingGet_ = ViewDataBinding.safeUnbox(editing != null ? editing.getValue() : null);
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.inputSearch, nicknameFieldGet);
            ViewBindingAdapters.setVisibleWhenEmpty(this.iconClear, nicknameEmpty);
            TextViewBindingAdapter.setText(this.counterView, counterText);
        }
        // This runs only on a full refresh, so the watcher and click listeners are set once after
        // construction rather than on every value change.
        if ((dirtyFlags & 0x8L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.inputSearch, null, null, null, inputListener);
            this.iconClear.setOnClickListener(clearClickListener);
            this.textSearch.setOnClickListener(confirmClickListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.textSearch.setEnabled(editingGet_);
        }
    }

    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // The model is read at click time, so a click with no model set does nothing.
        NicknameViewModel searchItem = this.searchItem;
        switch(sourceId) {
            case 1: {

                if (searchItem != null) {
                    searchItem.clearNickname();
                }
                break;
            }
            case 2: {

                if (searchItem != null) {
                    searchItem.saveNickname();
                }
                break;
            }
        }
    }
}
