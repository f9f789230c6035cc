/*
 * Declares final references to the views of an editing form, among them six EditTexts and four
 * CheckedTextViews, plus a nullable CouponEditViewModel. A concrete subclass passes every view to
 * the constructor in parameter order and implements setViewModel, and getMViewModel returns the
 * stored model. The class does nothing beyond keeping these references, so putting values into
 * views is left to the subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.coupon.CouponEditViewModel;
import com.mibevo.mall.widget.NToolbar;

/**
 * Base of ItemEditBindingImpl: the views it binds and its variable. The subclass passes the views to the
 * constructor in the order of the fields.
 */
public abstract class FragmentCouponAddBinding extends ViewDataBinding {

    @NonNull
    public final NToolbar toolbar;

    @NonNull
    public final EditText etName;

    @NonNull
    public final EditText etStock;

    @NonNull
    public final EditText etPrice;

    @NonNull
    public final EditText etRemark;

    @NonNull
    public final EditText etOriginalPrice;

    @NonNull
    public final EditText etWeight;

    /**
     * Despite its prefix this is a FrameLayout, so code must treat it as a container and not call
     * TextView methods on it.
     */
    @NonNull
    public final FrameLayout tvCouponTitle;

    @NonNull
    public final LinearLayout llPriceSwitch;

    @NonNull
    public final ScrollView scrollView;

    /**
     * A CheckedTextView, so its checked state is read with isChecked(). Its pair ctvStockLimitOn
     * and the ctvSaleOn/ctvSaleOff views are the same type.
     */
    @NonNull
    public final CheckedTextView ctvStockLimitOff;

    @NonNull
    public final TextView tvSpecName;

    @NonNull
    public final CheckedTextView ctvSaleOn;

    @NonNull
    public final TextView tvStoreName;

    @NonNull
    public final TextView tvStockEventName;

    /**
     * This is a TextView, as are layoutStorePrice, layoutFixedPrice and layoutWeight below, even
     * though their names start with layout.
     */
    @NonNull
    public final TextView layoutSaleRange;

    @NonNull
    public final TextView tvProductName;

    @NonNull
    public final CheckedTextView ctvStockLimitOn;

    @NonNull
    public final TextView tvGoodsCount;

    @NonNull
    public final TextView tvProductName24;

    @NonNull
    public final TextView layoutStorePrice;

    @NonNull
    public final TextView layoutFixedPrice;

    @NonNull
    public final TextView layoutWeight;

    @NonNull
    public final TextView tvWeight;

    @NonNull
    public final CheckedTextView ctvSaleOff;

    @NonNull
    public final TextView tvProductSwitch;

    @NonNull
    public final TextView tvStorePrice;

    @NonNull
    public final TextView tvFixedPrice;

    /**
     * Typed as a plain View, so only View methods are available without a cast.
     */
    @NonNull
    public final View layoutRemark;

    @Bindable
    @Nullable
    protected CouponEditViewModel mViewModel;

    /**
     * The six EditText parameters sit next to each other and share one type. Swapping two of them
     * still compiles but puts each view in the wrong field.
     */
    public FragmentCouponAddBinding(Object _bindingComponent, View _root, int _localFieldCount
            , NToolbar toolbar
            , EditText etName
            , EditText etStock
            , EditText etPrice
            , EditText etRemark
            , EditText etOriginalPrice
            , EditText etWeight
            , FrameLayout tvCouponTitle
            , LinearLayout llPriceSwitch
            , ScrollView scrollView
            , CheckedTextView ctvStockLimitOff
            , TextView tvSpecName
            , CheckedTextView ctvSaleOn
            , TextView tvStoreName
            , TextView tvStockEventName
            , TextView layoutSaleRange
            , TextView tvProductName
            , CheckedTextView ctvStockLimitOn
            , TextView tvGoodsCount
            , TextView tvProductName24
            , TextView layoutStorePrice
            , TextView layoutFixedPrice
            , TextView layoutWeight
            , TextView tvWeight
            , CheckedTextView ctvSaleOff
            , TextView tvProductSwitch
            , TextView tvStorePrice
            , TextView tvFixedPrice
            , View layoutRemark) {
        // _localFieldCount sizes ViewDataBinding's table of observed fields and must cover every
        // slot the subclass registers.
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.etName = etName;
        this.etStock = etStock;
        this.etPrice = etPrice;
        this.etRemark = etRemark;
        this.etOriginalPrice = etOriginalPrice;
        this.etWeight = etWeight;
        this.tvCouponTitle = tvCouponTitle;
        this.llPriceSwitch = llPriceSwitch;
        this.scrollView = scrollView;
        this.ctvStockLimitOff = ctvStockLimitOff;
        this.tvSpecName = tvSpecName;
        this.ctvSaleOn = ctvSaleOn;
        this.tvStoreName = tvStoreName;
        this.tvStockEventName = tvStockEventName;
        this.layoutSaleRange = layoutSaleRange;
        this.tvProductName = tvProductName;
        this.ctvStockLimitOn = ctvStockLimitOn;
        this.tvGoodsCount = tvGoodsCount;
        this.tvProductName24 = tvProductName24;
        this.layoutStorePrice = layoutStorePrice;
        this.layoutFixedPrice = layoutFixedPrice;
        this.layoutWeight = layoutWeight;
        this.tvWeight = tvWeight;
        this.ctvSaleOff = ctvSaleOff;
        this.tvProductSwitch = tvProductSwitch;
        this.tvStorePrice = tvStorePrice;
        this.tvFixedPrice = tvFixedPrice;
        this.layoutRemark = layoutRemark;
    }

    public abstract void setViewModel(@Nullable CouponEditViewModel ViewModel);

    /**
     * Named after the field mViewModel. It returns that field as it is, null until set.
     */
    @Nullable
    public CouponEditViewModel getMViewModel() {
        return mViewModel;
    }
}
