/*
 * Holds a screen's toolbar and RecyclerView for a subclass that passes both to the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mibevo.mall.widget.NToolbar;

public abstract class RecyclerScreenBinding extends ViewDataBinding {
    @NonNull
    public final NToolbar toolbar;
    @NonNull
    public final RecyclerView listView;

    /**
     * Stores the two views in argument order; the local field count goes to ViewDataBinding
     * unchanged.
     */
    public RecyclerScreenBinding(Object _bindingComponent, View _root, int _localFieldCount, NToolbar toolbar, RecyclerView listView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.listView = listView;
    }
}
