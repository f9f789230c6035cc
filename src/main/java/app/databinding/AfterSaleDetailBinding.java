/*
 * Binds an after-sale detail screen's views to an AfterSaleDetailViewModel and to the
 * AfterSaleDetailEntity held in its detail LiveData. The constructor receives the views that
 * mapBindings collected into a 92-slot array, stores them, wires three click listeners and queues
 * a full bind. Setting the view model or a change in the observed LiveData sets bits in dirtyFlags
 * and requests a rebind. executeBindings then reads the entity and its nested goods and consult
 * objects and turns each string into text, an emptiness flag that hides a row, or a visibility
 * flag. Clicks come back through _internalCallbackOnClick, which calls a copy method on the
 * current view model.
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
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;
import com.mibevo.mall.repository.entity.AfterSaleDetailEntity;
import com.mibevo.mall.widget.NToolbar;
import com.solbebex.baselib.widget.RoundImageView;

import app.share.ViewBindingAdapters;
import aftersale.AfterSaleDetailViewModel;
import callback.OnClickListener;
import app.imageload.ImageUrlKt;

/**
 * Receives view clicks through OnClickListener.Listener, so a single callback method can handle
 * every button by the integer id each listener was created with.
 */
public class AfterSaleDetailBinding extends AfterSaleDetailBindingBase implements OnClickListener.Listener {

	/**
	 * Null because this layout includes no other layouts that mapBindings would need to expand.
	 */
	@Nullable
	public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
	/**
	 * Maps view ids to slots in the bindings array; mapBindings uses it to place views that are
	 * found by id rather than by the bound views' own markers.
	 */
	@Nullable
	public static final SparseIntArray viewIndexes = new SparseIntArray();
	static {
		// Slots 60 to 91 come from this table; the constructor reads slots 0 to 59 as well, and
		// those slots are not listed here.
		viewIndexes.put(com.mibevo.mall.R.id.toolbar, 60);
		viewIndexes.put(com.mibevo.mall.R.id.scroll_view, 61);
		viewIndexes.put(com.mibevo.mall.R.id.text_07b4, 62);
		viewIndexes.put(com.mibevo.mall.R.id.text_07b0, 63);
		viewIndexes.put(com.mibevo.mall.R.id.layout_0387, 64);
		viewIndexes.put(com.mibevo.mall.R.id.text_07d1, 65);
		viewIndexes.put(com.mibevo.mall.R.id.image_03d8, 66);
		viewIndexes.put(com.mibevo.mall.R.id.layout_0483, 67);
		viewIndexes.put(com.mibevo.mall.R.id.layout_0585, 68);
		viewIndexes.put(com.mibevo.mall.R.id.layout_0378, 69);
		viewIndexes.put(com.mibevo.mall.R.id.text_0699, 70);
		viewIndexes.put(com.mibevo.mall.R.id.text_0851, 71);
		viewIndexes.put(com.mibevo.mall.R.id.text_083e, 72);
		viewIndexes.put(com.mibevo.mall.R.id.text_0849, 73);
		viewIndexes.put(com.mibevo.mall.R.id.text_0844, 74);
		viewIndexes.put(com.mibevo.mall.R.id.text_0842, 75);
		viewIndexes.put(com.mibevo.mall.R.id.text_084d, 76);
		viewIndexes.put(com.mibevo.mall.R.id.text_07e4, 77);
		viewIndexes.put(com.mibevo.mall.R.id.text_06ec, 78);
		viewIndexes.put(com.mibevo.mall.R.id.text_06ff, 79);
		viewIndexes.put(com.mibevo.mall.R.id.text_06f3, 80);
		viewIndexes.put(com.mibevo.mall.R.id.text_06f6, 81);
		viewIndexes.put(com.mibevo.mall.R.id.text_06f0, 82);
		viewIndexes.put(com.mibevo.mall.R.id.text_06f8, 83);
		viewIndexes.put(com.mibevo.mall.R.id.layout_04a3, 84);
		viewIndexes.put(com.mibevo.mall.R.id.text_08f4, 85);
		viewIndexes.put(com.mibevo.mall.R.id.list_059d, 86);
		viewIndexes.put(com.mibevo.mall.R.id.layout_057e, 87);
		viewIndexes.put(com.mibevo.mall.R.id.text_066c, 88);
		viewIndexes.put(com.mibevo.mall.R.id.text_066d, 89);
		viewIndexes.put(com.mibevo.mall.R.id.text_066e, 90);
		viewIndexes.put(com.mibevo.mall.R.id.text_066f, 91);
	}
	// bit 1: detail changed, bit 2: view model changed, bit 4: full rebind
	public long dirtyFlags = -1L;
	// views
	@NonNull
	public final ConstraintLayout rootLayout;
	@NonNull
	public final RelativeLayout statusLayout;
	@NonNull
	public final LinearLayout returnAddressLayout;
	@NonNull
	public final LinearLayout returnReceiverLayout;
	@NonNull
	public final LinearLayout returnMobileLayout;
	@NonNull
	public final LinearLayout returnAddressRowLayout;
	@NonNull
	public final LinearLayout consultLayout;
	@NonNull
	public final LinearLayout refundReasonLayout;
	@NonNull
	public final LinearLayout refuseReasonLayout;
	@NonNull
	public final LinearLayout refundExplainLayout;
	@NonNull
	public final LinearLayout returnReceiverRowLayout;
	@NonNull
	public final LinearLayout returnAddressRowLayout2;
	@NonNull
	public final LinearLayout returnExpressLayout;
	@NonNull
	public final LinearLayout returnTrackNoLayout;
	@NonNull
	public final LinearLayout returnMemoLayout;
	// listeners
	@Nullable
	public final View.OnClickListener mCallback82;
	@Nullable
	public final View.OnClickListener mCallback84;
	@Nullable
	public final View.OnClickListener mCallback83;

