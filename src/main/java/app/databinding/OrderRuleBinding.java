/*
 * Binds a TransSettingViewModel to a settings form: several text views, two check boxes with
 * two-way binding, and a bottom container whose visibility follows a flag. Each of nine LiveData
 * values has a local field id from 0 to 8 and its own dirty bit from 0x1 to 0x100. setViewModel
 * adds 0x200, and invalidateAll sets 0x400. executeBindings re-reads and re-registers only the
 * LiveData whose own bit or either of the 0x600 bits is set, then updates just the matching views.
 * Check box changes flow back through two InverseBindingListeners, which write the checked state
 * into the view model's MutableLiveData.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import app.common.state.StringLiveData;
import app.common.state.ToggleLiveData;
import app.share.ViewBindingAdapters;
import app.viewmodel2.TransSettingViewModel;

import com.mibevo.mall.widget.NToolbar;

public class OrderRuleBinding extends ScrollFormBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // The id-only views go to slots 10 to 17; slots 1 to 9 are the tagged views, and 0 is the
        // root.
        viewIdMap.put(com.mibevo.mall.R.id.toolbar, 10);
        viewIdMap.put(com.mibevo.mall.R.id.scroll_view, 11);
        viewIdMap.put(com.mibevo.mall.R.id.image_frame10, 12);
        viewIdMap.put(com.mibevo.mall.R.id.footer_container, 13);
        viewIdMap.put(com.mibevo.mall.R.id.action_container, 14);
        viewIdMap.put(com.mibevo.mall.R.id.info_container, 15);
        viewIdMap.put(com.mibevo.mall.R.id.header_container, 16);
        viewIdMap.put(com.mibevo.mall.R.id.text_view_2, 17);
    }

    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final TextView orderMinuteText;
    @NonNull
    public final TextView deliveryDayText;
    @NonNull
    public final AppCompatCheckBox notifyCheck;
    @NonNull
    public final AppCompatCheckBox remindCheck;
    @NonNull
    public final TextView ruleText;
    // listeners
    public InverseBindingListener notifyListener;
    public InverseBindingListener remindListener;
    // dirty flag
    public long dirtyFlags = -1;

    public OrderRuleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 slots, covering indexes 0 to 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, includedLayouts, viewIdMap));
    }

    public OrderRuleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the number of locally observed fields. It matches cases 0 to 8 in onFieldChange and
        // the registration ids used in executeBindings.
        super(bindingComponent, root, 9
                , (NToolbar) bindings[10]
                , (FrameLayout) bindings[16]
                , (LinearLayout) bindings[15]
                , (LinearLayout) bindings[14]
                , (FrameLayout) bindings[13]
                , (LinearLayout) bindings[12]
                , (FrameLayout) bindings[9]
                , (ScrollView) bindings[11]
                , (TextView) bindings[3]
                , (TextView) bindings[17]
        );
        // Clears the binding tags on the tagged views handled by the base class, the same as for
        // the views set up below.
        this.bottomContainer.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstText = (TextView) bindings[1];
        this.firstText.setTag(null);
        this.secondText = (TextView) bindings[2];
        this.secondText.setTag(null);
        this.orderMinuteText = (TextView) bindings[4];
        this.orderMinuteText.setTag(null);
        this.deliveryDayText = (TextView) bindings[5];
        this.deliveryDayText.setTag(null);
        this.notifyCheck = (AppCompatCheckBox) bindings[6];
        this.notifyCheck.setTag(null);
        this.remindCheck = (AppCompatCheckBox) bindings[7];
        this.remindCheck.setTag(null);
        this.ruleText = (TextView) bindings[8];
        this.ruleText.setTag(null);
        this.titleText.setTag(null);

        // Runs when notifyCheck is toggled by the user. It writes isChecked into
        // viewModel.getNeedIdCardInfo(). If the view model or its LiveData is null, the change is
        // dropped. It is attached to the check box only on a full invalidation.
        this.notifyListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Inverse of viewModel.needIdCardInfo
                boolean boxNotifyCheckChecked = notifyCheck.isChecked();
                TransSettingViewModel viewModel = OrderRuleBinding.this.mViewModel;
                if (viewModel != null) {
                    MutableLiveData<Boolean> needIdCardInfo = viewModel.getNeedIdCardInfo();
                    if (needIdCardInfo != null) {
                        needIdCardInfo.setValue(boxNotifyCheckChecked);
                    }
                }
            }
        };
        // Runs when remindCheck is toggled. It reads remindCheck's state and writes it through
        // viewModel.getNeedIdCardInfo(), the same getter used by notifyListener, with the same
        // null handling.
        this.remindListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Inverse of viewModel.optionFlag
                boolean boxRemindCheckChecked = remindCheck.isChecked();
                TransSettingViewModel viewModel = OrderRuleBinding.this.mViewModel;
                if (viewModel != null) {
                    MutableLiveData<Boolean> optionFlag = viewModel.getNeedIdCardInfo();
                    if (optionFlag != null) {
                        optionFlag.setValue(boxRemindCheckChecked);
                    }
                }
            }
        };
        // As in the other bindings, the root is tagged and a full invalidation schedules the first
        // pass, which also attaches both listeners.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x400 is included in every group mask through 0x600, so the next pass reads all nine
            // LiveData and also attaches the listeners.
            dirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 9 is the variable id for viewModel. Other ids are reported as not handled.
        if (9 == variableId) {
            setViewModel((TransSettingViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable TransSettingViewModel viewModel) {
        // Bit 0x200 is part of every group mask. Swapping the view model therefore re-reads and
        // re-registers all nine LiveData, moving the observers to the new instances.
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateLiveDataRegistration. The matching handler sets
        // that field's dirty bit and returns true, which lets the base class schedule a rebind.
        switch (localFieldId) {
            case 0:
                return onRuleTextChanged((StringLiveData) object, fieldId);
            case 1:
                return onRemindChanged((ToggleLiveData) object, fieldId);
            case 2:
                return onNotifyChanged((ToggleLiveData) object, fieldId);
            case 3:
                return onSecondTextChanged((StringLiveData) object, fieldId);
            case 4:
                return onThirdTextChanged((StringLiveData) object, fieldId);
            case 5:
                return onSwitchChanged((ToggleLiveData) object, fieldId);
            case 6:
                return onOrderMinuteChanged((StringLiveData) object, fieldId);
            case 7:
                return onFirstTextChanged((StringLiveData) object, fieldId);
            case 8:
                return onDeliveryDayChanged((StringLiveData) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0, meaning the whole value changed, sets a bit; other ids return false. Bit 0x1
     * refreshes ruleText.
     */
    public final boolean onRuleTextChanged(StringLiveData ViewModelRuleText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x2 refreshes remindCheck's checked state.
     */
    public final boolean onRemindChanged(ToggleLiveData ViewModelOptionFlag, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x4 refreshes notifyCheck's checked state. The value set by notifyListener comes back
     * this way.
     */
    public final boolean onNotifyChanged(ToggleLiveData ViewModelNeedIdCardInfo, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x8 refreshes secondText.
     */
    public final boolean onSecondTextChanged(StringLiveData ViewModelStockReduceTip, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x10 refreshes titleText.
     */
    public final boolean onThirdTextChanged(StringLiveData ViewModelOversoldTip, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x20 refreshes the bottom container's visibility.
     */
    public final boolean onSwitchChanged(ToggleLiveData ViewModelOptionFlag2, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x40 refreshes orderMinuteText.
     */
    public final boolean onOrderMinuteChanged(StringLiveData ViewModelOrderTimeoutLimit, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x80 refreshes firstText.
     */
    public final boolean onFirstTextChanged(StringLiveData ViewModelStockReduceTitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x100 refreshes deliveryDayText.
     */
    public final boolean onDeliveryDayChanged(StringLiveData ViewModelAutoConfirmReceiptTimeout, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so LiveData changes arriving
            // mid-pass set new bits for a later pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TransSettingViewModel viewModel = this.mViewModel;
        // viewModel.afterSaleTip.stringValue
        String viewModelAfterSaleTipStringValue = null;
        // viewModel.optionFlag.booleanValue
        boolean viewModelOptionFlag1 = false;
        // viewModel.needIdCardInfo.booleanValue
        boolean viewModelNeedIdCardInfoBooleanValue = false;
        // viewModel.stockReduceTip.stringValue
        String viewModelStockReduceTipStringValue = null;
        // viewModel.oversoldTip.stringValue
        String viewModelOversoldTipStringValue = null;
        // viewModel.optionFlag2.booleanValue
        boolean viewModelOptionFlag2_1 = false;
        // ("下单" + viewModel.orderTimeoutLimit.stringValue) + "分钟"
        String viewModelOrderTimeoutLimit1 = null;
        // viewModel.stockReduceTitle.stringValue
        String viewModelStockReduceTitleStringValue = null;
        // ("发货后" + viewModel.autoConfirmReceiptTimeout.stringValue) + "天"
        String viewModelAutoConfirmReceiptTimeout1 = null;

        // 0x7ff covers all eleven bits, so the whole read phase is skipped when nothing is dirty.
        if ((dirtyFlags & 0x7ffL) != 0) {
            // 0x601 is this field's own bit plus the view-model and invalidate bits.
            // updateLiveDataRegistration points local field 0 at the current LiveData, or drops it
            // when null, so later changes arrive as id 0.
            if ((dirtyFlags & 0x601L) != 0) {
                // read viewModel.afterSaleTip
                StringLiveData viewModelAfterSaleTip = viewModel != null ? viewModel.getAfterSaleTip() : null;
                updateLiveDataRegistration(0, viewModelAfterSaleTip);
                viewModelAfterSaleTipStringValue = viewModelAfterSaleTip != null ? viewModelAfterSaleTip.getValue() : null;
            }
            // This registers the object from getNeedIdCardInfo() as field 1. safeUnbox turns a
            // null value into false, so a missing view model leaves the box unchecked.
            if ((dirtyFlags & 0x602L) != 0) {
                // read viewModel.optionFlag
                ToggleLiveData viewModelOptionFlag = viewModel != null ? viewModel.getNeedIdCardInfo() : null;
                updateLiveDataRegistration(1, viewModelOptionFlag);
                // read viewModel.optionFlag.booleanValue
                viewModelOptionFlag1 = ViewDataBinding.safeUnbox(viewModelOptionFlag != null ? viewModelOptionFlag.getValue() : null);
            }
            // Field 2 is also registered on getNeedIdCardInfo(), and its value drives notifyCheck.
            if ((dirtyFlags & 0x604L) != 0) {
                // read viewModel.needIdCardInfo
                ToggleLiveData viewModelNeedIdCardInfo = viewModel != null ? viewModel.getNeedIdCardInfo() : null;
                updateLiveDataRegistration(2, viewModelNeedIdCardInfo);
                // read viewModel.needIdCardInfo.booleanValue
                viewModelNeedIdCardInfoBooleanValue = ViewDataBinding.safeUnbox(viewModelNeedIdCardInfo != null ? viewModelNeedIdCardInfo.getValue() : null);
            }
            if ((dirtyFlags & 0x608L) != 0) {
                // read viewModel.stockReduceTip
                StringLiveData viewModelStockReduceTip = viewModel != null ? viewModel.getStockReduceTip() : null;
                updateLiveDataRegistration(3, viewModelStockReduceTip);
                viewModelStockReduceTipStringValue = viewModelStockReduceTip != null ? viewModelStockReduceTip.getValue() : null;
            }
            // Field 4 is oversoldTip, and it is written to titleText below.
            if ((dirtyFlags & 0x610L) != 0) {
                // read viewModel.oversoldTip
                StringLiveData viewModelOversoldTip = viewModel != null ? viewModel.getOversoldTip() : null;
                updateLiveDataRegistration(4, viewModelOversoldTip);
                viewModelOversoldTipStringValue = viewModelOversoldTip != null ? viewModelOversoldTip.getValue() : null;
            }
            // Field 5 comes from getNeedIdCardImage(), and its unboxed value drives the bottom
            // container.
            if ((dirtyFlags & 0x620L) != 0) {
                // read viewModel.optionFlag2
                ToggleLiveData viewModelOptionFlag2 = viewModel != null ? viewModel.getNeedIdCardImage() : null;
                updateLiveDataRegistration(5, viewModelOptionFlag2);
                // read viewModel.optionFlag2.booleanValue
                viewModelOptionFlag2_1 = ViewDataBinding.safeUnbox(viewModelOptionFlag2 != null ? viewModelOptionFlag2.getValue() : null);
            }
            if ((dirtyFlags & 0x640L) != 0) {
                // read viewModel.orderTimeoutLimit
                StringLiveData viewModelOrderTimeoutLimit = viewModel != null ? viewModel.getOrderTimeoutLimit() : null;
                updateLiveDataRegistration(6, viewModelOrderTimeoutLimit);
                // For example, a value of "30" becomes "下单30", and then "下单30分钟" on the next line.
                String viewModelOrderTimeoutLimitStringValue = "下单" + (viewModelOrderTimeoutLimit != null ? viewModelOrderTimeoutLimit.getValue() : null);
                viewModelOrderTimeoutLimit1 = viewModelOrderTimeoutLimitStringValue + "分钟";
            }
            if ((dirtyFlags & 0x680L) != 0) {
                // read viewModel.stockReduceTitle
                StringLiveData viewModelStockReduceTitle = viewModel != null ? viewModel.getStockReduceTitle() : null;
                updateLiveDataRegistration(7, viewModelStockReduceTitle);
                viewModelStockReduceTitleStringValue = viewModelStockReduceTitle != null ? viewModelStockReduceTitle.getValue() : null;
            }
            if ((dirtyFlags & 0x700L) != 0) {
                // read viewModel.autoConfirmReceiptTimeout
                StringLiveData viewModelAutoConfirmReceiptTimeout = viewModel != null ? viewModel.getAutoConfirmReceiptTimeout() : null;
                updateLiveDataRegistration(8, viewModelAutoConfirmReceiptTimeout);
                // For example, a value of "7" becomes "发货后7", and then "发货后7天".
                String viewModelAutoConfirmReceiptTimeoutStringValue = "发货后" + (viewModelAutoConfirmReceiptTimeout != null ? viewModelAutoConfirmReceiptTimeout.getValue() : null);
                viewModelAutoConfirmReceiptTimeout1 = viewModelAutoConfirmReceiptTimeoutStringValue + "天";
            }
        }
        // The unboxed flag, false when absent, is passed to ViewBindingAdapters.setVisible for the
        // bottom container.
        if ((dirtyFlags & 0x620L) != 0) {
            ViewBindingAdapters.setVisible(this.bottomContainer, viewModelOptionFlag2_1);
        }
        if ((dirtyFlags & 0x680L) != 0) {
            TextViewBindingAdapter.setText(this.firstText, viewModelStockReduceTitleStringValue);
        }
        if ((dirtyFlags & 0x608L) != 0) {
            TextViewBindingAdapter.setText(this.secondText, viewModelStockReduceTipStringValue);
        }
        if ((dirtyFlags & 0x640L) != 0) {
            TextViewBindingAdapter.setText(this.orderMinuteText, viewModelOrderTimeoutLimit1);
        }
        if ((dirtyFlags & 0x700L) != 0) {
            TextViewBindingAdapter.setText(this.deliveryDayText, viewModelAutoConfirmReceiptTimeout1);
        }
        if ((dirtyFlags & 0x604L) != 0) {
            // The checked state is pushed to the box, covering both model changes and the echo of
            // a user toggle.
            CompoundButtonBindingAdapter.setChecked(this.notifyCheck, viewModelNeedIdCardInfoBooleanValue);
        }
        if ((dirtyFlags & 0x400L) != 0) {
            // The listeners are attached only when 0x400 is set, meaning at construction and after
            // any later invalidateAll; no plain change listener is set.
            CompoundButtonBindingAdapter.setListeners(this.notifyCheck, null, notifyListener);
            CompoundButtonBindingAdapter.setListeners(this.remindCheck, null, remindListener);
        }
        if ((dirtyFlags & 0x602L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.remindCheck, viewModelOptionFlag1);
        }
        // ruleText shows afterSaleTip, or null when the view model or LiveData is missing.
        if ((dirtyFlags & 0x601L) != 0) {
            TextViewBindingAdapter.setText(this.ruleText, viewModelAfterSaleTipStringValue);
        }
        if ((dirtyFlags & 0x610L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelOversoldTipStringValue);
        }
    }
}
