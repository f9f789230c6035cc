/*
 * Holds the goods display settings screen state. On creation it fetches the saved settings and
 * posts them into two toggles and a text field, and saveSettings sends those three values back as
 * a map. A save with the sales toggle on and an empty count is refused locally, before any request
 * is made.
 */
package app.viewmodel2

import androidx.lifecycle.SavedStateHandle
import app.base.ui.UiModelViewModel
import app.common.state.StringLiveData
import app.common.state.ToggleLiveData
import app.network2.ApiProvider
import app.util.showShortToast
import com.mibevo.mall.repository.entity.ClassEntity

/**
 * 商品显示设置
 */
class GoodsDisplaySettingViewModel(state: SavedStateHandle) : UiModelViewModel(state) {

    /**
     * Option codes for the show/hide pickers: "0" means show and "1" means hide.
     */
    val displayOptions = listOf(
        ClassEntity(code = "0", name = "展示"),
        ClassEntity(code = "1", name = "不展示"),
    )

    /**
     * 是否显示已售罄商品（无库存）
     */
    val showSoldOutGoods = ToggleLiveData()

    /**
     * 是否显示销量
     */
    val showSales = ToggleLiveData()

    /**
     * 如果显示销量，展示的销量件数
     */
    val showSalesLimit = StringLiveData()

    init {
        // Loading starts at construction, so values may be posted after the screen first observes
        // these fields.
        loadSettings()
    }

    fun loadSettings() {
        launch {
            val rs = loadData(ApiProvider.instance.hideLoading().getGoodsSetting())
            if (rs.isSuccess) {
                // A successful response with no data leaves every field at its default.
                rs.data?.also { settings ->
                    showSoldOutGoods.postValue(settings.showSoldOutGoods)
                    showSales.postValue(settings.showSales)
                    showSalesLimit.postValue(settings.showSalesLimit)
                }
            }
        }
    }

    /**
     * 保存设置
     */
    suspend fun saveSettings(): Boolean {
        // Returns false without a network call when sales display is on but no count has been
        // entered.
        if (showSales.value && showSalesLimit.value.isEmpty()) {
            showShortToast("请填写展示销量件数")
            return false
        }
        // True only when the request succeeds; the map keys repeat the field names.
        return loadData(
            ApiProvider.instance.hideLoading().saveGoodsSetting(
                mapOf(
                    "showSoldOutGoods" to showSoldOutGoods.value,
                    "showSales" to showSales.value,
                    "showSalesLimit" to showSalesLimit.value
                )
            )
        ).isSuccess
    }
}
