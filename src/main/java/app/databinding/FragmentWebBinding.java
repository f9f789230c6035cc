/*
 * Holds an NToolbar and a FrameLayout container that a concrete binding finds in its inflated
 * layout and passes in. The class adds no variables, listeners or binding logic of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.mibevo.mall.widget.NToolbar;

/**
 * The views WebFragment and WebReqFragment read, in the order the layout holds them.
 */
public abstract class FragmentWebBinding extends ViewDataBinding {
    @NonNull
    public final NToolbar toolbar;
    @NonNull
    public final FrameLayout webContainer;

    /**
     * Protected, so only subclasses construct it.
     */
    protected FragmentWebBinding(Object _bindingComponent, View _root, int _localFieldCount
        , NToolbar toolbar
        , FrameLayout webContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.webContainer = webContainer;
    }
}
