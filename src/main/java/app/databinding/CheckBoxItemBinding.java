/*
 * Binds a check box row to an app.pickup.PickupSettingViewModel: whenever the state object or its
 * openState LiveData changes, the checked flag is read and pushed into the check box. Setters and
 * LiveData callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits under the same lock and does the view work. Bit 0x1 marks an
 * openState value change, 0x2 a new state object and 0x4 a full invalidation, so mask 0x7 reruns
 * the one binding for any of them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.mibevo.mall.BR;
import com.mibevo.mall.R;

public class CheckBoxItemBinding extends CheckBoxBinding2  {

    @Nullable
    public static final IncludedLayouts INCLUDES;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        INCLUDES = null;
        sViewsWithIds = new SparseIntArray();
        // Only the clickable frame is looked up by id, into slot 2; slots 0 and 1, the root and
        // the check box, are not listed, and mapBindings gets three slots in all.
        sViewsWithIds.put(R.id.fl_clickable, 2);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout root;
    /**
     * Starts with every bit set; the constructor's invalidateAll call replaces it with 0x4.
     */
    public long mDirtyFlags = -1L;

    public CheckBoxItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, INCLUDES, sViewsWithIds));
    }
    public CheckBoxItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves the single observer slot that executeBindings registers
        // openState in.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            );
        this.checkBox.setTag(null);
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        // Schedules the first bind even before setState is called; with no state yet this unchecks
        // the box, since safeUnbox turns null into false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // Id 9 is the only variable accepted; any other id returns false so the caller can tell it
        // was not taken.
        if (9 == variableId) {
            setState((app.pickup.PickupSettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the openState LiveData registered in executeBindings.
                return onCheckedLiveDataChange((app.common.state.ToggleLiveData) object, fieldId);
        }
        return false;
    }
    public final boolean onCheckedLiveDataChange(app.common.state.ToggleLiveData CheckedLiveData, int fieldId) {
        switch (fieldId) {
            // Only a change reported as BR._all marks the value dirty with 0x1; other field ids
            // return false and cause no rebind.
            case BR._all :
                {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
        }
        return false;
    }

    @Override
    public void setState(@Nullable app.pickup.PickupSettingViewModel State) {
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Id 9 matches the id accepted by setVariable, so listeners on that property hear of the
        // new state.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are swapped out under the lock, so a change arriving during the bind sets a
            // fresh bit and triggers another pass instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.Boolean stateOpenStateValue = null;
        boolean stateOpenStateChecked = false;
        app.common.state.ToggleLiveData stateOpenState = null;
        app.pickup.PickupSettingViewModel state = mState;

        if ((dirtyFlags & 0x7L) != 0) {
                if (state != null) {
                    // read state.openState
                    stateOpenState = state.getOpenState();
                }
                // Called even when stateOpenState is null, so a previously observed LiveData is
                // unregistered when the state or its openState goes away; slot 0 matches case 0 of
                // onFieldChange.
                updateLiveDataRegistration(0, stateOpenState);


                if (stateOpenState != null) {
                    // read state.openState.value
                    stateOpenStateValue = stateOpenState.getValue();
                }


                // read safeUnbox(state.openState.value)
                stateOpenStateChecked = androidx.databinding.ViewDataBinding.safeUnbox(stateOpenStateValue);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // A null state, a null LiveData or a null value all end as false here, so the box is
            // shown unchecked.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, stateOpenStateChecked);
        }
    }
}
