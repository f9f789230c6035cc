/*
 * Holds the state of a ship-order screen. loadData runs three concurrent requests for the order
 * goods, a preset logistics company and the delivery types, and copies their results into the
 * observable fields. submitDelivery then validates the user's choices and posts the shipment.
 * goodsList links the two: loading pre-checks shippable items, and submission sends the
 * orderGoodsId of each checked one. orderSn and refundFlag go into the request maps, so they must
 * be set before either call.
 */
package delivery

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.base.ui.UiModelViewModel
import app.common.state.IntLiveData
import app.common.state.StringLiveData
import app.common.state.ToggleLiveData
import app.common.state.UiModel
import app.network2.ApiProvider
import app.share.SingleSelectEntity
import app.util.PasswordRules
import app.util.parseIntOrDefault
import app.util.showShortToast
import com.mibevo.mall.repository.entity.DeliveryGoodsEntity
import com.mibevo.mall.repository.entity.GoodsEntity
import kotlinx.coroutines.async

class DeliveryViewModel(state: SavedStateHandle) : UiModelViewModel(state) {
    /**
     * Receives the raw detail result whether or not the request succeeded, and is exposed
     * read-only through getDetail.
     */
    private val detailLiveData = MutableLiveData<UiModel<DeliveryGoodsEntity>>()

    /**
     * 订单编号
     */
    var orderSn = ""

    /**
     * 物流公司
     */
    val logisticsCompanyName = StringLiveData()
    /**
     * Stays empty until the company request returns a usable id; when express is needed,
     * submitDelivery treats empty as no company chosen.
     */
    var expressId = ""

    /**
     * 物流单号
     */
    val trackNo = StringLiveData()

    /**
     * 是否退款
     */
    var refundFlag = false

    /**
     * 物流发货类型
     */
    val deliveryTypes = mutableListOf<SingleSelectEntity>()
    /**
     * Writable only through updateDeliveryType, so needsExpress cannot fall out of step with it.
     */
    var deliveryType = "1" // 默认物流
        private set

    // 类型为"0"时不需要填写物流公司和单号
    fun updateDeliveryType(value: String) {
        deliveryType = value
        needsExpress.value = value != "0"
    }

    val deliveryTypeName = StringLiveData()
    val needsExpress = ToggleLiveData(true)

    /**
     * 收货人名称
     */
    val receiverName = StringLiveData()

    /**
     * 收货人手机
     */
    val receiverMobile = StringLiveData()

    /**
     * 收货地址
     */
    val receiverAddress = StringLiveData()

    val shippedNum = IntLiveData()
    val goodsNum = IntLiveData()

    val multiPackage = ToggleLiveData()
    val goodsList = mutableListOf<GoodsEntity>()

    fun getDetail(): LiveData<UiModel<DeliveryGoodsEntity>> = detailLiveData

    fun loadData() {
        val detailJob = viewModelScope.async {
            val detail = request(
                ApiProvider.instance.api().getDeliveryGoods(mapOf("orderSn" to orderSn, "refundFlag" to refundFlag))
            )
            if (detail.isSuccess) {
                detail.data?.let { data ->
                    receiverName.value = data.receiverName
                    receiverMobile.value = data.receiverMobile
                    receiverAddress.value = data.receiverAddress
                    shippedNum.value = data.shippedNum
                    data.goodsList.forEach {
                        // Adds each item's num to the current total, e.g. items with num 2 and 3
                        // add 5.
                        goodsNum.value += it.num
                        // Shippable items start checked, so submitDelivery sends them unless the
                        // user unchecks them.
                        if (it.canShip) {
                            it.check = true
                        }
                    }
                    goodsList.addAll(data.goodsList)
                    // More than two goods counts as multi-package: 3 items give true, 2 give
                    // false.
                    multiPackage.value = goodsList.size > 2
                }
            }

            detailLiveData.postValue(detail)
        }

        val companyJob = viewModelScope.async {
            val company = request(
                ApiProvider.instance.api().getLogisticsCompany(mapOf("orderSn" to orderSn))
            )
            if (company.isSuccess) {
                company.data?.let {
                    // A company is taken only if its id parses to a non-zero int and its name is
                    // non-empty, so an id of "0" leaves expressId empty.
                    if (it.id.parseIntOrDefault() != 0 && it.name.isNotEmpty()) {
                        expressId = it.id
                        logisticsCompanyName.value = it.name
                    }
                }
            }
        }

        val deliveryTypeJob = viewModelScope.async {
            val deliveryType = request(
                ApiProvider.instance.api().getDeliveryTypes()
            )
            if (deliveryType.isSuccess) {
                deliveryType.data?.let {
                    deliveryTypes.clear()
                    it.forEach { type ->
                        deliveryTypes.add(SingleSelectEntity(type.deliveryType, type.deliveryTypeStr))
                    }
                    // The first returned type becomes the default, replacing the initial "1" and
                    // updating needsExpress through the setter.
                    if (deliveryTypes.isNotEmpty()) {
                        updateDeliveryType(deliveryTypes[0].id)
                        deliveryTypeName.value = deliveryTypes[0].title
                    }
                }
            }
        }

        // The three jobs already run concurrently from their async starts; this only waits for all
        // of them.
        launch {
            detailJob.await()
            companyJob.await()
            deliveryTypeJob.await()
        }
    }

    suspend fun submitDelivery(): Boolean {
        val goodsIds = mutableListOf<String>()
        goodsList.forEach {
            if (it.check) {
                goodsIds.add(it.orderGoodsId)
            }
        }
        if (goodsIds.isEmpty()) {
            showShortToast("请选择需要发货的商品")
            return false
        }
        // Checks run in order and stop at the first failure with a toast. When needsExpress is
        // false, every express check is skipped, e.g. type "0" needs only checked goods.
        if (needsExpress.value && expressId.isEmpty()) {
            showShortToast("请选择物流公司")
            return false
        }
        if (needsExpress.value && trackNo.value.isEmpty()) {
            showShortToast("请输入物流单号")
            return false
        }
        // Numbers shorter than four characters are rejected before the regex is tried, e.g. "AB1".
        if (needsExpress.value && trackNo.value.length < 4) {
            showShortToast("物流单号不合法，请重新输入")
            return false
        }
        if (needsExpress.value && !PasswordRules.trackNoRegex().matches(trackNo.value)) {
            showShortToast("物流单号不合法，请重新输入")
            return false
        }
        // expressId and trackNo are sent even when the chosen type needs no express.
        showLoadingDialog()
        val ret = request(
            ApiProvider.instance.api().deliver(
                mapOf(
                    "orderSn" to orderSn,
                    "orderGoodsIds" to goodsIds,
                    "expressId" to expressId,
                    "trackNo" to trackNo.value,
                    "refundFlag" to refundFlag,
                    "deliveryType" to deliveryType
                )
            )
        )
        hideLoading()
        return ret.isSuccess
    }
}
