/*
 * Loads the SKUs of one vendor SPU and saves the prices typed for them. Assigning vendorSpuId
 * triggers loadGoods, which turns each server row into a GoodsSkuItem through its factory and
 * posts the list to goodsList. savePrices takes the edited items, checks them, sends only those
 * with a price entered, and posts the outcome to saveStatus.
 */
package goods.price

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.base.ui.UiModelViewModel
import app.common.state.UiModel
import app.common.state.withData
import app.network2.ApiProvider
import app.util.parseDoubleOrDefault
import app.util.showShortToast
import com.solbebex.baselib.ui.UiStatus

class GoodsPriceViewModel(state: SavedStateHandle) : UiModelViewModel(state) {

    private val _goodsList = MutableLiveData<UiModel<List<GoodsSkuItem>>>()
    val goodsList: LiveData<UiModel<List<GoodsSkuItem>>>
        get() = _goodsList

    private val _saveStatus = MutableLiveData<UiModel<Any>>()
    val saveStatus: LiveData<UiModel<Any>>
        get() = _saveStatus

    /**
     * Every assignment reloads the list, even with the same id; nothing loads until it is first
     * set.
     */
    var vendorSpuId: String = ""
        set(value) {
            field = value
            loadGoods()
        }

    fun savePrices(list: List<GoodsSkuItem>) {
        // Counts items with no price entered; an empty list gives 0 == 0 and is reported as
        // success without a request.
        var num = 0
        list.forEach {
            if (it.priceInEdit.get().isNullOrEmpty()) {
                num++
            }
        }

        // 没有填写任何价格时直接视为修改成功
        if (num == list.size) {
            _saveStatus.postValue(UiModel(UiStatus.SUCCESS, data = Any()))
            showShortToast("修改价格成功")
            return
        }

        launch {
            val builder = StringBuilder()
            list.forEach {
                // Only type "2" items are checked against their supply price, so a price of 8.5
                // with a supply price of 10 adds one line per offending item.
                if (!it.priceInEdit.get().isNullOrEmpty() && it.type == "2" &&
                    it.priceInEdit.get().parseDoubleOrDefault() < it.supplyPrice.get().parseDoubleOrDefault()
                ) {
                    builder.append("${it.name.get()}的价格不能小于供货价，请重新设置\n")
                }
            }
            if (builder.isNotEmpty()) {
                // dropLast removes the trailing newline; no request is sent and saveStatus is not
                // posted in this case.
                showShortToast(builder.dropLast(1).toString())
                return@launch
            }
            // Items left blank are left out of the request, and each remaining price is sent
            // parsed to a double.
            val paramsList = list.filter {
                !it.priceInEdit.get().isNullOrEmpty()
            }.map {
                mapOf(
                    "skuId" to it.skuId,
                    "vendorSkuId" to it.vendorSkuId,
                    "price" to it.priceInEdit.get().parseDoubleOrDefault()
                )
            }

            showLoadingDialog("正在修改")
            _saveStatus.postValue(withData(loadData(ApiProvider.service.updateVendorSkuPrice(paramsList)), Any()))
            hideLoading()
        }
    }

    fun loadGoods() {
        launch {
            val response = loadData(ApiProvider.service().getVendorSkuList(mapOf("vendorSpuId" to vendorSpuId)))
            // Null response data yields an empty list instead of null.
            _goodsList.postValue(withData(response,
                response.data?.map {
                    GoodsSkuItem.Factory.create(it)
                }.orEmpty()
            ))
        }
    }

}
