/*
 * Connects this layout's views to a ShopRegisterViewModel in both directions. The view model's
 * region, storeName, category and agreed LiveData holders are observed through four local field
 * slots. A change to a holder sets one dirty bit and requests a rebind, and executeBindings then
 * re-reads only the holders and views under the set bits. User input flows back through
 * checkedListener and textListener, which executeBindings attaches on a full invalidation.
 * mDirtyFlags is the state shared between these paths, and each change to it after construction,
 * as well as the snapshot in executeBindings, happens under synchronized(this).
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.account.ShopRegisterViewModel;
import app.common.state.StringLiveData;
import app.common.state.ToggleLiveData;

import com.mibevo.mall.repository.entity.ClassEntity;
import com.mibevo.mall.widget.NToolbar;
import com.mibevo.mall.widget.NoEmojiEditText;

/**
 * Binds this layout to a ShopRegisterViewModel. Dirty bits are 0x1 region, 0x2 storeName, 0x4
 * category, 0x8 agreed, 0x10 the view model itself and 0x20 full invalidation.
 */
public class ClassEditBinding extends ClassEditBindingBase  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps views that are only referenced, not bound, to slots 6 to 10 of the array
        // mapBindings fills. Slots 0 to 5 are the root and the five views whose tags the
        // constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.mibevo.mall.R.id.toolbar, 6);
        sViewsWithIds.put(com.mibevo.mall.R.id.tv_agreement, 7);
        sViewsWithIds.put(com.mibevo.mall.R.id.tv_create, 8);
        sViewsWithIds.put(com.mibevo.mall.R.id.tv_category, 9);
        sViewsWithIds.put(com.mibevo.mall.R.id.tv_region, 10);
    }
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Mirrors the check box into agreed, which decides that the create button creates the shop.
     * nameEdit's enabled state follows agreed. Does nothing while viewModel or agreed is null.
     */
    public InverseBindingListener checkedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the check state back into viewModel.agreed
            boolean viewModelLoading = checkBox.isChecked();
            ShopRegisterViewModel viewModel = ClassEditBinding.this.viewModel;
            if (viewModel != null) {
                ToggleLiveData viewModelLoading1 = viewModel.getAgreed();
                if (viewModelLoading1 != null) {
                    // Setting agreed comes back as a slot 3 change. The next pass then sets the
                    // box to the state it already shows and sets nameEdit's enabled state from it.
                    viewModelLoading1.setValue(viewModelLoading);
                }
            }
        }
    };
    /**
     * Writes actionButton's text into storeName on each change. Edits are dropped while viewModel or
     * storeName is null.
     */
    public InverseBindingListener textListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited text back into viewModel.storeName
            String nameEdit1 = TextViewBindingAdapter.getTextString(actionButton);
            ShopRegisterViewModel viewModel = ClassEditBinding.this.viewModel;
            if (viewModel != null) {
                StringLiveData viewModelStoreName = viewModel.getStoreName();
                if (viewModelStoreName != null) {
                    viewModelStoreName.setValue(nameEdit1);
                }
            }
        }
    };

    public ClassEditBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns an array of 11 views, indexed by
        // sViewsWithIds and the binding tags. The next constructor casts each slot to its field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public ClassEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots the base class allocates, matching local ids 0
        // to 3 in onFieldChange and executeBindings.
        super(bindingComponent, root, 4
            , (NToolbar) bindings[6]
            , (CheckBox) bindings[4]
            , (NoEmojiEditText) bindings[1]
            , (TextView) bindings[10]
            , (TextView) bindings[3]
            , (TextView) bindings[9]
            , (TextView) bindings[8]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[7]
            );
        // Clears the binding tags mapBindings used to find these views. The root gets its tag from
        // setRootTag instead.
        this.checkBox.setTag(null);
        this.nameEdit.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.classNameText.setTag(null);
        this.actionButton.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial mDirtyFlags with 0x20 and schedules the first pass, which
        // sets every bound view and attaches both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x20 lies inside every mask executeBindings
                // tests (0x31, 0x32, 0x34, 0x38), so a full pass covers any narrower bit.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit set by a setter or a field change stays pending until executeBindings
            // snapshots and clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 9 is handled. Any other id returns false and changes nothing.
        boolean variableSet = true;
        if (9 == variableId) {
            setViewModel((ShopRegisterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ShopRegisterViewModel viewModel) {
        // The field is set before bit 0x10 is raised. Bit 0x10 lies in all four holder masks, so
        // the next pass re-reads and re-registers every holder against the new view model, or
        // unregisters them when it is null.
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids follow the registration order in executeBindings: 0 region, 1 storeName, 2
        // category, 3 agreed. The handler names do not change this.
        switch (localFieldId) {
            case 0 :
                return onChangeLiveDataTitle((StringLiveData) object, fieldId);
            case 1 :
                return onChangeLiveDataSubtitle((StringLiveData) object, fieldId);
            case 2 :
                return onChangeLiveDataClassEntity((MutableLiveData<ClassEntity>) object, fieldId);
            case 3 :
                return onChangeLiveDataChecked((ToggleLiveData) object, fieldId);
        }
        // An unknown slot returns false, so no rebind follows.
        return false;
    }
    /**
     * LiveData observers report a change with fieldId 0. Only then is bit 0x1 set and true
     * returned, which makes the base class request a rebind. The next three handlers do the same
     * for 0x2, 0x4 and 0x8.
     */
    public final boolean onChangeLiveDataTitle(StringLiveData LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeLiveDataSubtitle(StringLiveData LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeLiveDataClassEntity(MutableLiveData<ClassEntity> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeLiveDataChecked(ToggleLiveData LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change that arrives while
            // views are being set raises fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ShopRegisterViewModel viewModel = this.viewModel;
        String viewModelTitleValue = null;
        String viewModelStoreNameValue = null;
        String viewModelCategoryValueName = null;
        boolean viewModelLoadingValue = false;

        // 0x3f is the union of all six bits, and each inner mask is one holder bit plus 0x10 and
        // 0x20. Example: if only region changes, the flags are 0x1, so only the 0x31 block runs
        // and only titleText is reset.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                StringLiveData viewModelTitle = null;
                if (viewModel != null) {
                    // The chosen region (the picker posts it) shows in titleText.
                    viewModelTitle = viewModel.getRegion();
                }
                // Registering the current holder moves observation onto it when the view model was
                // replaced; a null holder unregisters slot 0. Slots 1 to 3 below follow the same
                // pattern.
                updateLiveDataRegistration(0, viewModelTitle);
                if (viewModelTitle != null) {
                    viewModelTitleValue = viewModelTitle.getValue();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                StringLiveData viewModelStoreName = null;
                if (viewModel != null) {
                    viewModelStoreName = viewModel.getStoreName();
                }
                updateLiveDataRegistration(1, viewModelStoreName);
                if (viewModelStoreName != null) {
                    viewModelStoreNameValue = viewModelStoreName.getValue();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                LiveData<ClassEntity> viewModelCategory = null;
                if (viewModel != null) {
                    viewModelCategory = viewModel.getCategory();
                }
                updateLiveDataRegistration(2, viewModelCategory);
                ClassEntity viewModelCategoryValue = null;
                if (viewModelCategory != null) {
                    viewModelCategoryValue = viewModelCategory.getValue();
                }
                // When the holder or its ClassEntity is null, the name stays null and
                // classNameText is given null text.
                if (viewModelCategoryValue != null) {
                    viewModelCategoryValueName = viewModelCategoryValue.getName();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                ToggleLiveData viewModelLoading = null;
                if (viewModel != null) {
                    viewModelLoading = viewModel.getAgreed();
                }
                updateLiveDataRegistration(3, viewModelLoading);
                // A null view model, null holder or null value all unbox to false. The box is then
                // unchecked and nameEdit disabled.
                viewModelLoadingValue = safeUnbox(viewModelLoading != null ? viewModelLoading.getValue() : null);
            }
        }
        // This uses the same mask as the inner block, so whenever it runs, viewModelLoadingValue
        // holds the value just read rather than the false default.
        if ((dirtyFlags & 0x38L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox, viewModelLoadingValue);
            this.nameEdit.setEnabled(viewModelLoadingValue);
        }
        // Listeners are attached only on a full invalidation, after the check state was set above.
        // The initial value is therefore not echoed back into agreed.
        if ((dirtyFlags & 0x20L) != 0) {
            CompoundButtonBindingAdapter.setListeners(this.checkBox, (CompoundButton.OnCheckedChangeListener)null, checkedListener);
            TextViewBindingAdapter.setTextWatcher(this.actionButton, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, textListener);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // The text watcher is already attached at this point. A text that differs from the
            // shown one therefore passes through textListener back into storeName.
            TextViewBindingAdapter.setText(this.actionButton, viewModelStoreNameValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(this.classNameText, viewModelCategoryValueName);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelTitleValue);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
