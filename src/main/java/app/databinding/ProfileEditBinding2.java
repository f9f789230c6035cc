/*
 * Declares the views and variable slot of an editable form so that a concrete binding can fill
 * them in; besides the inputs it keeps a toolbar, a container frame, a footer frame and two text
 * views.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import torroto.EditTorroToViewModel;

import com.mibevo.mall.widget.NToolbar;
import com.mibevo.mall.widget.NoEmojiEditText;
import com.solbebex.baselib.widget.edittext.MobileStyleEditText;

/**
 * Base for a form with name, code, phone and email inputs and a footer. It holds one
 * EditTorroToViewModel variable set through setForm.
 */
public abstract class ProfileEditBinding2 extends ViewDataBinding {

    @Bindable
    public EditTorroToViewModel mForm;

    @NonNull
    public final NToolbar toolbar;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final NoEmojiEditText nameInput;
    /**
     * Unlike the other three inputs, this one is a plain EditText.
     */
    @NonNull
    public final EditText codeInput;
    /**
     * Declared with its specific MobileStyleEditText type rather than EditText.
     */
    @NonNull
    public final MobileStyleEditText phoneInput;
    @NonNull
    public final NoEmojiEditText emailInput;
    @NonNull
    public final FrameLayout footer;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final TextView actionText;

    /**
     * Nine views in a fixed order; the two NoEmojiEditText parameters share a type, so swapping
     * them would compile but bind name and email the wrong way round.
     */
    public ProfileEditBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , NToolbar toolbar, FrameLayout container, NoEmojiEditText nameInput, EditText codeInput, MobileStyleEditText phoneInput
        , NoEmojiEditText emailInput, FrameLayout footer, TextView hintText, TextView actionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.container = container;
        this.nameInput = nameInput;
        this.codeInput = codeInput;
        this.phoneInput = phoneInput;
        this.emailInput = emailInput;
        this.footer = footer;
        this.hintText = hintText;
        this.actionText = actionText;
    }
    public abstract void setForm(@Nullable EditTorroToViewModel form);

}
