/*
 * Gives typed access to a search layout's views: a FakeStatusBar, an EditText input, clear and
 * back ImageViews, a RelativeLayout header, a recycler list and two text views, plus a bindable
 * OrderSearchViewModel. The constructor copies each view into its final field in parameter order.
 * setViewModel is abstract, so storing the model and requesting a rebind are left to a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.order.dialog.OrderSearchViewModel;
import com.solbebex.baselib.widget.FakeStatusBar;

public abstract class SearchBinding extends ViewDataBinding {

	@NonNull
	public final FakeStatusBar statusBar;

	@NonNull
	public final EditText searchInput;

	@NonNull
	public final ImageView clearButton;

	@NonNull
	public final ImageView backButton;

	@NonNull
	public final RelativeLayout headerLayout;

	@NonNull
	public final RecyclerView list;

	@NonNull
	public final TextView emptyText;

	@NonNull
	public final TextView hintText;

	@Bindable
	public OrderSearchViewModel mViewModel;

    /**
     * Eight views must be passed in exactly this order; swapping two of the same type, such as the
     * ImageViews or the TextViews, compiles but wires the wrong view to each field.
     */
    public SearchBinding(Object _bindingComponent, View _root, int _localFieldCount, FakeStatusBar statusBar, EditText searchInput, ImageView clearButton, ImageView backButton, RelativeLayout headerLayout, RecyclerView list, TextView emptyText, TextView hintText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.statusBar = statusBar;
        this.searchInput = searchInput;
        this.clearButton = clearButton;
        this.backButton = backButton;
        this.headerLayout = headerLayout;
        this.list = list;
        this.emptyText = emptyText;
        this.hintText = hintText;
    }

	public abstract void setViewModel(@Nullable OrderSearchViewModel viewModel);

}
