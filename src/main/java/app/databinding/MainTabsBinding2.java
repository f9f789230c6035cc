/*
 * Holds the views of a screen with a StaticViewPager and a bottom bar of four tabs, each a
 * LinearLayout with its own TextView label. It also has two bindable models: a MainViewModel for
 * the page and a MineViewModel for the user. A concrete subclass resolves the views, passes them
 * in constructor order and implements both setters. The two models are separate fields, each
 * changed through its own setter.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.mibevo.mall.ui.main.MainViewModel;
import com.solbebex.baselib.widget.vp.StaticViewPager;

import ui.home.MineViewModel;

public abstract class MainTabsBinding2 extends ViewDataBinding {
    @NonNull
    public final ImageView logoImage;
    @NonNull
    public final LinearLayout tabHome;
    @NonNull
    public final LinearLayout tabCategory;
    @NonNull
    public final LinearLayout tabCart;
    @NonNull
    public final ConstraintLayout bottomBar;
    @NonNull
    public final LinearLayout tabMine;
    @NonNull
    public final TextView homeLabel;
    @NonNull
    public final TextView categoryLabel;
    @NonNull
    public final TextView cartLabel;
    @NonNull
    public final TextView mineLabel;
    @NonNull
    public final StaticViewPager pager;
    /**
     * Page-level model; it holds null until assigned.
     */
    @Bindable
    public MainViewModel mPageModel;
    /**
     * User model, kept apart from mPageModel; it holds null until assigned.
     */
    @Bindable
    public MineViewModel mUserModel;
    /**
     * Follow the parameter order exactly: bottomBar sits between tabCart and tabMine. Several
     * LinearLayout and TextView parameters share a type, so a swap compiles but binds the wrong
     * tab or label.
     */
    public MainTabsBinding2(Object _bindingComponent, View _root, int _localFieldCount, ImageView logoImage, LinearLayout tabHome, LinearLayout tabCategory, LinearLayout tabCart, ConstraintLayout bottomBar, LinearLayout tabMine, TextView homeLabel, TextView categoryLabel, TextView cartLabel, TextView mineLabel, StaticViewPager pager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.logoImage = logoImage;
        this.tabHome = tabHome;
        this.tabCategory = tabCategory;
        this.tabCart = tabCart;
        this.bottomBar = bottomBar;
        this.tabMine = tabMine;
        this.homeLabel = homeLabel;
        this.categoryLabel = categoryLabel;
        this.cartLabel = cartLabel;
        this.mineLabel = mineLabel;
        this.pager = pager;
    }
    public abstract void setPageModel(@Nullable MainViewModel pageModel);
    public abstract void setUserModel(@Nullable MineViewModel userModel);
}
