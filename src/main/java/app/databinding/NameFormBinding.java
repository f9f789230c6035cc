/*
 * Holds a name-entry form's views, with a toolbar, two containers, a NoEmojiEditText name input
 * and a save label, and a bindable vendor-address model whose setter a subclass implements.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.mibevo.mall.widget.NToolbar;
import com.mibevo.mall.widget.NoEmojiEditText;

import app.vendor2.VendorAddressViewModel;

public abstract class NameFormBinding extends ViewDataBinding {
    @NonNull
    public final NToolbar toolbar;
    @NonNull
    public final LinearLayout topContainer;
    @NonNull
    public final LinearLayout bottomContainer;
    @NonNull
    public final NoEmojiEditText nameInput;
    @NonNull
    public final TextView saveText;

    @Bindable
    public VendorAddressViewModel model;

    /**
     * Stores each view in the field of the same name; the two LinearLayouts share a type, so
     * swapping them in the call still compiles.
     */
    public NameFormBinding(Object _bindingComponent, View _root, int _localFieldCount, NToolbar toolbar, LinearLayout topContainer, LinearLayout bottomContainer, NoEmojiEditText nameInput, TextView saveText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.topContainer = topContainer;
        this.bottomContainer = bottomContainer;
        this.nameInput = nameInput;
        this.saveText = saveText;
    }

    /**
     * Abstract; the subclass decides how the model reaches the views.
     */
    public abstract void setModel(@Nullable VendorAddressViewModel model);
}
