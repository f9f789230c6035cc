/*
 * Binds a form layout to a CouponEditViewModel. It observes two LiveData values, a toggle and a
 * notice string, and also reads a plain couponId string on full or new-view-model rebinds. The
 * toggle enables and dims secondCheckBox, inputField and container together, the notice string
 * becomes noticeView's text, and couponId's emptiness enables and dims firstCheckBox. Changes set
 * bits in mDirtyFlags and request a rebind, and executeBindings takes and clears the bits under
 * the lock and updates only the views whose masks match.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class AgreementCheckBinding extends AgreementCheckBaseBinding{
	public AgreementCheckBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// Ten binding slots, indices 0 to 9, filled by id or by binding tag.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
	}
	public AgreementCheckBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Two LiveData slots: 0 for the toggle from getUseThresholdEnabled and 1 for the text from
		// getUseThreshold.
		super(bindingComponent, root, 2
				, (com.mibevo.mall.widget.NToolbar) bindings[6]
				, (androidx.appcompat.widget.AppCompatCheckBox) bindings[1]
				, (androidx.appcompat.widget.AppCompatCheckBox) bindings[3]
				, (android.widget.EditText) bindings[4]
				, (android.widget.FrameLayout) bindings[9]
				, (android.widget.TextView) bindings[8]
				, (android.widget.TextView) bindings[7]
				, (android.widget.TextView) bindings[5]
		);
		this.firstCheckBox.setTag(null);
		this.secondCheckBox.setTag(null);
		this.inputField.setTag(null);
		this.rootLayout = (android.widget.LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.noticeView = (android.widget.TextView) bindings[2];
		this.noticeView.setTag(null);
		this.container.setTag(null);
		setRootTag(root);
		invalidateAll();
	}
	@Override
	public void invalidateAll() {
		synchronized(this) {
			// 0x8 alone reaches every mask in executeBindings (0xd, 0xc and 0xe), so the next pass
			// rebinds all views.
			mDirtyFlags = 0x8L;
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
		// Id 5 is the only id accepted. Other ids change nothing and return false.
		if (5 == variableId) {
			setViewModel((app.coupon.CouponEditViewModel) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setViewModel(@Nullable app.coupon.CouponEditViewModel ViewModel) {
		this.viewModel = ViewModel;
		synchronized(this) {
			// 0x4 is in every mask, so a new view model refreshes every view. That includes
			// firstCheckBox, whose couponId is not observed and changes on screen only through
			// this bit or invalidateAll.
			mDirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(5);
		super.requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Slot 0 (the toggle) sets 0x1 and slot 1 (the notice text) sets 0x2. Any other slot
		// returns false.
		switch (localFieldId) {
			case 0 :
				return onCheckedChanged((app.common.state.ToggleLiveData) object, fieldId);
			case 1 :
				return onHintChanged((app.common.state.StringLiveData) object, fieldId);
		}
		return false;
	}
	public final boolean onCheckedChanged(app.common.state.ToggleLiveData Checked, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}
	public final boolean onHintChanged(app.common.state.StringLiveData Hint, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x2L;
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
			mDirtyFlags = 0;
		}
		boolean androidxDatabindingViewDataBindingSafeUnboxViewModelCheckedGetValue = false;
		float floatViewModelCheckedGetValue1_0_5 = 0f;
		float floatViewModelCouponIdIsEmpty_1_0_5 = 0f;
		boolean viewModelCouponIdIsEmpty = false;
		java.lang.String viewModelNoticeDataGetValue = null;
		java.lang.String viewModelCouponId = null;
		app.common.state.StringLiveData viewModelNoticeData = null;
		app.common.state.ToggleLiveData viewModelChecked = null;
		app.coupon.CouponEditViewModel viewModel = this.viewModel;

		if ((dirtyFlags & 0xfL) != 0) {
			// 0xd is invalidateAll (0x8), plus new view model (0x4), plus toggle changed (0x1).
			if ((dirtyFlags & 0xdL) != 0) {
				if (viewModel != null) {
					// read viewModel.checked
					viewModelChecked = viewModel.getUseThresholdEnabled();
				}
				updateLiveDataRegistration(0, viewModelChecked);

				// With no LiveData or a null value, the toggle stays false, which disables the
				// three views.
				if (viewModelChecked != null) {
					// read viewModel.checked.getValue()
					androidxDatabindingViewDataBindingSafeUnboxViewModelCheckedGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelChecked.getValue());
				}
			if((dirtyFlags & 0xdL) != 0) {
				if(androidxDatabindingViewDataBindingSafeUnboxViewModelCheckedGetValue) {
							dirtyFlags |= 0x20L;
				}
				else {
							dirtyFlags |= 0x10L;
				}
			}
				// Example: true gives 1.0f (fully opaque) and false gives 0.5f (half transparent).
				floatViewModelCheckedGetValue1_0_5 = androidxDatabindingViewDataBindingSafeUnboxViewModelCheckedGetValue ? 1.0f : 0.5f;
			}
			// couponId is a plain string, not a registered LiveData, so mask 0xc has no change bit
			// of its own.
			if ((dirtyFlags & 0xcL) != 0) {
				if (viewModel != null) {
					// read viewModel.couponId
					viewModelCouponId = viewModel.getCouponId();
				}

				// A null couponId leaves isEmpty false, just as a non-empty id does. So "" gives
				// an enabled firstCheckBox at alpha 1.0, while null or "12" gives a disabled one
				// at alpha 0.5.
				if (viewModelCouponId != null) {
					// read viewModel.couponId.isEmpty()
					viewModelCouponIdIsEmpty = viewModelCouponId.isEmpty();
				}
			if((dirtyFlags & 0xcL) != 0) {
				if(viewModelCouponIdIsEmpty) {
							dirtyFlags |= 0x80L;
				}
				else {
							dirtyFlags |= 0x40L;
				}
			}
				floatViewModelCouponIdIsEmpty_1_0_5 = viewModelCouponIdIsEmpty ? 1.0f : 0.5f;
			}
			if ((dirtyFlags & 0xeL) != 0) {
				if (viewModel != null) {
					// read viewModel.noticeData
					viewModelNoticeData = viewModel.getUseThreshold();
				}
				// Registers the notice LiveData in slot 1 so later changes reach onHintChanged.
				updateLiveDataRegistration(1, viewModelNoticeData);

				if (viewModelNoticeData != null) {
					// read viewModel.noticeData.getValue()
					viewModelNoticeDataGetValue = viewModelNoticeData.getValue();
				}
			}
		}
		if ((dirtyFlags & 0xcL) != 0) {
			// setAlpha exists only from API 11, so on older builds only the enabled state changes.
			if (androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 11) {
				this.firstCheckBox.setAlpha(floatViewModelCouponIdIsEmpty_1_0_5);
			}
			this.firstCheckBox.setEnabled(viewModelCouponIdIsEmpty);
		}
		if ((dirtyFlags & 0xdL) != 0) {
			if (androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 11) {
				this.secondCheckBox.setAlpha(floatViewModelCheckedGetValue1_0_5);
			}
			this.secondCheckBox.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelCheckedGetValue);
			this.inputField.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelCheckedGetValue);
			// container's enabled look is set through ViewBindingAdapters.bindEnabledState from
			// the same toggle value as the other two views.
			app.share.ViewBindingAdapters.bindEnabledState(this.container, androidxDatabindingViewDataBindingSafeUnboxViewModelCheckedGetValue);
		}
		if ((dirtyFlags & 0xeL) != 0) {
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noticeView, viewModelNoticeDataGetValue);
		}
	}
	// dirty flag
	public  long mDirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
        flag 0 (0x1L): viewModel.checked
        flag 1 (0x2L): viewModel.noticeData
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.checked.getValue() ? 1.0f : 0.5f
        flag 5 (0x20L): viewModel.checked.getValue() ? 1.0f : 0.5f
        flag 6 (0x40L): viewModel.couponId.isEmpty() ? 1.0f : 0.5f
        flag 7 (0x80L): viewModel.couponId.isEmpty() ? 1.0f : 0.5f
    flag mapping end*/
	@Nullable
	public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	public static final android.util.SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		// view ids without bound expressions, mapped to their binding index
		sViewsWithIds = new android.util.SparseIntArray();
		// Ids of views that have no bound expression, mapped to binding slots 6 to 9.
		sViewsWithIds.put(com.mibevo.mall.R.id.toolbar, 6);
		sViewsWithIds.put(com.mibevo.mall.R.id.cb_public_claim, 7);
		sViewsWithIds.put(com.mibevo.mall.R.id.cb_original_price_purchase, 8);
		sViewsWithIds.put(com.mibevo.mall.R.id.content_frame, 9);
	}
	@NonNull
	public final android.widget.LinearLayout rootLayout;
	@NonNull
	public final android.widget.TextView noticeView;
}
