/*
 * Declares the seventeen bound views of a promotion item and its PromotionEntity variable for data
 * binding. A subclass passes the views to the constructor, which stores each in a final field, and
 * implements setPromotion. getPromotion returns the promotion field that this setter is left to
 * fill.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.mibevo.mall.repository.entity.PromotionEntity;
import com.solbebex.baselib.widget.RoundImageView;

/**
 * Base of PromotionBinding: the views it binds and its variable. The subclass passes the views to the
 * constructor in the order of the fields.
 */
public abstract class PromotionBaseBinding extends ViewDataBinding {

    @NonNull
    public final EditText inputDiscountInput;

    @NonNull
    public final FrameLayout layout4;

    @NonNull
    public final ImageView image8;

    /**
     * Declared as a RoundImageView, unlike its ImageView neighbours image8 and image16.
     */
    @NonNull
    public final RoundImageView image5;

    @NonNull
    public final ImageView image16;

    /**
     * contentFrame, layout10 and layout13 are all RelativeLayouts, so a swap among them compiles
     * unnoticed.
     */
    @NonNull
    public final RelativeLayout contentFrame;

    @NonNull
    public final RelativeLayout layout10;

    @NonNull
    public final RelativeLayout layout13;

    /**
     * Nine TextViews follow in this order, from text14 to text15, and the constructor must receive
     * them in the same order.
     */
    @NonNull
    public final TextView text14;

    @NonNull
    public final TextView text12;

    @NonNull
    public final TextView text11;

    @NonNull
    public final TextView discountPriceText;

    @NonNull
    public final TextView text7;

    @NonNull
    public final TextView text9;

    @NonNull
    public final TextView extraInfoText;

    @NonNull
    public final TextView text6;

    @NonNull
    public final TextView text15;

    /**
     * Here the variable is named promotion rather than viewModel. It stays null until
     * setPromotion's implementation or a same-package class assigns it.
     */
    @Bindable
    @Nullable
    protected PromotionEntity promotion;

    /**
     * The constructor is public, yet it can only be reached as a subclass's super call, since the
     * class is abstract.
     */
    public PromotionBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , EditText inputDiscountInput
            , FrameLayout layout4
            , ImageView image8
            , RoundImageView image5
            , ImageView image16
            , RelativeLayout contentFrame
            , RelativeLayout layout10
            , RelativeLayout layout13
            , TextView text14
            , TextView text12
            , TextView text11
            , TextView discountPriceText
            , TextView text7
            , TextView text9
            , TextView extraInfoText
            , TextView text6
            , TextView text15) {
        super(_bindingComponent, _root, _localFieldCount);
        this.inputDiscountInput = inputDiscountInput;
        this.layout4 = layout4;
        this.image8 = image8;
        this.image5 = image5;
        this.image16 = image16;
        this.contentFrame = contentFrame;
        this.layout10 = layout10;
        this.layout13 = layout13;
        this.text14 = text14;
        this.text12 = text12;
        this.text11 = text11;
        this.discountPriceText = discountPriceText;
        this.text7 = text7;
        this.text9 = text9;
        this.extraInfoText = extraInfoText;
        this.text6 = text6;
        this.text15 = text15;
    }

    /**
     * Abstract. getPromotion reflects the new entity only if the subclass's implementation stores
     * it in promotion.
     */
    public abstract void setPromotion(@Nullable PromotionEntity promotion);

    @Nullable
    public PromotionEntity getPromotion() {
        return promotion;
    }
}
