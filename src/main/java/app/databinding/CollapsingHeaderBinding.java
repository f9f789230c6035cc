/*
 * Holds typed references to the views of one inflated layout, built from an app bar with a
 * collapsing toolbar and header over a coordinator with a list, plus one bindable
 * GiftDataViewModel slot. A concrete subclass resolves the views, passes them to the constructor
 * and implements setViewModel. The view fields are final and marked non-null, so they stay fixed
 * for the life of the binding once the constructor has run.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.gift.GiftDataViewModel;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.solbebex.baselib.widget.RoundImageView;

public abstract class CollapsingHeaderBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final FrameLayout frame;
    @NonNull
    public final View divider;
    @NonNull
    public final RelativeLayout headerLayout;
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final RoundImageView roundAvatar;
    @NonNull
    public final CoordinatorLayout coordinator;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView stockText;
    @NonNull
    public final TextView countText;
    @NonNull
    public final TextView tagText;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView actionText;
    @Bindable
    public GiftDataViewModel mViewModel;
    /**
     * Hands the binding component, root view and count of observable slots to ViewDataBinding
     * first, then stores each view in its same-named field. Nine parameters are TextViews, so two
     * swapped arguments still compile but bind the wrong view.
     */
    public CollapsingHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBar, FrameLayout frame, View divider, RelativeLayout headerLayout, CollapsingToolbarLayout collapsingToolbar, ImageView avatarImage, RoundImageView roundAvatar, CoordinatorLayout coordinator, RecyclerView recyclerView, Toolbar toolbar, TextView titleText, TextView subtitleText, TextView priceText, TextView stockText, TextView countText, TextView tagText, TextView dateText, TextView statusText, TextView actionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.frame = frame;
        this.divider = divider;
        this.headerLayout = headerLayout;
        this.collapsingToolbar = collapsingToolbar;
        this.avatarImage = avatarImage;
        this.roundAvatar = roundAvatar;
        this.coordinator = coordinator;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.stockText = stockText;
        this.countText = countText;
        this.tagText = tagText;
        this.dateText = dateText;
        this.statusText = statusText;
        this.actionText = actionText;
    }
    /**
     * The subclass supplies storage and rebind logic; the annotation allows null to clear the
     * model.
     */
    public abstract void setViewModel(@Nullable GiftDataViewModel viewModel);
}
