/*
 * Holds typed references to a text-input screen: a toolbar, an EditText and a word-count text. It
 * also holds the bound service-mobile view model, whose abstract setter is implemented by the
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

public abstract class TextInputBinding extends ViewDataBinding {

    @NonNull
    public final EditText input;
    @NonNull
    public final TextView wordCount;
    @NonNull
    public final NToolbar toolbar;
    @Bindable
    public app.vendor2.ServiceMobileViewModel mViewModel;

    /**
     * Stores the three views after the ViewDataBinding setup. The toolbar comes first in the
     * signature, even though it is declared last among the fields.
     */
    public TextInputBinding(Object _bindingComponent, View _root, int _localFieldCount
        , NToolbar toolbar, EditText input, TextView wordCount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.input = input;
        this.wordCount = wordCount;
        this.toolbar = toolbar;
    }
    public abstract void setViewModel(@Nullable app.vendor2.ServiceMobileViewModel viewModel);
}
