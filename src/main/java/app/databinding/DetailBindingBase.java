/*
 * Holds three views, an EditText, an ImageView and a LinearLayout, and one bindable
 * DistributionGoodsEditViewModel named searchModel. The subclass passes the views once through the
 * constructor and implements setSearchModel. getSearchModel reads the field back.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import distribution.DistributionGoodsEditViewModel;

/**
 * Base of DetailPanelBinding: the views it binds and its variable. The subclass passes the views to the
 * constructor in the order of the fields.
 */
public abstract class DetailBindingBase extends ViewDataBinding {

    @NonNull
    public final EditText queryInput;

    /**
     * Typed ImageView, so only image and view operations apply to it; TextView methods are not
     * available.
     */
    @NonNull
    public final ImageView tvCommissionPrice;

    @NonNull
    public final LinearLayout container;

    /**
     * The base class never assigns this field, so getSearchModel returns null until subclass code
     * sets it.
     */
    @Bindable
    @Nullable
    protected DistributionGoodsEditViewModel searchModel;

    public DetailBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , EditText queryInput
            , ImageView tvCommissionPrice
            , LinearLayout container) {
        // Superclass setup runs first, then the three views are stored as passed, without null
        // checks.
        super(_bindingComponent, _root, _localFieldCount);
        this.queryInput = queryInput;
        this.tvCommissionPrice = tvCommissionPrice;
        this.container = container;
    }

    public abstract void setSearchModel(@Nullable DistributionGoodsEditViewModel searchModel);

    @Nullable
    public DistributionGoodsEditViewModel getSearchModel() {
        return searchModel;
    }
}
