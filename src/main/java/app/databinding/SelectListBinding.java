/*
 * Holds typed references to a toolbar, a frame container, a recycler list and a title text, along
 * with a bindable ShippingTemplateViewModel2. The constructor only stores the views it is handed.
 * setViewModel is abstract, so a subclass decides how the model is stored and when a rebind is
 * requested.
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

import app.shipping.ShippingTemplateViewModel2;
import com.mibevo.mall.widget.NToolbar;

public abstract class SelectListBinding extends ViewDataBinding {

	@NonNull
	public final NToolbar toolbar;

	@NonNull
	public final FrameLayout container;

	@NonNull
	public final RecyclerView list;

	@NonNull
	public final TextView titleText;

	@Bindable
	public ShippingTemplateViewModel2 mViewModel;

    /**
     * Views are stored in parameter order and nothing is bound here.
     */
    public SelectListBinding(Object _bindingComponent, View _root, int _localFieldCount, NToolbar toolbar, FrameLayout container, RecyclerView list, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.container = container;
        this.list = list;
        this.titleText = titleText;
    }

	public abstract void setViewModel(@Nullable ShippingTemplateViewModel2 viewModel);

}
