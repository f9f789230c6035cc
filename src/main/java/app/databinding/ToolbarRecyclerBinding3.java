/*
 * Holds final references to a toolbar and a recycler view of one layout, set once by the
 * constructor from views a subclass passes in; it declares no variables and binds no data.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarRecyclerBinding3 extends ViewDataBinding {

    // views
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final com.mibevo.mall.widget.NToolbar toolbar;

    /**
     * Toolbar comes first in the parameter list, so callers must follow this order.
     */
    public ToolbarRecyclerBinding3(Object _bindingComponent, View _root, int _localFieldCount
        , com.mibevo.mall.widget.NToolbar Toolbar
        , androidx.recyclerview.widget.RecyclerView RecyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = RecyclerView;
        this.toolbar = Toolbar;
    }

}
