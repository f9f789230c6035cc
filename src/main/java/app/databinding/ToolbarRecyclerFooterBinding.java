/*
 * Keeps final references to a toolbar, a content frame, a recycler view and an empty-state text
 * for one layout. A subclass supplies the views to the constructor, which only stores them; there
 * are no variables or binding logic here.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarRecyclerFooterBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.FrameLayout frameContent;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final com.mibevo.mall.widget.NToolbar toolbar;
    @NonNull
    public final android.widget.TextView emptyText;

    /**
     * Parameters run toolbar, frame, recycler, empty text, unlike the field order, so callers must
     * pass views in this order.
     */
    public ToolbarRecyclerFooterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.mibevo.mall.widget.NToolbar Toolbar
        , android.widget.FrameLayout FrameContent
        , androidx.recyclerview.widget.RecyclerView RecyclerView
        , android.widget.TextView EmptyText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameContent = FrameContent;
        this.recyclerView = RecyclerView;
        this.toolbar = Toolbar;
        this.emptyText = EmptyText;
    }

}
