/*
 * Holds a toolbar, an EditText and a TextView for an edit screen, with a bindable welcome-edit
 * model whose setter a subclass implements.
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

import app.settings.EditWelcomeViewModel;

public abstract class SearchInputBinding extends ViewDataBinding {
    @NonNull
    public final NToolbar toolbar;
    @NonNull
    public final EditText searchInput;
    @NonNull
    public final TextView submitText;

    @Bindable
    public EditWelcomeViewModel model;

    /**
     * Stores the three views in argument order and forwards the local field count to
     * ViewDataBinding.
     */
    public SearchInputBinding(Object _bindingComponent, View _root, int _localFieldCount, NToolbar toolbar, EditText searchInput, TextView submitText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.searchInput = searchInput;
        this.submitText = submitText;
    }

    /**
     * Abstract; how the model reaches the views is left to the subclass.
     */
    public abstract void setModel(@Nullable EditWelcomeViewModel model);
}
