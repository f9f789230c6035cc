/*
 * Abstract binding base holding one EditText and three TextViews, with no bindable variables, so
 * it only gives typed access to views that its subclass looks up.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TextFieldsBinding extends ViewDataBinding {

    @NonNull
    public final EditText input;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView footerText;

    /**
     * Field assignment follows parameter order (input, title, subtitle, footer), and the first
     * three arguments go straight to ViewDataBinding.
     */
    public TextFieldsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText input, TextView titleText, TextView subtitleText, TextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.input = input;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
    }
}
