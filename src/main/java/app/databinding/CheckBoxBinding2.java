/*
 * Abstract binding base holding a checkbox and its frame container, with one
 * PickupSettingViewModel variable set through setState; subclasses pass in the views and implement
 * setState.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.pickup.PickupSettingViewModel;

public abstract class CheckBoxBinding2 extends ViewDataBinding {

    /**
     * Bound state, null until assigned; setState is the abstract setter for it.
     */
    @Bindable
    public PickupSettingViewModel mState;

    @NonNull
    public final AppCompatCheckBox checkBox;
    @NonNull
    public final FrameLayout container;

    /**
     * Stores the two views after passing binding component, root and local field count to
     * ViewDataBinding.
     */
    public CheckBoxBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatCheckBox checkBox, FrameLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.container = container;
    }
    public abstract void setState(@Nullable PickupSettingViewModel state);

}