	/**
	 * Collects the views of the inflated layout into an array of 92 slots, indexes 0 to 91, and
	 * hands it to the full constructor.
	 */
	public AfterSaleDetailBinding(@Nullable DataBindingComponent component, @NonNull View view) {
		this(component, view, ViewDataBinding.mapBindings(component, view, 92, includedLayouts, viewIndexes));
	}

	/**
	 * The array positions are fixed: each cast below must match the view type at that slot, or the
	 * constructor throws ClassCastException.
	 */
	public AfterSaleDetailBinding(DataBindingComponent component, View view, Object[] bindings) {
		// The 1 tells the base class to track one observable local field; slot 0 is the detail
		// LiveData registered in executeBindings and routed in onFieldChange.
		super(component, view, 1
			, (NToolbar) bindings[60]
			, (FrameLayout) bindings[69]
			, (FlexboxLayout) bindings[64]
			, (ImageView) bindings[66]
			, (RoundImageView) bindings[10]
			, (RoundImageView) bindings[12]
			, (LinearLayout) bindings[67]
			, (LinearLayout) bindings[84]
			, (RelativeLayout) bindings[87]
			, (RelativeLayout) bindings[68]
			, (RelativeLayout) bindings[7]
			, (RecyclerView) bindings[86]
			, (NestedScrollView) bindings[61]
			, (TextView) bindings[88]
			, (TextView) bindings[89]
			, (TextView) bindings[90]
			, (TextView) bindings[91]
			, (TextView) bindings[70]
			, (TextView) bindings[27]
			, (TextView) bindings[11]
			, (TextView) bindings[78]
			, (TextView) bindings[41]
			, (TextView) bindings[39]
			, (TextView) bindings[47]
			, (TextView) bindings[82]
			, (TextView) bindings[40]
			, (TextView) bindings[43]
			, (TextView) bindings[80]
			, (TextView) bindings[38]
			, (TextView) bindings[45]
			, (TextView) bindings[81]
			, (TextView) bindings[52]
			, (TextView) bindings[83]
			, (TextView) bindings[54]
			, (TextView) bindings[58]
			, (TextView) bindings[48]
			, (TextView) bindings[50]
			, (TextView) bindings[56]
			, (TextView) bindings[79]
			, (TextView) bindings[29]
			, (TextView) bindings[28]
			, (TextView) bindings[6]
			, (TextView) bindings[22]
			, (TextView) bindings[21]
			, (TextView) bindings[20]
			, (TextView) bindings[17]
			, (TextView) bindings[13]
			, (TextView) bindings[16]
			, (TextView) bindings[14]
			, (TextView) bindings[15]
			, (TextView) bindings[24]
			, (TextView) bindings[18]
			, (TextView) bindings[4]
			, (TextView) bindings[63]
			, (TextView) bindings[8]
			, (TextView) bindings[9]
			, (TextView) bindings[62]
			, (TextView) bindings[59]
			, (TextView) bindings[65]
			, (TextView) bindings[77]
			, (TextView) bindings[36]
			, (TextView) bindings[34]
			, (TextView) bindings[32]
			, (TextView) bindings[72]
			, (TextView) bindings[75]
			, (TextView) bindings[26]
			, (TextView) bindings[74]
			, (TextView) bindings[23]
			, (TextView) bindings[25]
			, (TextView) bindings[73]
			, (TextView) bindings[76]
			, (TextView) bindings[1]
			, (TextView) bindings[2]
			, (TextView) bindings[71]
			, (TextView) bindings[19]
			, (TextView) bindings[5]
			, (TextView) bindings[85]
			);
		// Clears the tag on each view captured into a field, so a bound view does not keep the
		// marker mapBindings used to find it.
		this.avatarView.setTag(null);
		this.goodsImageView.setTag(null);
		// Views held only by this class and not passed to the base constructor are cast from their
		// slots here; they are the rows whose visibility executeBindings toggles.
		this.rootLayout = (ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.statusLayout = (RelativeLayout) bindings[3];
		this.statusLayout.setTag(null);
		this.returnAddressLayout = (LinearLayout) bindings[30];
		this.returnAddressLayout.setTag(null);
		this.returnReceiverLayout = (LinearLayout) bindings[31];
		this.returnReceiverLayout.setTag(null);
		this.returnMobileLayout = (LinearLayout) bindings[33];
		this.returnMobileLayout.setTag(null);
		this.returnAddressRowLayout = (LinearLayout) bindings[35];
		this.returnAddressRowLayout.setTag(null);
		this.consultLayout = (LinearLayout) bindings[37];
		this.consultLayout.setTag(null);
		this.refundReasonLayout = (LinearLayout) bindings[42];
		this.refundReasonLayout.setTag(null);
		this.refuseReasonLayout = (LinearLayout) bindings[44];
		this.refuseReasonLayout.setTag(null);
		this.refundExplainLayout = (LinearLayout) bindings[46];
		this.refundExplainLayout.setTag(null);
		this.returnReceiverRowLayout = (LinearLayout) bindings[49];
		this.returnReceiverRowLayout.setTag(null);
		this.returnAddressRowLayout2 = (LinearLayout) bindings[51];
		this.returnAddressRowLayout2.setTag(null);
		this.returnExpressLayout = (LinearLayout) bindings[53];
		this.returnExpressLayout.setTag(null);
		this.returnTrackNoLayout = (LinearLayout) bindings[55];
		this.returnTrackNoLayout.setTag(null);
		this.returnMemoLayout = (LinearLayout) bindings[57];
		this.returnMemoLayout.setTag(null);
		this.returnLogisticsLayout.setTag(null);
		this.buyerMobileView.setTag(null);
		this.buyerNameText.setTag(null);
		this.consultGoodsStatusText.setTag(null);
		this.consultRefundAmountText.setTag(null);
		this.consultRefundExplainText.setTag(null);
		this.consultRefundGoodsNumText.setTag(null);
		this.consultRefundReasonText.setTag(null);
		this.consultRefundTypeText.setTag(null);
		this.consultRefuseReasonText.setTag(null);
		this.consultReturnAddressText.setTag(null);
		this.consultReturnExpressText.setTag(null);
		this.consultReturnMemoText.setTag(null);
		this.consultReturnMobileText.setTag(null);
		this.consultReturnReceiverText.setTag(null);
		this.consultReturnTrackNoText.setTag(null);
		this.messageBuyerButton.setTag(null);
		this.contactBuyerButton.setTag(null);
		this.returnTrackNoButton.setTag(null);
		this.exchangeAmountText.setTag(null);
		this.exchangeRateText.setTag(null);
		this.statusBadgeText.setTag(null);
		this.sendStatusText.setTag(null);
		this.goodsNameText.setTag(null);
		this.goodsNumText.setTag(null);
		this.goodsPriceText.setTag(null);
		this.goodsSpecText.setTag(null);
		this.goodsStatusText.setTag(null);
		this.sendStatusTitle.setTag(null);
		this.returnExpressNameText.setTag(null);
		this.latestLogisticStatusText.setTag(null);
		this.logisticsTimeText.setTag(null);
		this.consultExistBadge.setTag(null);
		this.returnAddressText.setTag(null);
		this.returnMobileText.setTag(null);
		this.returnReceiverText.setTag(null);
		this.refundExplainText.setTag(null);
		this.refundGoodsNumText.setTag(null);
		this.refundReasonText.setTag(null);
		this.statusText.setTag(null);
		this.statusExplainText.setTag(null);
		this.shippingFeeText.setTag(null);
		this.returnTrackNoText.setTag(null);
		setRootTag(view);
		// listeners
		mCallback82 = new OnClickListener(this, 2);
		// The integer given to each listener is the sourceId later passed to
		// _internalCallbackOnClick: 2 copies the order number, 3 the refund number and 1 the track
		// number.
		mCallback84 = new OnClickListener(this, 3);
		mCallback83 = new OnClickListener(this, 1);
		// Replaces the -1 set in the field initializer with only the full-rebind bit, so the first
		// executeBindings fills every view and also attaches the click listeners.
		invalidateAll();
	}

	/**
	 * Dispatches on the id each listener was built with. The view model is read at click time, so
	 * a click before a view model is set, or after it is set to null, does nothing.
	 */
	@Override
	public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
		if (sourceId != 1) {
			if (sourceId != 2) {
				if (sourceId == 3) {
					AfterSaleDetailViewModel viewModel = this.viewModel;
					if (viewModel != null) {
						viewModel.copyRefundSn();
					}
				}
			} else {
				AfterSaleDetailViewModel viewModel = this.viewModel;
				if (viewModel != null) {
					viewModel.copyOrderSn();
				}
			}
		} else {
			AfterSaleDetailViewModel viewModel = this.viewModel;
			if (viewModel != null) {
				viewModel.copyTrackNo();
			}
		}
	}

