/*
 * Holds the five views of one data-bound item, a RoundImageView and four TextViews, plus a
 * bindable SecKillSettingViewModel slot. The subclass passes the views up and implements
 * setViewModel, and getViewModel reads the slot back unchanged.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.seckill.SecKillSettingViewModel;
import com.solbebex.baselib.widget.RoundImageView;

/**
 * Base of EnabledItemBinding: the views it binds and its variable. The subclass passes the views to the
 * constructor in the order of the fields.
 */
public abstract class EnabledItemBindingBase extends ViewDataBinding {

    @NonNull
    public final RoundImageView iconView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView remainTimesView;

    @NonNull
    public final TextView timeRangeView;

    @NonNull
    public final TextView nameView;

    @Bindable
    @Nullable
    protected SecKillSettingViewModel viewModel;

    public EnabledItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , RoundImageView iconView
            , TextView titleView
            , TextView remainTimesView
            , TextView timeRangeView
            , TextView nameView) {
        // ViewDataBinding is initialised with the component, root and tracked-field count before
        // any view field is set.
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.titleView = titleView;
        this.remainTimesView = remainTimesView;
        this.timeRangeView = timeRangeView;
        this.nameView = nameView;
    }

    public abstract void setViewModel(@Nullable SecKillSettingViewModel viewModel);

    @Nullable
    public SecKillSettingViewModel getViewModel() {
        return viewModel;
    }
}
