/*
 * Typed holder for a layout with a MaxHeightRecyclerView and two TextViews. There is no bindable
 * variable, so the subclass only passes the views in.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.solbebex.baselib.widget.recyclerview.MaxHeightRecyclerView;

public abstract class RecyclerTextBinding extends ViewDataBinding {
    @NonNull
    public final MaxHeightRecyclerView recyclerView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    /**
     * titleText and subtitleText share a type; swapped arguments compile and bind silently
     * swapped.
     */
    public RecyclerTextBinding(Object _bindingComponent, View _root, int _localFieldCount, MaxHeightRecyclerView recyclerView, TextView titleText, TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
