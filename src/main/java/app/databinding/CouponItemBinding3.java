/*
 * Binds a coupon usage screen to a CouponUsageViewModel. executeBindings fills the name, time,
 * amount, remaining count, threshold and use type from the model's coupon, and five more text
 * views from five LiveData values the model exposes. Each LiveData is registered under local field
 * id 0 to 4, and onFieldChange sends a change on id n to a handler that sets dirty bit 1<<n.
 * setViewModel sets 0x20 and invalidateAll sets 0x40. executeBindings copies and clears
 * mDirtyFlags under the lock, then recomputes and writes each view group only when its own bit,
 * the model bit or the full-rebind bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.mibevo.mall.repository.entity.CouponListEntity;

import app.coupon.CouponUsageViewModel;
import app.common.state.StringLiveData;

public class CouponItemBinding3 extends CouponDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // Bits 0x1-0x10: observed live data, 0x20: view model, 0x40: full rebind
    public long mDirtyFlags = -1L;

    static {
        // Slots 12 to 25 hold views found by id that have no expressions. Slots 0 to 11 are the
        // tagged root and the eleven text views that receive values.
        sViewsWithIds.put(com.mibevo.mall.R.id.app_bar, 12);
        sViewsWithIds.put(com.mibevo.mall.R.id.collapsing_toolbar, 13);
        sViewsWithIds.put(com.mibevo.mall.R.id.divider, 14);
        sViewsWithIds.put(com.mibevo.mall.R.id.layout_01cf, 15);
        sViewsWithIds.put(com.mibevo.mall.R.id.text_071b, 16);
        sViewsWithIds.put(com.mibevo.mall.R.id.layout_048e, 17);
        sViewsWithIds.put(com.mibevo.mall.R.id.layout_048f, 18);
        sViewsWithIds.put(com.mibevo.mall.R.id.divider_2, 19);
        sViewsWithIds.put(com.mibevo.mall.R.id.text_08a9, 20);
        sViewsWithIds.put(com.mibevo.mall.R.id.toolbar_2, 21);
        sViewsWithIds.put(com.mibevo.mall.R.id.toolbar, 22);
        sViewsWithIds.put(com.mibevo.mall.R.id.avatar, 23);
        sViewsWithIds.put(com.mibevo.mall.R.id.action_text_2, 24);
        sViewsWithIds.put(com.mibevo.mall.R.id.recycler_view, 25);
    }

    public CouponItemBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 slots cover every index from 0 to 25 read by the other constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }

    public CouponItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observed fields, matching local ids 0 to 4 registered in
        // executeBindings. The slot indices follow the base constructor's parameter order, not
        // numeric order.
        super(bindingComponent, root, 5,
                (AppBarLayout) bindings[12],
                (FrameLayout) bindings[22],
                (View) bindings[14],
                (RelativeLayout) bindings[15],
                (CollapsingToolbarLayout) bindings[13],
                (ImageView) bindings[23],
                (LinearLayout) bindings[17],
                (LinearLayout) bindings[18],
                (CoordinatorLayout) bindings[0],
                (RecyclerView) bindings[25],
                (Toolbar) bindings[21],
                (TextView) bindings[4],
                (TextView) bindings[5],
                (TextView) bindings[2],
                (TextView) bindings[6],
                (TextView) bindings[3],
                (TextView) bindings[9],
                (TextView) bindings[16],
                (TextView) bindings[11],
                (TextView) bindings[1],
                (TextView) bindings[10],
                (TextView) bindings[8],
                (TextView) bindings[20],
                (TextView) bindings[24],
                (TextView) bindings[7],
                (View) bindings[19]);
        this.coordinatorLayout.setTag(null);
        this.title.setTag(null);
        this.useTime.setTag(null);
        this.tvAmount.setTag(null);
        this.tvRemaining.setTag(null);
        this.tvThreshold.setTag(null);
        this.tvUsed.setTag(null);
        this.tvUsedRate.setTag(null);
        this.tvVoucher.setTag(null);
        this.tvUsedUsers.setTag(null);
        this.tvUsedVoucher.setTag(null);
        this.tvUsedType.setTag(null);
        setRootTag(root);
        // The first pass runs with only the full-rebind bit set, which fills every view and
        // registers all five observers.
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable CouponUsageViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 0x20 is in every mask tested in executeBindings, so a new model refreshes all
            // eleven text views and re-registers all five LiveData observers.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 64 is bit 0x40, which is also in every mask, so this forces a complete recompute.
            mDirtyFlags = 64;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The initial value of -1 counts as pending, so a binding is dirty before its first
            // pass.
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 9 is accepted, the same id setViewModel reports; any other id returns false.
        if (9 == variableId) {
            setViewModel((CouponUsageViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the registration slots in executeBindings: 0 receivedCountText, 1
        // receivedBuyerCountText, 2 statusTab, 3 usedCountText and 4 usedBuyerCountText. The
        // handler for id n sets bit 1<<n.
        switch (localFieldId) {
            case 0:
                return onTitleChanged((MutableLiveData<CharSequence>) object, fieldId);
            case 1:
                return onSubtitleChanged((MutableLiveData<CharSequence>) object, fieldId);
            case 2:
                return onValueChanged((StringLiveData) object, fieldId);
            case 3:
                return onHintChanged((MutableLiveData<CharSequence>) object, fieldId);
            case 4:
                return onNoteChanged((MutableLiveData<CharSequence>) object, fieldId);
        }
        return false;
    }

    public final boolean onTitleChanged(MutableLiveData<CharSequence> LiveData, int fieldId) {
        // Only field id 0, a change of the LiveData value itself, sets bit 0x1, which re-reads
        // receivedCountText for tvUsedType.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onSubtitleChanged(MutableLiveData<CharSequence> LiveData, int fieldId) {
        // Bit 0x2 covers receivedBuyerCountText, shown in tvUsedVoucher.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onValueChanged(StringLiveData LiveData, int fieldId) {
        // Bit 0x4 covers statusTab, shown in tvUsedRate.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onHintChanged(MutableLiveData<CharSequence> LiveData, int fieldId) {
        // Bit 0x8 covers usedCountText, shown in tvUsed.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    public final boolean onNoteChanged(MutableLiveData<CharSequence> LiveData, int fieldId) {
        // Bit 0x10 covers usedBuyerCountText, shown in tvUsedUsers.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Bits are copied and cleared under the lock, so bits set by another thread during the
            // pass are kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CouponUsageViewModel viewModel = mViewModel;
        CharSequence viewModelUsedBuyerCountTextValue = null;
        String viewModelCouponAmountTxt;
        String viewModelRemainingText;
        String viewModelStatusTabValue;
        CharSequence viewModelUsedCountTextValue;
        CharSequence viewModelReceivedCountTextValue;
        CharSequence viewModelReceivedBuyerCountTextValue;
        String viewModelCouponUseTypeTxt;
        String viewModelCouponName;
        String viewModelCouponThresholdTxt;
        String viewModelCouponTimeTxt;

        // 0x7f is the OR of all seven bits. With none set, every value becomes null and no setter
        // below runs, because each later test uses a subset of these bits.
        if ((dirtyFlags & 0x7fL) != 0) {
            // The coupon fields are not observed, so they are re-read only on a model change or
            // full rebind, never when a LiveData bit fires.
            if ((dirtyFlags & 0x60L) != 0) {
                CouponListEntity viewModelCoupon;
                if (viewModel != null) {
                    // read viewModel.coupon
                    viewModelCoupon = viewModel.getCoupon();
                } else {
                    viewModelCoupon = null;
                }
                int viewModelRemainingCount;
                if (viewModelCoupon != null) {
                    viewModelCouponAmountTxt = viewModelCoupon.getAmountTxt();
                    viewModelCouponUseTypeTxt = viewModelCoupon.getUseTypeTxt();
                    viewModelRemainingCount = viewModelCoupon.getRemainingCount();
                    viewModelCouponTimeTxt = viewModelCoupon.getTimeTxt();
                    viewModelCouponName = viewModelCoupon.getName();
                    viewModelCouponThresholdTxt = viewModelCoupon.getThresholdTxt();
                } else {
                    // Without a coupon the count is 0, so the remaining text still shows its
                    // prefix and suffix around 0 while the other coupon texts become null.
                    viewModelRemainingCount = 0;
                    viewModelCouponThresholdTxt = null;
                    viewModelCouponAmountTxt = null;
                    viewModelCouponTimeTxt = null;
                    viewModelCouponUseTypeTxt = null;
                    viewModelCouponName = null;
                }
                // The remaining text is a fixed prefix, the count, then a fixed suffix; for
                // example, a count of 3 yields the prefix, "3" and the suffix joined with no
                // spaces.
                String viewModelCouponRemaining = "剩余：" + viewModelRemainingCount;
                viewModelRemainingText = viewModelCouponRemaining + "张";
            } else {
                viewModelCouponThresholdTxt = null;
                viewModelCouponAmountTxt = null;
                viewModelRemainingText = null;
                viewModelCouponTimeTxt = null;
                viewModelCouponUseTypeTxt = null;
                viewModelCouponName = null;
            }
            // Mask 0x61 is the receivedCountText bit 0x1 plus the model and full-rebind bits. The
            // next four blocks follow the same pattern with bits 0x2, 0x4, 0x8 and 0x10.
            if ((dirtyFlags & 0x61L) != 0) {
                LiveData<CharSequence> viewModelReceivedCountText;
                if (viewModel != null) {
                    // read viewModel.receivedCountText
                    viewModelReceivedCountText = viewModel.getReceivedCountText();
                } else {
                    viewModelReceivedCountText = null;
                }
                // Registering under id 0 moves the observer to the current model's LiveData, or
                // drops it when the model or its LiveData is null.
                updateLiveDataRegistration(0, viewModelReceivedCountText);
                if (viewModelReceivedCountText != null) {
                    viewModelReceivedCountTextValue = viewModelReceivedCountText.getValue();
                } else {
                    viewModelReceivedCountTextValue = null;
                }
            } else {
                viewModelReceivedCountTextValue = null;
            }
            if ((dirtyFlags & 0x62L) != 0) {
                LiveData<CharSequence> viewModelReceivedBuyerCountText;
                if (viewModel != null) {
                    // read viewModel.receivedBuyerCountText
                    viewModelReceivedBuyerCountText = viewModel.getReceivedBuyerCountText();
                } else {
                    viewModelReceivedBuyerCountText = null;
                }
                // Slot 1 holds the observer for receivedBuyerCountText, so changes to it arrive as
                // bit 0x2.
                updateLiveDataRegistration(1, viewModelReceivedBuyerCountText);
                if (viewModelReceivedBuyerCountText != null) {
                    viewModelReceivedBuyerCountTextValue = viewModelReceivedBuyerCountText.getValue();
                } else {
                    viewModelReceivedBuyerCountTextValue = null;
                }
            } else {
                viewModelReceivedBuyerCountTextValue = null;
            }
            if ((dirtyFlags & 0x64L) != 0) {
                StringLiveData viewModelStatusTab;
                if (viewModel != null) {
                    // read viewModel.statusTab
                    viewModelStatusTab = viewModel.getStatusTab();
                } else {
                    viewModelStatusTab = null;
                }
                // statusTab is a StringLiveData, so its value is a String, not a CharSequence like
                // the other four.
                updateLiveDataRegistration(2, viewModelStatusTab);
                if (viewModelStatusTab != null) {
                    viewModelStatusTabValue = viewModelStatusTab.getValue();
                } else {
                    viewModelStatusTabValue = null;
                }
            } else {
                viewModelStatusTabValue = null;
            }
            if ((dirtyFlags & 0x68L) != 0) {
                LiveData<CharSequence> viewModelUsedCountText;
                if (viewModel != null) {
                    // read viewModel.usedCountText
                    viewModelUsedCountText = viewModel.getUsedCountText();
                } else {
                    viewModelUsedCountText = null;
                }
                // Slot 3 holds the observer for usedCountText, so changes to it arrive as bit 0x8.
                updateLiveDataRegistration(3, viewModelUsedCountText);
                if (viewModelUsedCountText != null) {
                    viewModelUsedCountTextValue = viewModelUsedCountText.getValue();
                } else {
                    viewModelUsedCountTextValue = null;
                }
            } else {
                viewModelUsedCountTextValue = null;
            }
            if ((dirtyFlags & 0x70L) != 0) {
                LiveData<CharSequence> viewModelUsedBuyerCountText;
                if (viewModel != null) {
                    // read viewModel.usedBuyerCountText
                    viewModelUsedBuyerCountText = viewModel.getUsedBuyerCountText();
                } else {
                    viewModelUsedBuyerCountText = null;
                }
                // This value was initialised to null at its declaration, so it stays null when the
                // model or its LiveData is null.
                updateLiveDataRegistration(4, viewModelUsedBuyerCountText);
                if (viewModelUsedBuyerCountText != null) {
                    viewModelUsedBuyerCountTextValue = viewModelUsedBuyerCountText.getValue();
                }
            }
        } else {
            viewModelCouponName = null;
            viewModelCouponTimeTxt = null;
            viewModelCouponThresholdTxt = null;
            viewModelCouponAmountTxt = null;
            viewModelRemainingText = null;
            viewModelCouponUseTypeTxt = null;
            viewModelStatusTabValue = null;
            viewModelUsedCountTextValue = null;
            viewModelUsedBuyerCountTextValue = null;
            viewModelReceivedBuyerCountTextValue = null;
            viewModelReceivedCountTextValue = null;
        }
        // Each setter runs under the same mask as the block that computed its value, so a view is
        // written only when its value was recomputed in this pass.
        if ((dirtyFlags & 0x60L) != 0) {
            TextViewBindingAdapter.setText(this.title, viewModelCouponName);
            TextViewBindingAdapter.setText(this.useTime, viewModelCouponTimeTxt);
            TextViewBindingAdapter.setText(this.tvAmount, viewModelCouponAmountTxt);
            TextViewBindingAdapter.setText(this.tvRemaining, viewModelRemainingText);
            TextViewBindingAdapter.setText(this.tvThreshold, viewModelCouponThresholdTxt);
            TextViewBindingAdapter.setText(this.tvVoucher, viewModelCouponUseTypeTxt);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // tvUsed shows usedCountText from slot 3.
            TextViewBindingAdapter.setText(this.tvUsed, viewModelUsedCountTextValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // tvUsedRate shows the statusTab string from slot 2.
            TextViewBindingAdapter.setText(this.tvUsedRate, viewModelStatusTabValue);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            // tvUsedUsers shows usedBuyerCountText from slot 4.
            TextViewBindingAdapter.setText(this.tvUsedUsers, viewModelUsedBuyerCountTextValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // tvUsedVoucher shows receivedBuyerCountText from slot 1.
            TextViewBindingAdapter.setText(this.tvUsedVoucher, viewModelReceivedBuyerCountTextValue);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // tvUsedType shows receivedCountText from slot 0.
            TextViewBindingAdapter.setText(this.tvUsedType, viewModelReceivedCountTextValue);
        }
    }
}
