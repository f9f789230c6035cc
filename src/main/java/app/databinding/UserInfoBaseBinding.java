/*
 * Holds the views of an info screen: a toolbar, a RoundImageView avatar, and six TextViews for
 * name, phone, address, rating, price and status. It also declares a bindable
 * AddGoodsGroupLevel2ViewModel, which a concrete subclass applies through setData. The constructor
 * only stores the views.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.goods3.AddGoodsGroupLevel2ViewModel;
import com.mibevo.mall.widget.NToolbar;
import com.solbebex.baselib.widget.RoundImageView;

public abstract class UserInfoBaseBinding extends ViewDataBinding {

    @NonNull
    public final RoundImageView avatarView;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView addressText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView ratingText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView phoneText;

    @NonNull
    public final NToolbar toolbar;

    @Bindable
    public AddGoodsGroupLevel2ViewModel mData;

    /**
     * Six parameters are TextViews, taken in the order name, phone, address, rating, price,
     * status; passing them in another order compiles but binds the wrong views.
     */
    public UserInfoBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, NToolbar toolbar, RoundImageView avatarView, TextView nameText, TextView phoneText, TextView addressText, TextView ratingText, TextView priceText, TextView statusText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.avatarView = avatarView;
        this.nameText = nameText;
        this.phoneText = phoneText;
        this.addressText = addressText;
        this.ratingText = ratingText;
        this.priceText = priceText;
        this.statusText = statusText;
    }

    public abstract void setData(@Nullable AddGoodsGroupLevel2ViewModel data);

}
