/*
 * Binds a dialog layout with a LinearLayout root and three views found by id: two TextViews and an
 * ImageView. The static id table tells mapBindings which slot each view fills, and the constructor
 * casts each slot to its field. The dirty flag is set once at construction and cleared by
 * executeBindings, which writes nothing to these views. setProgressState keeps an int apart from
 * that flag cycle.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds app_dialog_refund_fund_status: the root and the views its screen looks up by id.
 */
public class DialogRefundFundStatusBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array: 1 tvCompleteTime, 2
        // tvSuccessRefundTime, 3 ivClose; slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.mibevo.mall.R.id.tvCompleteTime, 1);
        sViewsWithIds.put(com.mibevo.mall.R.id.tvSuccessRefundTime, 2);
        sViewsWithIds.put(com.mibevo.mall.R.id.ivClose, 3);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView tvCompleteTime;
    @NonNull
    public final android.widget.TextView tvSuccessRefundTime;
    @NonNull
    public final android.widget.ImageView ivClose;

    public DialogRefundFundStatusBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus the three ids from sViewsWithIds, so the count must exceed the
        // largest slot index, 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogRefundFundStatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Each index matches the slot number given in the static table, so renumbering there means
        // changing the index here.
        this.tvCompleteTime = (android.widget.TextView) bindings[1];
        this.tvSuccessRefundTime = (android.widget.TextView) bindings[2];
        this.ivClose = (android.widget.ImageView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    /** The refund's progress step (AfterSaleDetailEntity.refundProgressState); no view of the layout reads it yet. */
    public int mProgressState;

    /**
     * Only stores the value: it neither sets a dirty flag nor requests a rebind. setVariable
     * refuses every id, so this setter is the only way the value changes.
     */
    public void setProgressState(int progressState) {
        this.mProgressState = progressState;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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

    /**
     * Always false; no variable id is recognised.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        variableSet = false;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears the flags only; none of the three views gets a value here.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
