/*
 * Wraps the shipping-template API calls for one screen. loadTemplateDetails and loadRuleContainer
 * run in launch and publish their UiModel results through read-only LiveData. The suspend methods
 * that check, delete, retype or make a template the default return only whether loadData reported
 * success. Three of these methods show a loading dialog before the request and hide it afterwards;
 * the usage check shows none.
 */
package app.shipping

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.base.ui.UiModelViewModel
import app.common.state.UiModel
import app.network2.ApiProvider
import com.mibevo.mall.repository.entity.ShippingRuleContainerEntity
import com.mibevo.mall.repository.entity.ShippingTemplateDetailEntity

class ShippingTemplateViewModel2(state: SavedStateHandle) : UiModelViewModel(state) {

    /**
     * Filled by loadRuleContainer from the fetched container, and reset to empty when the response
     * carries no data.
     */
    var ruleUrl = ""

    private val _templateDetails = MutableLiveData<UiModel<List<ShippingTemplateDetailEntity>>>()
    private val _ruleContainer = MutableLiveData<UiModel<ShippingRuleContainerEntity>>()

    val templateDetails: LiveData<UiModel<List<ShippingTemplateDetailEntity>>>
        get() = _templateDetails
    val ruleContainer: LiveData<UiModel<ShippingRuleContainerEntity>>
        get() = _ruleContainer

    suspend fun isTemplateUsed(id: String): Boolean {
        // Only the success flag is returned; the response data is not read and no loading dialog
        // is shown.
        val uiModel = loadData(ApiProvider.service().checkTemplateUsed(mapOf("id" to id)))
        return uiModel.isSuccess
    }

    suspend fun updateRuleType(ruleType: String): Boolean {
        showLoadingDialog("正在修改")
        val uiModel = loadData(ApiProvider.service().updateRuleType(mapOf("ruleType" to ruleType)))
        hideLoading()
        return uiModel.isSuccess
    }

    suspend fun deleteTemplate(id: String): Boolean {
        showLoadingDialog("正在修改")
        val uiModel = loadData(ApiProvider.service().deleteTemplate(mapOf("id" to id)))
        hideLoading()
        return uiModel.isSuccess
    }

    fun loadTemplateDetails() {
        launch {
            val uiModel = loadData(ApiProvider.service().fetchTemplateList())
            // Each delivery area takes the billing type of its template
            uiModel.data?.forEach { detail ->
                detail.deliveryAreaList.forEach { shipping ->
                    shipping.billingType = detail.billingType
                }
            }
            _templateDetails.postValue(uiModel)
            // Cleared after the details are posted, so the inherited refresh flag is reset at the
            // end of each load.
            refreshFlag.postValue(false)
        }
    }

    fun loadRuleContainer() {
        launch {
            val uiModel = loadData(ApiProvider.service().fetchRuleContainer())
            ruleUrl = uiModel.data?.ruleUrl ?: ""
            _ruleContainer.postValue(uiModel)
        }
    }

    /** Makes the template the shop's default one. */
    suspend fun setDefaultTemplate(id: String): Boolean {
        showLoadingDialog("正在修改")
        val uiModel = loadData(ApiProvider.service().setDefaultLogistics(mapOf("id" to id)))
        hideLoading()
        return uiModel.isSuccess
    }
}
