/*
 * Declares seven views of a layout and an EditGiftViewModel variable for a generated subclass to
 * fill in. getViewModel returns only what mViewModel holds, so it reflects a setViewModel call
 * only when the subclass's implementation writes that field.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import app.gift.EditGiftViewModel;
import com.mibevo.mall.widget.NToolbar;

/**
 * The views AddGiftFragment reads, in the order the layout holds them, and its variables.
 */
public abstract class GiftBinding extends ViewDataBinding {
    @NonNull
    public final NToolbar toolbar;
    @NonNull
    public final RelativeLayout rlSelectGoods;
    @NonNull
    public final TextView tvActivityTimeType;
    @NonNull
    public final TextView tvStartTime;
    @NonNull
    public final TextView tvEndTime;
    @NonNull
    public final FrameLayout flBottom;
    @NonNull
    public final TextView tvSave;
    @Bindable
    protected EditGiftViewModel mViewModel;

    /**
     * Four arguments share the TextView type, so passing tvActivityTimeType, tvStartTime,
     * tvEndTime or tvSave out of order still compiles but binds the wrong views.
     */
    protected GiftBinding(Object _bindingComponent, View _root, int _localFieldCount
        , NToolbar toolbar
        , RelativeLayout rlSelectGoods
        , TextView tvActivityTimeType
        , TextView tvStartTime
        , TextView tvEndTime
        , FrameLayout flBottom
        , TextView tvSave) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.rlSelectGoods = rlSelectGoods;
        this.tvActivityTimeType = tvActivityTimeType;
        this.tvStartTime = tvStartTime;
        this.tvEndTime = tvEndTime;
        this.flBottom = flBottom;
        this.tvSave = tvSave;
    }

    public abstract void setViewModel(@Nullable EditGiftViewModel viewModel);

    @Nullable
    public EditGiftViewModel getViewModel() {
        return mViewModel;
    }
}
