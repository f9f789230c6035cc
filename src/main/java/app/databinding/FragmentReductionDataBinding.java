/*
 * Reduction detail binding that maps fifteen tagged views: the root, nine base views at slots 1 to
 * 9 and five extra text views at 10 to 14. setDetailData stores the ReductionDetailViewModel, sets
 * bit 0x1 and requests a rebind; a change in any observed figure sets the same bit.
 * executeBindings reads seven LiveData figures from the model and registers each as local field 0
 * to 6. It writes the first five into the extra views, the sixth into dateText and the seventh
 * into totalText.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds app_fragment_reduction_data for the screen that declares OrderDetailBaseBinding.
 * The root is slot 0; the base's views follow in its constructor order, found by binding_N tags.
 * The detail data's figures are bound into the text views: slots 10 to 14 hold the views that only
 * the binding reads, the two base text views take the time and the paid amount.
 */
public class FragmentReductionDataBinding extends OrderDetailBaseBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    // activity name, type, goods, trades per customer, paid orders
    @NonNull
    private final android.widget.TextView[] mboundViews = new android.widget.TextView[5];

    public FragmentReductionDataBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots, 0 to 14, matching the root, nine base views and five extra texts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentReductionDataBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Seven local fields, ids 0 to 6, one per figure read in executeBindings.
        super(bindingComponent, root, 7
            , (com.mibevo.mall.widget.NToolbar) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        this.toolbar.setTag(null);
        this.headerFrame.setTag(null);
        this.bodyFrame.setTag(null);
        this.footerFrame.setTag(null);
        this.actionLayout.setTag(null);
        this.statusIcon.setTag(null);
        this.itemList.setTag(null);
        this.totalText.setTag(null);
        this.dateText.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // mboundViews[i] holds slot 10 + i and receives figure i, so the slot order must follow
        // the getter order in executeBindings.
        for (int i = 0; i < 5; i++) {
            mboundViews[i] = (android.widget.TextView) bindings[10 + i];
            mboundViews[i].setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 lies inside the 0x3 mask, so this forces a full pass.
                mDirtyFlags = 0x2L;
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
        // No id is accepted; detail data is set only through setDetailData.
        variableSet = false;
            return variableSet;
    }

    @Override
    public void setDetailData(@Nullable app.promotion.ReductionDetailViewModel detailData) {
        this.mDetailData = detailData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 to 6 are the detail data's figures; a change to any rewrites them all.
        if (fieldId == 0) {
            // Uses the same bit as setDetailData, so either path passes the 0x3 check.
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copy and clear under the lock, so bits set during this pass wait for the next.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Skips when neither bit is set. For example, after setDetailData the flags are 0x1, and
        // 0x1 & 0x3 is nonzero, so all seven figures are rebound.
        if ((dirtyFlags & 0x3L) == 0) return;
        app.promotion.ReductionDetailViewModel detailData = this.mDetailData;
        // Without detail data the seven slots are null, which clears each registration and blanks
        // each text.
        androidx.lifecycle.LiveData<?>[] figures = detailData == null ? new androidx.lifecycle.LiveData<?>[7] : new androidx.lifecycle.LiveData<?>[] {
            detailData.getActivityName(), detailData.getFullReductionType(), detailData.getProductFlag(),
            detailData.getPerCustomerTrans(), detailData.getPaidOrderQuantity(), detailData.getActivityTime(), detailData.getPaidAmount() };
        String[] texts = new String[7];
        for (int i = 0; i < 7; i++) {
            // Registering first moves observation to the current model's LiveData, so later value
            // changes reach onFieldChange.
            updateLiveDataRegistration(i, figures[i]);
            // Each value is cast to String, so every figure's LiveData must hold a String or null.
            texts[i] = figures[i] == null ? null : (String) figures[i].getValue();
        }
        for (int i = 0; i < 5; i++) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(mboundViews[i], texts[i]);
        }
        // Figure 5, the activity time, goes to dateText; figure 6, the paid amount, goes to
        // totalText.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, texts[5]);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalText, texts[6]);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): detailData
        flag 1 (0x2L): null
    flag mapping end*/
}
