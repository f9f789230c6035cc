/*
 * Holds the toolbar, a container frame, an image view, a RecyclerView and a text view of one
 * layout. A subclass supplies them when it maps the inflated views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarImageListBinding extends ViewDataBinding {


    @NonNull
    public final com.mibevo.mall.widget.NToolbar toolbar;
    @NonNull
    public final android.widget.FrameLayout container;
    @NonNull
    public final android.widget.ImageView imageView;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.TextView textView;

    /**
     * localFieldCount sizes the table of observables. Each view is stored once in a final field.
     */
    public ToolbarImageListBinding(Object bindingComponent, View root, int localFieldCount
        , com.mibevo.mall.widget.NToolbar toolbar
        , android.widget.FrameLayout container
        , android.widget.ImageView imageView
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.TextView textView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        this.container = container;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.textView = textView;
    }

}
