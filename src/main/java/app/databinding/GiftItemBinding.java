/*
 * Abstract binding base for a gift row made of a frame container, four images (one of them a
 * RoundImageView) and five text views, with one GiftInfoEntity variable. Subclasses hand over the
 * found views in the constructor and implement setGift to apply the entity to them.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.mibevo.mall.repository.entity.GiftInfoEntity;
import com.solbebex.baselib.widget.RoundImageView;

public abstract class GiftItemBinding extends ViewDataBinding {

    @Bindable
    public GiftInfoEntity mGift;

    @NonNull
    public final FrameLayout container;
    @NonNull
    public final ImageView image;
    @NonNull
    public final RoundImageView roundImage;
    @NonNull
    public final ImageView image2;
    @NonNull
    public final ImageView image3;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView countText;
    @NonNull
    public final TextView remarkText;

    /**
     * Eleven views must be passed in this order; swapping two of the same type would compile but
     * bind the wrong views.
     */
    public GiftItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout container, ImageView image, RoundImageView roundImage, ImageView image2
        , ImageView image3, TextView nameText, TextView titleText, TextView subtitleText
        , TextView priceText, TextView countText, TextView remarkText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.image = image;
        this.roundImage = roundImage;
        this.image2 = image2;
        this.image3 = image3;
        this.nameText = nameText;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.countText = countText;
        this.remarkText = remarkText;
    }
    public abstract void setGift(@Nullable GiftInfoEntity gift);

}
