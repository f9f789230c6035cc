/*
 * Abstract holder for a page of twenty-four views: a toolbar, dividers and containers, three
 * lists, a refresh layout, a scroll view, images and text. Every view is final and set once in the
 * constructor. The customer-list view model is the one value that can change: the subclass
 * implements setViewModel, and getViewModel reads the stored field back.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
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

import app.buyer.label.CustomerListViewModel;
import com.mibevo.mall.widget.NToolbar;

/**
 * Base of SortFilterBinding: the views it binds and its variable. The subclass passes the views to the
 * constructor in the order of the fields.
 */
public abstract class SortFilterBaseBinding extends ViewDataBinding {

    @NonNull
    public final NToolbar toolbar;

    /**
     * headerDivider, dividerBottom and dividerEnd are typed only as View, so widget-specific
     * methods need a cast.
     */
    @NonNull
    public final View headerDivider;

    @NonNull
    public final LinearLayout layout10;

    @NonNull
    public final LinearLayout layout8;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final View dividerBottom;

    @NonNull
    public final View dividerEnd;

    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final FrameLayout contentFrame15;

    /**
     * Three fields hold a RecyclerView (list23, secondList and recyclerView), and each needs its
     * own adapter and layout manager before it shows items.
     */
    @NonNull
    public final RecyclerView list23;

    @NonNull
    public final RecyclerView secondList;

    /**
     * toolbar1 is an ImageView; the toolbar itself is the toolbar field.
     */
    @NonNull
    public final ImageView toolbar1;

    @NonNull
    public final ImageView image7;

    @NonNull
    public final ImageView image9;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ScrollView scrollContent;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final TextView text22;

    @NonNull
    public final TextView fifthText;

    @NonNull
    public final TextView eighthText;

    @NonNull
    public final TextView tvSortName;

    @NonNull
    public final TextView ninthText;

    @NonNull
    public final TextView tvSortOrder;

    /**
     * Protected and nullable: the subclass setter writes it, and it stays null until then.
     */
    @Bindable
    @Nullable
    protected CustomerListViewModel viewModel;

    /**
     * Parameters follow the field order. Seven are TextView and three are RecyclerView, so a
     * subclass passing them out of order would still compile but assign the wrong views.
     */
    public SortFilterBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , NToolbar toolbar
            , View headerDivider
            , LinearLayout layout10
            , LinearLayout layout8
            , ConstraintLayout contentLayout
            , View dividerBottom
            , View dividerEnd
            , FrameLayout contentFrame
            , FrameLayout contentFrame15
            , RecyclerView list23
            , RecyclerView secondList
            , ImageView toolbar1
            , ImageView image7
            , ImageView image9
            , SwipeRefreshLayout refreshLayout
            , RecyclerView recyclerView
            , ScrollView scrollContent
            , TextView emptyText
            , TextView text22
            , TextView fifthText
            , TextView eighthText
            , TextView tvSortName
            , TextView ninthText
            , TextView tvSortOrder) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.headerDivider = headerDivider;
        this.layout10 = layout10;
        this.layout8 = layout8;
        this.contentLayout = contentLayout;
        this.dividerBottom = dividerBottom;
        this.dividerEnd = dividerEnd;
        this.contentFrame = contentFrame;
        this.contentFrame15 = contentFrame15;
        this.list23 = list23;
        this.secondList = secondList;
        this.toolbar1 = toolbar1;
        this.image7 = image7;
        this.image9 = image9;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.scrollContent = scrollContent;
        this.emptyText = emptyText;
        this.text22 = text22;
        this.fifthText = fifthText;
        this.eighthText = eighthText;
        this.tvSortName = tvSortName;
        this.ninthText = ninthText;
        this.tvSortOrder = tvSortOrder;
    }

    public abstract void setViewModel(@Nullable CustomerListViewModel ViewModel);

    @Nullable
    public CustomerListViewModel getViewModel() {
        // Returns the field as stored, which is null when no view model has been set.
        return viewModel;
    }
}
