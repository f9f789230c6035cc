/*
 * Loads refund counts per processing party and exposes them as four IntLiveData fields, one for
 * each tab.
 */
package aftersale

import androidx.lifecycle.SavedStateHandle
import app.base.ui.UiModelViewModel
import app.common.state.IntLiveData
import app.network2.ApiProvider

class RefundCountViewModel(state: SavedStateHandle) : UiModelViewModel(state) {

    /**
     * 商家  1
     * 供应商  2
     */
    val tabValues = listOf("1", "3", "2", "0")
    /**
     * Matched to tabValues by index: "1" is the merchant tab, "3" the buyer tab, "2" the supplier
     * tab and "0" the all tab.
     */
    val tabTitles = listOf("待商家处理", "待买家处理", "待供应商处理", "全部")

    val vendorCount = IntLiveData()
    val buyerCount = IntLiveData()
    val supplierCount = IntLiveData()
    val totalCount = IntLiveData()

    fun loadCounts() {
        launch {
            loadData(ApiProvider.instance.apiService.refundCount()).run {
                // On failure or null data nothing is posted, so the counts keep their last values.
                if (isSuccess) {
                    data?.run {
                        vendorCount.postValue(vendorProcessCount)
                        buyerCount.postValue(buyerProcessCount)
                        supplierCount.postValue(supplierProcessCount)
                        // Qualified because inside data?.run the bare name totalCount resolves to
                        // the response's own field.
                        this@RefundCountViewModel.totalCount.postValue(totalCount)
                    }
                }
            }
        }
    }

    companion object
}
