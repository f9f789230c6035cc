package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.mibevo.mall.widget.NToolbar;

import distribution.DistributionGoodsDetailViewModel;

/**
 * Base of app.databinding.FragmentDistributionGoodsPreviewBinding: the toolbar, the container the
 * goods page's web view is put in, the bottom edit button, and the DistributionGoodsDetailViewModel
 * variable. The subclass passes the views to the constructor in the order of the fields.
 */
public abstract class ToolbarFrameBinding extends ViewDataBinding {

    @NonNull
    public final NToolbar toolbar;

    @NonNull
    public final FrameLayout webContainer;

    @NonNull
    public final TextView tvConfirm;

    @Bindable
    @Nullable
    protected DistributionGoodsDetailViewModel mViewModel;

    public ToolbarFrameBinding(Object _bindingComponent, View _root, int _localFieldCount
            , NToolbar toolbar
            , FrameLayout webContainer
            , TextView tvConfirm) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.webContainer = webContainer;
        this.tvConfirm = tvConfirm;
    }

    public abstract void setViewModel(@Nullable DistributionGoodsDetailViewModel viewModel);

    @Nullable
    public DistributionGoodsDetailViewModel getViewModel() {
        return mViewModel;
    }
}
