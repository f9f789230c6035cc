/*
 * Abstract binding base for a form with name and phone inputs, a submit text, an agreement text
 * and a checkbox, with one bound SecKillSpecItem variable; subclasses hand over the views and
 * implement setFormState.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.seckill.SecKillSpecItem;

public abstract class AddressFormBinding2 extends ViewDataBinding {

    @Bindable
    public SecKillSpecItem mFormState;

    @NonNull
    public final EditText nameInput;
    @NonNull
    public final EditText phoneInput;
    @NonNull
    public final TextView submitText;
    @NonNull
    public final TextView agreeText;
    @NonNull
    public final CheckedTextView checkbox;

    /**
     * The views arrive already found, and the first three arguments go unchanged to
     * ViewDataBinding.
     */
    public AddressFormBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , EditText nameInput, EditText phoneInput, TextView submitText, TextView agreeText
        , CheckedTextView checkbox) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameInput = nameInput;
        this.phoneInput = phoneInput;
        this.submitText = submitText;
        this.agreeText = agreeText;
        this.checkbox = checkbox;
    }
    public abstract void setFormState(@Nullable SecKillSpecItem formState);

}
