/*
 * Abstract binding base holding an NToolbar and a RecyclerView, with no bound variables.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mibevo.mall.widget.NToolbar;

public abstract class ToolbarListBinding2 extends ViewDataBinding {

    @NonNull
    public final NToolbar toolbar;
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Same shape as ListBinding: both views are fixed final fields after construction.
     */
    public ToolbarListBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , NToolbar toolbar, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
    }
}
