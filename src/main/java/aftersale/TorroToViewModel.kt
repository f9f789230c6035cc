/*
 * Holds the state for choosing a return address for a refund and submitting it. bindAfterSale
 * copies the refund's serial number and display fields, and loadAddresses fetches the address list
 * and preselects default entries. submitAddress then sends refundSn together with the chosen
 * addressId.
 */
package aftersale

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.mibevo.mall.repository.entity.AfterSaleEntity
import com.mibevo.mall.repository.entity.TorroToEntity
import app.base.ui.UiModelViewModel
import app.common.state.StringLiveData
import app.common.state.UiModel
import app.util.showShortToast
import app.network2.ApiProvider

class TorroToViewModel(state: SavedStateHandle) : UiModelViewModel(state) {

    var goodsRefundType = StringLiveData()
    var refundAmount = StringLiveData()
    var refundGoodsNum = StringLiveData()
    var refundSn = ""
    /**
     * An empty value means no address is chosen, and submitAddress refuses to send in that case.
     */
    var addressId = ""

    val addressList = MutableLiveData<UiModel<List<TorroToEntity>>>()

    fun bindAfterSale(entity: AfterSaleEntity) {
        refundSn = entity.refundSn
        goodsRefundType.setValue(entity.goodsRefundTypeStr)
        refundAmount.setValue(entity.refundAmountStr)
        refundGoodsNum.setValue(entity.refundGoodsNum)
    }

    /**
     * After a toast, returns false without a network call when no address is chosen; otherwise
     * returns whether the request succeeded.
     */
    suspend fun submitAddress(): Boolean {
        if (addressId.isEmpty()) {
            showShortToast("请选择地址")
            return false
        }
        return loadData(
            ApiProvider.instance.apiService.submitTorroTo(
                mapOf(
                    "refundSn" to refundSn,
                    "addressId" to addressId
                )
            )
        ).isSuccess
    }

    fun loadAddresses() {
        launch {
            loadData(ApiProvider.instance.apiService.addressList()).run {
                if (isSuccess) {
                    data?.forEach {
                        // Every default entry is marked checked, and if several are default, the
                        // last one's id ends up in addressId.
                        if (it.default) {
                            it.check = true
                            addressId = it.id
                        }
                    }
                }
                // Posted even on failure so observers can react to the error state.
                addressList.postValue(this)
                applyUiModel(this)
            }
        }
    }
}
