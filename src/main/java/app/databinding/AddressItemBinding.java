/*
 * Binds one list-item layout to a DistributionGoodsEditViewModel. Six LiveData values from the
 * view model set the text, visibility or icon of the item's views, and a tap on actionLayout calls
 * back into the view model. A LiveData change, a new view model or invalidateAll sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits under the
 * lock, re-reads only the values whose bits are set, re-registers their observers and writes the
 * results to the views. Every value mask includes 0x80 (invalidateAll) and 0x40 (new view model),
 * so either bit refreshes every bound view.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class AddressItemBinding extends AddressItemBaseBinding implements ui.ClickHandlers.ClickCallback
{
	public AddressItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// Passes 12 as the slot count, so mapBindings fills an array indexed 0 to 11. Views listed
		// in sViewsWithIds are found by id and the rest by their binding tags, and the second
		// constructor reads every slot.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
	}
	public AddressItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The 6 is the number of LiveData slots this binding can observe. It matches localFieldId
		// 0 to 5 in onFieldChange and the ids passed to updateLiveDataRegistration.
		super(bindingComponent, root, 6
				, (com.mibevo.mall.widget.NToolbar) bindings[8]
				, (android.widget.FrameLayout) bindings[1]
				, (android.widget.ImageView) bindings[4]
				, (android.widget.LinearLayout) bindings[5]
				, (android.widget.RelativeLayout) bindings[3]
				, (androidx.recyclerview.widget.RecyclerView) bindings[9]
				, (android.widget.TextView) bindings[6]
				, (android.widget.TextView) bindings[7]
				, (android.widget.TextView) bindings[11]
				, (android.widget.TextView) bindings[10]
		);
		// Clears the layout tags that located the bound views, now that each view is held in a
		// field.
		this.descLayout.setTag(null);
		this.iconView.setTag(null);
		this.deletedLayout.setTag(null);
		// rootLayout and nameView are fields of this class, so they are assigned here rather than
		// passed to the base constructor.
		this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.nameView = (android.widget.TextView) bindings[2];
		this.nameView.setTag(null);
		this.actionLayout.setTag(null);
		this.deleteButtonView.setTag(null);
		this.actionButtonView.setTag(null);
		setRootTag(root);
		// Created before invalidateAll, so the rebind it schedules attaches a non-null listener to
		// actionLayout.
		mCallback1 = new ui.ClickHandlers(this, 1);
		invalidateAll();
	}
	@Override
	public void invalidateAll() {
		synchronized(this) {
			// Assigns rather than ORs. 0x80 alone is enough because every mask in executeBindings
			// includes it, so the next pass rebinds all views and reattaches the click listener.
			mDirtyFlags = 0x80L;
		}
		requestRebind();
	}
	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			// Any set bit counts as pending, including one set by a LiveData change that has not
			// been bound yet.
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		// Id 9 is the only id accepted. Other ids change nothing and return false, and a value of
		// another type fails the cast with ClassCastException.
		if (9 == variableId) {
			setViewModel((distribution.DistributionGoodsEditViewModel) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setViewModel(@Nullable distribution.DistributionGoodsEditViewModel ViewModel) {
		// Only bit 0x40 is set, but every value mask includes it, so all six LiveData values are
		// re-read from the new view model and re-registered. A null view model leaves each slot
		// registered with null, so nothing stays observed.
		this.viewModel = ViewModel;
		synchronized(this) {
			mDirtyFlags |= 0x40L;
		}
		notifyPropertyChanged(9);
		super.requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// localFieldId is the slot number given to updateLiveDataRegistration in executeBindings,
		// and each slot sets its own dirty bit: slot 3 (changeNeedConfirm), for example, sets 0x8.
		// An unknown slot returns false, so no rebind follows.
		switch (localFieldId) {
			case 0 :
				return onStatusChanged((app.common.state.StringLiveData) object, fieldId);
			case 1 :
				return onFlagChanged((app.common.state.ToggleLiveData) object, fieldId);
			case 2 :
				return onSubtitleChanged((app.common.state.StringLiveData) object, fieldId);
			case 3 :
				return onEnabledChanged((app.common.state.ToggleLiveData) object, fieldId);
			case 4 :
				return onFavoriteChanged((app.common.state.ToggleLiveData) object, fieldId);
			case 5 :
				return onTagChanged((app.common.state.StringLiveData) object, fieldId);
		}
		return false;
	}
	public final boolean onStatusChanged(app.common.state.StringLiveData Status, int fieldId) {
		// fieldId 0 stands for a change to the whole value, which is how a LiveData slot reports a
		// change. Returning true makes the caller request a rebind, and any other id is ignored.
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}
	public final boolean onFlagChanged(app.common.state.ToggleLiveData Flag, int fieldId) {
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
	public final boolean onEnabledChanged(app.common.state.ToggleLiveData Enabled, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x8L;
			}
			return true;
		}
		return false;
	}
	public final boolean onFavoriteChanged(app.common.state.ToggleLiveData Favorite, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x10L;
			}
			return true;
		}
		return false;
	}
	public final boolean onTagChanged(app.common.state.StringLiveData Tag, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x20L;
			}
			return true;
		}
		return false;
	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			// Copies and clears the flags under the lock. A change that arrives while the views
			// are being written then sets fresh bits for the next pass instead of being lost.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		java.lang.String viewModelDeleteButtonTextGetValue = null;
		android.graphics.drawable.Drawable androidxAppcompatContentResResAppCompatResourcesGetDrawableContextViewModelConfirmCheckedDataGetValueIconView = null;
		app.common.state.StringLiveData viewModelDeleteButtonText = null;
		boolean applicationEntityGoodsEntityDescEmpty = false;
		java.lang.Boolean viewModelChangeNeedConfirmLiveDataGetValue = null;
		boolean viewModelChangeNeedConfirmLiveDataGetValueViewDataBindingSafeUnboxViewModelChangeNeedConfirmLiveDataGetValue = false;
		java.lang.String viewModelActionButtonTextGetValue = null;
		java.lang.String applicationEntityGoodsEntityDesc = null;
		java.lang.Boolean viewModelDeleted_Value = null;
		boolean androidxDatabindingViewDataBindingSafeUnboxViewModelDeletedGetValue = false;
		app.common.state.ToggleLiveData viewModelDeleted = null;
		app.common.state.ToggleLiveData viewModelChangeNeedConfirmLiveData = null;
		app.common.state.ToggleLiveData viewModelConfirmCheckedData = null;
		java.lang.Boolean viewModelConfirmCheckedDataGetValue = null;
		boolean viewModelConfirmCheckedDataGetValueViewDataBindingSafeUnboxViewModelConfirmCheckedDataGetValue = false;
		app.common.state.StringLiveData viewModelChangeDescLiveData = null;
		app.common.state.StringLiveData viewModelActionButtonText = null;
		distribution.DistributionGoodsEditViewModel viewModel = this.viewModel;

		if ((dirtyFlags & 0xffL) != 0) {
			// 0xc1 is invalidateAll (0x80), plus new view model (0x40), plus changeDesc changed
			// (0x1). The blocks below use 0xc2, 0xc4, 0xc8, 0xd0 and 0xe0 in the same way for
			// slots 1 to 5.
			if ((dirtyFlags & 0xc1L) != 0) {
				if (viewModel != null) {
					// read viewModel.changeDesc
					viewModelChangeDescLiveData = viewModel.getChangeDesc();
				}
				// Registers the current LiveData in slot 0 and replaces any earlier one, so later
				// changes reach onStatusChanged. With no view model the slot is registered with
				// null.
				updateLiveDataRegistration(0, viewModelChangeDescLiveData);

				// A missing LiveData or a null value leaves the description null, and the
				// emptiness test then yields false. So "" gives true, while null or "abc" gives
				// false.
				if (viewModelChangeDescLiveData != null) {
					// read viewModel.changeDescLiveData.getValue()
					applicationEntityGoodsEntityDesc = viewModelChangeDescLiveData.getValue();
				}


					// read viewModel.changeDescLiveData.getValue().isEmpty()
					applicationEntityGoodsEntityDescEmpty = (applicationEntityGoodsEntityDesc) != (null) ? applicationEntityGoodsEntityDesc.isEmpty() : false;
			}
			if ((dirtyFlags & 0xc2L) != 0) {
				if (viewModel != null) {
					// read viewModel.deleted
					viewModelDeleted = viewModel.getDeleted();
				}
				updateLiveDataRegistration(1, viewModelDeleted);

				// safeUnbox turns a null Boolean into false, so a missing or unset deleted value
				// is bound as false.
				if (viewModelDeleted != null) {
					// read viewModel.deleted.getValue()
					viewModelDeleted_Value = viewModelDeleted.getValue();
				}


					// read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.deleted.getValue())
					androidxDatabindingViewDataBindingSafeUnboxViewModelDeletedGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDeleted_Value);
			}
			if ((dirtyFlags & 0xc4L) != 0) {
				if (viewModel != null) {
					// read viewModel.deleteButtonText
					viewModelDeleteButtonText = viewModel.getDeleteButtonText();
				}
				updateLiveDataRegistration(2, viewModelDeleteButtonText);

				if (viewModelDeleteButtonText != null) {
					// read viewModel.deleteButtonText.getValue()
					viewModelDeleteButtonTextGetValue = viewModelDeleteButtonText.getValue();
				}
			}
			if ((dirtyFlags & 0xc8L) != 0) {
				if (viewModel != null) {
					// read viewModel.changeNeedConfirm
					viewModelChangeNeedConfirmLiveData = viewModel.getChangeNeedConfirm();
				}
				updateLiveDataRegistration(3, viewModelChangeNeedConfirmLiveData);

				// The value is negated before binding: null or false becomes true, and true
				// becomes false. The outer safeUnbox only unboxes a Boolean that is already
				// non-null.
				if (viewModelChangeNeedConfirmLiveData != null) {
					// read viewModel.changeNeedConfirmLiveData.getValue()
					viewModelChangeNeedConfirmLiveDataGetValue = viewModelChangeNeedConfirmLiveData.getValue();
				}


					// read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.changeNeedConfirmLiveData.getValue())
					viewModelChangeNeedConfirmLiveDataGetValueViewDataBindingSafeUnboxViewModelChangeNeedConfirmLiveDataGetValue = androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf(!androidx.databinding.ViewDataBinding.safeUnbox(viewModelChangeNeedConfirmLiveDataGetValue)));
			}
			if ((dirtyFlags & 0xd0L) != 0) {
				if (viewModel != null) {
					// read viewModel.confirmChecked
					viewModelConfirmCheckedData = viewModel.getConfirmChecked();
				}
				updateLiveDataRegistration(4, viewModelConfirmCheckedData);

				// A null checked value unboxes to false and selects the unchecked drawable. The
				// chosen drawable is loaded with iconView's own context.
				if (viewModelConfirmCheckedData != null) {
					// read viewModel.confirmCheckedData.getValue()
					viewModelConfirmCheckedDataGetValue = viewModelConfirmCheckedData.getValue();
				}


					// read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.confirmCheckedData.getValue())
					viewModelConfirmCheckedDataGetValueViewDataBindingSafeUnboxViewModelConfirmCheckedDataGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelConfirmCheckedDataGetValue);
			if((dirtyFlags & 0xd0L) != 0) {
				if(viewModelConfirmCheckedDataGetValueViewDataBindingSafeUnboxViewModelConfirmCheckedDataGetValue) {
							dirtyFlags |= 0x200L;
				}
				else {
							dirtyFlags |= 0x100L;
				}
			}


					// read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.confirmCheckedData.getValue()) ? com.mibevo.mall.R.drawable.app_ic_checked_24 : com.mibevo.mall.R.drawable.app_ic_uncheck_24
					androidxAppcompatContentResResAppCompatResourcesGetDrawableContextViewModelConfirmCheckedDataGetValueIconView = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.iconView.getContext(), viewModelConfirmCheckedDataGetValueViewDataBindingSafeUnboxViewModelConfirmCheckedDataGetValue ? com.mibevo.mall.R.drawable.app_ic_checked_24 : com.mibevo.mall.R.drawable.app_ic_uncheck_24);
			}
			if ((dirtyFlags & 0xe0L) != 0) {
				if (viewModel != null) {
					// read viewModel.actionButtonText
					viewModelActionButtonText = viewModel.getActionButtonText();
				}
				updateLiveDataRegistration(5, viewModelActionButtonText);

				if (viewModelActionButtonText != null) {
					// read viewModel.actionButtonText.getValue()
					viewModelActionButtonTextGetValue = viewModelActionButtonText.getValue();
				}
			}
		}
		// Each view is written only when a bit in its mask is set. A change to deleteButtonText
		// alone (0x4), for example, updates only deleteButtonView.
		if ((dirtyFlags & 0xc1L) != 0) {
			// The visibility of descLayout and the text of nameView both come from the same
			// changeDesc value read in slot 0.
			app.share.ViewBindingAdapters.bindGone(this.descLayout, applicationEntityGoodsEntityDescEmpty);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, applicationEntityGoodsEntityDesc);
		}
		if ((dirtyFlags & 0xd0L) != 0) {
			androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.iconView, androidxAppcompatContentResResAppCompatResourcesGetDrawableContextViewModelConfirmCheckedDataGetValueIconView);
		}
		if ((dirtyFlags & 0xc2L) != 0) {
			app.share.ViewBindingAdapters.bindGone(this.deletedLayout, androidxDatabindingViewDataBindingSafeUnboxViewModelDeletedGetValue);
		}
		if ((dirtyFlags & 0xc8L) != 0) {
			app.share.ViewBindingAdapters.bindGone(this.actionLayout, viewModelChangeNeedConfirmLiveDataGetValueViewDataBindingSafeUnboxViewModelChangeNeedConfirmLiveDataGetValue);
		}
		// Only a full invalidation reattaches the listener. A new view model does not need it,
		// because onClick reads this.viewModel when the tap happens.
		if ((dirtyFlags & 0x80L) != 0) {
			this.actionLayout.setOnClickListener(mCallback1);
		}
		if ((dirtyFlags & 0xc4L) != 0) {
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deleteButtonView, viewModelDeleteButtonTextGetValue);
		}
		if ((dirtyFlags & 0xe0L) != 0) {
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionButtonView, viewModelActionButtonTextGetValue);
		}
	}
	// Listener Stub Implementations
	@Override
	public final void onClick(int lockbackModel, android.view.View callbackArg_0) {
		// The view model is read at click time, so a later setViewModel takes effect without a
		// rebind. With no view model set, a tap does nothing.
		distribution.DistributionGoodsEditViewModel viewModel = this.viewModel;
		boolean viewModelJavaLangObjectNull = false;


		viewModelJavaLangObjectNull = (viewModel) != (null);
		if (viewModelJavaLangObjectNull) {

			viewModel.clearConfirmChecked();
		}
	}
	// dirty flag
	public  long mDirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
        flag 0 (0x1L): viewModel.changeDescLiveData
        flag 1 (0x2L): viewModel.deleted
        flag 2 (0x4L): viewModel.deleteButtonText
        flag 3 (0x8L): viewModel.changeNeedConfirmLiveData
        flag 4 (0x10L): viewModel.confirmCheckedData
        flag 5 (0x20L): viewModel.actionButtonText
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
        flag 8 (0x100L): viewModel.confirmCheckedData.getValue() ? com.mibevo.mall.R.drawable.app_ic_checked_24 : com.mibevo.mall.R.drawable.app_ic_uncheck_24
        flag 9 (0x200L): viewModel.confirmCheckedData.getValue() ? com.mibevo.mall.R.drawable.app_ic_checked_24 : com.mibevo.mall.R.drawable.app_ic_uncheck_24
    flag mapping end*/
	@Nullable
	public final android.view.View.OnClickListener mCallback1;
	@Nullable
	public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
	/**
	 * Maps ids of views that have no bound expression to binding slots 8 to 11, so mapBindings can
	 * place them without a tag.
	 */
	@Nullable
	public static final android.util.SparseIntArray sViewsWithIds;
	static {
		// The layout includes no other layouts, so mapBindings has none to resolve.
		sIncludes = null;
		// view ids without bound expressions, mapped to their binding index
		sViewsWithIds = new android.util.SparseIntArray();
		sViewsWithIds.put(com.mibevo.mall.R.id.toolbar, 8);
		sViewsWithIds.put(com.mibevo.mall.R.id.recycler_view, 9);
		sViewsWithIds.put(com.mibevo.mall.R.id.tv_unit_2, 10);
		sViewsWithIds.put(com.mibevo.mall.R.id.ctv_price_2, 11);
	}
	/**
	 * Binding slot 0, the root of the inflated layout.
	 */
	@NonNull
	public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
	/**
	 * Binding slot 2. It shows the changeDesc text.
	 */
	@NonNull
	public final android.widget.TextView nameView;
}
