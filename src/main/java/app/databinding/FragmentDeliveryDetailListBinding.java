/*
 * Holds a delivery-detail layout's root plus twelve views found by id, so screen code can reach
 * them as fields. These are the delivery type, logistics status and company, tracking number with
 * its copy button, divider lines, an empty-track text and two RecyclerViews. No variables or
 * expressions are bound, so the dirty-flag methods only track a single flag and each pass clears
 * it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds app_fragment_delivery_detail_list: the root and the views its screen looks up by id.
 */
public class FragmentDeliveryDetailListBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1-12 are filled only through these id entries. If a view lacks its id in the
        // layout, its slot stays null and the matching field is null despite @NonNull.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.mibevo.mall.R.id.tvDeliveryType, 1);
        sViewsWithIds.put(com.mibevo.mall.R.id.tvLogisticsStatus, 2);
        sViewsWithIds.put(com.mibevo.mall.R.id.lineLogisticsStatus, 3);
        sViewsWithIds.put(com.mibevo.mall.R.id.tvLogisticsCompany, 4);
        sViewsWithIds.put(com.mibevo.mall.R.id.lineLogisticsCompany, 5);
        sViewsWithIds.put(com.mibevo.mall.R.id.layoutTrackNo, 6);
        sViewsWithIds.put(com.mibevo.mall.R.id.tvTrackNo, 7);
        sViewsWithIds.put(com.mibevo.mall.R.id.tvCopyTrackNo, 8);
        sViewsWithIds.put(com.mibevo.mall.R.id.lineTrackNo, 9);
        sViewsWithIds.put(com.mibevo.mall.R.id.tvEmptyTrack, 10);
        sViewsWithIds.put(com.mibevo.mall.R.id.rvTrack, 11);
        sViewsWithIds.put(com.mibevo.mall.R.id.rvGoods, 12);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView tvDeliveryType;
    @NonNull
    public final android.widget.TextView tvLogisticsStatus;
    @NonNull
    public final android.view.View lineLogisticsStatus;
    @NonNull
    public final android.widget.TextView tvLogisticsCompany;
    @NonNull
    public final android.view.View lineLogisticsCompany;
    @NonNull
    public final android.widget.LinearLayout layoutTrackNo;
    @NonNull
    public final android.widget.TextView tvTrackNo;
    @NonNull
    public final android.widget.TextView tvCopyTrackNo;
    @NonNull
    public final android.view.View lineTrackNo;
    @NonNull
    public final android.widget.TextView tvEmptyTrack;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvTrack;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvGoods;

    public FragmentDeliveryDetailListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 13 slots: 0 is the root, found by binding tag, and 1-12 are the id-mapped
        // views in the order of sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentDeliveryDetailListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed fields, since nothing here listens to data.
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Only the root came from a binding tag, so only its tag is cleared. The other views are
        // left as found.
        this.mboundView0.setTag(null);
        // Each cast must match the view's type in the layout, or construction fails with
        // ClassCastException.
        this.tvDeliveryType = (android.widget.TextView) bindings[1];
        this.tvLogisticsStatus = (android.widget.TextView) bindings[2];
        this.lineLogisticsStatus = (android.view.View) bindings[3];
        this.tvLogisticsCompany = (android.widget.TextView) bindings[4];
        this.lineLogisticsCompany = (android.view.View) bindings[5];
        this.layoutTrackNo = (android.widget.LinearLayout) bindings[6];
        this.tvTrackNo = (android.widget.TextView) bindings[7];
        this.tvCopyTrackNo = (android.widget.TextView) bindings[8];
        this.lineTrackNo = (android.view.View) bindings[9];
        this.tvEmptyTrack = (android.widget.TextView) bindings[10];
        this.rvTrack = (androidx.recyclerview.widget.RecyclerView) bindings[11];
        this.rvGoods = (androidx.recyclerview.widget.RecyclerView) bindings[12];
        setRootTag(root);
        // Schedules the first pass, which only clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single flag keeps hasPendingBindings true until the first pass.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        variableSet = false;
            // No variables exist, so every id is refused.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, nothing ever asks for a rebind through here.
        return false;
    }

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
