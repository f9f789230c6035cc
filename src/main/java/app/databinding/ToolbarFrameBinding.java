/*
 * Holds typed references to a toolbar screen with left, center, right and bottom frame containers
 * and two text views. It also holds the bound about-screen view model. The setter for that model
 * is abstract, so the concrete subclass decides how assigning it triggers a rebind.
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

public abstract class ToolbarFrameBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout bottomContainer;
    @NonNull
    public final FrameLayout centerContainer;
    @NonNull
    public final FrameLayout leftContainer;
    @NonNull
    public final TextView primaryText;
    @NonNull
    public final NToolbar toolbar;
    @NonNull
    public final TextView secondaryText;
    @NonNull
    public final FrameLayout rightContainer;
    @Bindable
    public app.ui.AboutViewModel mViewModel;

    /**
     * Takes seven views in a fixed order that differs from the field order. Four of them are
     * FrameLayouts, so a subclass passing them in the wrong order would compile but fill the wrong
     * container fields.
     */
    public ToolbarFrameBinding(Object _bindingComponent, View _root, int _localFieldCount
        , NToolbar toolbar, FrameLayout leftContainer, FrameLayout centerContainer
        , FrameLayout rightContainer, FrameLayout bottomContainer, TextView primaryText
        , TextView secondaryText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomContainer = bottomContainer;
        this.centerContainer = centerContainer;
        this.leftContainer = leftContainer;
        this.primaryText = primaryText;
        this.toolbar = toolbar;
        this.secondaryText = secondaryText;
        this.rightContainer = rightContainer;
    }
    public abstract void setViewModel(@Nullable app.ui.AboutViewModel viewModel);
}
