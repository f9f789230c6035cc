/*
 * Holds typed references to four views of a layout (a toolbar, a frame container, a recycler list
 * and a title text) together with the GoodsEditorViewModel that the layout's expressions read. The
 * constructor only stores the views it is given. setViewModel is abstract, so a subclass decides
 * how the model is stored and when a rebind is requested.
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

import com.mibevo.mall.ui.goods.editor.GoodsEditorViewModel;
import com.mibevo.mall.widget.NToolbar;

public abstract class GoodsEditorBinding5 extends ViewDataBinding {

	@NonNull
	public final NToolbar toolbar;

	@NonNull
	public final FrameLayout container;

	@NonNull
	public final RecyclerView list;

	@NonNull
	public final TextView titleText;

	@Bindable
	public GoodsEditorViewModel mViewModel;

    /**
     * Views are stored in parameter order, so the two ViewGroups and the TextView must be passed
     * exactly as declared.
     */
    public GoodsEditorBinding5(Object _bindingComponent, View _root, int _localFieldCount, NToolbar toolbar, FrameLayout container, RecyclerView list, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.container = container;
        this.list = list;
        this.titleText = titleText;
    }

	public abstract void setViewModel(@Nullable GoodsEditorViewModel viewModel);

}
