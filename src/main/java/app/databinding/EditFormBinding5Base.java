/*
 * Declares twenty views of a form screen, from a status bar through edit fields and buttons, plus
 * two bindable variables, for a concrete binding to fill in. The constructor does no lookup of its
 * own: it stores each view argument in its final field and passes the binding component, root and
 * local field count to ViewDataBinding. Because the fields are final, every view must be known
 * when the subclass calls this constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.mibevo.mall.widget.NoEmojiEditText;
import com.solbebex.baselib.widget.FakeStatusBar;

/**
 * Base of EditFormBinding5: the views it binds. The subclass passes the views to the
 * constructor in the order of the fields.
 */
public abstract class EditFormBinding5Base extends ViewDataBinding {

    @NonNull
    public final FakeStatusBar statusBar;

    /**
     * view14, view19 and view16 are typed only as View, so widget methods need a cast.
     */
    @NonNull
    public final View view14;

    @NonNull
    public final View view19;

    @NonNull
    public final View view16;

    @NonNull
    public final EditText passwordEdit;

    /**
     * Typed as NoEmojiEditText, so the subclass must pass that class here, while passwordEdit and
     * verifyCodeEdit accept any EditText.
     */
    @NonNull
    public final NoEmojiEditText usernameEdit;

    @NonNull
    public final EditText verifyCodeEdit;

    @NonNull
    public final ImageView avatar;

    @NonNull
    public final ImageView image18;

    @NonNull
    public final ImageView clearPasswordButton;

    @NonNull
    public final ImageView clearUsernameButton;

    @NonNull
    public final ImageView clearVerifyCodeButton;

    @NonNull
    public final ImageView image11;

    @NonNull
    public final TextView text13;

    @NonNull
    public final TextView sendCodeButton;

    @NonNull
    public final TextView text17;

    @NonNull
    public final TextView submitButton;

    @NonNull
    public final TextView text20;

    @NonNull
    public final TextView labelTertiary;

    @NonNull
    public final TextView text15;

    public EditFormBinding5Base(Object _bindingComponent, View _root, int _localFieldCount
            , FakeStatusBar statusBar
            , View view14
            , View view19
            , View view16
            , EditText passwordEdit
            , NoEmojiEditText usernameEdit
            , EditText verifyCodeEdit
            , ImageView avatar
            , ImageView image18
            , ImageView clearPasswordButton
            , ImageView clearUsernameButton
            , ImageView clearVerifyCodeButton
            , ImageView image11
            , TextView text13
            , TextView sendCodeButton
            , TextView text17
            , TextView submitButton
            , TextView text20
            , TextView labelTertiary
            , TextView text15) {
        // _localFieldCount sets how many observable-field slots super keeps for the subclass.
        super(_bindingComponent, _root, _localFieldCount);
        this.statusBar = statusBar;
        this.view14 = view14;
        this.view19 = view19;
        this.view16 = view16;
        this.passwordEdit = passwordEdit;
        this.usernameEdit = usernameEdit;
        this.verifyCodeEdit = verifyCodeEdit;
        this.avatar = avatar;
        this.image18 = image18;
        this.clearPasswordButton = clearPasswordButton;
        this.clearUsernameButton = clearUsernameButton;
        this.clearVerifyCodeButton = clearVerifyCodeButton;
        this.image11 = image11;
        this.text13 = text13;
        this.sendCodeButton = sendCodeButton;
        this.text17 = text17;
        this.submitButton = submitButton;
        this.text20 = text20;
        this.labelTertiary = labelTertiary;
        this.text15 = text15;
    }

    // The variables the subclass binds: the reset-password model and the captcha verifier.
    @androidx.databinding.Bindable
    protected app.account.ResetPasswordViewModel ResetPasswordViewModel;
    @androidx.databinding.Bindable
    protected com.mibevo.mall.utils.GTVerifier verifier;
}
