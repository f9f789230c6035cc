/*
 * Typed holder for a layout with an ImageView, a MaxHeightRecyclerView and a TextView. It declares
 * no bindable variable, so the subclass only wires views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.solbebex.baselib.widget.recyclerview.MaxHeightRecyclerView;

public abstract class ImageRecyclerBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final MaxHeightRecyclerView recyclerView;
    @NonNull
    public final TextView emptyText;
    /**
     * Views are stored in parameter order: image, list, then text.
     */
    public ImageRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView, MaxHeightRecyclerView recyclerView, TextView emptyText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
    }
}
