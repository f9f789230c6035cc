/*
 * Holds typed references to a layout's toolbar, frame container, recycler list and two text views,
 * together with a WorkerViewModel that the layout binds against. The constructor only stores the
 * views it receives. setViewModel is abstract, so a subclass decides how the model is kept and
 * when a rebind is requested.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.picker.WorkerViewModel;
import com.mibevo.mall.widget.NToolbar;

public abstract class PickerListBinding2 extends ViewDataBinding {

	@NonNull
	public final NToolbar toolbar;

	@NonNull
	public final FrameLayout container;

	@NonNull
	public final RecyclerView list;

	@NonNull
	public final TextView leftText;

	@NonNull
	public final TextView rightText;

	@Bindable
	public WorkerViewModel mViewModel;

    /**
     * leftText and rightText share a type, so swapping them compiles but attaches each field to
     * the other view.
     */
    public PickerListBinding2(Object _bindingComponent, View _root, int _localFieldCount, NToolbar toolbar, FrameLayout container, RecyclerView list, TextView leftText, TextView rightText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.container = container;
        this.list = list;
        this.leftText = leftText;
        this.rightText = rightText;
    }

	public abstract void setViewModel(@Nullable WorkerViewModel viewModel);

}
