/*
 * Wraps the inflated logistics-company list layout: the root LinearLayout is kept here, and seven
 * child views go to the LogisticsCompanyListBinding base. These are a toolbar, a search EditText,
 * a clear ImageView, a RecyclerView, an empty-state ConstraintLayout and two TextViews. Nothing is
 * bound by expression and no variable is accepted, so the binding only keeps mDirtyFlags, which is
 * set once by invalidateAll and cleared by executeBindings.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds app_fragment_logistics_company_list for the screen that declares LogisticsCompanyListBinding.
 * The root is slot 0; the base's views follow in its constructor order, found by binding_N tags.
 */
public class FragmentLogisticsCompanyListBinding extends LogisticsCompanyListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public FragmentLogisticsCompanyListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root at 0 and the seven base views at 1 to 7, in the base constructor's
        // order. A new tagged view needs a larger count and a matching cast.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentLogisticsCompanyListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 declares no local fields, matching onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (com.mibevo.mall.widget.NToolbar) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.toolbar.setTag(null);
        this.etSearch.setTag(null);
        this.ivClearSearchBox.setTag(null);
        this.rv.setTag(null);
        this.clEmpty.setTag(null);
        this.tvFeedback.setTag(null);
        this.tvCompanyListConfirm.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be found from that view.
        setRootTag(root);
        // Sets the full-pass flag and schedules a pass, so hasPendingBindings is true until that
        // pass runs.
        invalidateAll();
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
