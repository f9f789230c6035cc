/*
 * Binds a nine-view scanner screen into ScannerBinding fields and keeps actionText in step with a
 * Boolean LiveData from PickupViewModel. Setting the model or a change in that LiveData sets a
 * dirty bit and requests a rebind. executeBindings then reads the current value and writes one of
 * two fixed labels to actionText. The bits are 0x1 for the observed LiveData, 0x2 for the model
 * and 0x4 for a full rebind, while 0x8 and 0x10 record which label was picked.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.common.state.ToggleLiveData;
import app.qrscan.PickupViewModel;
import cn.bingoogolapple.qrcode.zxing.ZXingView;
import com.mibevo.mall.R;

import com.solbebex.baselib.widget.FakeStatusBar;

public class QrScannerBinding extends ScannerBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * All bits start set until invalidateAll in the constructor replaces them with 0x4.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.scanner_view, 2);
        sViewsWithIds.put(R.id.status_bar, 3);
        sViewsWithIds.put(R.id.avatar, 4);
        sViewsWithIds.put(R.id.flash_image, 5);
        sViewsWithIds.put(R.id.v, 6);
        sViewsWithIds.put(R.id.result_text, 7);
        sViewsWithIds.put(R.id.hint_text_2, 8);
    }

    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    public QrScannerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root at 0, actionText at 1 (tagged in the layout rather than given an
        // ID), and the seven IDs above at 2 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public QrScannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1: one observed LiveData, registered as field 0 in
        // executeBindings.
        super(bindingComponent, root, 1
            , (FakeStatusBar) bindings[3]
            , (ImageView) bindings[4]
            , (ImageView) bindings[5]
            , (ZXingView) bindings[2]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            , (TextView) bindings[1]
            , (View) bindings[6]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // actionText is written by executeBindings, so its locating tag is cleared once the
        // reference is held.
        this.actionText.setTag(null);
        setRootTag(root);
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
        if (9 == variableId) {
            setModel((PickupViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable PickupViewModel model) {
        // Marks model-dependent views stale, notifies observers of property id 9 on this binding,
        // then schedules the rebind that re-reads the LiveData.
        this.model = model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the LiveData registered from model.getLoadingState(). Any other
                // field id is ignored.
                return onFlashStateChanged((ToggleLiveData) object, fieldId);
        }
        return false;
    }
    public final boolean onFlashStateChanged(ToggleLiveData FlashState, int fieldId) {
        // fieldId 0 means the LiveData value itself changed, so 0x1 is set and true asks the base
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PickupViewModel model = this.model;
        ToggleLiveData modelFlashState = null;
        String modelFlashStateValueBooleanTrue = null;
        Boolean modelFlashStateValue = null;

        if ((dirtyFlags & 0x7L) != 0) {

                    if (model != null) {
                        // The value comes from getLoadingState. The registration below points
                        // field 0 at whatever this returns, and clears it when there is no model.
                        modelFlashState = model.getLoadingState();
                    }
                    updateLiveDataRegistration(0, modelFlashState);
                    if (modelFlashState != null) {
                        modelFlashStateValue = modelFlashState.getValue();
                    }

                    // A null model, null LiveData or null value all unbox to false, which selects
                    // the second label.
                    boolean flashOn = ViewDataBinding.safeUnbox(modelFlashStateValue);
                    if ((dirtyFlags & 0x7L) != 0) {
                        // 0x10 marks true and 0x8 marks false. They exist only in this local copy
                        // and are never written back to mDirtyFlags.
                        dirtyFlags |= flashOn ? 0x10L : 0x8L;
                    }
                    // For example, a value of TRUE gives flashOn true, sets 0x10 and picks the
                    // first label, while FALSE or null picks the second.
                    modelFlashStateValueBooleanTrue = flashOn ? ("关闭手电筒") : ("打开手电筒");
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Runs for any of the three input bits, so a new model, a new value or a full rebind
            // all refresh the label.
            TextViewBindingAdapter.setText(this.actionText, modelFlashStateValueBooleanTrue);
        }
    }
}
