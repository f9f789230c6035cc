/*
 * Holds the views of a layout made of a toolbar, tab layout, view pager, frame and text view, none
 * of which has a bound expression, so it has no variables and observes nothing. invalidateAll sets
 * bit 0x1, which keeps hasPendingBindings true until executeBindings runs, and executeBindings
 * only clears the flags.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class MainTabsBinding extends FreeShippingBinding {
	public MainTabsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// Six slots: the root at 0 and the five id-mapped views at 1 to 5.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
	}
	public MainTabsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Zero LiveData slots, so onFieldChange never has a field to handle.
		super(bindingComponent, root, 0
				, (com.mibevo.mall.widget.NToolbar) bindings[1]
				, (android.widget.FrameLayout) bindings[4]
				, (github.xuqk.kdtablayout.KDTabLayout) bindings[2]
				, (android.widget.TextView) bindings[5]
				, (androidx.viewpager.widget.ViewPager) bindings[3]
		);
		this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}
	@Override
	public void invalidateAll() {
		synchronized(this) {
			mDirtyFlags = 0x1L;
		}
		requestRebind();
	}
	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		// No variable is stored, and every id returns true.
		boolean variableSet = true;
		return variableSet;
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public void executeBindings() {
		synchronized(this) {
			// Clearing the flags is the whole pass, since no view has a bound value.
			mDirtyFlags = 0;
		}
	}
	// dirty flag
	public  long mDirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
	@Nullable
	public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	public static final android.util.SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		// view ids without bound expressions, mapped to their binding index
		sViewsWithIds = new android.util.SparseIntArray();
		sViewsWithIds.put(com.mibevo.mall.R.id.toolbar, 1);
		sViewsWithIds.put(com.mibevo.mall.R.id.tab_layout, 2);
		sViewsWithIds.put(com.mibevo.mall.R.id.view_pager, 3);
		sViewsWithIds.put(com.mibevo.mall.R.id.content_frame, 4);
		sViewsWithIds.put(com.mibevo.mall.R.id.tv_add_free_shipping, 5);
	}
	@NonNull
	public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
}
