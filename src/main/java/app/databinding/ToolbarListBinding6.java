/*
 * Holds the toolbar, RecyclerView and text view of a list layout. The subclass that maps the
 * inflated views fills them in.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarListBinding6 extends ViewDataBinding {


    @NonNull
    public final com.mibevo.mall.widget.NToolbar toolbar;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.TextView textView;

    /**
     * localFieldCount sizes the observable table. The three views are kept as given.
     */
    public ToolbarListBinding6(Object bindingComponent, View root, int localFieldCount
        , com.mibevo.mall.widget.NToolbar toolbar
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.TextView textView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
        this.textView = textView;
    }

}
