/*
 * Keeps typed references to an icon, a MaxHeightRecyclerView list and an empty-state text for a
 * layout with no bound variables, so it has no view model field or setter.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.solbebex.baselib.widget.recyclerview.MaxHeightRecyclerView;

public abstract class MaxHeightListBinding2 extends ViewDataBinding {

	@NonNull
	public final ImageView icon;

	@NonNull
	public final MaxHeightRecyclerView list;

	@NonNull
	public final TextView emptyText;

    /**
     * Only stores the views; this class binds no data itself.
     */
    public MaxHeightListBinding2(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon, MaxHeightRecyclerView list, TextView emptyText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.list = list;
        this.emptyText = emptyText;
    }

}
