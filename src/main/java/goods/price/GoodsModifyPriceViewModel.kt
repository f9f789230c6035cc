/*
 * Holds the filter state for a goods-price screen and runs its two network flows. loadCategories
 * fetches goods labels, classifications and the group tree, links each tree, fills the shared
 * lists and reports the outcome through saveResult. searchGoods reads the current filter fields
 * and the selected category or group, then posts the goods count. A successful saveResult makes
 * later loadCategories calls skip the network until clearSaveResult posts null.
 */
package goods.price

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.base.ui.UiModelViewModel
import app.common.state.StringLiveData
import app.common.state.ToggleLiveData
import app.common.state.UiModel
import app.network2.ApiProvider
import app.util.hideKeyboard
import com.mibevo.mall.repository.entity.ClassEntity
import com.mibevo.mall.repository.entity.GoodsCountEntity
import com.solbebex.baselib.ui.UiStatus

class GoodsModifyPriceViewModel(state: SavedStateHandle) : UiModelViewModel(state) {

    companion object

    /**
     * These filter values go into the searchGoods request map as they are, including when they are
     * null.
     */
    var maxPrice: String? = null
    var minPrice: String? = null
    var type: String? = null
    var selectedCategory: ClassEntity? = null
    var selectedGroup: ClassEntity? = null
    var label: String? = null

    // 标签索引
    val tabIds = intArrayOf(1, 2, 3)

    // 标签文字
    val statuses = arrayListOf("出售中", "仓库中", "已售罄")

    // 搜索关键词
    var keyword = ""
    val keywordInput = StringLiveData()

    var noSelectionText = "无_无_无_无"

    val refreshing = ToggleLiveData(false)
    val loadingMore = ToggleLiveData()

    private val _goodsCountResult = MutableLiveData<UiModel<GoodsCountEntity>>()
    val goodsCountResult: LiveData<UiModel<GoodsCountEntity>>
        get() = _goodsCountResult

    // 业务类型
    val businessTypes = mutableListOf(
        ClassEntity("", "1", "自营"),
        ClassEntity("", "2", "分销")
    )

    // 商品分类
    val classList = mutableListOf<ClassEntity>()

    // 商品分组
    val groupList = mutableListOf<ClassEntity>()

    // 筛选列表
    val selectedList = mutableListOf<ClassEntity>()

    // 临时筛选结果
    private val _saveResult = MutableLiveData<UiModel<Any>?>()
    val saveResult: LiveData<UiModel<Any>?>
        get() = _saveResult

    /**
     * 相邻链接
     */
    private fun linkChildren(entity: ClassEntity?) {
        // A null entity stops the recursion. A leaf stops it too, because forEach on null children
        // does nothing.
        entity ?: return
        // Each child gets its siblings (the parent's children) as parallelList and the parent as a
        // back-reference, then recurses, so every node in the tree can reach its siblings and
        // ancestors.
        entity.children?.forEach { subEntity ->
            subEntity.parallelList = entity.children
            subEntity.parent = entity
            linkChildren(subEntity)
        }
    }

    /**
     * 加载商品分类
     */
    fun loadCategories() {
        // A success that was already posted is re-posted without refetching.
        if (saveResult.value?.isSuccess() == true) {
            _saveResult.postValue(UiModel(UiStatus.SUCCESS, "", Any(), "0000"))
            return
        }
        launch {
            // 分组和分类信息
            val tempResult = loadData(ApiProvider.instance.getGoodsLabels())
            val classResult = loadData(ApiProvider.instance.allClassifications())
            val groupResult = loadData(ApiProvider.instance.getFirstGroupTree(mapOf("flag" to false, "containGoods" to true)))
            // The three requests run one after another. The shared lists are replaced only when
            // all three succeed, so on failure the previous lists stay in place.
            if (tempResult.isSuccess() && classResult.isSuccess() && groupResult.isSuccess()) {
                // Top-level classifications use the whole result list as their parallelList.
                classResult.data?.forEach { classEntity ->
                    classEntity.parallelList = classResult.data
                    linkChildren(classEntity)
                }
                groupList.clear()
                // Groups are copied into new ClassEntity objects that keep only id, name and one
                // level of children.
                groupResult.data?.forEach { groupEntity ->
                    groupList.add(
                        ClassEntity(
                            groupEntity.id,
                            name = groupEntity.name,
                            children = groupEntity.children.map { ClassEntity(it.id, name = it.name) }.toMutableList()
                        )
                    )
                }
                // Linking runs after every group is added, so each parallelList refers to the
                // complete groupList.
                groupList.forEach { classEntity ->
                    classEntity.parallelList = groupList
                    linkChildren(classEntity)
                }
                selectedList.clear()
                selectedList.addAll(tempResult.data ?: emptyList())
                classList.clear()
                classList.addAll(classResult.data ?: emptyList())
                _saveResult.postValue(UiModel(UiStatus.SUCCESS, "", Any(), "0000"))
            } else {
                _saveResult.postValue(UiModel(UiStatus.FAILED, "", Any(), "1000"))
            }
        }
    }

    /**
     * 移除操作
     */
    fun resetSearch(view: View) {
        // Only writes when there is text, so observers don't get a redundant empty value.
        if (keywordInput.value.isNotEmpty()) {
            keywordInput.value = ""
        }
        view.clearFocus()
        view.hideKeyboard()
    }

    fun searchGoods() {
        launch {
            // Null filters stay in the map as null entries.
            val map = mutableMapOf<String, Any?>(
                "keywords" to keywordInput.value,
                "maxPrice" to maxPrice,
                "minPrice" to minPrice,
                "type" to type,
                "label" to label
            )
            // Local copies of the mutable properties allow the smart cast to non-null. For
            // example, a category with code "A1" sends goodsClassificationCodes = ["A1"].
            val category = selectedCategory
            if (category != null) {
                map["goodsClassificationCodes"] = listOf(category.code)
            }
            val group = selectedGroup
            if (group != null) {
                map["goodsGroupId"] = group.id
            }
            val result = loadData(ApiProvider.instance.getGoodsCount(map))
            _goodsCountResult.postValue(result)
        }
    }

    /**
     * Posting null clears the success state, so the next loadCategories fetches all three sources
     * again.
     */
    fun clearSaveResult() {
        _saveResult.postValue(null)
    }

}
