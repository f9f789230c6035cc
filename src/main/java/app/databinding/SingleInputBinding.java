/*
 * Holds typed references to a single-input screen: a toolbar, an EditText and a hint text. It also
 * holds the bound quick-reply editing view model, whose abstract setter is implemented by the
 * concrete subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.mibevo.mall.widget.NToolbar;

public abstract class SingleInputBinding extends ViewDataBinding {

    @NonNull
    public final EditText input;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final NToolbar toolbar;
    @Bindable
    public app.settings.EditQuickReplyViewModel mViewModel;

    /**
     * Stores the three views after the ViewDataBinding setup. The toolbar comes first in the
     * signature, even though it is declared last among the fields.
     */
    public SingleInputBinding(Object _bindingComponent, View _root, int _localFieldCount
        , NToolbar toolbar, EditText input, TextView hintText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.input = input;
        this.hintText = hintText;
        this.toolbar = toolbar;
    }
    public abstract void setViewModel(@Nullable app.settings.EditQuickReplyViewModel viewModel);
}
