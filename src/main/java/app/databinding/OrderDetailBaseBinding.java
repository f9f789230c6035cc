/*
 * Holds the views of a detail screen, so callers can use them directly: a toolbar, header, body
 * and footer frames, an action row, a status icon, an item RecyclerView, and total and date text
 * fields. It also declares a bindable ReductionDetailViewModel, which a concrete subclass applies
 * through setDetailData. The constructor only stores the views, taking the three FrameLayouts as
 * header, body, then footer, so subclasses must pass them in that order.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.promotion.ReductionDetailViewModel;
import com.mibevo.mall.widget.NToolbar;

public abstract class OrderDetailBaseBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout actionLayout;

    @NonNull
    public final FrameLayout bodyFrame;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final FrameLayout footerFrame;

    @NonNull
    public final FrameLayout headerFrame;

    @NonNull
    public final RecyclerView itemList;

    @NonNull
    public final ImageView statusIcon;

    @NonNull
    public final TextView totalText;

    @NonNull
    public final NToolbar toolbar;

    @Bindable
    public ReductionDetailViewModel mDetailData;

    public OrderDetailBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, NToolbar toolbar, FrameLayout headerFrame, FrameLayout bodyFrame, FrameLayout footerFrame, LinearLayout actionLayout, ImageView statusIcon, RecyclerView itemList, TextView totalText, TextView dateText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.headerFrame = headerFrame;
        this.bodyFrame = bodyFrame;
        this.footerFrame = footerFrame;
        this.actionLayout = actionLayout;
        this.statusIcon = statusIcon;
        this.itemList = itemList;
        this.totalText = totalText;
        this.dateText = dateText;
    }

    /**
     * Must be implemented by the concrete binding; the nullable parameter means an implementation
     * has to handle an absent detail model.
     */
    public abstract void setDetailData(@Nullable ReductionDetailViewModel detailData);

}
