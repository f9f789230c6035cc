/*
 * Keeps final references to the views of an edit form: a container, an input with a clear icon,
 * unit, hint and error texts, and two checked options. It declares no variables and no binding
 * logic; a subclass finds the layout's views and hands them to the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class EditFormBinding3 extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.LinearLayout container;
    @NonNull
    public final android.widget.TextView errorText;
    @NonNull
    public final android.widget.EditText inputEdit;
    @NonNull
    public final android.widget.ImageView clearIcon;
    @NonNull
    public final android.widget.TextView unitText;
    @NonNull
    public final android.widget.TextView hintText;
    @NonNull
    public final android.widget.CheckedTextView optionFirst;
    @NonNull
    public final android.widget.CheckedTextView optionSecond;

    /**
     * The parameter order differs from the field order, starting with the input and ending with
     * the error text, so a caller must follow this signature rather than the field list; each view
     * is assigned to its field as given.
     */
    public EditFormBinding3(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText InputEdit
        , android.widget.ImageView ClearIcon
        , android.widget.LinearLayout Container
        , android.widget.TextView UnitText
        , android.widget.TextView HintText
        , android.widget.CheckedTextView OptionFirst
        , android.widget.CheckedTextView OptionSecond
        , android.widget.TextView ErrorText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = Container;
        this.errorText = ErrorText;
        this.inputEdit = InputEdit;
        this.clearIcon = ClearIcon;
        this.unitText = UnitText;
        this.hintText = HintText;
        this.optionFirst = OptionFirst;
        this.optionSecond = OptionSecond;
    }

}
