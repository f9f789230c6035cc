/*
 * Holds a toolbar, a content FrameLayout, an item RecyclerView and a hint TextView, so callers can
 * use them directly. It also declares a bindable SecKillSettingViewModel, which a concrete
 * subclass sets through setProfile. The constructor only stores the views.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.seckill.SecKillSettingViewModel;
import com.mibevo.mall.widget.NToolbar;

public abstract class ProfileBaseBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final RecyclerView itemList;

    @NonNull
    public final NToolbar toolbar;

    @Bindable
    public SecKillSettingViewModel mProfile;

    public ProfileBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, NToolbar toolbar, FrameLayout contentFrame, RecyclerView itemList, TextView hintText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.contentFrame = contentFrame;
        this.itemList = itemList;
        this.hintText = hintText;
    }

    public abstract void setProfile(@Nullable SecKillSettingViewModel profile);

}
