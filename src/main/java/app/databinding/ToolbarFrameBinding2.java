/*
 * Abstract binding base for a screen with an NToolbar, a container frame, a label and a footer
 * frame, bound to one ViewState through setViewState.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.promoter.ViewState;

import com.mibevo.mall.widget.NToolbar;

public abstract class ToolbarFrameBinding2 extends ViewDataBinding {

    @Bindable
    public ViewState mViewState;

    @NonNull
    public final NToolbar toolbar;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final TextView label;
    @NonNull
    public final FrameLayout footer;

    /**
     * Views are stored in toolbar, container, label, footer order; the two FrameLayout parameters
     * share a type, so their order matters.
     */
    public ToolbarFrameBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , NToolbar toolbar, FrameLayout container, TextView label, FrameLayout footer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.container = container;
        this.label = label;
        this.footer = footer;
    }
    /**
     * Implemented by a concrete binding that pushes the state into the views.
     */
    public abstract void setViewState(@Nullable ViewState viewState);

}
