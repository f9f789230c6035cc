/*
 * Holds typed references to one refund screen's views and a nullable TorroToViewModel presenter,
 * so that a concrete binding can fill them once and expose them as final fields. A subclass passes
 * the views in constructor order and implements setPresenter. getPresenter returns whatever that
 * setter stored, or null until something is stored.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import aftersale.TorroToViewModel;
import com.mibevo.mall.widget.NToolbar;

/**
 * Base of ProductSummaryBinding: the views it binds and its variable. The subclass passes the views to the
 * constructor in the order of the fields.
 */
public abstract class FragmentAgreeRefundBinding extends ViewDataBinding {

    @NonNull
    public final NToolbar toolbar;

    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final LinearLayout layout6;

    @NonNull
    public final RecyclerView rvAddress;

    @NonNull
    public final TextView titleBar;

    @NonNull
    public final TextView tvAddAddress;

    @NonNull
    public final TextView amountView;

    @NonNull
    public final TextView tvSend;

    @NonNull
    public final TextView goodsTypeView;

    @NonNull
    public final TextView text11;

    @NonNull
    public final TextView countView;

    @NonNull
    public final TextView text7;

    @NonNull
    public final TextView text15;

    @NonNull
    public final View view8;

    @NonNull
    public final View view10;

    @Bindable
    @Nullable
    protected TorroToViewModel presenter;

    /**
     * Each view argument goes into the field of the same name. Nine arguments share the TextView
     * type, so a subclass that passes two of them in swapped order still compiles but binds the
     * wrong views.
     */
    public FragmentAgreeRefundBinding(Object _bindingComponent, View _root, int _localFieldCount
            , NToolbar toolbar
            , FrameLayout contentFrame
            , LinearLayout layout6
            , RecyclerView rvAddress
            , TextView titleBar
            , TextView tvAddAddress
            , TextView amountView
            , TextView tvSend
            , TextView goodsTypeView
            , TextView text11
            , TextView countView
            , TextView text7
            , TextView text15
            , View view8
            , View view10) {
        // _localFieldCount sizes ViewDataBinding's table of observed fields, so it must cover
        // every observer slot the subclass registers.
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.contentFrame = contentFrame;
        this.layout6 = layout6;
        this.rvAddress = rvAddress;
        this.titleBar = titleBar;
        this.tvAddAddress = tvAddAddress;
        this.amountView = amountView;
        this.tvSend = tvSend;
        this.goodsTypeView = goodsTypeView;
        this.text11 = text11;
        this.countView = countView;
        this.text7 = text7;
        this.text15 = text15;
        this.view8 = view8;
        this.view10 = view10;
    }

    public abstract void setPresenter(@Nullable TorroToViewModel Presenter);

    @Nullable
    public TorroToViewModel getPresenter() {
        // Returns the protected field as it is. It stays null until a presenter has been stored.
        return presenter;
    }
}
