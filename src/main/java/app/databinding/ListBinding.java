/*
 * Abstract binding base holding only an NToolbar and a RecyclerView, with no bound variables;
 * subclasses pass both views to the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mibevo.mall.widget.NToolbar;

public abstract class ListBinding extends ViewDataBinding {

    @NonNull
    public final NToolbar toolbar;
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Both views are stored as final fields, so they stay fixed for the life of the binding.
     */
    public ListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , NToolbar toolbar, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
    }
}
