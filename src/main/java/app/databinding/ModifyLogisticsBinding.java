/*
 * Binds a logistics-edit row to a ModifyLogisticsInfoEntity in both directions. executeBindings
 * pushes the entity's company, canModified flag and trackNoStr into labels, icons and the
 * track-number input. trackNoandroidTextAttrChanged writes what the user types back into
 * trackNoStr. That ObservableField is watched in slot 0, so both its changes and user edits come
 * back through onTrackNoChanged as bit 0x1; bit 0x2 marks a new entity and 0x4 a full refresh.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.share.ViewBindingAdapters;

import com.mibevo.mall.R;
import com.mibevo.mall.repository.entity.ModifyLogisticsInfoEntity;

public class ModifyLogisticsBinding extends BaseModifyLogisticsBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slots 7 to 14 are found by id, slots 1 to 6 are views the layout marks for binding, and
        // slot 0 is the root, giving 15 slots in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.distribution, 7);
        sViewsWithIds.put(R.id.express, 8);
        sViewsWithIds.put(R.id.expressTag, 9);
        sViewsWithIds.put(R.id.logistics, 10);
        sViewsWithIds.put(R.id.logisticsTag, 11);
        sViewsWithIds.put(R.id.logisticsInfo, 12);
        sViewsWithIds.put(R.id.orderStatus, 13);
        sViewsWithIds.put(R.id.record, 14);
    }

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final ImageView leftIconView;
    @NonNull
    public final ImageView rightIconView;
    public ModifyLogisticsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    public ModifyLogisticsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 passed up is the count of observed slots; the only one is trackNoStr, in slot 0.
        super(bindingComponent, root, 1
            , (EditText) bindings[5]
            , (ImageView) bindings[6]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[12]
            , (LinearLayout) bindings[14]
            , (RecyclerView) bindings[8]
            , (TextView) bindings[3]
            , (TextView) bindings[10]
            , (TextView) bindings[7]
            , (View) bindings[9]
            , (View) bindings[11]
            , (View) bindings[13]
            );
        this.logisticsInput.setTag(null);
        this.logisticsScan.setTag(null);
        this.logisticsTag.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The two icon views are held in this class rather than the base class, and only their
        // visibility is bound.
        this.leftIconView = (ImageView) bindings[2];
        this.leftIconView.setTag(null);
        this.rightIconView = (ImageView) bindings[4];
        this.rightIconView.setTag(null);
        this.selectLabel.setTag(null);
        setRootTag(root);
        // Sets 0x4, which also makes the first executeBindings install the text watcher.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 2 is modifyInfo; any other id is refused with false.
        if (2 == variableId) {
            setModifyInfo((ModifyLogisticsInfoEntity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModifyInfo(@Nullable ModifyLogisticsInfoEntity ModifyInfo) {
        this.modifyInfo = ModifyInfo;
        synchronized(this) {
            // Marks the entity-dependent views for the next pass; the rebind itself is only
            // requested here.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the trackNoStr field registered in executeBindings.
                return onTrackNoChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    public final boolean onTrackNoChanged(ObservableField<String> modifyInfoTrackNoStr, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Both a direct change to the field and a change made through the input's
                        // watcher arrive here, so the next pass re-sets the input from the field.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Swapping out the flags under the lock keeps any change that arrives mid-update for
            // the next pass.
            mDirtyFlags = 0;
        }
        ModifyLogisticsInfoEntity modifyInfo = this.modifyInfo;
        String modifyInfoCompany = null;
        boolean modifyInfoCanModified = false;
        String modifyInfoTrackNoStrGet = null;
        ObservableField<String> modifyInfoTrackNoStr = null;


        // The track number is read whenever any bit is set, but canModified and company only for a
        // new entity or a full refresh. For example, dirtyFlags 0x1 re-reads just the text.
        if ((dirtyFlags & 0x7L) != 0) {

                if (modifyInfo != null) {
                    // read modifyInfo.trackNoStr
                    modifyInfoTrackNoStr = modifyInfo.getTrackNoStr();
                }
                // Re-registering on each pass follows a replaced entity or field; a null entity
                // leaves slot 0 unwatched.
                updateRegistration(0, modifyInfoTrackNoStr);


                if (modifyInfoTrackNoStr != null) {
                    // read modifyInfo.trackNoStr.get()
                    modifyInfoTrackNoStrGet = modifyInfoTrackNoStr.get();
                }
            if ((dirtyFlags & 0x6L) != 0) {

                // With no entity, canModified stays false and company stays null. The input and
                // labels are then disabled, and the scan button and icons get visibleIf with
                // false.
                if (modifyInfo != null) {
                    // read modifyInfo.canModified
                    modifyInfoCanModified = modifyInfo.getCanModified();
                    // read modifyInfo.company
                    modifyInfoCompany = modifyInfo.getCompany();
                }
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.logisticsInput.setEnabled(modifyInfoCanModified);
            ViewBindingAdapters.visibleIf(this.logisticsScan, modifyInfoCanModified);
            this.logisticsTag.setEnabled(modifyInfoCanModified);
            ViewBindingAdapters.visibleIf(this.leftIconView, modifyInfoCanModified);
            ViewBindingAdapters.visibleIf(this.rightIconView, modifyInfoCanModified);
            this.selectLabel.setEnabled(modifyInfoCanModified);
            TextViewBindingAdapter.setText(this.selectLabel, modifyInfoCompany);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // TextViewBindingAdapter.setText does not re-apply text equal to what the view already
            // shows. That is where the round trip from the watcher, through the field and back to
            // the input, ends.
            TextViewBindingAdapter.setText(this.logisticsInput, modifyInfoTrackNoStrGet);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Runs only on a full refresh, which the constructor triggers, so the watcher is
            // attached once and not on every update.
            TextViewBindingAdapter.setTextWatcher(this.logisticsInput, null, null, null, trackNoandroidTextAttrChanged);
        }
    }
    /**
     * Inverse binding: as the input's text changes, it reads the current text and stores it in
     * modifyInfo.trackNoStr.
     */
    public InverseBindingListener trackNoandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of modifyInfo.trackNoStr.get()
            String modifyInfoTrackNoStrGet = TextViewBindingAdapter.getTextString(logisticsInput);
            ModifyLogisticsInfoEntity modifyInfo = ModifyLogisticsBinding.this.modifyInfo;
            boolean modifyInfoJavaLangObjectNull = (modifyInfo) != (null);
            // If the entity or its field is null, the typed text is dropped and nothing is stored.
            if (modifyInfoJavaLangObjectNull) {
                ObservableField<String> modifyInfoTrackNoStr = modifyInfo.getTrackNoStr();
                boolean modifyInfoTrackNoStrJavaLangObjectNull = (modifyInfoTrackNoStr) != (null);
                if (modifyInfoTrackNoStrJavaLangObjectNull) {
                    modifyInfoTrackNoStr.set(((String) (modifyInfoTrackNoStrGet)));
                }
            }
        }
    };
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
