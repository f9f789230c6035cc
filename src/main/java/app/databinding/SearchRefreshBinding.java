/*
 * Holds typed references to a list layout with search: a toolbar, an EditText with a clear
 * ImageView, a frame container, a SwipeRefreshLayout, a recycler list and three labels, alongside
 * a bindable SelectCouponViewModel. The constructor only stores the views in parameter order.
 * setViewModel is abstract, so a subclass keeps the model and triggers rebinding.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.promotion.SelectCouponViewModel;
import com.mibevo.mall.widget.NToolbar;

public abstract class SearchRefreshBinding extends ViewDataBinding {

	@NonNull
	public final NToolbar toolbar;

	@NonNull
	public final EditText searchInput;

	@NonNull
	public final ImageView clearButton;

	@NonNull
	public final FrameLayout container;

	@NonNull
	public final SwipeRefreshLayout refreshLayout;

	@NonNull
	public final RecyclerView list;

	@NonNull
	public final TextView labelOne;

	@NonNull
	public final TextView labelTwo;

	@NonNull
	public final TextView labelThree;

	@Bindable
	public SelectCouponViewModel mViewModel;

    /**
     * labelOne, labelTwo and labelThree are all TextViews, so passing them in another order
     * compiles but binds each field to the wrong view.
     */
    public SearchRefreshBinding(Object _bindingComponent, View _root, int _localFieldCount, NToolbar toolbar, EditText searchInput, ImageView clearButton, FrameLayout container, SwipeRefreshLayout refreshLayout, RecyclerView list, TextView labelOne, TextView labelTwo, TextView labelThree) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.searchInput = searchInput;
        this.clearButton = clearButton;
        this.container = container;
        this.refreshLayout = refreshLayout;
        this.list = list;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
    }

	public abstract void setViewModel(@Nullable SelectCouponViewModel viewModel);

}
