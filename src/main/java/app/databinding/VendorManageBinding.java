/*
 * Abstract holder for a settings row and a list, fixed in the constructor, plus a promoter-audit
 * view model that the subclass writes through setViewModel and getViewModel returns.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import vendormanage.PromoterAuditViewModel;

/**
 * The views VendorManageFragment reads, in the order the layout holds them, and its variables.
 */
public abstract class VendorManageBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llVendorSetting;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * Protected so the subclass setter can store it, and null until then.
     */
    @Bindable
    protected PromoterAuditViewModel mViewModel;

    /**
     * Protected, so only a subclass can create the binding and supply its two views.
     */
    protected VendorManageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout llVendorSetting
        , RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llVendorSetting = llVendorSetting;
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(@Nullable PromoterAuditViewModel viewModel);

    @Nullable
    public PromoterAuditViewModel getViewModel() {
        return mViewModel;
    }
}
