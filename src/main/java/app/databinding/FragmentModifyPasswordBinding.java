/*
 * Holds the eleven views of a password-change form, plus a bindable PasswordViewModel: a title
 * bar, a plain View, two password inputs, four icons and three text views. A concrete subclass
 * maps the views, passes them in and implements setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.ui.PasswordViewModel;
import com.mibevo.mall.widget.NToolbar;
import com.mibevo.mall.widget.NoEmojiEditText;

/**
 * Base of ProfileEditBinding: the views it binds and its variable. The subclass passes the views to the
 * constructor in the order of the fields.
 */
public abstract class FragmentModifyPasswordBinding extends ViewDataBinding {

    @NonNull
    public final NToolbar titleBar;

    /**
     * Typed as a plain View, so callers get no widget-specific methods without a cast.
     */
    @NonNull
    public final View name;

    @NonNull
    public final NoEmojiEditText oldPasswordInput;

    @NonNull
    public final NoEmojiEditText newPasswordInput;

    @NonNull
    public final ImageView clearOldIcon;

    @NonNull
    public final ImageView confirmVisibleIcon;

    @NonNull
    public final ImageView clearNewIcon;

    @NonNull
    public final ImageView repeatVisibleIcon;

    @NonNull
    public final TextView description;

    @NonNull
    public final TextView toggle1;

    @NonNull
    public final TextView toggle0;

    @Bindable
    @Nullable
    protected PasswordViewModel mViewModel;

    /**
     * The subclass must pass the views in exactly this order. Each one lands in the field of the
     * same name and, being final, never changes afterwards.
     */
    public FragmentModifyPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount
            , NToolbar titleBar
            , View name
            , NoEmojiEditText oldPasswordInput
            , NoEmojiEditText newPasswordInput
            , ImageView clearOldIcon
            , ImageView confirmVisibleIcon
            , ImageView clearNewIcon
            , ImageView repeatVisibleIcon
            , TextView description
            , TextView toggle1
            , TextView toggle0) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.name = name;
        this.oldPasswordInput = oldPasswordInput;
        this.newPasswordInput = newPasswordInput;
        this.clearOldIcon = clearOldIcon;
        this.confirmVisibleIcon = confirmVisibleIcon;
        this.clearNewIcon = clearNewIcon;
        this.repeatVisibleIcon = repeatVisibleIcon;
        this.description = description;
        this.toggle1 = toggle1;
        this.toggle0 = toggle0;
    }

    /**
     * Abstract: the concrete binding decides how a new view model is stored and redrawn.
     */
    public abstract void setViewModel(@Nullable PasswordViewModel ViewModel);

    /**
     * Returns whatever mViewModel holds, which is null until a view model is set.
     */
    @Nullable
    public PasswordViewModel getMViewModel() {
        return mViewModel;
    }
}
