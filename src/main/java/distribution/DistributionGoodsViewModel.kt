/*
 * Loads a keyword-filtered, cursor-paged list of distribution goods and, separately, one product's
 * detail, publishing both as UiModel LiveData. Paging uses lastId as the cursor: refresh clears it
 * before the base refresh runs, and each successful page stores its last item's lastId for the
 * next fetchData call. Both loads run inside launch and use postValue.
 */
package distribution

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.base.ui.BaseUiModelViewModel
import app.common.state.ListModel
import app.common.state.StringLiveData
import app.common.state.ToggleLiveData
import app.common.state.UiModel
import app.network2.ApiProvider
import com.mibevo.mall.repository.entity.DistributionGoodsEntity
import kotlinx.coroutines.delay

/**
 * 分销商品列表模块
 */
class DistributionGoodsViewModel(state: SavedStateHandle) : BaseUiModelViewModel(state) {

    /**
     * Null requests the first page; a failed page leaves it unchanged, so retrying asks for the
     * same page again.
     */
    var lastId: String? = null

    val keywords = StringLiveData()

    val loadingState = ToggleLiveData()

    // 列表数据
    val goodsResult = MutableLiveData<UiModel<ListModel<DistributionGoodsEntity>>>()

    // 详情数据
    private val _detailResult = MutableLiveData<UiModel<DistributionGoodsEntity>>()
    val detailResult: LiveData<UiModel<DistributionGoodsEntity>>
        get() = _detailResult

    override fun refresh() {
        // Cleared first so a reload starts from the first page rather than after the last loaded
        // item.
        lastId = null
        super.refresh()
    }

    fun onClearClick(view: View) {
        keywords.setValue("")
    }

    /**
     * 读取规格
     */
    fun loadGoodsDetail(vendorSpuId: String) {
        launch {
            // A fixed 500 ms wait comes before every detail request.
            delay(500L)
            ApiProvider.instance.vendorGoodsDetail(mapOf("spuId" to vendorSpuId))
                    .loadData().let { _detailResult.postValue(it) }
        }
    }

    init {
        refreshFlag.postValue(false)
    }

    /**
     * 获取商品列表
     */
    override fun fetchData() {
        launch {
            ApiProvider.instance.goodsPage(
                    mutableMapOf<String, Any?>("lastId" to lastId, "keywords" to keywords.value)
            ).loadPage().apply {
                if (isSuccess) {
                    lastId = data?.list?.lastOrNull()?.lastId
                }

                // The page count advances and refreshFlag is set to false even on failure, and the
                // failed result is still posted for observers to handle.
                currentPage++
                refreshFlag.postValue(false)
                goodsResult.postValue(this)
            }
        }
    }
}
