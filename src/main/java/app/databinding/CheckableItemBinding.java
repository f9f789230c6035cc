/*
 * Binds one row of a verification list to a VerifyItem and keeps it in sync through a bit mask of
 * dirty flags. setViewModel sets bit 0x10. The four onChange handlers set bits 0x1 to 0x8 when
 * their observable changes. invalidateAll sets 0x20. executeBindings takes the flags under the
 * lock, re-reads only the item properties behind the set bits, registers the current observables
 * under local ids 0 to 3, and writes only the affected views. Because every read mask contains
 * 0x30, a new item or a full rebind refreshes every view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class CheckableItemBinding extends CheckableItemBindingBase  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final android.widget.FrameLayout rootLayout;
    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final android.widget.TextView subtitleView;

    // bits 0x1-0x8: observed fields, 0x10: item changed, 0x20: full rebind
    public long mDirtyFlags = -0x1L;

    public CheckableItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Nine slots hold the root, the title and subtitle, and six views the base class keeps.
        // With no id table, mapBindings finds these views by their binding tags.
        this(bindingComponent, root, ViewDataBinding
                .mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public CheckableItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 4 reserves observer slots 0 to 3, which the updateRegistration
        // calls in executeBindings fill.
        super(bindingComponent, root, 4
            ,(android.widget.CheckedTextView) bindings[1]
            ,(android.widget.ImageView) bindings[8]
            ,(android.widget.ImageView) bindings[6]
            ,(android.widget.TextView) bindings[7]
            ,(android.widget.TextView) bindings[5]
            ,(android.widget.TextView) bindings[4]
            );
        // Clearing the tags that mapBindings used to find the views leaves them free for other
        // code's setTag.
        this.checkedView.setTag(null);
        this.addImageView.setTag(null);
        this.reduceImageView.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (android.widget.TextView) bindings[2];
        this.titleView.setTag(null);
        this.subtitleView = (android.widget.TextView) bindings[3];
        this.subtitleView.setTag(null);
        this.countView.setTag(null);
        this.timeRangeView.setTag(null);
        this.remainTimesView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-rebind bit, and every check in executeBindings includes it, so
                // one pass rebuilds all views.
                mDirtyFlags = 0x20L;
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
        // Id 2 is the only variable this layout accepts. Any other id returns false, so the caller
        // can try a different binding.
        if (2 == variableId) {
            setViewModel((com.mibevo.mall.ui.verify.VerifyViewModel.VerifyItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.mibevo.mall.ui.verify.VerifyViewModel.VerifyItem viewModel) {
        // The field is assigned before the flag is set, so the rebind that follows reads the new
        // item.
        this.item = viewModel;
        synchronized(this) {
            // 0x10 makes every check mask with 0x30 in it pass. A new item therefore refreshes all
            // text, tints, the check state and the count.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps the observer slot that fired to its handler. Slots 0 to 3 match the
        // updateRegistration ids used for canAddCount, checked, verifyTimes and canReduceCount.
        switch (localFieldId) {
            case 0 :
                return onChangeStartTintState((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeCheckedState((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeCountState((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeEndTintState((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeStartTintState(androidx.databinding.ObservableBoolean StartTintState, int fieldId) {
        // fieldId 0 is the whole-value change an ObservableBoolean reports on set. Other ids
        // return false and cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeCheckedState(androidx.databinding.ObservableBoolean CheckedState, int fieldId) {
        // Bit 0x2 reruns only the checked read and setChecked, along with any other set bits.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeCountState(androidx.databinding.ObservableInt CountState, int fieldId) {
        // Bit 0x4 reruns only the count read and the countView text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeEndTintState(androidx.databinding.ObservableBoolean EndTintState, int fieldId) {
        // Bit 0x8 reruns only the canReduceCount read and the reduce button tint.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared in one locked step. A change that arrives while the views
        // are being written sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mibevo.mall.ui.verify.VerifyViewModel.VerifyItem item = this.item;
        androidx.databinding.ObservableInt itemVerifyTimes = null;
        java.lang.CharSequence itemRemainTimes = null;
        androidx.databinding.ObservableBoolean itemCanAddCount = null;
        androidx.databinding.ObservableBoolean itemCanReduceCount = null;
        androidx.databinding.ObservableBoolean itemChecked = null;
        java.lang.String stringValueOf = null;
        int itemCanAddCountTint = 0;
        java.lang.String itemCardName = null;
        boolean itemCheckedGet = false;
        java.lang.String itemItemName = null;
        java.lang.CharSequence itemTimeRange = null;
        int itemMaxTimes = 0;
        int itemCanReduceCountTint = 0;
        boolean itemCanAddCountAndroidxDatabindingViewDataBindingSafeUnboxItemCanAddCountGet = false;
        boolean itemCheckedView = false;
        boolean itemCanReduceCountAndroidxDatabindingViewDataBindingSafeUnboxItemCanReduceCountGet = false;
        int itemVerifyTimesGet = 0;

        // 0x3f covers all six bits. With nothing set, the pass writes no view.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Plain, non-observable properties are read only when the item was replaced or on a
            // full rebind.
            if ((dirtyFlags & 0x30L) != 0) {

                    // With a null item the texts stay null and maxTimes stays 0. For example,
                    // maxTimes 0 gives itemCheckedView false, so the check box is disabled;
                    // maxTimes 3 enables it.
                    if (item != null) {
                        // read item.remainTimes
                        itemRemainTimes = item.getRemainTimesStr();
                        // read item.maxTimes
                        itemMaxTimes = item.getMaxTimes();
                        // read item.itemName
                        itemItemName = item.getName();
                        // read item.timeRange
                        itemTimeRange = item.getTimeRangeStr();
                        // read item.cardName
                        itemCardName = item.getCardName();
                    }


                    // read item.maxTimes > 0
                    itemCheckedView = (itemMaxTimes) > (0);
            }

            // Runs when canAddCount fired (0x1) or the item changed (0x30).
            if ((dirtyFlags & 0x31L) != 0) {

                        if (item != null) {
                            // read item.canAddCount
                            itemCanAddCount = item.getCanAddCount();
                        }
                        // Moves observer slot 0 to the current canAddCount, even if it is null, so
                        // later set calls on it reach onChangeStartTintState and calls on a
                        // replaced observable do not.
                        updateRegistration(0, itemCanAddCount);


                        // A null observable leaves the flag false, which picks the grey tint
                        // below.
                        if (itemCanAddCount != null) {
                            // read item.canAddCount.get()
                            itemCanAddCountAndroidxDatabindingViewDataBindingSafeUnboxItemCanAddCountGet = itemCanAddCount.get();
                        }
                    if((dirtyFlags & 0x31L) != 0) {
                        if(itemCanAddCountAndroidxDatabindingViewDataBindingSafeUnboxItemCanAddCountGet) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }


                    // tint of the add button depends on item.canAddCount.get()
                    itemCanAddCountTint = itemCanAddCountAndroidxDatabindingViewDataBindingSafeUnboxItemCanAddCountGet ? androidx.databinding.ViewDataBinding.getColorFromResource(addImageView, com.mibevo.mall.R.color.label_text_checked) : androidx.databinding.ViewDataBinding.getColorFromResource(addImageView, com.mibevo.mall.R.color.verify_label_grey);
            }

            // Runs when checked fired (0x2) or the item changed. A null item or observable gives
            // an unchecked box.
            if ((dirtyFlags & 0x32L) != 0) {

                        if (item != null) {
                            // read item.checked
                            itemChecked = item.getChecked();
                        }
                        // Slot 1 follows the current checked observable, so its changes come back
                        // through onChangeCheckedState.
                        updateRegistration(1, itemChecked);


                        if (itemChecked != null) {
                            // read item.checked.get()
                            itemCheckedGet = itemChecked.get();
                        }
            }

            // Runs when verifyTimes fired (0x4) or the item changed. A missing value counts as 0,
            // so the count shows "0"; a value of 12 shows "12".
            if ((dirtyFlags & 0x34L) != 0) {

                        if (item != null) {
                            // read item.verifyTimes
                            itemVerifyTimes = item.getVerifyTimes();
                        }
                        // Slot 2 follows the current verifyTimes observable.
                        updateRegistration(2, itemVerifyTimes);


                        if (itemVerifyTimes != null) {
                            // read item.verifyTimes.get()
                            itemVerifyTimesGet = itemVerifyTimes.get();
                        }


                        // read String.valueOf(item.verifyTimes.get())
                        stringValueOf = java.lang.String.valueOf(itemVerifyTimesGet);
            }

            // Runs when canReduceCount fired (0x8) or the item changed, and mirrors the add
            // button: true gives label_text_checked, false or missing gives verify_label_grey.
            if ((dirtyFlags & 0x38L) != 0) {

                        if (item != null) {
                            // read item.canReduceCount
                            itemCanReduceCount = item.getCanReduceCount();
                        }
                        // Slot 3 follows the current canReduceCount observable.
                        updateRegistration(3, itemCanReduceCount);


                        if (itemCanReduceCount != null) {
                            // read item.canReduceCount.get()
                            itemCanReduceCountAndroidxDatabindingViewDataBindingSafeUnboxItemCanReduceCountGet = itemCanReduceCount.get();
                        }
                    if((dirtyFlags & 0x38L) != 0) {
                        if(itemCanReduceCountAndroidxDatabindingViewDataBindingSafeUnboxItemCanReduceCountGet) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }


                    // tint of the reduce button depends on item.canReduceCount.get()
                    itemCanReduceCountTint = itemCanReduceCountAndroidxDatabindingViewDataBindingSafeUnboxItemCanReduceCountGet ? androidx.databinding.ViewDataBinding.getColorFromResource(reduceImageView, com.mibevo.mall.R.color.label_text_checked) : androidx.databinding.ViewDataBinding.getColorFromResource(reduceImageView, com.mibevo.mall.R.color.verify_label_grey);
            }
        }
        // Views are written after all reads. Each write uses the same mask as its read, so a view
        // changes only when its value was recomputed.
        if ((dirtyFlags & 0x32L) != 0) {

            this.checkedView.setChecked(itemCheckedGet);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // The enabled state comes from maxTimes, not from the checked value, so a checked box
            // can still be disabled.
            this.checkedView.setEnabled(itemCheckedView);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, itemItemName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, itemCardName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeRangeView, itemTimeRange);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.remainTimesView, itemRemainTimes);
        }
        // The tint color is turned into a single-color ColorStateList, so every state of the image
        // gets the same tint.
        if ((dirtyFlags & 0x31L) != 0) {
            // setImageTintList needs API 21

            if(getBuildSdkInt() >= 21) {
                this.addImageView.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(itemCanAddCountTint));
            }
        }
        if ((dirtyFlags & 0x38L) != 0) {

            if(getBuildSdkInt() >= 21) {
                this.reduceImageView.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(itemCanReduceCountTint));
            }
        }
        // The count text is written only when verifyTimes or the item changed.
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countView, stringValueOf);
        }
    }
}
