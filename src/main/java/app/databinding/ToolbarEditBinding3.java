/*
 * Holds the toolbar, edit text and text view of an editing layout, plus a bindable
 * EditFieldViewModel. Subclasses implement setViewModel to store the model and rebind.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarEditBinding3 extends ViewDataBinding {


    @NonNull
    public final com.mibevo.mall.widget.NToolbar toolbar;
    @NonNull
    public final android.widget.EditText editText;
    /**
     * Implementations should assign viewModel and schedule a rebind. Null is allowed.
     */
    public abstract void setViewModel(@Nullable app.buyer.label.EditFieldViewModel viewModel);

    @NonNull
    public final android.widget.TextView textView;
    @Bindable
    public app.buyer.label.EditFieldViewModel viewModel;

    public ToolbarEditBinding3(Object bindingComponent, View root, int localFieldCount
        , com.mibevo.mall.widget.NToolbar toolbar
        , android.widget.EditText editText
        , android.widget.TextView textView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        this.editText = editText;
        this.textView = textView;
    }

}
