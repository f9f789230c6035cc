/*
 * Binds a summary layout to an aftersale.TorroToViewModel held as presenter. Three string LiveData
 * values from the presenter are observed and written as text: refundGoodsNum to countView,
 * goodsRefundType to goodsTypeView and refundAmount to amountView. A LiveData change, a new
 * presenter or invalidateAll sets a bit in mDirtyFlags and requests a rebind. executeBindings
 * takes and clears the bits under the lock, re-reads and re-registers only the matching LiveData,
 * and sets the matching views' text.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ProductSummaryBinding extends FragmentAgreeRefundBinding{
	public ProductSummaryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// Sixteen binding slots, indices 0 to 15. Only slots 1, 2, 3 and 0 carry bound values or
		// the root, and the rest are found through sViewsWithIds.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
	}
	public ProductSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Three LiveData slots: 0 for refundGoodsNum, 1 for goodsRefundType and 2 for
		// refundAmount.
		super(bindingComponent, root, 3
				, (com.mibevo.mall.widget.NToolbar) bindings[4]
				, (android.widget.FrameLayout) bindings[14]
				, (android.widget.LinearLayout) bindings[6]
				, (androidx.recyclerview.widget.RecyclerView) bindings[12]
				, (android.widget.TextView) bindings[5]
				, (android.widget.TextView) bindings[13]
				, (android.widget.TextView) bindings[2]
				, (android.widget.TextView) bindings[9]
				, (android.widget.TextView) bindings[3]
				, (android.widget.TextView) bindings[11]
				, (android.widget.TextView) bindings[1]
				, (android.widget.TextView) bindings[7]
				, (android.widget.TextView) bindings[15]
				, (android.view.View) bindings[8]
				, (android.view.View) bindings[10]
		);
		this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.amountView.setTag(null);
		this.countView.setTag(null);
		this.goodsTypeView.setTag(null);
		setRootTag(root);
		invalidateAll();
	}
	@Override
	public void invalidateAll() {
		synchronized(this) {
			// 0x10 is in every mask (0x19, 0x1a and 0x1c), so the next pass rebinds all three text
			// views.
			mDirtyFlags = 0x10L;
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
		boolean variableSet = true;
		// Id 9 is the only id accepted, and a value of another type fails the cast with
		// ClassCastException.
		if (9 == variableId) {
			setPresenter((aftersale.TorroToViewModel) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setPresenter(@Nullable aftersale.TorroToViewModel Presenter) {
		this.presenter = Presenter;
		synchronized(this) {
			// 0x8 is in every mask, so all three LiveData values are re-read from the new
			// presenter and re-registered.
			mDirtyFlags |= 0x8L;
		}
		notifyPropertyChanged(9);
		super.requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Slot 0 sets 0x1, slot 1 (goodsRefundType, through onTitleChanged) sets 0x2 and slot 2
		// (refundAmount, through onSubtitleChanged) sets 0x4.
		switch (localFieldId) {
			case 0 :
				return onCountChanged((app.common.state.StringLiveData) object, fieldId);
			case 1 :
				return onTitleChanged((app.common.state.StringLiveData) object, fieldId);
			case 2 :
				return onSubtitleChanged((app.common.state.StringLiveData) object, fieldId);
		}
		return false;
	}
	public final boolean onCountChanged(app.common.state.StringLiveData Count, int fieldId) {
		// Only fieldId 0, a change to the whole value, marks the slot dirty. Returning true makes
		// the caller request a rebind.
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}
	public final boolean onTitleChanged(app.common.state.StringLiveData Title, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}
	public final boolean onSubtitleChanged(app.common.state.StringLiveData Subtitle, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			// Copies and clears under the lock so that changes arriving during the pass are kept
			// for the next one.
			mDirtyFlags = 0;
		}
		java.lang.String presenterRefundGoodsNumGetValue = null;
		java.lang.String stringValueOfPresenterRefundGoodsNumGetValue1 = null;
		java.lang.String presenterGoodsRefundTypeGetValue = null;
		java.lang.String presenterRefundAmountGetValue = null;
		app.common.state.StringLiveData presenterRefundGoodsNum = null;
		aftersale.TorroToViewModel presenter = this.presenter;
		app.common.state.StringLiveData presenterGoodsRefundType = null;
		app.common.state.StringLiveData presenterRefundAmount = null;

		if ((dirtyFlags & 0x1fL) != 0) {
			// 0x19 is invalidateAll (0x10), plus new presenter (0x8), plus count changed (0x1).
			// 0x1a and 0x1c follow the same pattern for slots 1 and 2.
			if ((dirtyFlags & 0x19L) != 0) {
				if (presenter != null) {
					// read presenter.refundGoodsNum
					presenterRefundGoodsNum = presenter.getRefundGoodsNum();
				}
				// Registering again replaces the previous LiveData in slot 0. With no presenter
				// the slot is registered with null.
				updateLiveDataRegistration(0, presenterRefundGoodsNum);

				if (presenterRefundGoodsNum != null) {
					// read presenter.refundGoodsNum.getValue()
					presenterRefundGoodsNumGetValue = presenterRefundGoodsNum.getValue();
				}

				// Appends a fixed one-character suffix to the count for display: a value of "3"
				// becomes "3" followed by that suffix.
				stringValueOfPresenterRefundGoodsNumGetValue1 = (presenterRefundGoodsNumGetValue) + ("\u4ef6");
			}
			if ((dirtyFlags & 0x1aL) != 0) {
				if (presenter != null) {
					// read presenter.goodsRefundType
					presenterGoodsRefundType = presenter.getGoodsRefundType();
				}
				updateLiveDataRegistration(1, presenterGoodsRefundType);

				if (presenterGoodsRefundType != null) {
					// read presenter.goodsRefundType.getValue()
					presenterGoodsRefundTypeGetValue = presenterGoodsRefundType.getValue();
				}
			}
			if ((dirtyFlags & 0x1cL) != 0) {
				if (presenter != null) {
					// read presenter.refundAmount
					presenterRefundAmount = presenter.getRefundAmount();
				}
				updateLiveDataRegistration(2, presenterRefundAmount);

				if (presenterRefundAmount != null) {
					// read presenter.refundAmount.getValue()
					presenterRefundAmountGetValue = presenterRefundAmount.getValue();
				}
			}
		}
		// Each text view is written only when its own mask matches. A refundAmount change alone
		// (0x4), for example, touches only amountView.
		if ((dirtyFlags & 0x1cL) != 0) {
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountView, presenterRefundAmountGetValue);
		}
		if ((dirtyFlags & 0x19L) != 0) {
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countView, stringValueOfPresenterRefundGoodsNumGetValue1);
		}
		if ((dirtyFlags & 0x1aL) != 0) {
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.goodsTypeView, presenterGoodsRefundTypeGetValue);
		}
	}
	// dirty flag
	public  long mDirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
        flag 0 (0x1L): presenter.refundGoodsNum
        flag 1 (0x2L): presenter.goodsRefundType
        flag 2 (0x4L): presenter.refundAmount
        flag 3 (0x8L): presenter
        flag 4 (0x10L): null
    flag mapping end*/
	@Nullable
	public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	public static final android.util.SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		// view ids without bound expressions, mapped to their binding index
		sViewsWithIds = new android.util.SparseIntArray();
		// Ids of views that have no bound expression, mapped to binding slots 4 to 15.
		sViewsWithIds.put(com.mibevo.mall.R.id.toolbar, 4);
		sViewsWithIds.put(com.mibevo.mall.R.id.title_bar, 5);
		sViewsWithIds.put(com.mibevo.mall.R.id.layout_048d, 6);
		sViewsWithIds.put(com.mibevo.mall.R.id.text_0852, 7);
		sViewsWithIds.put(com.mibevo.mall.R.id.view_0932, 8);
		sViewsWithIds.put(com.mibevo.mall.R.id.tv_send, 9);
		sViewsWithIds.put(com.mibevo.mall.R.id.view_0933, 10);
		sViewsWithIds.put(com.mibevo.mall.R.id.text_0846, 11);
		sViewsWithIds.put(com.mibevo.mall.R.id.rv_address, 12);
		sViewsWithIds.put(com.mibevo.mall.R.id.tv_add_address, 13);
		sViewsWithIds.put(com.mibevo.mall.R.id.content_frame, 14);
		sViewsWithIds.put(com.mibevo.mall.R.id.text_0884, 15);
	}
	/**
	 * Binding slot 0, the root of the inflated layout.
	 */
	@NonNull
	public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
}
