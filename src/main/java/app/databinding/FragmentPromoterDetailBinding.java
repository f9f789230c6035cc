/*
 * Declares the promoter detail binding's shape: six non-null views set once through the
 * constructor, and a bindable view model field. A concrete subclass passes the mapped views in and
 * implements setViewModel to store the model and schedule a rebind. getViewModel only reads back
 * what was stored.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import app.promoter.PromoterDetailViewModel;
import com.mibevo.mall.widget.NToolbar;

/**
 * The views PromoterDetailFragment reads, in the order the layout holds them, and its variables.
 */
public abstract class FragmentPromoterDetailBinding extends ViewDataBinding {
    @NonNull
    public final NToolbar toolbar;
    @NonNull
    public final FrameLayout blockInfo;
    @NonNull
    public final RecyclerView achievementList;
    @NonNull
    public final RecyclerView commissionList;
    @NonNull
    public final RecyclerView otherList;
    @NonNull
    public final TextView tvRepelPromoter;
    /**
     * Written only by the subclass's setViewModel; it stays null until that is called.
     */
    @Bindable
    protected PromoterDetailViewModel mViewModel;

    /**
     * _localFieldCount sizes the base's table of observed fields; the subclass passes 5, one per
     * info text.
     */
    protected FragmentPromoterDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , NToolbar toolbar
        , FrameLayout blockInfo
        , RecyclerView achievementList
        , RecyclerView commissionList
        , RecyclerView otherList
        , TextView tvRepelPromoter) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.blockInfo = blockInfo;
        this.achievementList = achievementList;
        this.commissionList = commissionList;
        this.otherList = otherList;
        this.tvRepelPromoter = tvRepelPromoter;
    }

    public abstract void setViewModel(@Nullable PromoterDetailViewModel viewModel);

    @Nullable
    public PromoterDetailViewModel getViewModel() {
        // Returns null before any setViewModel call, or after setViewModel(null).
        return mViewModel;
    }
}
