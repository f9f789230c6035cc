/*
 * Holds the filter, sort and cursor state for a distribution goods list, and loads the class tree,
 * pages and single goods details into LiveData. fetchData builds its request from the filter
 * fields and sort LiveData. It keeps the last item's lastId as a cursor, so each call continues
 * after the previous page; refresh clears that cursor first. loadClasses fetches the top classes
 * and the full tree, then links every node to its parent and siblings.
 */
package distribution

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.base.ui.BaseUiModelViewModel
import app.common.state.ListModel
import app.common.state.StringLiveData
import app.common.state.ToggleLiveData
import app.common.state.UiModel
import app.network2.ApiProvider
import com.mibevo.mall.repository.entity.ClassEntity
import com.mibevo.mall.repository.entity.DistributionGoodsEntity
import com.solbebex.baselib.ui.UiStatus
import kotlinx.coroutines.delay

class DistributionGoodsViewModel2(state: SavedStateHandle) : BaseUiModelViewModel(state) {
  var selectedClass: ClassEntity? = null
  var maxPrice: String? = null
  var minPrice: String? = null
  var freeTax: Boolean? = null  // true-包税 false-不包税
  var deliveryCountryCodes: List<String> = listOf()
  var emptyLabel: String = "无_无_无_无"

  val orderBy = StringLiveData("1")
  val orderType: MutableLiveData<String> = MutableLiveData()
  val taxToggle = ToggleLiveData(false)

  val classes: MutableList<ClassEntity> = mutableListOf()
  val topClasses: MutableList<ClassEntity> = mutableListOf()
  val taxOptions = mutableListOf(
          ClassEntity("", "true", "包税"),
          ClassEntity("", "false", "不包税")
  )

  private val goodsPageResult = MutableLiveData<UiModel<ListModel<DistributionGoodsEntity>>>()

  private val goodsDetailResult = MutableLiveData<UiModel<DistributionGoodsEntity>>()

  private val classLoadResult = MutableLiveData<UiModel<Any>>()

  val classLoadResultLiveData: LiveData<UiModel<Any>>
    get() = classLoadResult

  val goodsPageResultLiveData: MutableLiveData<UiModel<ListModel<DistributionGoodsEntity>>>
    get() = goodsPageResult

  val goodsDetailResultLiveData: LiveData<UiModel<DistributionGoodsEntity>>
    get() = goodsDetailResult

  var lastId: String? = null

  /**
   * Recursively gives each child a reference to entity as its parent and to the shared children
   * list as its parallelList, reaching every depth. A null entity or null children ends the
   * recursion.
   */
  private fun linkChildren(entity: ClassEntity?) {
    entity ?: return
    for (node in entity.children.orEmpty()) {
      node.parallelList = entity.children
      node.parent = entity
      linkChildren(node)
    }
  }

  fun loadClasses() {
    // Loaded classes are not refetched, but while the first load is running classes is still
    // empty, so another call also fetches.
    if (classes.isNotEmpty()) return
    launch {
      val topRet = loadData(ApiProvider.hideLoading().getClassList())
      val allRet = loadData(ApiProvider.hideLoading().allClassifications())
      // If either request fails, neither list changes and only a FAILED model is posted.
      if (topRet.isSuccess() && allRet.isSuccess()) {
        allRet.data?.forEach {
          it.parallelList = allRet.data
          linkChildren(it)
        }
        topClasses.clear()
        topClasses.addAll(topRet.data.orEmpty())
        classes.clear()
        classes.addAll(allRet.data.orEmpty())
        classLoadResult.postValue(UiModel(UiStatus.SUCCESS, "", Any(), "0000"))
      } else {
        classLoadResult.postValue(UiModel(UiStatus.FAILED, "", Any(), "1000"))
      }
    }
  }

  fun loadGoodsDetail(vendorSpuId: String) {
    launch {
      delay(500)
      goodsDetailResult.postValue(
        loadData(ApiProvider.hideLoading().vendorGoodsDetail(mapOf("spuId" to vendorSpuId)))
      )
    }
  }

  override fun refresh() {
    // Clearing the cursor first makes the next request start without lastId.
    lastId = null
    super.refresh()
  }

  override fun fetchData() {
    launch {
      val params = mutableMapOf<String, Any?>(
          "lastId" to lastId,
          "orderType" to orderType.value,
          "orderBy" to orderBy.value,
          "maxPrice" to maxPrice,
          "minPrice" to minPrice,
          "freeTax" to freeTax,
          "deliveryCountryCodes" to deliveryCountryCodes)
      if (selectedClass != null) {
        params["goodsClassificationCodes"] = listOf(selectedClass!!.code)
      }
      val ret = loadPage(ApiProvider.hideLoading().goodsPage(params))
      if (ret.isSuccess()) {
        // The cursor advances only on success, so a failed page keeps it. An empty list sets it to
        // null.
        lastId = ret.data?.list?.lastOrNull()?.lastId
      }
      goodsPageResult.postValue(ret)
    }
  }
}
