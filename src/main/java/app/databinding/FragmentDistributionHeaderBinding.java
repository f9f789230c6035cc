/*
 * Declares the abstract binding base for the distribution goods header: thirteen non-null views
 * held in final fields, and one nullable DistributionGoodsEditViewModel variable. A subclass maps
 * the layout and passes the views into the constructor. It also implements setViewModel.
 * getMViewModel only reads mViewModel back, so it returns null until something assigns that field.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import distribution.DistributionGoodsEditViewModel;

/**
 * Base of CouponSettingBinding: the views it binds and its variable. The subclass passes the views to the
 * constructor in the order of the fields.
 */
public abstract class FragmentDistributionHeaderBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout toggleEnabled;

    @NonNull
    public final EditText specHintText;

    @NonNull
    public final FrameLayout toggleRequired;

    @NonNull
    public final FrameLayout originCountryLayout;

    @NonNull
    public final RecyclerView giftList;

    @NonNull
    public final TextView goodsGroupStatusText;

    @NonNull
    public final TextView brandNameText;

    @NonNull
    public final TextView noControlPriceText;

    @NonNull
    public final TextView classificationNameText;

    /**
     * Typed as TextView rather than EditText, so any TextView may be passed here.
     */
    @NonNull
    public final TextView nameEditText;

    @NonNull
    public final TextView originCountryText;

    @NonNull
    public final TextView changeTypeHintText;

    @NonNull
    public final TextView goodsLabelText;

    @Bindable
    @Nullable
    protected DistributionGoodsEditViewModel mViewModel;

    public FragmentDistributionHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
            , FrameLayout toggleEnabled
            , EditText specHintText
            , FrameLayout toggleRequired
            , FrameLayout originCountryLayout
            , RecyclerView giftList
            , TextView goodsGroupStatusText
            , TextView brandNameText
            , TextView noControlPriceText
            , TextView classificationNameText
            , TextView nameEditText
            , TextView originCountryText
            , TextView changeTypeHintText
            , TextView goodsLabelText) {
        // The base constructor takes the binding component, the root and the number of locally
        // observed fields; that count sizes the base's observer slots, and it must be set before
        // any registration happens.
        super(_bindingComponent, _root, _localFieldCount);
        this.toggleEnabled = toggleEnabled;
        this.specHintText = specHintText;
        this.toggleRequired = toggleRequired;
        this.originCountryLayout = originCountryLayout;
        this.giftList = giftList;
        this.goodsGroupStatusText = goodsGroupStatusText;
        this.brandNameText = brandNameText;
        this.noControlPriceText = noControlPriceText;
        this.classificationNameText = classificationNameText;
        this.nameEditText = nameEditText;
        this.originCountryText = originCountryText;
        this.changeTypeHintText = changeTypeHintText;
        this.goodsLabelText = goodsLabelText;
    }

    /**
     * Left abstract so each layout variant decides how storing the model marks its bindings dirty
     * and schedules a rebind.
     */
    public abstract void setViewModel(@Nullable DistributionGoodsEditViewModel ViewModel);

    /**
     * Plain read of the field, with no rebind or pending-binding check first.
     */
    @Nullable
    public DistributionGoodsEditViewModel getMViewModel() {
        return mViewModel;
    }
}
