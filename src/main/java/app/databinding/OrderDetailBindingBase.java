/*
 * Holds fourteen final view references supplied by a generated subclass (an NToolbar, ten
 * TextViews and three plain Views), plus a RefundApplyViewModel variable. The constructor stores
 * the views once. The subclass implements setViewModel, and getMViewModel reads back whatever that
 * left in mViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import aftersale.RefundApplyViewModel;
import com.mibevo.mall.widget.NToolbar;

/**
 * Base of OrderDetailBinding3: the views it binds and its variable. The subclass passes the views to the
 * constructor in the order of the fields.
 */
public abstract class OrderDetailBindingBase extends ViewDataBinding {

    @NonNull
    public final NToolbar toolbar;

    @NonNull
    public final TextView tvBtn;

    @NonNull
    public final TextView textView5;

    @NonNull
    public final TextView textView4;

    @NonNull
    public final TextView textView2;

    @NonNull
    public final TextView text9;

    @NonNull
    public final TextView textView3;

    @NonNull
    public final TextView text11;

    @NonNull
    public final TextView textView1;

    @NonNull
    public final TextView text7;

    @NonNull
    public final TextView text13;

    /**
     * Typed as plain View, so only View methods apply to view8, view10 and view12 without a cast.
     */
    @NonNull
    public final View view8;

    @NonNull
    public final View view10;

    @NonNull
    public final View view12;

    @Bindable
    @Nullable
    protected RefundApplyViewModel mViewModel;

    /**
     * The ten TextView parameters run in a mixed order (textView5, textView4, textView2, text9 and
     * so on), not by their numbers. The subclass must pass its views in exactly this sequence,
     * since swapping two compiles but binds them crosswise.
     */
    public OrderDetailBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , NToolbar toolbar
            , TextView tvBtn
            , TextView textView5
            , TextView textView4
            , TextView textView2
            , TextView text9
            , TextView textView3
            , TextView text11
            , TextView textView1
            , TextView text7
            , TextView text13
            , View view8
            , View view10
            , View view12) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.tvBtn = tvBtn;
        this.textView5 = textView5;
        this.textView4 = textView4;
        this.textView2 = textView2;
        this.text9 = text9;
        this.textView3 = textView3;
        this.text11 = text11;
        this.textView1 = textView1;
        this.text7 = text7;
        this.text13 = text13;
        this.view8 = view8;
        this.view10 = view10;
        this.view12 = view12;
    }

    public abstract void setViewModel(@Nullable RefundApplyViewModel viewModel);

    @Nullable
    public RefundApplyViewModel getMViewModel() {
        return mViewModel;
    }
}
