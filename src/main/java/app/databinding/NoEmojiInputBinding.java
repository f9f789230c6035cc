/*
 * Two-way binds a name-entry form to a view model. executeBindings copies the nameInput LiveData
 * into the edit field, builds a length counter out of 30, decides whether the clear icon is
 * hidden, and drives the save view's enabled state from the loading LiveData. Typed text flows
 * back through textInverseListener into nameInput; that change raises a dirty bit and schedules
 * the next pass. Dirty bits from setViewModel, the two LiveData callbacks and invalidateAll choose
 * which parts are recomputed. Clicks on the clear and save views reach the view model through
 * onClick.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.share.ViewBindingAdapters;
import app.common.state.StringLiveData;
import app.common.state.ToggleLiveData;
import ui.ClickHandlers;
import app.vendor2.ShopNameViewModel;

public class NoEmojiInputBinding extends FragmentSetVendorNameBinding implements ClickHandlers.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the toolbar is found by id, in slot 5; slots 1 to 4 hold views that the layout tags
        // for binding, which gives the six-slot array.
        sViewsWithIds.put(com.mibevo.mall.R.id.toolbar, 5);
    }

    /**
     * Runs when the edit field's text changes once executeBindings has installed the watcher; it
     * writes the text into nameInput and drops the edit when the view model or its LiveData is
     * null.
     */
    public androidx.databinding.InverseBindingListener textInverseListener = new androidx.databinding.InverseBindingListener() {

        @Override
        public void onChange() {
            // Inverse of viewModel.nameInput.getValue()
            //         is viewModel.nameInput.setValue(text)
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(nameInput);
            ShopNameViewModel jViewModel = viewModel;
            if (jViewModel != null) {
                StringLiveData viewModelNameInput = jViewModel.getNameInput();
                if (viewModelNameInput != null) {
                    viewModelNameInput.setValue(text);
                }
            }
        }
    };

    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.nameInput
        flag 1 (0x2L): viewModel.loading
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): invalidateAll
    flag mapping end*/

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.TextView tvCounter;
    /**
     * Fixed for the binding's lifetime; onClick(int, View) reads the current view model at click time, so
     * a new view model needs no new listener.
     */
    @Nullable
    public final android.view.View.OnClickListener clearClickListener;
    @Nullable
    public final android.view.View.OnClickListener saveClickListener;

    public NoEmojiInputBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    /**
     * sourceId is the number given to each ClickHandlers in the constructor, 1 for clear and 2 for
     * save; with no view model the click does nothing.
     */
    @Override
    public final void onClick(int sourceId , android.view.View view) {
        ShopNameViewModel jViewModel = viewModel;
        switch(sourceId) {
            case 2: {
                if (jViewModel != null) {
                    jViewModel.save();
                }
                break;
            }
            case 1: {
                if (jViewModel != null) {
                    jViewModel.clearName();
                }
                break;
            }
        }
    }

    /**
     * Bit 0x4 lies in both the 0xd and the 0xe masks, so the next pass re-reads both LiveData
     * objects of the new model and moves the observers to them.
     */
    @Override
    public void setViewModel(@Nullable ShopNameViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    /**
     * Reached through onFieldChange for local field 0, the nameInput LiveData. Only fieldId 0, a
     * change of the whole value, marks bit 0x1, and returning true makes the binding schedule a
     * rebind.
     */
    public final boolean onTextChanged(StringLiveData ViewModelNameInput, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for local field 1, the loading LiveData, which marks bit 0x2.
     */
    public final boolean onEnabledChanged(ToggleLiveData ViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ShopNameViewModel jViewModel = viewModel;
        java.lang.String viewModelNameInputGetValue;
        boolean viewModelLoadingGetValue;
        java.lang.String counterText;
        boolean nameEmpty;

        if ((dirtyFlags & 0xfL) != 0) {
            // Mask 0xd is nameInput, view model and invalidateAll. A change of loading alone (0x2)
            // skips this block and leaves the text field untouched.
            if ((dirtyFlags & 0xdL) != 0) {
                StringLiveData viewModelNameInput;
                if (jViewModel != null) {
                    // read viewModel.nameInput
                    viewModelNameInput = jViewModel.getNameInput();
                } else {
                    viewModelNameInput = null;
                }
                // Moves observation of slot 0 to the current LiveData, or drops it for null;
                // LiveData updates arrive only while the binding has a lifecycle owner.
                updateLiveDataRegistration(0, viewModelNameInput);
                if (viewModelNameInput != null) {
                    // read viewModel.nameInput.getValue()
                    viewModelNameInputGetValue = viewModelNameInput.getValue();
                } else {
                    viewModelNameInputGetValue = null;
                }
                int nameLength;
                if (viewModelNameInputGetValue != null) {
                    // read viewModel.nameInput.getValue().length()
                    nameLength = viewModelNameInputGetValue.length();
                } else {
                    nameLength = 0;
                }
                // Example: a value of "abc" gives "3/30" and nameEmpty false. A null LiveData or a
                // null value counts as length 0 and gives "0/30" with nameEmpty true.
                counterText = nameLength + "/30";
                nameEmpty = nameLength == 0;
            } else {
                viewModelNameInputGetValue = null;
                counterText = null;
                nameEmpty = false;
            }
            if ((dirtyFlags & 0xeL) != 0) {
                ToggleLiveData viewModelLoading;
                if (jViewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = jViewModel.getLoading();
                } else {
                    viewModelLoading = null;
                }
                updateLiveDataRegistration(1, viewModelLoading);
                // safeUnbox turns a null LiveData or a null value into false.
                viewModelLoadingGetValue = ViewDataBinding.safeUnbox(viewModelLoading != null ? viewModelLoading.getValue() : null);
            } else {
                viewModelLoadingGetValue = false;
            }
        } else {
            counterText = null;
            viewModelNameInputGetValue = null;
            nameEmpty = false;
            viewModelLoadingGetValue = false;
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // setText leaves the field alone when its text already matches, so a value just
            // written back by the inverse listener does not reset the field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameInput, viewModelNameInputGetValue);
            ViewBindingAdapters.setHidden(this.nameInputClear, nameEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCounter, counterText);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // These run only under the invalidateAll bit, which the constructor sets, so they are
            // installed on the first pass; the inverse listener fetches viewModel each time it
            // fires and never needs reinstalling.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, textInverseListener);
            this.nameInputClear.setOnClickListener(clearClickListener);
            this.tvSave.setOnClickListener(saveClickListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Enabled follows the loading value directly: true enables, and false or null
            // disables.
            this.tvSave.setEnabled(viewModelLoadingGetValue);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field ids are the slots given to updateLiveDataRegistration: 0 for nameInput
        // and 1 for loading.
        switch (localFieldId) {
            case 0 :
                return onTextChanged((StringLiveData) object, fieldId);
            case 1 :
                return onEnabledChanged((ToggleLiveData) object, fieldId);
        }
        return false;
    }

    public NoEmojiInputBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (com.mibevo.mall.widget.NToolbar) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (com.mibevo.mall.widget.NoEmojiEditText) bindings[4]
            );
        this.nameInput.setTag(null);
        this.nameInputClear.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvCounter = (android.widget.TextView) bindings[3];
        this.tvCounter.setTag(null);
        this.tvSave.setTag(null);
        setRootTag(root);
        clearClickListener = new ClickHandlers(this, 1);
        saveClickListener = new ClickHandlers(this, 2);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // A variable of the wrong type fails the cast with ClassCastException; any other id
        // returns false.
        boolean variableSet = true;
        // 9 is the id of the viewModel variable
        if (9 == variableId) {
            setViewModel((ShopNameViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
