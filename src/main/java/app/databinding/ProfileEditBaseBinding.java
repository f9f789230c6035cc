/*
 * Declares the seven views of a profile edit form for data binding, with no variable and no
 * setter. A subclass passes the views to the constructor, which keeps each in a final field.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base of ProfileEditBinding3: the views it binds. The subclass passes the views to the
 * constructor in the order of the fields.
 */
public abstract class ProfileEditBaseBinding extends ViewDataBinding {

    @NonNull
    public final EditText nickInput;

    @NonNull
    public final TextView avatarLabel;

    @NonNull
    public final TextView nickLabel;

    @NonNull
    public final TextView btnCommit;

    @NonNull
    public final TextView avatarMark;

    /**
     * avatarImage and pickerContainer are declared as TextViews, so image or container methods
     * need a cast.
     */
    @NonNull
    public final TextView avatarImage;

    @NonNull
    public final TextView pickerContainer;

    /**
     * Six TextView parameters follow nickInput. Their order must match the fields, because a swap
     * still compiles.
     */
    public ProfileEditBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , EditText nickInput
            , TextView avatarLabel
            , TextView nickLabel
            , TextView btnCommit
            , TextView avatarMark
            , TextView avatarImage
            , TextView pickerContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nickInput = nickInput;
        this.avatarLabel = avatarLabel;
        this.nickLabel = nickLabel;
        this.btnCommit = btnCommit;
        this.avatarMark = avatarMark;
        this.avatarImage = avatarImage;
        this.pickerContainer = pickerContainer;
    }
}
