/*
 * Holds the four views a list page uses (a toolbar, a content frame, a list and an empty-state
 * text) as final fields that are set once and never replaced. The superclass receives the binding
 * component, the root and the count of observed fields unchanged.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mibevo.mall.widget.NToolbar;

/**
 * Base of RecyclerPageBinding3: the views it binds. The subclass passes the views to the
 * constructor in the order of the fields.
 */
public abstract class RecyclerPageBaseBinding extends ViewDataBinding {

    @NonNull
    public final NToolbar toolbar;

    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView emptyText;

    /**
     * Arguments are stored as given, and nothing here checks them against null.
     */
    public RecyclerPageBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , NToolbar toolbar
            , FrameLayout contentFrame
            , RecyclerView recyclerView
            , TextView emptyText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.contentFrame = contentFrame;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
    }
}
