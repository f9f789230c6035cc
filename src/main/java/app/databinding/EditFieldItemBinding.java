/*
 * Keeps one row's views in step with a GoodsSkuItem through a dirty-flag bitmask. setViewModel and
 * the three ObservableField callbacks only set bits and request a rebind. executeBindings later
 * reads the bits, rereads just the affected fields and writes the matching views. The storeCount,
 * name and newStoreCount observables sit in local slots 0, 1 and 2, and every pass re-points those
 * slots at the current model. In the other direction, textListener is attached to inputField only
 * during a full invalidation and copies typed text into newStoreCount. Flag changes are made
 * inside synchronized(this) blocks.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import goods.price.GoodsSkuItem;

/**
 * Binds a GoodsSkuItem to this row: name goes to subtitleText, newStoreCount to the hint of
 * inputField and to hintText; storeCount fills inputField, and what is typed there goes to
 * newStoreCount.
 */
public class EditFieldItemBinding extends PriceInputBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    // view id -> index in the bindings array
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 4 to 6 of the 7-slot bindings array are filled by looking up these ids.
        // mapBindings fills the remaining slots from the layout's binding tags, with slot 0 being
        // the root.
        sViewsWithIds.put(com.mibevo.mall.R.id.text_078d, 4);
        sViewsWithIds.put(com.mibevo.mall.R.id.et_price, 5);
        sViewsWithIds.put(com.mibevo.mall.R.id.text_0797, 6);
    }
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    public EditFieldItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the 7-element array. The second
        // constructor then casts each slot to its view type.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public EditFieldItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable slots executeBindings registers (storeCount, name and
        // newStoreCount in slots 0 to 2). Each cast must match the view type in the layout, or a
        // ClassCastException is thrown here.
        super(bindingComponent, root, 3
            , (View) bindings[5]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags that mapBindings used to find the views this class writes to. setRootTag
        // then attaches this binding to the root view.
        this.inputField.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.hintText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // invalidateAll sets flag 0x10, so the first executeBindings pass runs every step,
        // including attaching textListener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, and it replaces the all-ones starting value.
                // 0x10 lies inside every branch mask in executeBindings (for example 0x10 & 0x19 =
                // 0x10), so this one bit forces a full rebind.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a change has been recorded but not yet written to the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 is the same id that setViewModel notifies. Any other id is not handled here and
        // returns false.
        if (2 == variableId) {
            setViewModel((GoodsSkuItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable GoodsSkuItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 falls inside all three field masks (0x19, 0x1a and 0x1c) but not 0x10. A new
            // model therefore rereads storeCount, name and newStoreCount without reattaching
            // textListener.
            mDirtyFlags |= 0x8L;
        }
        // Lets listeners registered on this binding hear about the model swap; the views change
        // only when the requested rebind runs.
        notifyPropertyChanged(2);
        super.requestRebind();
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number that executeBindings gave to updateRegistration: 0 is
        // storeCount, 1 is name and 2 is newStoreCount. Unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onPrimaryChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onSecondaryChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onTertiaryChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onPrimaryChanged(androidx.databinding.ObservableField<java.lang.String> PrimaryViewModelStoreCount, int fieldId) {
        // ObservableField reports a new value with field id 0. Returning true makes the base class
        // rebind, and bit 0x1 selects only the step that copies storeCount into inputField.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onSecondaryChanged(androidx.databinding.ObservableField<java.lang.String> SecondaryViewModelName, int fieldId) {
        // Bit 0x2 selects only the subtitleText step. For example, name changing to "Red" rebinds
        // subtitleText and nothing else.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onTertiaryChanged(androidx.databinding.ObservableField<java.lang.String> TertiaryViewModelStoreCount, int fieldId) {
        // Bit 0x4 selects only the step that sets the inputField hint and the hintText text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and zeroed in one locked step. A change flagged while views are
            // being written therefore sets fresh bits and leads to another pass instead of being
            // wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelStoreCountGet = null;
        java.lang.String viewModelNewStoreCountGet = null;
        // The model is read once into a local, so the whole pass works from one model even if
        // setViewModel runs in the meantime.
        GoodsSkuItem viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelNewStoreCount = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelStoreCount = null;
        java.lang.String viewModelNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelName = null;

        // 0x1f is the union of all five flags. The reads inside use the same masks as the view
        // writes below, so a value is read exactly when its view is written.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.storeCount
                        viewModelStoreCount = viewModel.getStoreCount();
                    }
                // The slot is registered even when the value is null. This detaches slot 0 from a
                // previous model's storeCount, so that old field can no longer mark this row
                // dirty.
                updateRegistration(0, viewModelStoreCount);


                // If there is no model or no field, the value stays null, and null is what reaches
                // inputField below.
                if (viewModelStoreCount != null) {
                    // read viewModel.storeCount.get()
                    viewModelStoreCountGet = viewModelStoreCount.get();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.name
                        viewModelName = viewModel.getName();
                    }
                // Re-points slot 1 at the current name field, or at none, for the same reason as
                // slot 0.
                updateRegistration(1, viewModelName);


                if (viewModelName != null) {
                    // read viewModel.name.get()
                    viewModelNameGet = viewModelName.get();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.newStoreCount
                        viewModelNewStoreCount = viewModel.getNewStoreCount();
                    }
                // Re-points slot 2, which is also the field that textListener writes into.
                updateRegistration(2, viewModelNewStoreCount);


                if (viewModelNewStoreCount != null) {
                    // read viewModel.newStoreCount.get()
                    viewModelNewStoreCountGet = viewModelNewStoreCount.get();
                }
            }
        }
        // Both views get the same value. For example, newStoreCount "5" becomes both the
        // inputField hint and the hintText text.
        if ((dirtyFlags & 0x1cL) != 0) {
            this.inputField.setHint(viewModelNewStoreCountGet);
            TextViewBindingAdapter.setText(this.hintText, viewModelNewStoreCountGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // Set before setText because setting the text fires the text watcher at once, and its
            // onChange would otherwise copy storeCount into newStoreCount. The finally block
            // clears the flag even if setText throws.
            mBindingInputText = true;
            try {
                TextViewBindingAdapter.setText(this.inputField, viewModelStoreCountGet);
            } finally {
                mBindingInputText = false;
            }
        }
        // Only a full invalidation carries 0x10, so the watcher is attached once per invalidateAll
        // and not on every model or field change.
        if ((dirtyFlags & 0x10L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.inputField, null, null, null, textListener);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, viewModelNameGet);
        }
    }
    // true while executeBindings puts storeCount into inputField, so that text is not written back
    private boolean mBindingInputText = false;
    // writes the edited text back into viewModel.newStoreCount, the count saveStoreCounts sends
    public InverseBindingListener textListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The edit is dropped when there is no model or newStoreCount is null. Writing
            // newStoreCount sets flag 2, which rebinds only the hints.
            if (mBindingInputText) {
                return;
            }
            // The typed text is stored as it is, with no parsing or trimming.
            java.lang.String inputText = TextViewBindingAdapter.getTextString(inputField);
            // viewModel.newStoreCount
            androidx.databinding.ObservableField<java.lang.String> viewModelStoreCount = null;
            // viewModel
            GoodsSkuItem viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelStoreCount = viewModel.getNewStoreCount();
                // viewModelStoreCount != null
                boolean viewModelStoreCountJavaLangObjectNull = false;

                viewModelStoreCountJavaLangObjectNull = (viewModelStoreCount) != (null);
                if (viewModelStoreCountJavaLangObjectNull) {




                    viewModelStoreCount.set(inputText);

                }
            }
        }
    };
    // dirty flag
        public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.storeCount
        flag 1 (0x2L): viewModel.name
        flag 2 (0x4L): viewModel.newStoreCount
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
