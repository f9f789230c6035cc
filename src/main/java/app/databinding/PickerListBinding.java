/*
 * Holds typed references to a picker layout: an icon, a title, a MaxHeightRecyclerView list and an
 * empty-state text. No variable or binding logic is declared; because the class is abstract, a
 * subclass supplies it.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.solbebex.baselib.widget.recyclerview.MaxHeightRecyclerView;

public abstract class PickerListBinding extends ViewDataBinding {

    @NonNull
    public final ImageView iconView;
    @NonNull
    public final MaxHeightRecyclerView list;
    @NonNull
    public final TextView emptyView;
    @NonNull
    public final TextView titleView;

    /**
     * Stores each view passed in after the ViewDataBinding setup.
     */
    public PickerListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView iconView, MaxHeightRecyclerView list, TextView emptyView, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.list = list;
        this.emptyView = emptyView;
        this.titleView = titleView;
    }
}
