/*
 * Backs the combined-delivery form for several orders, held in orderSns as one comma-separated
 * string. loadLogisticsCompany and loadDeliveryTypes each fill in defaults from the server
 * asynchronously. submitDelivery validates the chosen type, company and tracking number, then
 * sends every order in a single request. deliveryType and expressId are plain fields, while the
 * names shown on screen live in StringLiveData, and needTrackNo is derived from deliveryTypeName.
 */
package delivery

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.map
import app.base.ui.UiModelViewModel
import app.common.state.StringLiveData
import app.network2.ApiProvider
import app.share.SingleSelectEntity
import app.util.PasswordRules
import app.util.parseIntOrDefault
import app.util.showShortToast

/**
 * 合并发货确认：几个订单（orderSns，逗号分隔）用同一个物流公司和单号一起发货
 */
class CombineDeliveryViewModel(state: SavedStateHandle) : UiModelViewModel(state) {
    /**
     * Comma-separated order numbers, for example "A,B"; this must be set before loading or
     * submitting.
     */
    var orderSns = ""

    /** 收货人姓名、手机号、地址（页面顶部展示） */
    val pendingSubmit = StringLiveData()
    val loadingCompany = StringLiveData()
    val deliveryOptions = StringLiveData()

    /**
     * Empty means no company is chosen, and submit then rejects any delivery type other than "0".
     */
    var expressId = ""
    val companyName = StringLiveData()
    val trackNo = StringLiveData()

    val deliveryTypes = mutableListOf<SingleSelectEntity>()
    var deliveryType = "1" // 默认物流
    val deliveryTypeName = StringLiveData()

    /**
     * 默认物流公司：取第一个订单的；id 为 0 或名称为空时不选
     */
    fun loadLogisticsCompany() {
        launch {
            // For "A,B" only "A" is sent; with no comma, the whole string is used.
            val company = request(
                ApiProvider.instance.api().getLogisticsCompany(mapOf("orderSn" to orderSns.substringBefore(",")))
            )
            if (company.isSuccess) {
                company.data?.let {
                    // The default stays unset when the id parses to 0 or the name is empty, so the
                    // user has to pick a company.
                    if (it.id.parseIntOrDefault() != 0 && it.name.isNotEmpty()) {
                        expressId = it.id
                        companyName.value = it.name
                    }
                }
            }
        }
    }

    fun loadDeliveryTypes() {
        launch {
            val types = request(ApiProvider.instance.api().getDeliveryTypes())
            if (types.isSuccess) {
                types.data?.let {
                    // The list is cleared only after a successful response that has data, so a
                    // failed request keeps the old list.
                    deliveryTypes.clear()
                    it.forEach { type -> deliveryTypes.add(SingleSelectEntity(type.deliveryType, type.deliveryTypeStr)) }
                    if (deliveryTypes.isNotEmpty()) {
                        // deliveryType is set before deliveryTypeName so that needTrackNo, which
                        // recomputes when the name changes, reads the new type.
                        deliveryType = deliveryTypes[0].id
                        deliveryTypeName.value = deliveryTypes[0].title
                    }
                }
            }
        }
    }

    /**
     * 发货方式为"0"时不需要物流公司和单号
     */
    suspend fun submitDelivery(): Boolean {
        // Checks stop at the first failure and show a toast. The order is company, then empty
        // number, then length and pattern; type "0" skips all three.
        val needsExpress = deliveryType != "0"
        if (needsExpress && expressId.isEmpty()) {
            showShortToast("请选择物流公司")
            return false
        }
        if (needsExpress && trackNo.value.isEmpty()) {
            showShortToast("请输入物流单号")
            return false
        }
        // Example: "AB1" has length 3 and is rejected before the regex runs.
        if (needsExpress && (trackNo.value.length < 4 || !PasswordRules.trackNoRegex().matches(trackNo.value))) {
            showShortToast("物流单号不合法，请重新输入")
            return false
        }
        showLoadingDialog()
        // split turns "A,B" into ["A","B"] for orderSnList.
        val ret = request(
            ApiProvider.instance.api().combineOrderSend(
                mapOf(
                    "orderSnList" to orderSns.split(","),
                    "expressId" to expressId,
                    "trackNo" to trackNo.value,
                    "deliveryType" to deliveryType
                )
            )
        )
        // Returns the request's success flag; a false result here shows no toast from this method.
        hideLoading()
        return ret.isSuccess
    }

    /** 是否要填物流公司和单号：发货方式不为"0"时要（deliveryType 改时 deliveryTypeName 随之更新） */
    val needTrackNo: LiveData<Boolean> = deliveryTypeName.map { deliveryType != "0" }
}
