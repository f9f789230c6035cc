/*
 * Holds a toolbar, a RecyclerView and a NestedScrollView for one screen, with no bindable
 * variable.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mibevo.mall.widget.NToolbar;

public abstract class NestedListBinding2 extends ViewDataBinding {
    @NonNull
    public final NToolbar toolbar;
    @NonNull
    public final RecyclerView itemList;
    @NonNull
    public final NestedScrollView scrollContainer;

    /**
     * Each view is stored in the same-named field in argument order; the local field count goes to
     * ViewDataBinding unchanged.
     */
    public NestedListBinding2(Object _bindingComponent, View _root, int _localFieldCount, NToolbar toolbar, RecyclerView itemList, NestedScrollView scrollContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.itemList = itemList;
        this.scrollContainer = scrollContainer;
    }
}