	/**
	 * Storing the field happens before the flag is set, so a rebind that runs right after sees the
	 * new view model; bit 0x2 makes executeBindings re-read the detail LiveData from it.
	 */
	@Override
	public void setAfterSaleActions(@Nullable AfterSaleDetailViewModel afterSaleActions) {
		this.viewModel = afterSaleActions;
		synchronized (this) {
			dirtyFlags |= 0x2L;
		}
		// Notifies observers of this binding using the same variable id that setVariable accepts.
		notifyPropertyChanged(9);
		super.requestRebind();
	}

	/**
	 * Called for any change in the observed detail LiveData; only fieldId 0, a change of the whole
	 * value, marks the detail dirty. Returning true tells the base class a rebind is needed, while
	 * other ids are ignored.
	 */
	public final boolean onChangeDetail(MutableLiveData<AfterSaleDetailEntity> detail, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x1L;
				return true;
			}
		}
		return false;
	}

	/**
	 * Snapshots and clears dirtyFlags under the lock, so a change that arrives while binding runs
	 * sets fresh bits and schedules another pass instead of being lost.
	 */
	@Override
	public void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		AfterSaleDetailViewModel viewModel = this.viewModel;
		// Any of the three low bits means the detail may have changed, so the whole entity is
		// re-read; an invalidateAll with only 0x4 therefore also recomputes every view.
		long detailFlags = dirtyFlags & 0x7L;
		boolean notSpecialHandle;
		boolean refundGoodsNumEmpty;
		String imageUrl;
		boolean statusFour;
		boolean exchangeAmountEmpty;
		boolean returnExpressNameEmpty;
		boolean sendStatusEmpty;
		boolean consultReturnMobileEmpty;
		String statusExplain;
		String numText;
		String lastestLogisticStatus;
		boolean exchangeRateEmpty;
		boolean consultExist;
		String returnAddress;
		boolean shippingFeeEmpty;
		String statusStr;
		String returnTrackNo;
		String goodsSpecDesc;
		String refundReason;
		boolean buyerMobileEmpty;
		String consultReturnExpressName;
		String returnReceiver;
		String returnMobile;
		String buyerName;
		String refundExplain;
		boolean goodsStatusEmpty;
		String returnExpressName;
		String logisticsTime;
		boolean statusExplainEmpty;
		boolean noConsult;
		boolean consultRefundGoodsNumEmpty;
		String name;
		String priceStr;
		String sendStatusStr;
		boolean consultGoodsStatusEmpty;
		boolean consultReturnReceiverEmpty;
		String consultRefundExplain;
		String consultRefundReason;
		String consultReturnAddress;
		String consultReturnTrackNo;
		String consultRefuseReason;
		boolean consultRefundAmountEmpty;
		boolean consultRefundTypeEmpty;
		boolean returnReceiverEmpty;
		boolean returnMobileEmpty;
		boolean consultReturnMemoEmpty;
		boolean consultRefundExplainEmpty;
		boolean consultRefundReasonEmpty;
		boolean consultReturnAddressEmpty;
		boolean consultReturnTrackNoEmpty;
		boolean consultRefuseReasonEmpty;
		boolean consultReturnExpressNameEmpty;
		String buyerAvatar;
		String consultReturnMemo;
		String consultReturnReceiver;
		boolean returnAddressEmpty;
		// With a null view model the LiveData and entity are null too, so every string below
		// becomes null and every flag false, which clears the text and leaves the rows visible.
		if (detailFlags != 0L) {
			LiveData<AfterSaleDetailEntity> detailLiveData;
			if (viewModel != null) {
				detailLiveData = viewModel.getDetail();
			} else {
				detailLiveData = null;
			}
			// Moves the slot-0 observer to the view model's current LiveData, so a new view model
			// replaces the old subscription and a null one removes it.
			updateLiveDataRegistration(0, detailLiveData);
			AfterSaleDetailEntity detail;
			if (detailLiveData != null) {
				detail = detailLiveData.getValue();
			} else {
				detail = null;
			}
			String refundGoodsNum;
			boolean specialHandle;
			String exchangeRateStr;
			String shippingFeeStr;
			AfterSaleDetailEntity.OrderGoodsEntity orderGoods;
			String buyerMobile;
			AfterSaleDetailEntity.ConsultInfoEntity consultInfo;
			String exchangeAmountStr;
			String goodsStatusStr;
			String status;
			// Reads every field of the entity once; the nested goods and consult objects are
			// unpacked further down, with nulls standing in when either is absent.
			if (detail != null) {
				buyerAvatar = detail.getBuyerAvatar();
				lastestLogisticStatus = detail.getLastestLogisticStatus();
				refundGoodsNum = detail.getRefundGoodsNum();
				specialHandle = detail.getSpecialHandle();
				exchangeRateStr = detail.getExchangeRateStr();
				consultExist = detail.getConsultExist();
				returnAddress = detail.getReturnAddress();
				shippingFeeStr = detail.getShippingFeeStr();
				statusStr = detail.getStatusStr();
				returnTrackNo = detail.getReturnTrackNo();
				orderGoods = detail.getOrderGoods();
				refundReason = detail.getRefundReason();
				buyerMobile = detail.getBuyerMobile();
				consultInfo = detail.getConsultInfo();
				returnReceiver = detail.getReturnReceiver();
				returnMobile = detail.getReturnMobile();
				status = detail.getStatus();
				buyerName = detail.getBuyerName();
				refundExplain = detail.getRefundExplain();
				exchangeAmountStr = detail.getExchangeAmountStr();
				returnExpressName = detail.getReturnExpressName();
				logisticsTime = detail.getLogisticsTime();
				goodsStatusStr = detail.getGoodsStatusStr();
				statusExplain = detail.getStatusExplain();
			} else {
				specialHandle = false;
				consultExist = false;
				statusExplain = null;
				status = null;
				buyerAvatar = null;
				lastestLogisticStatus = null;
				refundGoodsNum = null;
				exchangeRateStr = null;
				returnAddress = null;
				shippingFeeStr = null;
				statusStr = null;
				returnTrackNo = null;
				orderGoods = null;
				refundReason = null;
				buyerMobile = null;
				consultInfo = null;
				returnReceiver = null;
				returnMobile = null;
				buyerName = null;
				refundExplain = null;
				exchangeAmountStr = null;
				returnExpressName = null;
				logisticsTime = null;
				goodsStatusStr = null;
			}
			// These two derived flags drive the logistics row and the consult section; a missing
			// entity gives false for both source values, so both flags become true here.
			notSpecialHandle = !specialHandle;
			noConsult = !consultExist;
			// Records the special-handling result as bit 0x10 or 0x8 in the local copy only; 0x10
			// is read just below to decide the logistics row, and neither bit is written back to
			// the field.
			if (detailFlags != 0L) {
				if (notSpecialHandle) {
					dirtyFlags |= 0x10L;
				} else {
					dirtyFlags |= 0x8L;
				}
			}
			// Each emptiness flag is true only for a non-null empty string. A null string gives
			// false, so its row stays visible; only an empty value hides it.
			refundGoodsNumEmpty = refundGoodsNum != null ? refundGoodsNum.isEmpty() : false;
			if (exchangeRateStr != null) {
				exchangeRateEmpty = exchangeRateStr.isEmpty();
			} else {
				exchangeRateEmpty = false;
			}
			if (returnAddress != null) {
				returnAddressEmpty = returnAddress.isEmpty();
			} else {
				returnAddressEmpty = false;
			}
			if (shippingFeeStr != null) {
				shippingFeeEmpty = shippingFeeStr.isEmpty();
			} else {
				shippingFeeEmpty = false;
			}
			String num;
			if (orderGoods != null) {
				num = orderGoods.getNum();
				name = orderGoods.getName();
				priceStr = orderGoods.getPriceStr();
				sendStatusStr = orderGoods.getSendStatusStr();
				imageUrl = orderGoods.getImageUrl();
				goodsSpecDesc = orderGoods.getGoodsSpecDesc();
			} else {
				num = null;
				goodsSpecDesc = null;
				name = null;
				priceStr = null;
				sendStatusStr = null;
				imageUrl = null;
			}
			if (buyerMobile != null) {
				buyerMobileEmpty = buyerMobile.isEmpty();
			} else {
				buyerMobileEmpty = false;
			}
			String consultReturnMobile;
			String consultRefundGoodsNum;
			String consultGoodsStatusStr;
			String consultRefundAmountStr;
			String consultRefundType;
			if (consultInfo != null) {
				consultReturnMobile = consultInfo.getReturnMobile();
				consultRefundGoodsNum = consultInfo.getRefundGoodsNum();
				consultGoodsStatusStr = consultInfo.getGoodsStatusStr();
				consultReturnReceiver = consultInfo.getReturnReceiver();
				consultReturnMemo = consultInfo.getReturnMemo();
				consultRefundExplain = consultInfo.getRefundExplain();
				consultRefundReason = consultInfo.getRefundReason();
				consultReturnAddress = consultInfo.getReturnAddress();
				consultReturnTrackNo = consultInfo.getReturnTrackNo();
				consultRefuseReason = consultInfo.getRefuseReason();
				consultRefundAmountStr = consultInfo.getRefundAmountStr();
				consultRefundType = consultInfo.getRefundType();
				consultReturnExpressName = consultInfo.getReturnExpressName();
			} else {
				consultReturnExpressName = null;
				consultReturnMobile = null;
				consultRefundGoodsNum = null;
				consultGoodsStatusStr = null;
				consultReturnReceiver = null;
				consultReturnMemo = null;
				consultRefundExplain = null;
				consultRefundReason = null;
				consultReturnAddress = null;
				consultReturnTrackNo = null;
				consultRefuseReason = null;
				consultRefundAmountStr = null;
				consultRefundType = null;
			}
			if (returnReceiver != null) {
				returnReceiverEmpty = returnReceiver.isEmpty();
			} else {
				returnReceiverEmpty = false;
			}
			if (returnMobile != null) {
				returnMobileEmpty = returnMobile.isEmpty();
			} else {
				returnMobileEmpty = false;
			}
			// The status badge is shown only when status is exactly the string "4"; a null status
			// or any other value keeps it hidden.
			statusFour = status != null ? status.contentEquals("4") : false;
			exchangeAmountEmpty = exchangeAmountStr != null ? exchangeAmountStr.isEmpty() : false;
			returnExpressNameEmpty = returnExpressName != null ? returnExpressName.isEmpty() : false;
			if (goodsStatusStr != null) {
				goodsStatusEmpty = goodsStatusStr.isEmpty();
			} else {
				goodsStatusEmpty = false;
			}
			if (statusExplain != null) {
				statusExplainEmpty = statusExplain.isEmpty();
			} else {
				statusExplainEmpty = false;
			}
			// String concatenation turns a null num into the text "null", so with no goods object
			// the count view shows that word rather than blank; a num of "3" shows "3".
			numText = "" + num;
			sendStatusEmpty = sendStatusStr != null ? sendStatusStr.isEmpty() : false;
			consultReturnMobileEmpty = consultReturnMobile != null ? consultReturnMobile.isEmpty() : false;
			if (consultRefundGoodsNum != null) {
				consultRefundGoodsNumEmpty = consultRefundGoodsNum.isEmpty();
			} else {
				consultRefundGoodsNumEmpty = false;
			}
			if (consultGoodsStatusStr != null) {
				consultGoodsStatusEmpty = consultGoodsStatusStr.isEmpty();
			} else {
				consultGoodsStatusEmpty = false;
			}
			if (consultReturnReceiver != null) {
				consultReturnReceiverEmpty = consultReturnReceiver.isEmpty();
			} else {
				consultReturnReceiverEmpty = false;
			}
			if (consultReturnMemo != null) {
				consultReturnMemoEmpty = consultReturnMemo.isEmpty();
			} else {
				consultReturnMemoEmpty = false;
			}
			if (consultRefundExplain != null) {
				consultRefundExplainEmpty = consultRefundExplain.isEmpty();
			} else {
				consultRefundExplainEmpty = false;
			}
			if (consultRefundReason != null) {
				consultRefundReasonEmpty = consultRefundReason.isEmpty();
			} else {
				consultRefundReasonEmpty = false;
			}
			if (consultReturnAddress != null) {
				consultReturnAddressEmpty = consultReturnAddress.isEmpty();
			} else {
				consultReturnAddressEmpty = false;
			}
			if (consultReturnTrackNo != null) {
				consultReturnTrackNoEmpty = consultReturnTrackNo.isEmpty();
			} else {
				consultReturnTrackNoEmpty = false;
			}
			if (consultRefuseReason != null) {
				consultRefuseReasonEmpty = consultRefuseReason.isEmpty();
			} else {
				consultRefuseReasonEmpty = false;
			}
			if (consultRefundAmountStr != null) {
				consultRefundAmountEmpty = consultRefundAmountStr.isEmpty();
			} else {
				consultRefundAmountEmpty = false;
			}
			if (consultRefundType != null) {
				consultRefundTypeEmpty = consultRefundType.isEmpty();
			} else {
				consultRefundTypeEmpty = false;
			}
			if (consultReturnExpressName != null) {
				consultReturnExpressNameEmpty = consultReturnExpressName.isEmpty();
			} else {
				consultReturnExpressNameEmpty = false;
			}
		} else {
			// Reached only when no dirty bit is in the low three, which cannot happen on a normal
			// pass since executeBindings is called with pending bits; the defaults keep every
			// local assigned.
			lastestLogisticStatus = null;
			sendStatusEmpty = false;
			consultReturnMobileEmpty = false;
			statusFour = false;
			exchangeAmountEmpty = false;
			refundGoodsNumEmpty = false;
			returnExpressNameEmpty = false;
			returnTrackNo = null;
			consultReturnMemo = null;
			buyerAvatar = null;
			consultReturnReceiver = null;
			notSpecialHandle = false;
			imageUrl = null;
			returnAddress = null;
			consultRefundExplain = null;
			statusStr = null;
			consultRefundReason = null;
			refundReason = null;
			returnReceiver = null;
			returnMobile = null;
			name = null;
			priceStr = null;
			consultReturnAddress = null;
			buyerName = null;
			consultReturnTrackNo = null;
			sendStatusStr = null;
			numText = null;
			refundExplain = null;
			returnExpressName = null;
			consultRefuseReason = null;
			logisticsTime = null;
			statusExplain = null;
			consultReturnExpressName = null;
			goodsSpecDesc = null;
			exchangeRateEmpty = false;
			returnAddressEmpty = false;
			consultExist = false;
			shippingFeeEmpty = false;
			buyerMobileEmpty = false;
			goodsStatusEmpty = false;
			statusExplainEmpty = false;
			noConsult = false;
			consultRefundGoodsNumEmpty = false;
			consultGoodsStatusEmpty = false;
			consultReturnReceiverEmpty = false;
			consultRefundAmountEmpty = false;
			consultRefundTypeEmpty = false;
			returnReceiverEmpty = false;
			returnMobileEmpty = false;
			consultReturnMemoEmpty = false;
			consultRefundExplainEmpty = false;
			consultRefundReasonEmpty = false;
			consultReturnAddressEmpty = false;
			consultReturnTrackNoEmpty = false;
			consultRefuseReasonEmpty = false;
			consultReturnExpressNameEmpty = false;
		}
		// logistics row is shown only for a return track number without special handling
		boolean showReturnLogistics = (0x10L & dirtyFlags) != 0L ? !(returnTrackNo != null ? returnTrackNo.isEmpty() : false) : false;
		// The same low-bit mask as detailFlags decides whether views are written at all, so a pass
		// with no detail or view-model bit leaves every view untouched.
		long bindingFlags = dirtyFlags & 0x7L;
		// Even when 0x10 was set, special handling forces the row hidden. With no special
		// handling, a null track number shows the row, since the null check yields false and is
		// negated, while an empty one hides it.
		if (bindingFlags == 0L || !notSpecialHandle) {
			showReturnLogistics = false;
		}
		if (bindingFlags != 0L) {
			// The same default avatar drawable is passed in both drawable arguments of
			// setImageUrl, while the goods image below passes null for both.
			RoundImageView avatar = this.avatarView;
			ImageUrlKt.setImageUrl(avatar, buyerAvatar, 0.0F, 0.0F, false, AppCompatResources.getDrawable(avatar.getContext(), com.mibevo.mall.R.drawable.app_ic_avatar_default),
					AppCompatResources.getDrawable(this.avatarView.getContext(), com.mibevo.mall.R.drawable.app_ic_avatar_default));
			ImageUrlKt.setImageUrl(this.goodsImageView, imageUrl, 0.0F, 0.0F, false, null, null);
			// The status layout's visibility follows the return express name: it is hidden when
			// that name is an empty string.
			ViewBindingAdapters.setGone(this.statusLayout, returnExpressNameEmpty);
			ViewBindingAdapters.setGone(this.returnAddressLayout, returnAddressEmpty);
			ViewBindingAdapters.setGone(this.returnReceiverLayout, returnReceiverEmpty);
			ViewBindingAdapters.setGone(this.returnMobileLayout, returnMobileEmpty);
			ViewBindingAdapters.setGone(this.returnAddressRowLayout, returnAddressEmpty);
			// The consult section is hidden when consultExist is false, and the consult badge
			// below is shown by the same value, so the two always change together.
			ViewBindingAdapters.setGone(this.consultLayout, noConsult);
			ViewBindingAdapters.setGone(this.refundReasonLayout, consultRefundReasonEmpty);
			ViewBindingAdapters.setGone(this.refuseReasonLayout, consultRefuseReasonEmpty);
			ViewBindingAdapters.setGone(this.refundExplainLayout, consultRefundExplainEmpty);
			ViewBindingAdapters.setGone(this.returnReceiverRowLayout, consultReturnReceiverEmpty);
			ViewBindingAdapters.setGone(this.returnAddressRowLayout2, consultReturnAddressEmpty);
			ViewBindingAdapters.setGone(this.returnExpressLayout, consultReturnExpressNameEmpty);
			ViewBindingAdapters.setGone(this.returnTrackNoLayout, consultReturnTrackNoEmpty);
			ViewBindingAdapters.setGone(this.returnMemoLayout, consultReturnMemoEmpty);
			// setVisible takes a shown flag, the opposite sense of setGone's hidden flag, so true
			// here displays the logistics row.
			ViewBindingAdapters.setVisible(this.returnLogisticsLayout, showReturnLogistics);
			ViewBindingAdapters.setGone(this.buyerMobileView, buyerMobileEmpty);
			TextViewBindingAdapter.setText(this.buyerNameText, buyerName);
			ViewBindingAdapters.setGone(this.consultGoodsStatusText, consultGoodsStatusEmpty);
			ViewBindingAdapters.setGone(this.consultRefundAmountText, consultRefundAmountEmpty);
			TextViewBindingAdapter.setText(this.consultRefundExplainText, consultRefundExplain);
			ViewBindingAdapters.setGone(this.consultRefundGoodsNumText, consultRefundGoodsNumEmpty);
			TextViewBindingAdapter.setText(this.consultRefundReasonText, consultRefundReason);
			ViewBindingAdapters.setGone(this.consultRefundTypeText, consultRefundTypeEmpty);
			TextViewBindingAdapter.setText(this.consultRefuseReasonText, consultRefuseReason);
			TextViewBindingAdapter.setText(this.consultReturnAddressText, consultReturnAddress);
			TextViewBindingAdapter.setText(this.consultReturnExpressText, consultReturnExpressName);
			TextViewBindingAdapter.setText(this.consultReturnMemoText, consultReturnMemo);
			ViewBindingAdapters.setGone(this.consultReturnMobileText, consultReturnMobileEmpty);
			TextViewBindingAdapter.setText(this.consultReturnReceiverText, consultReturnReceiver);
			TextViewBindingAdapter.setText(this.consultReturnTrackNoText, consultReturnTrackNo);
			ViewBindingAdapters.setGone(this.exchangeAmountText, exchangeAmountEmpty);
			ViewBindingAdapters.setGone(this.exchangeRateText, exchangeRateEmpty);
			// Only the status badge, the logistics row and the consult badge use setVisible; every
			// other visibility call here hides on true.
			ViewBindingAdapters.setVisible(this.statusBadgeText, statusFour);
			TextViewBindingAdapter.setText(this.sendStatusText, sendStatusStr);
			TextViewBindingAdapter.setText(this.goodsNameText, name);
			TextViewBindingAdapter.setText(this.goodsNumText, numText);
			TextViewBindingAdapter.setText(this.goodsPriceText, priceStr);
			TextViewBindingAdapter.setText(this.goodsSpecText, goodsSpecDesc);
			ViewBindingAdapters.setGone(this.goodsStatusText, goodsStatusEmpty);
			ViewBindingAdapters.setGone(this.sendStatusTitle, sendStatusEmpty);
			TextViewBindingAdapter.setText(this.returnExpressNameText, returnExpressName);
			TextViewBindingAdapter.setText(this.latestLogisticStatusText, lastestLogisticStatus);
			TextViewBindingAdapter.setText(this.logisticsTimeText, logisticsTime);
			ViewBindingAdapters.setVisible(this.consultExistBadge, consultExist);
			TextViewBindingAdapter.setText(this.returnAddressText, returnAddress);
			TextViewBindingAdapter.setText(this.returnMobileText, returnMobile);
			TextViewBindingAdapter.setText(this.returnReceiverText, returnReceiver);
			TextViewBindingAdapter.setText(this.refundExplainText, refundExplain);
			ViewBindingAdapters.setGone(this.refundGoodsNumText, refundGoodsNumEmpty);
			TextViewBindingAdapter.setText(this.refundReasonText, refundReason);
			TextViewBindingAdapter.setText(this.statusText, statusStr);
			// The explain text gets both a visibility and a text update; an empty explanation
			// hides it, while a null one leaves it visible with no text.
			ViewBindingAdapters.setGone(this.statusExplainText, statusExplainEmpty);
			TextViewBindingAdapter.setText(this.statusExplainText, statusExplain);
			ViewBindingAdapters.setGone(this.shippingFeeText, shippingFeeEmpty);
			TextViewBindingAdapter.setText(this.returnTrackNoText, returnTrackNo);
		}
		// Listeners do not depend on data, so they are attached only on a full rebind, bit 0x4,
		// which the constructor's invalidateAll sets.
		if ((dirtyFlags & 0x4L) != 0L) {
			this.messageBuyerButton.setOnClickListener(mCallback84);
			this.contactBuyerButton.setOnClickListener(mCallback82);
			this.returnTrackNoButton.setOnClickListener(mCallback83);
		}
	}

	/**
	 * Any bit still set means a rebind is queued, including the local-only bits never written
	 * back, which can never be pending here.
	 */
	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0L) {
				return true;
			}
			return false;
		}
	}

	/**
	 * Sets only the full-rebind bit; because executeBindings masks with 0x7, this still recomputes
	 * every data-driven view as well as the listeners.
	 */
	@Override
	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 0x4L;
		}
		requestRebind();
	}

	/**
	 * Only local field 0, the detail LiveData, is observed; the unchecked cast relies on
	 * updateLiveDataRegistration having registered that LiveData in slot 0.
	 */
	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		if (localFieldId != 0) {
			return false;
		}
		return onChangeDetail((MutableLiveData<AfterSaleDetailEntity>) object, fieldId);
	}

	/**
	 * Returns false for any id other than 9, so callers can tell the variable does not belong to
	 * this layout; a value of the wrong type for id 9 throws ClassCastException.
	 */
	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		if (9 == variableId) {
			setAfterSaleActions((AfterSaleDetailViewModel) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}
}
