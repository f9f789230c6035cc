/*
 * Binds a VerifyOrderDetailViewModel to an order verification detail screen. Buyer, operator,
 * pickup and payment fields come from one VerifyEntity LiveData. The confirm button takes its
 * enabled state from a ToggleLiveData and its text from a StringLiveData. The copy button forwards
 * clicks to the view model's copyOrderSn. Each LiveData owns a slot and a dirty bit (toggle slot
 * 0/0x1, entity slot 1/0x2, text slot 2/0x4), with 0x8 for a new view model and 0x10 for a full
 * invalidation. Callbacks only OR bits, and executeBindings refreshes each group whose bits are
 * set.
 */
package app.databinding;

import android.text.Spannable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import callback.OnClickListener;
import app.imageload.ImageUrlKt;
import app.share.ViewBindingAdapters;
import app.common.state.StringLiveData;
import app.common.state.ToggleLiveData;
import app.verify2.VerifyOrderDetailViewModel;

import com.mibevo.mall.repository.entity.RawOrderEntity;
import com.mibevo.mall.repository.entity.VerifyEntity;
import com.mibevo.mall.widget.NToolbar;
import com.solbebex.baselib.widget.RoundImageView;

/**
 * Implements the click Listener so that the listener built in the constructor can call back into
 * _internalCallbackOnClick.
 */
