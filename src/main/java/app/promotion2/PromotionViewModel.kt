/*
 * Loads promotions page by page with a lastId cursor and keyword, type and label filters, and
 * keeps the user's picks in selectedItems across pages. Picks are matched to promotions by
 * vendorSpuId rather than by object. applyPageType should run before the first fetch, since it
 * sets the type and labels that fetchData sends. refresh drops the cursor so loading starts again
 * from the first page, and results reach the UI through result.
 */
package app.promotion2

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.base.ui.BaseUiModelViewModel
import com.mibevo.mall.repository.entity.PromotionEntity
import app.network2.ApiProvider
import app.common.state.ListModel
import app.common.state.StringLiveData
import app.common.state.ToggleLiveData
import app.common.state.UiModel
import app.util.hideKeyboard

class PromotionViewModel(state: SavedStateHandle) : BaseUiModelViewModel(state) {

    var pageType = 0
    var hasMore = false

    /**
     * Cursor for the next page; null asks for the first page, and it moves on only after a
     * successful load, so a failed load asks for the same page again.
     */
    var lastId: String? = null

    var filterChecked = ToggleLiveData(false)
    var keyword = StringLiveData()
    val searchVisible = ToggleLiveData()

    var type = ""
        private set
    /**
     * Labels are only ever added, so calling applyPageType a second time keeps the labels from the
     * earlier call.
     */
    private val labels = mutableSetOf<String>()

    var allSelected = ToggleLiveData(false) // 是否全选
    var selectedItems =
        mutableListOf<PromotionEntity>() // 被选中的活动商品

    private val _result = MutableLiveData<UiModel<ListModel<PromotionEntity>>>()
    val result: LiveData<UiModel<ListModel<PromotionEntity>>>
        get() = _result

    override fun refresh() {
        lastId = null
        super.refresh()
    }

    override fun fetchData() {
        launch {
            val result = loadPage(
                ApiProvider.api.getPromotions(
                    mapOf("lastId" to lastId, "keyword" to keyword.value, "type" to type, "labels" to labels)
                )
            )
            // Marks items of the new page that are already in selectedItems, so checkmarks survive
            // reloads; this is skipped while filterChecked is on.
            if (!filterChecked.value) {
                var count = 0
                result.data?.list?.forEach { promotion ->
                    selectedItems.forEach { product ->
                        if (promotion.vendorSpuId == product.vendorSpuId) {
                            promotion.checked = true // 选中已选中的promotion
                            count++
                        }
                    }
                }
            }
            if (result.isSuccess) {
                lastId = result.data?.list?.lastOrNull()?.lastId
            }
            _result.postValue(result)
        }
    }

    fun toggleSelection(promotions: List<PromotionEntity>) {
        allSelected.value = !allSelected.value
        promotions.forEach { promotion ->
            if (allSelected.value) {
                // When selecting, items that are already checked are left alone, so selectedItems
                // gets no second copy. On page type 4, promotions whose types include 1 or 6 are
                // never selected.
                if (!promotion.checked && !(pageType == 4 && (promotion.promotionTypes.contains(
                        1
                    ) || promotion.promotionTypes.contains(
                        6
                    )))
                ) { // 只处理未选中到活动
                    promotion.checked = true
                    selectedItems.add(promotion)
                }
            } else {
                promotion.checked = false
                // Removal goes through the iterator so the list can shrink while it is walked;
                // every entry sharing the promotion's vendorSpuId is dropped.
                selectedItems.iterator().run {
                    while (hasNext()) {
                        hasNext()
                        if (promotion.vendorSpuId == next().vendorSpuId) {
                            remove()
                        }
                    }
                }
            }
        }
    }

    fun clearSearch(view: View) {
        if (keyword.value.isNotEmpty()) {
            keyword.value = ""
        }
        searchVisible.value = false
        view.clearFocus()
        hideKeyboard(view)
        refresh()
    }

    fun applyPageType(pageType: Int) {
        this.pageType = pageType
        // Page types 2, 3, 6 and 9 send type "1", and 5 also adds label "1". Type 7 adds labels
        // "1" and "3" and leaves type as it was, and any other value changes nothing.
        when (pageType) {
            2 -> type = "1"
            3 -> type = "1"
            5 -> {
                type = "1"
                labels.add("1")
            }
            6 -> type = "1"
            7 -> {
                labels.add("1")
                labels.add("3")
            }
            9 -> type = "1"
        }
    }

    fun updateAllSelected(promotions: List<PromotionEntity>) {
        var count = 0
        promotions.forEach { promotion ->
            selectedItems.forEach { product ->
                if (promotion.vendorSpuId == product.vendorSpuId) {
                    ++count
                }
            }
        }
        // Counts matching pairs: with promotions A and B both in selectedItems, count is 2 and
        // everything counts as selected. An empty list also gives true, since 0 equals 0.
        allSelected.value = count == promotions.size
    }


}
