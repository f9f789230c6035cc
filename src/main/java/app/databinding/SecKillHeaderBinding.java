/*
 * Abstract holder for one rounded image and ten text views, all fixed in the constructor, plus a
 * nullable view-model field. Unlike the view fields, the variable can change: the subclass
 * implements setViewModel, and getViewModel returns whatever was last stored.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.seckill.SecKillDataViewModel;
import com.solbebex.baselib.widget.RoundImageView;

/**
 * Base of SecKillItemBinding: the views it binds and its variable. The subclass passes the views to the
 * constructor in the order of the fields.
 */
public abstract class SecKillHeaderBinding extends ViewDataBinding {

    @NonNull
    public final RoundImageView ivSpuImg;

    @NonNull
    public final TextView tvSaleNum;

    @NonNull
    public final TextView text11;

    @NonNull
    public final TextView tvPayAmount;

    @NonNull
    public final TextView tvSpuName;

    @NonNull
    public final TextView tvPayNum;

    @NonNull
    public final TextView text10;

    @NonNull
    public final TextView tvPayOrderNum;

    @NonNull
    public final TextView text9;

    @NonNull
    public final TextView tvActivityPrice;

    @NonNull
    public final TextView text8;

    /**
     * The field is named viewModel with no prefix, so subclass code must write this exact field
     * for getViewModel to see it.
     */
    @Bindable
    @Nullable
    protected SecKillDataViewModel viewModel;

    /**
     * Ten of the eleven parameters are TextView. A subclass that passes them out of field order
     * still compiles but binds the wrong view to each name.
     */
    public SecKillHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RoundImageView ivSpuImg
            , TextView tvSaleNum
            , TextView text11
            , TextView tvPayAmount
            , TextView tvSpuName
            , TextView tvPayNum
            , TextView text10
            , TextView tvPayOrderNum
            , TextView text9
            , TextView tvActivityPrice
            , TextView text8) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivSpuImg = ivSpuImg;
        this.tvSaleNum = tvSaleNum;
        this.text11 = text11;
        this.tvPayAmount = tvPayAmount;
        this.tvSpuName = tvSpuName;
        this.tvPayNum = tvPayNum;
        this.text10 = text10;
        this.tvPayOrderNum = tvPayOrderNum;
        this.text9 = text9;
        this.tvActivityPrice = tvActivityPrice;
        this.text8 = text8;
    }

    /**
     * Abstract, so how the value is stored and applied is left to the subclass.
     */
    public abstract void setViewModel(@Nullable SecKillDataViewModel ViewModel);

    @Nullable
    public SecKillDataViewModel getViewModel() {
        // May be null before the subclass sets a value.
        return viewModel;
    }
}
