/*
 * Declares the four views and the profile variable of the seckill settings binding, and leaves
 * setProfile to subclasses. The constructor stores the views in the order toolbar, item list,
 * bottom frame, save text, so a subclass must pass them in that order.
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

/**
 * The views SecKillSettingFragment reads, in the order the layout holds them, and its variables.
 */
public abstract class FragmentSeckillSettingBinding extends ViewDataBinding {
    @NonNull
    public final NToolbar toolbar;
    @NonNull
    public final RecyclerView itemList;
    @NonNull
    public final FrameLayout flBottom;
    @NonNull
    public final TextView tvSave;
    /**
     * The field is protected so a subclass's setProfile can write it, and getProfile returns
     * whatever was last stored there, null until then.
     */
    @Bindable
    protected SecKillSettingViewModel mProfile;

    protected FragmentSeckillSettingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , NToolbar toolbar
        , RecyclerView itemList
        , FrameLayout flBottom
        , TextView tvSave) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.itemList = itemList;
        this.flBottom = flBottom;
        this.tvSave = tvSave;
    }

    public abstract void setProfile(@Nullable SecKillSettingViewModel profile);

    @Nullable
    public SecKillSettingViewModel getProfile() {
        return mProfile;
    }
}
