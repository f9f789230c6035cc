/*
 * Holds the state of a shipping template editor and talks to the server through ApiProvider.
 * loadDetail fills the name, the free-shipping toggle, the billing type and the area list for that
 * type. save checks these values and then sends a create or an update request. The billing type
 * decides whether save and joinAreaIds read countAreas or weightAreas. Results reach the screen
 * through LiveData posts.
 */
package app.shipping

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.base.ui.UiModelViewModel
import app.common.state.StringLiveData
import app.common.state.ToggleLiveData
import app.common.state.UiModel
import app.network2.ApiProvider
import app.util.parseDoubleOrDefault
import app.util.parseIntOrDefault
import app.util.showShortToast
import com.mibevo.mall.repository.entity.ShippingTemplateDetailEntity

class ShippingTemplateViewModel(state: SavedStateHandle) : UiModelViewModel(state) {

    /**
     * Null or empty means a new template, and save then calls createTemplate instead of
     * updateTemplate.
     */
    var templateId: String? = null
    val templateName = StringLiveData()
    val freeShipping = ToggleLiveData()
    val customLabel = StringLiveData("自定义运费")
    var billingType = "1"  //1-按件数，2-按重量
        private set
    val billingTypeLabel = StringLiveData("按件数")
    val pendingFlag = ToggleLiveData()

    var countAreas = listOf<ShippingTemplateDetailEntity.DeliveryAreaEntity>()
    var weightAreas = listOf<ShippingTemplateDetailEntity.DeliveryAreaEntity>()
    var allAreas = listOf<ShippingTemplateDetailEntity.DeliveryAreaEntity>()

    var position = 0
    val tipMessage = StringLiveData()

    val detailLiveData = MutableLiveData<UiModel<ShippingTemplateDetailEntity>>()
    val saveResultLiveData = MutableLiveData<UiModel<Any>>()

    fun save() {
        // Checks run in order and stop at the first failure with a toast: the name, then unset
        // areas unless shipping is free, then the first-value minimum.
        if (templateName.value.isEmpty()) {
            showShortToast("请输入模板名称")
            return
        }
        if (!freeShipping.value) {
            val areaSize = when (billingType) {
                "1" -> countAreas.count { it.areaId.isEmpty() }
                "2" -> weightAreas.count { it.areaId.isEmpty() }
                else -> 0
            }
            if (areaSize > 0) {
                showShortToast("请选择可配送区域")
                return
            }
        }
        // This check runs even when freeShipping is on, so the list for the current billing type
        // must still hold valid first values.
        when (billingType) {
            "1" -> for (item in countAreas) {
                if (item.firstItem.parseIntOrDefault() < 1) {
                    showShortToast("首件不能小于1")
                    return
                }
            }
            "2" -> for (item in weightAreas) {
                if (item.firstItem.parseDoubleOrDefault() < 0.1) {
                    showShortToast("首重不能小于0.1")
                    return
                }
            }
        }
        launch {
            showLoadingDialog("正在保存")
            val params = mutableMapOf<String, Any?>("id" to templateId,
                "name" to templateName.value,
                "freeShipping" to freeShipping.value)
            // With free shipping, only id, name and freeShipping are sent.
            if (!freeShipping.value) {
                params["billingType"] = billingType
                params["deliveryAreaList"] = when (billingType) {
                    "1" -> countAreas
                    "2" -> weightAreas
                    else -> null
                }
            }
            val result = if (templateId.isNullOrEmpty()) {
                loadData(ApiProvider.api().createTemplate(params))
            } else {
                loadData(ApiProvider.api().updateTemplate(params))
            }
            saveResultLiveData.postValue(result)
            hideLoading()
        }
    }

    fun changeBillingType(value: String) {
        billingType = value
        // Any other value is still stored in billingType but gets an empty label.
        billingTypeLabel.postValue(when (value) {
            "1" -> "按件数"
            "2" -> "按重量"
            else -> ""
        })
    }

    /**
     * Returns province, city and area ids, each joined with commas across every entry of the
     * current list. For example, lists [1,2] and [3] build "1,2,3," and dropLast(1) strips the
     * trailing comma. An unknown billing type gives three empty strings.
     */
    fun joinAreaIds(): Array<String> {
        var result = arrayOf("", "", "")
        if (billingType == "1") {
            for (item in countAreas) {
                result[0] += if (item.areaId.provinceIdList.isEmpty()) "" else item.areaId.provinceIdList.joinToString(",", postfix = ",")
                result[1] += if (item.areaId.cityIdList.isEmpty()) "" else item.areaId.cityIdList.joinToString(",", postfix = ",")
                result[2] += if (item.areaId.areaIdList.isEmpty()) "" else item.areaId.areaIdList.joinToString(",", postfix = ",")
            }
        } else if (billingType == "2") {
            for (item in weightAreas) {
                result[0] += if (item.areaId.provinceIdList.isEmpty()) "" else item.areaId.provinceIdList.joinToString(",", postfix = ",")
                result[1] += if (item.areaId.cityIdList.isEmpty()) "" else item.areaId.cityIdList.joinToString(",", postfix = ",")
                result[2] += if (item.areaId.areaIdList.isEmpty()) "" else item.areaId.areaIdList.joinToString(",", postfix = ",")
            }
        }
        return result.map { it.dropLast(1) }.toTypedArray()
    }

    fun loadDetail() {
        launch {
            val result = loadData(ApiProvider.api().templateDetail(mapOf("id" to templateId)))
            if (result.isSuccess) {
                result.data?.apply {
                    templateName.postValue(name)
                    this@ShippingTemplateViewModel.freeShipping.postValue(freeShipping)
                    // Inside apply, the plain names read the loaded entity. changeBillingType must
                    // run before the when, which reads the view model's billingType it just set to
                    // pick the target list.
                    changeBillingType(billingType)
                    when (this@ShippingTemplateViewModel.billingType) {
                        "1" -> countAreas = deliveryAreaList
                        "2" -> weightAreas = deliveryAreaList
                    }
                }
            }
            // The result is posted even on failure, so the screen can react to it.
            detailLiveData.postValue(result)
        }
    }

    fun loadWeightTip() {
        launch {
            val result = loadData(ApiProvider.api().tipConfig(mapOf("code" to "shipping_template_weight")))
            if (result.isSuccess) {
                result.data?.apply {
                    // The tip is posted only on success, and a failure leaves tipMessage
                    // unchanged.
                    tipMessage.postValue(msg)
                }
            }
        }
    }

}
