/*
 * Abstract holder for ten views, fixed once in the constructor: a toolbar, two containers, three
 * images, three text views and a pager. There is no variable, so the subclass only supplies views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.mibevo.mall.widget.NToolbar;
import com.solbebex.baselib.widget.vp.StaticViewPager;

/**
 * Base of ToolbarViewPagerBinding: the views it binds. The subclass passes the views to the
 * constructor in the order of the fields.
 */
public abstract class ToolbarViewPagerBindingBase extends ViewDataBinding {

    /**
     * Field names do not follow the view types: failLayout is the toolbar, tvRankId is a
     * ConstraintLayout, tvAmount and radioQuantity are images, and radioGroup is a TextView. Pick
     * views by type, not by name.
     */
    @NonNull
    public final NToolbar failLayout;

    @NonNull
    public final ConstraintLayout tvRankId;

    @NonNull
    public final ImageView tvAmount;

    @NonNull
    public final ImageView radioQuantity;

    @NonNull
    public final ImageView ivQuantity;

    @NonNull
    public final LinearLayout layoutRank;

    @NonNull
    public final TextView tvTotal;

    @NonNull
    public final TextView radioSalesAmount;

    @NonNull
    public final TextView radioGroup;

    @NonNull
    public final StaticViewPager viewPager;

    /**
     * Parameters mirror the field order. Three ImageView and three TextView parameters each sit
     * side by side, so swapping two of the same type compiles but binds the wrong view.
     */
    public ToolbarViewPagerBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , NToolbar failLayout
            , ConstraintLayout tvRankId
            , ImageView tvAmount
            , ImageView radioQuantity
            , ImageView ivQuantity
            , LinearLayout layoutRank
            , TextView tvTotal
            , TextView radioSalesAmount
            , TextView radioGroup
            , StaticViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.failLayout = failLayout;
        this.tvRankId = tvRankId;
        this.tvAmount = tvAmount;
        this.radioQuantity = radioQuantity;
        this.ivQuantity = ivQuantity;
        this.layoutRank = layoutRank;
        this.tvTotal = tvTotal;
        this.radioSalesAmount = radioSalesAmount;
        this.radioGroup = radioGroup;
        this.viewPager = viewPager;
    }
}
