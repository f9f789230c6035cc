/*
 * Holds the view fields of a large list screen for the distribution-goods model: a toolbar, a
 * header and containers, two text inputs, two frame panels, five RecyclerViews, a
 * SwipeRefreshLayout, a scroll view and six labels. A subclass passes every view to the
 * constructor and implements setModel; this class only stores them and the model.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.mibevo.mall.widget.NToolbar;

import distribution.DistributionGoodsViewModel2;

public abstract class ListScreenBinding extends ViewDataBinding {
    @NonNull
    public final NToolbar toolbar;
    /**
     * Typed as a plain View, like overlayView, dividerView and shadowView, so only View methods
     * are available without a cast.
     */
    @NonNull
    public final View headerView;
    @NonNull
    public final LinearLayout topContainer;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final LinearLayout bottomContainer;
    @NonNull
    public final TextView leftText;
    @NonNull
    public final TextView rightText;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final View overlayView;
    @NonNull
    public final View dividerView;
    @NonNull
    public final View shadowView;
    @NonNull
    public final EditText searchInput;
    @NonNull
    public final EditText remarkInput;
    @NonNull
    public final FrameLayout leftPanel;
    @NonNull
    public final FrameLayout rightPanel;
    /**
     * The four numbered lists arrive as consecutive RecyclerView arguments, and mainList comes
     * later, after refreshLayout; which list ends up in which field depends only on position.
     */
    @NonNull
    public final RecyclerView firstList;
    @NonNull
    public final RecyclerView secondList;
    @NonNull
    public final RecyclerView thirdList;
    @NonNull
    public final RecyclerView fourthList;
    @NonNull
    public final LinearLayout footerContainer;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView mainList;
    @NonNull
    public final ScrollView scrollContent;
    @NonNull
    public final TextView labelOne;
    @NonNull
    public final TextView labelTwo;
    @NonNull
    public final TextView labelThree;
    @NonNull
    public final TextView labelFour;
    @NonNull
    public final TextView labelFive;
    @NonNull
    public final TextView labelSix;

    @Bindable
    public DistributionGoodsViewModel2 model;

    /**
     * Takes 29 views after the binding component, root and local field count, and stores each in
     * the field of the same name. Many arguments share a type: nine TextViews, five RecyclerViews,
     * four Views, three LinearLayouts, two EditTexts and two FrameLayouts. The caller's argument
     * order is therefore the only thing that ties a view to its field.
     */
    public ListScreenBinding(Object _bindingComponent, View _root, int _localFieldCount, NToolbar toolbar, View headerView, LinearLayout topContainer, TextView titleText, LinearLayout bottomContainer, TextView leftText, TextView rightText, ConstraintLayout contentLayout, View overlayView, View dividerView, View shadowView, EditText searchInput, EditText remarkInput, FrameLayout leftPanel, FrameLayout rightPanel, RecyclerView firstList, RecyclerView secondList, RecyclerView thirdList, RecyclerView fourthList, LinearLayout footerContainer, SwipeRefreshLayout refreshLayout, RecyclerView mainList, ScrollView scrollContent, TextView labelOne, TextView labelTwo, TextView labelThree, TextView labelFour, TextView labelFive, TextView labelSix) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.headerView = headerView;
        this.topContainer = topContainer;
        this.titleText = titleText;
        this.bottomContainer = bottomContainer;
        this.leftText = leftText;
        this.rightText = rightText;
        this.contentLayout = contentLayout;
        this.overlayView = overlayView;
        this.dividerView = dividerView;
        this.shadowView = shadowView;
        this.searchInput = searchInput;
        this.remarkInput = remarkInput;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.firstList = firstList;
        this.secondList = secondList;
        this.thirdList = thirdList;
        this.fourthList = fourthList;
        this.footerContainer = footerContainer;
        this.refreshLayout = refreshLayout;
        this.mainList = mainList;
        this.scrollContent = scrollContent;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.labelSix = labelSix;
    }

    /**
     * Abstract, so whatever rebinding follows a model change is defined by the subclass.
     */
    public abstract void setModel(@Nullable DistributionGoodsViewModel2 model);
}