public class OrderVerifyDetailBinding extends OrderVerifyDetailBindingBase implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Id-mapped views start at slot 24. Slots 0 to 23 hold the root and the views that take
        // values or listeners.
        sViewsWithIds.put(com.mibevo.mall.R.id.scroll_view, 24);
        sViewsWithIds.put(com.mibevo.mall.R.id.label_tertiary, 25);
        sViewsWithIds.put(com.mibevo.mall.R.id.tv_confirm_3, 26);
        sViewsWithIds.put(com.mibevo.mall.R.id.view_02d9, 27);
        sViewsWithIds.put(com.mibevo.mall.R.id.layout_0483, 28);
        sViewsWithIds.put(com.mibevo.mall.R.id.recycler_view_2, 29);
        sViewsWithIds.put(com.mibevo.mall.R.id.tv_title_2, 30);
        sViewsWithIds.put(com.mibevo.mall.R.id.view_02d6, 31);
        sViewsWithIds.put(com.mibevo.mall.R.id.iv_phone, 32);
        sViewsWithIds.put(com.mibevo.mall.R.id.toolbar, 33);
        sViewsWithIds.put(com.mibevo.mall.R.id.content_frame, 34);
    }

    /**
     * Created once in the constructor. It is attached to copyButton only in passes where the 0x10
     * bit is set.
     */
    @Nullable
    public final View.OnClickListener onClickListener;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final TextView buyerNameText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView operatorNameText;
    @NonNull
    public final LinearLayout confirmTimeGroup;
    @NonNull
    public final TextView confirmTimeText;
    @NonNull
    public final TextView addressText;
    @NonNull
    public final TextView pickupTimeText;
    @NonNull
    public final TextView personNameText;
    @NonNull
    public final TextView personContactText;
    /**
     * The initial -1 keeps hasPendingBindings true until invalidateAll replaces it with 0x10.
     */
    public long dirtyFlags = -1L;

    public OrderVerifyDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 35 slots: 24 views that receive values plus 11 id-mapped ones.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }

    public OrderVerifyDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed LiveData slots. The parent receives the views it declares,
        // each taken from its fixed slot.
        super(bindingComponent, root, 3, (NToolbar) bindings[33], (LinearLayout) bindings[1], (View) bindings[20],
                (View) bindings[17], (View) bindings[31], (View) bindings[27], (FrameLayout) bindings[34],
                (ImageView) bindings[32], (RoundImageView) bindings[11], (ImageView) bindings[3],
                (LinearLayout) bindings[28], (RecyclerView) bindings[29], (NestedScrollView) bindings[24], (TextView) bindings[14],
                (TextView) bindings[30], (TextView) bindings[22], (TextView) bindings[23], (TextView) bindings[19],
                (TextView) bindings[15], (TextView) bindings[16], (TextView) bindings[21], (TextView) bindings[18],
                (TextView) bindings[26], (TextView) bindings[25]);
        // Clears the tags mapBindings used to locate each view that is written to below.
        operatorLayout.setTag(null);
        paymentTimeLayout.setTag(null);
        paymentTypeLayout.setTag(null);
        buyerAvatar.setTag(null);
        callIcon.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        avatarImage = (ImageView) bindings[10];
        avatarImage.setTag(null);
        buyerNameText = (TextView) bindings[12];
        buyerNameText.setTag(null);
        priceText = (TextView) bindings[13];
        priceText.setTag(null);
        operatorNameText = (TextView) bindings[2];
        operatorNameText.setTag(null);
        confirmTimeGroup = (LinearLayout) bindings[4];
        confirmTimeGroup.setTag(null);
        confirmTimeText = (TextView) bindings[5];
        confirmTimeText.setTag(null);
        addressText = (TextView) bindings[6];
        addressText.setTag(null);
        pickupTimeText = (TextView) bindings[7];
        pickupTimeText.setTag(null);
        personNameText = (TextView) bindings[8];
        personNameText.setTag(null);
        personContactText = (TextView) bindings[9];
        personContactText.setTag(null);
        buyerMemoText.setTag(null);
        cantVerifyText.setTag(null);
        confirmButton.setTag(null);
        createTimeText.setTag(null);
        orderSnText.setTag(null);
        copyButton.setTag(null);
        verifyPayTimeText.setTag(null);
        verifyPayWayText.setTag(null);
        setRootTag(root);
        // listeners
        onClickListener = new OnClickListener(this, 1);
        // Sets 0x10 so the first pass fills every view and attaches the copy listener.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 9 is the view model's variable id. Any other id is rejected with false.
        if (9 == variableId) {
            setViewModel((VerifyOrderDetailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable VerifyOrderDetailViewModel viewModel) {
        // 0x8 appears in the 0x19, 0x1a and 0x1c masks, so a new view model refreshes the toggle,
        // entity and text groups.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // localFieldId matches the slot passed to updateLiveDataRegistration for each
                // LiveData.
                return onChangePaidFlag((ToggleLiveData) object, fieldId);
            case 1:
                return onChangeVerifyData((MutableLiveData<VerifyEntity>) object, fieldId);
            case 2:
                return onChangeVerifyValue((StringLiveData) object, fieldId);
        }
        return false;
    }

    public final boolean onChangePaidFlag(ToggleLiveData paidFlag, int fieldId) {
        // Only field id 0, the LiveData value, marks the binding dirty.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeVerifyData(MutableLiveData<VerifyEntity> verifyData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeVerifyValue(StringLiveData verifyValue, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing the flags in one locked step keeps bits set by a concurrent
            // callback for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        VerifyOrderDetailViewModel viewModel = this.viewModel;
        String buyerMemo = null;
        String priceStr = null;
        boolean paidFlagGet = false;
        String cantVerifyReason = null;
        String address = null;
        String confirmTime = null;
        String buyerName = null;
        Spannable createTimeStr = null;
        Spannable verifyPayWayStr = null;
        String personContact = null;
        String operatorName = null;
        String avatar = null;
        String pickupTime = null;
        boolean operatorNameEmpty = false;
        boolean statusNotVerified = false;
        boolean operatorMobileEmpty = false;
        boolean buyerMemoEmpty = false;
        Spannable verifyPayTimeStr = null;
        boolean confirmTimeEmpty = false;
        String personName = null;
        Spannable orderSnStr = null;
        boolean cantVerifyReasonEmpty = false;
        boolean paymentTypeEmpty = false;
        boolean paymentTimeEmpty = false;
        String verifyValueGet = null;
        // 0x1f is any of the five bits. Every later mask overlaps it, so when it is clear the view
        // writes below are skipped as well.
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x19 is 0x1|0x8|0x10: the toggle changed, the view model was replaced, or everything
            // was invalidated.
            if ((dirtyFlags & 0x19L) != 0) {
                ToggleLiveData paidFlag = null;
                if (viewModel != null) {
                    // read viewModel.paidFlag
                    paidFlag = viewModel.getToggleState();
                }
                updateLiveDataRegistration(0, paidFlag);
                // A null LiveData or null value unboxes to false, so the confirm button stays
                // disabled until the toggle holds TRUE.
                paidFlagGet = ViewDataBinding.safeUnbox(paidFlag != null ? paidFlag.getValue() : null);
            }
            // 0x1a is 0x2|0x8|0x10, the set of bits that triggers the entity group.
            long verifyDataDirty = dirtyFlags & 0x1aL;
            if (verifyDataDirty != 0) {
                LiveData<VerifyEntity> verifyData = null;
                if (viewModel != null) {
                    // read viewModel.verifyEntity
                    verifyData = viewModel.getVerifyEntity();
                }
                // Points slot 1 at the current entity LiveData, so a new VerifyEntity value raises
                // bit 0x2 through onChangeVerifyData.
                updateLiveDataRegistration(1, verifyData);
                VerifyEntity verifyEntity = null;
                if (verifyData != null) {
                    verifyEntity = verifyData.getValue();
                }
                VerifyEntity.BuyerEntity buyer = null;
                VerifyEntity.OperatorEntity operator = null;
                String status = null;
                RawOrderEntity order = null;
                // A null entity leaves every derived string null and every empty flag false.
                if (verifyEntity != null) {
                    confirmTime = verifyEntity.getConfirmTime();
                    status = verifyEntity.getStatus();
                    order = verifyEntity.getOrder();
                    buyer = verifyEntity.getBuyer();
                    operator = verifyEntity.getOperator();
                    cantVerifyReason = verifyEntity.getCantVerifyReason();
                }
                // A null confirm time is not counted as empty. Only an empty string passes true to
                // setHidden for confirmTimeGroup.
                confirmTimeEmpty = confirmTime != null ? confirmTime.isEmpty() : false;
                // Only the exact status "1" counts as verified. A null or any other status leaves
                // statusNotVerified true, which is passed to setHidden for avatarImage.
                boolean verified = status != null ? status.contentEquals("1") : false;
                String paymentTime = null;
                RawOrderEntity.PickUpEntity pickup = null;
                String paymentType = null;
                String amount = null;
                if (order != null) {
                    paymentTime = order.getPaymentTime();
                    orderSnStr = order.getOrderSnStr();
                    createTimeStr = order.getCreateTimeStr();
                    verifyPayWayStr = order.getVerifyPayWayStr();
                    pickup = order.getPickup();
                    buyerMemo = order.getBuyerMemo();
                    paymentType = order.getPaymentType();
                    amount = order.getAmount();
                    verifyPayTimeStr = order.getVerifyPayTimeStr();
                }
                if (buyer != null) {
                    avatar = buyer.getAvatar();
                    buyerName = buyer.getName();
                }
                String operatorMobile = null;
                if (operator != null) {
                    operatorName = operator.getName();
                    operatorMobile = operator.getMobile();
                }
                if (cantVerifyReason != null) {
                    cantVerifyReasonEmpty = cantVerifyReason.isEmpty();
                }
                statusNotVerified = !verified;
                // Plain concatenation with a fixed leading character. A null amount, as when order
                // is null, yields that character followed by "null".
                priceStr = "\u00a5" + amount;
                paymentTimeEmpty = paymentTime != null ? paymentTime.isEmpty() : false;
                if (pickup != null) {
                    personName = pickup.getPersonName();
                    pickupTime = pickup.getTime();
                    address = pickup.getAddress();
                    personContact = pickup.getPersonContact();
                }
                if (buyerMemo != null) {
                    buyerMemoEmpty = buyerMemo.isEmpty();
                }
                if (verifyDataDirty != 0) {
                    dirtyFlags |= buyerMemoEmpty ? 0x40L : 0x20L;
                }
                paymentTypeEmpty = paymentType != null ? paymentType.isEmpty() : false;
                operatorNameEmpty = operatorName != null ? operatorName.isEmpty() : false;
                if (operatorMobile != null) {
                    operatorMobileEmpty = operatorMobile.isEmpty();
                }
            }
            // 0x1c is 0x4|0x8|0x10 and covers the button text in slot 2.
            if ((dirtyFlags & 0x1cL) != 0) {
                StringLiveData verifyValue = null;
                if (viewModel != null) {
                    // read viewModel.verifyValue
                    verifyValue = viewModel.getMessage2();
                }
                updateLiveDataRegistration(2, verifyValue);
                if (verifyValue != null) {
                    verifyValueGet = verifyValue.getValue();
                }
            }
        }
        // Entity-dependent views are written only when 0x2, 0x8 or 0x10 is set. A null memo stays
        // null in memoText, because buyerMemoEmpty is true only for an empty string.
        long dataDirty = dirtyFlags & 0x1aL;
        // an empty buyer memo is shown as "无"
        String memoText = dataDirty != 0 ? buyerMemoEmpty ? "无" : buyerMemo : null;
        if (dataDirty != 0) {
            // Each empty flag here is true only for a non-null empty string, so missing data never
            // sets it.
            ViewBindingAdapters.setHidden(operatorLayout, operatorNameEmpty);
            ViewBindingAdapters.setHidden(paymentTimeLayout, paymentTimeEmpty);
            ViewBindingAdapters.setHidden(paymentTypeLayout, paymentTypeEmpty);
            ImageView avatarView = this.buyerAvatar;
            // The same default avatar drawable is passed for both drawable arguments, and a null
            // avatar URL is forwarded unchanged.
            ImageUrlKt.setImageUrl(avatarView, avatar, 0.0F, 0.0F, false, AppCompatResources.getDrawable(avatarView.getContext(), com.mibevo.mall.R.drawable.app_ic_avatar_default),
                    AppCompatResources.getDrawable(this.buyerAvatar.getContext(), com.mibevo.mall.R.drawable.app_ic_avatar_default));
            ViewBindingAdapters.setHidden(callIcon, operatorMobileEmpty);
            ViewBindingAdapters.setHidden(avatarImage, statusNotVerified);
            TextViewBindingAdapter.setText(buyerNameText, buyerName);
            TextViewBindingAdapter.setText(priceText, priceStr);
            TextViewBindingAdapter.setText(operatorNameText, operatorName);
            ViewBindingAdapters.setHidden(confirmTimeGroup, confirmTimeEmpty);
            TextViewBindingAdapter.setText(confirmTimeText, confirmTime);
            TextViewBindingAdapter.setText(addressText, address);
            TextViewBindingAdapter.setText(pickupTimeText, pickupTime);
            TextViewBindingAdapter.setText(personNameText, personName);
            TextViewBindingAdapter.setText(personContactText, personContact);
            TextViewBindingAdapter.setText(buyerMemoText, memoText);
            ViewBindingAdapters.setHidden(cantVerifyText, cantVerifyReasonEmpty);
            TextViewBindingAdapter.setText(cantVerifyText, cantVerifyReason);
            TextViewBindingAdapter.setText(createTimeText, createTimeStr);
            TextViewBindingAdapter.setText(orderSnText, orderSnStr);
            // verifyPayTimeText shares paymentTimeEmpty with paymentTimeLayout, and
            // verifyPayWayText shares paymentTypeEmpty with paymentTypeLayout. Each pair is driven
            // by the same raw order field, while the text shows a separately formatted Spannable.
            ViewBindingAdapters.setHidden(verifyPayTimeText, paymentTimeEmpty);
            TextViewBindingAdapter.setText(verifyPayTimeText, verifyPayTimeStr);
            ViewBindingAdapters.setHidden(verifyPayWayText, paymentTypeEmpty);
            TextViewBindingAdapter.setText(verifyPayWayText, verifyPayWayStr);
        }
        // The enabled state and the text of the confirm button the screen clicks (tvConfirm) come
        // from different slots, so each is rewritten only on its own change.
        if ((dirtyFlags & 0x19L) != 0) {
            tvConfirm.setEnabled(paidFlagGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(tvConfirm, verifyValueGet);
        }
        // Only invalidateAll sets 0x10. The listener is therefore attached on the first pass and
        // after later full invalidations, not on data changes.
        if ((dirtyFlags & 0x10L) != 0) {
            copyButton.setOnClickListener(onClickListener);
        }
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
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x10, a bit contained in every mask that executeBindings tests.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // sourceId and view are not checked. A callback copies the order number when a view model
        // is set and does nothing while it is null.
        VerifyOrderDetailViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.copyOrderSn();
        }
    }
}
