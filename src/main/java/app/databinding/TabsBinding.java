/*
 * Gives typed access to a tabbed layout's views: a toolbar, a ConstraintLayout container, a
 * CheckedTextView toggle, an EditText with a clear ImageView, a KDTabLayout, four labels and a
 * ViewPager, together with a bindable GoodsGroupViewModel. The constructor only copies each view
 * into its final field in parameter order. setViewModel is abstract, so a subclass handles storing
 * the model and requesting rebinds.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import app.tabs.GoodsGroupViewModel;
import com.mibevo.mall.widget.NToolbar;

import github.xuqk.kdtablayout.KDTabLayout;

public abstract class TabsBinding extends ViewDataBinding {

	@NonNull
	public final NToolbar toolbar;

	@NonNull
	public final ConstraintLayout container;

	@NonNull
	public final CheckedTextView filterToggle;

	@NonNull
	public final EditText searchInput;

	@NonNull
	public final ImageView clearButton;

	@NonNull
	public final KDTabLayout tabLayout;

	@NonNull
	public final TextView labelOne;

	@NonNull
	public final TextView labelTwo;

	@NonNull
	public final TextView labelThree;

	@NonNull
	public final TextView labelFour;

	@NonNull
	public final ViewPager viewPager;

	@Bindable
	public GoodsGroupViewModel mViewModel;

    /**
     * Eleven views must arrive in exactly this order; the four label TextViews share a type, so a
     * swapped pair compiles but wires labels to the wrong fields.
     */
    public TabsBinding(Object _bindingComponent, View _root, int _localFieldCount, NToolbar toolbar, ConstraintLayout container, CheckedTextView filterToggle, EditText searchInput, ImageView clearButton, KDTabLayout tabLayout, TextView labelOne, TextView labelTwo, TextView labelThree, TextView labelFour, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.container = container;
        this.filterToggle = filterToggle;
        this.searchInput = searchInput;
        this.clearButton = clearButton;
        this.tabLayout = tabLayout;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.viewPager = viewPager;
    }

	public abstract void setViewModel(@Nullable GoodsGroupViewModel viewModel);

}
