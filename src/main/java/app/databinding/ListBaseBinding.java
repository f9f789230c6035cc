/*
 * Holds the toolbar and the RecyclerView of a list screen so callers can reach them directly; no
 * bindable variable is declared, so rebinding is left to the concrete subclass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mibevo.mall.widget.NToolbar;

public abstract class ListBaseBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView itemList;

    @NonNull
    public final NToolbar toolbar;

    public ListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, NToolbar toolbar, RecyclerView itemList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.itemList = itemList;
    }

}
