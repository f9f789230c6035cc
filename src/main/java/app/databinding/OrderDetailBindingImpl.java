/*
 * Maps 34 tagged views: slots 1-20 go to the FragmentOrderDetailBinding constructor, while the
 * root and thirteen order text views stay here. setViewModel stores an OrderDetailViewModel and
 * flags it. executeBindings then reads the view model's order LiveData, registers it as observable
 * slot 0 and, once it holds an order, writes texts and visibilities. A later change to that
 * LiveData comes in through onFieldChange, sets its own flag and leads to another full
 * executeBindings.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds app_fragment_order_detail for the screen that declares FragmentOrderDetailBinding.
 * The root is slot 0; the base's views follow in its constructor order, found by binding_N tags.
 * The order of viewModel.orderLiveData goes into the status and the order's own views
 * (slots 21-33: number, times, receiver, amounts, memos, buyer, latest delivery).
 */
public class OrderDetailBindingImpl extends FragmentOrderDetailBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    /** Slots 21-33, in the order of LABELS. */
    @NonNull
    public final android.widget.TextView[] orderViews = new android.widget.TextView[13];
    /** The two times come with their own labels (RawOrderEntity.getCreateTimeStr, getPayTimeStr). */
    private static final String[] LABELS = {"订单编号：", "", "", "收货人：", "收货地址：", "商品总额：", "运费：",
            "商家优惠：", "实付款：", "买家备注：", "商家备注：", "买家：", "物流信息："};

    public OrderDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 34 slots give bindings indexes 0-33: the root at 0, the base's views at 1-20 and
        // orderViews at 21-33.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private OrderDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves the single observable slot, index 0, which executeBindings
        // fills with orderLiveData.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            );
        this.clTitleRoot.setTag(null);
        this.ivClose.setTag(null);
        this.tvOrderStatus.setTag(null);
        this.scrollView.setTag(null);
        this.clDeliveryInfo.setTag(null);
        this.tvAddressModify.setTag(null);
        this.llBuyerInfo.setTag(null);
        this.tvPickupPersonContact.setTag(null);
        this.tvPickupAddressContact.setTag(null);
        this.ivIdCardPortrait.setTag(null);
        this.ivIdCardEmblem.setTag(null);
        this.rvGoods.setTag(null);
        this.rvPreSaleState.setTag(null);
        this.rvChangePrice.setTag(null);
        this.ivShippingFeeExplain.setTag(null);
        this.ivVendorDiscountExplain.setTag(null);
        this.tv1.setTag(null);
        this.tv2.setTag(null);
        this.tv3.setTag(null);
        this.tv4.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // orderViews has 13 entries, so i runs 0-12 and reads bindings[21] to bindings[33], the
        // last slot mapped.
        for (int i = 0; i < orderViews.length; i++) {
            orderViews[i] = (android.widget.TextView) bindings[21 + i];
            orderViews[i].setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 2 (0x4) stands for a full rebind and lies inside executeBindings's 0x7
                // mask. The first pass therefore runs even with no view model; it then finds no
                // LiveData and returns.
                mDirtyFlags = 0x4L;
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
        // Only the viewModel id is accepted; the cast throws ClassCastException if another type
        // comes in under that id, and any other id returns false.
        if (com.mibevo.mall.BR.viewModel == variableId) {
            setViewModel((app.order.dialog.OrderDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.order.dialog.OrderDetailViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Sets flag 1 (0x2) without clearing the others; the LiveData itself is only looked up
            // and registered in executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.mibevo.mall.BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is viewModel.orderLiveData.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            // True tells ViewDataBinding to request a rebind; any other slot or field id returns
            // false, and nothing is scheduled.
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives during binding sets
            // fresh flags and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With flags 0x1, 0x2 and 0x4, any set bit passes; for example, 0x2 after setViewModel
        // continues, while 0 returns at once.
        if ((dirtyFlags & 0x7L) == 0) return;
        androidx.lifecycle.MutableLiveData<com.mibevo.mall.repository.entity.RawOrderEntity> orderLiveData =
                mViewModel == null ? null : mViewModel.getOrderLiveData();
        // Runs before the order null check. A null LiveData drops any earlier registration, and a
        // non-null one is observed even while empty, so a later value still reaches onFieldChange,
        // given a lifecycle owner is set on the binding.
        updateLiveDataRegistration(0, orderLiveData);
        com.mibevo.mall.repository.entity.RawOrderEntity order = orderLiveData == null ? null : orderLiveData.getValue();
        // With no order yet, every view keeps whatever text and visibility it already had.
        if (order == null) return;
        // Entries follow LABELS index for index. Pay time becomes "" when getPayTime() is empty.
        // The receiver line is trimmed, so a name "A" with an empty mobile gives "A" instead of "A
        // ".
        String[] values = {order.getOrderSn(), order.getCreateTimeStr().toString(),
                order.getPayTime().isEmpty() ? "" : order.getPayTimeStr().toString(),
                (order.getReceiverName() + " " + order.getReceiverMobile()).trim(), order.getReceiverAddress(),
                order.getGoodsAmountStr(), order.getShippingFeeStr(), order.getVendorDiscountStr(), order.getPayAmountStr(),
                order.getBuyerMemo(), order.getSellerMemo(), order.getBuyerName(), order.getLatestDeliveryInfo()};
        // values.length bounds the loop, but the loop also indexes LABELS and orderViews, so all
        // three must stay 13 long.
        for (int i = 0; i < values.length; i++) {
            // A null value leaves the label alone; for example, a null buyer memo shows just
            // LABELS[9].
            androidx.databinding.adapters.TextViewBindingAdapter.setText(orderViews[i], LABELS[i] + (values[i] == null ? "" : values[i]));
        }
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderStatus, order.getStatusStr());
        // A pick-up order's person, and its point with the point's address, each with its phone.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPickupPersonContact,
                "提货人：" + order.getPickupPersonName() + " " + order.getPickupPersonContact());
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPickupAddressContact,
                "自提点：" + order.getPickupAddressName() + " " + order.getPickupAddressContact() + "\n自提点地址：" + order.getPickupAddressInfo());
        // Shown only when getCanModifyReceiver() is true; otherwise GONE, so it takes no space.
        this.tvAddressModify.setVisibility(order.getCanModifyReceiver() ? View.VISIBLE : View.GONE);
        // The pick-up contacts and the declared ID photos show only on the orders that have them.
        this.tvPickupPersonContact.setVisibility(order.getPickupPersonContact().isEmpty() ? View.GONE : View.VISIBLE);
        this.tvPickupAddressContact.setVisibility(order.getPickupAddressContact().isEmpty() ? View.GONE : View.VISIBLE);
        // Only whether each URL is empty is checked here; this method loads no images.
        this.ivIdCardPortrait.setVisibility(order.getPortraitUrl().isEmpty() ? View.GONE : View.VISIBLE);
        this.ivIdCardEmblem.setVisibility(order.getEmblemUrl().isEmpty() ? View.GONE : View.VISIBLE);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.orderLiveData
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
