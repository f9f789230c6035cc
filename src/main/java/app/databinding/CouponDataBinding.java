/*
 * Holds twenty-six views of a collapsing-header screen: an AppBarLayout with a
 * CollapsingToolbarLayout and a Toolbar, a CoordinatorLayout, a RecyclerView, several layouts and
 * many TextViews. It also declares a bindable CouponUsageViewModel. The concrete binding creates
 * every view and passes them to the constructor once, in field order, and the fields are final
 * afterwards. setViewModel is left to the subclass, and getMViewModel reads the mViewModel field
 * back.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.coupon.CouponUsageViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * Base of CouponItemBinding3: the views it binds and its variable. The subclass passes the views to the
 * constructor in the order of the fields.
 */
public abstract class CouponDataBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appBar;

    /**
     * A FrameLayout; the androidx Toolbar of this layout is the separate toolbar21 field.
     */
    @NonNull
    public final FrameLayout toolbar;

    @NonNull
    public final View divider;

    @NonNull
    public final RelativeLayout layout15;

    /**
     * The CollapsingToolbarLayout, the AppBarLayout and the CoordinatorLayout are three distinct
     * references. Code that changes one of them does not change the others through this binding.
     */
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    @NonNull
    public final ImageView avatar;

    @NonNull
    public final LinearLayout layout17;

    @NonNull
    public final LinearLayout layout18;

    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    /**
     * The only RecyclerView in this binding. No adapter or layout manager is set here, so it shows
     * no items until the caller provides both.
     */
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * An androidx.appcompat Toolbar, separate from the FrameLayout stored in the toolbar field.
     */
    @NonNull
    public final Toolbar toolbar21;

    @NonNull
    public final TextView tvThreshold;

    @NonNull
    public final TextView tvUsed;

    @NonNull
    public final TextView tvAmount;

    @NonNull
    public final TextView tvUsedRate;

    @NonNull
    public final TextView tvRemaining;

    @NonNull
    public final TextView tvUsedVoucher;

    @NonNull
    public final TextView text16;

    @NonNull
    public final TextView useTime;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView tvUsedType;

    @NonNull
    public final TextView tvUsedUsers;

    @NonNull
    public final TextView text20;

    @NonNull
    public final TextView actionText;

    @NonNull
    public final TextView tvVoucher;

    /**
     * A second plain View next to divider; the two are different objects, and changing one leaves
     * the other as it is.
     */
    @NonNull
    public final View divider19;

    /**
     * Null until assigned outside this class. Its getter is named getMViewModel, so callers must
     * use that name to read it.
     */
    @Bindable
    @Nullable
    protected CouponUsageViewModel mViewModel;

    public CouponDataBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppBarLayout appBar
            , FrameLayout toolbar
            , View divider
            , RelativeLayout layout15
            , CollapsingToolbarLayout collapsingToolbar
            , ImageView avatar
            , LinearLayout layout17
            , LinearLayout layout18
            , CoordinatorLayout coordinatorLayout
            , RecyclerView recyclerView
            , Toolbar toolbar21
            , TextView tvThreshold
            , TextView tvUsed
            , TextView tvAmount
            , TextView tvUsedRate
            , TextView tvRemaining
            , TextView tvUsedVoucher
            , TextView text16
            , TextView useTime
            , TextView title
            , TextView tvUsedType
            , TextView tvUsedUsers
            , TextView text20
            , TextView actionText
            , TextView tvVoucher
            , View divider19) {
        // Runs before the twenty-six assignments because Java demands the super call first. Each
        // argument is stored unchanged, so a null view passed here ends up in a @NonNull field.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.toolbar = toolbar;
        this.divider = divider;
        this.layout15 = layout15;
        this.collapsingToolbar = collapsingToolbar;
        this.avatar = avatar;
        this.layout17 = layout17;
        this.layout18 = layout18;
        this.coordinatorLayout = coordinatorLayout;
        this.recyclerView = recyclerView;
        this.toolbar21 = toolbar21;
        this.tvThreshold = tvThreshold;
        this.tvUsed = tvUsed;
        this.tvAmount = tvAmount;
        this.tvUsedRate = tvUsedRate;
        this.tvRemaining = tvRemaining;
        this.tvUsedVoucher = tvUsedVoucher;
        this.text16 = text16;
        this.useTime = useTime;
        this.title = title;
        this.tvUsedType = tvUsedType;
        this.tvUsedUsers = tvUsedUsers;
        this.text20 = text20;
        this.actionText = actionText;
        this.tvVoucher = tvVoucher;
        this.divider19 = divider19;
    }

    /**
     * Abstract; the concrete binding implements it, and null is an accepted argument.
     */
    public abstract void setViewModel(@Nullable CouponUsageViewModel viewModel);

    /**
     * Returns the field directly, null before any assignment.
     */
    @Nullable
    public CouponUsageViewModel getMViewModel() {
        return mViewModel;
    }
}
