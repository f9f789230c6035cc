/*
 * Holds typed references to a form layout: a toolbar, two NoEmojiEditText inputs for name and
 * description, a submit container, a count text and a hint text. It also holds the bound
 * role-editing view model. The setter for that model is abstract, so the concrete subclass decides
 * how setting it leads to a rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.mibevo.mall.widget.NToolbar;
import com.mibevo.mall.widget.NoEmojiEditText;

public abstract class EmojiFreeFormBinding extends ViewDataBinding {

    @NonNull
    public final NoEmojiEditText descInput;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final NoEmojiEditText nameInput;
    @NonNull
    public final NToolbar toolbar;
    @NonNull
    public final FrameLayout submitContainer;
    @NonNull
    public final TextView countText;
    @Bindable
    public app.selection.RoleEditViewModel mViewModel;

    /**
     * Stores each view after ViewDataBinding setup. Subclasses must pass the views in the order of
     * this signature, not in the order the fields are declared.
     */
    public EmojiFreeFormBinding(Object _bindingComponent, View _root, int _localFieldCount
        , NToolbar toolbar, NoEmojiEditText nameInput, NoEmojiEditText descInput
        , FrameLayout submitContainer, TextView countText, TextView hintText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.descInput = descInput;
        this.hintText = hintText;
        this.nameInput = nameInput;
        this.toolbar = toolbar;
        this.submitContainer = submitContainer;
        this.countText = countText;
    }
    public abstract void setViewModel(@Nullable app.selection.RoleEditViewModel viewModel);
}
