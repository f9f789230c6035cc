/*
 * Keeps typed references to a frame container and a recycler list, plus a bindable
 * VerifyListViewModel whose setter is left abstract for a subclass to implement.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.verify2.VerifyListViewModel;

public abstract class SimpleListBinding extends ViewDataBinding {

	@NonNull
	public final FrameLayout container;

	@NonNull
	public final RecyclerView list;

	@Bindable
	public VerifyListViewModel mViewModel;

    /**
     * Stores both views as given and binds nothing.
     */
    public SimpleListBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout container, RecyclerView list) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.list = list;
    }

	public abstract void setViewModel(@Nullable VerifyListViewModel viewModel);

}
