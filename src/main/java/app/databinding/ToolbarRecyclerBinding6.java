/*
 * Typed holder for a layout with an NToolbar, a frame, a RecyclerView and a TextView. With no
 * bindable variable, a subclass only hands in the views.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mibevo.mall.widget.NToolbar;

public abstract class ToolbarRecyclerBinding6 extends ViewDataBinding {
    @NonNull
    public final NToolbar toolbar;
    @NonNull
    public final FrameLayout frame;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView emptyText;
    /**
     * Stores the views in argument order once ViewDataBinding is set up.
     */
    public ToolbarRecyclerBinding6(Object _bindingComponent, View _root, int _localFieldCount, NToolbar toolbar, FrameLayout frame, RecyclerView recyclerView, TextView emptyText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.frame = frame;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
    }
}
