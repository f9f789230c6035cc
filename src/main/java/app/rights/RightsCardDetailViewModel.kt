/*
 * Holds the state behind a rights card detail screen and drives the card's server actions.
 * loadDetail fetches the card by rightsCardId, copies its fields into the public vars the screen
 * reads, and posts a flat list of header and label-value rows through detailLiveData. The shelf,
 * enable and disable actions each show a loading dialog and call the API. On success they call
 * loadDetail again, and enable and disable also refetch the card's list row and post it on the
 * navigation bus.
 */
package app.rights

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.base.ui.UiModelViewModel
import app.common.state.UiModel
import app.common.state.withData
import app.network2.ApiProvider
import app.util.NavigationUtils
import app.util.formatDate
import app.util.parseIntOrDefault
import app.util.parseLongOrDefault
import app.util.showShortToast
import com.mibevo.mall.repository.entity.GiftPackEntity
import com.mibevo.mall.repository.entity.RightsEntity

class RightsCardDetailViewModel(state: SavedStateHandle) : UiModelViewModel(state) {
    /**
     * Must be set before any call below, because every request sends it as the id parameter.
     */
    var rightsCardId = ""
    var type = ""

    var status = ""
    var statusText = ""

    var name = ""
    var validityText = ""

    val slots = Array(4) { "" }

    var bgImageUrl = ""

    var consumerCount = 0

    var onShelf = false

    private val _detailLiveData = MutableLiveData<UiModel<List<TitleContentItem>>>()
    val detailLiveData: LiveData<UiModel<List<TitleContentItem>>>
        get() = _detailLiveData

    /**
     * Deletes the card; suspends until the request finishes and returns true only when it
     * succeeds.
     */
    suspend fun deleteCard(): Boolean = loadData(
        ApiProvider.instance.apiService.deleteRightsCard(
            mapOf(
                "id" to rightsCardId,
            )
        )
    ).isSuccess

    /**
     * Starts a coroutine that raises refreshFlag, fetches the detail, and rebuilds the fields and
     * rows from scratch, so it can be called again after any action to redraw the screen.
     */
    fun loadDetail() {
        launch {
            refreshFlag.postValue(true)
            val res = loadData(
                ApiProvider.instance.apiService.getRightsCardDetail(
                    mapOf(
                        "id" to rightsCardId,
                    )
                )
            )

            val list = mutableListOf<TitleContentItem>()
            // When the response has no data, no field is touched and the row list stays empty.
            res.data?.let { data ->
                type = data.type

                status = data.status
                onShelf = data.onShelf

                // Status codes 1 to 3 map to labels with a line break after each character; any
                // other code gives an empty label.
                statusText = when (data.status) {
                    "1" -> "使\n用\n中"
                    "2" -> "已\n禁\n用"
                    "3" -> "已\n过\n期"
                    else -> {
                        ""
                    }
                }

                name = data.name
                // Validity type 1 is permanent, and type 2 counts days from claiming, so an
                // effectiveDays of 30 yields a 30-day text. Type 3 shows the start and end
                // timestamps, parsed as Long and formatted as a date range.
                validityText = when (data.validityType) {
                    "1" -> "永久有效"
                    "2" -> "领取后${data.effectiveDays}天内有效"
                    "3" -> "${formatDate(data.effectiveStartTime.parseLongOrDefault())}至${
                        formatDate(
                            data.effectiveEndTime.parseLongOrDefault()
                        )
                    }"
                    else -> ""
                }
                bgImageUrl = data.bgImageUrl

                consumerCount = data.consumerCount.parseIntOrDefault()

                // 基础信息
                list.add(TitleContentItem(true, "基础信息"))
                list.add(TitleContentItem(false, "卡名称", data.name))
                list.add(TitleContentItem(false, "有效期", validityText))

                TitleContentItem(false, "领取规则", data.receiveRuleDesc)
                    .let { list.add(it) }

                // An empty perLimit reads as no limit; otherwise the count gets a times suffix, so
                // "3" becomes "3次".
                TitleContentItem(
                    false, "每人限领", data.perLimit.run {
                        if (isEmpty()) {
                            "不限次数"
                        } else {
                            "${this}次"
                        }
                    }
                ).let { list.add(it) }

                // 权益
                val rightsItemList = mutableListOf<TitleContentItem>()

                // Rights of type 2 get a fixed free-shipping label instead of their displayName,
                // and gift packs follow all rights in the same group.
                data.rightsList.forEach { entity: RightsEntity ->
                    TitleContentItem(
                        false, if (entity.type == "2") "包邮权益" else entity.displayName, entity.desc
                    ).let { rightsItemList.add(it) }
                }

                data.giftPackList.forEach { entity: GiftPackEntity ->
                    TitleContentItem(false, entity.name, entity.desc).let { rightsItemList.add(it) }

                }

                // The group header is inserted at index 0 only when there is at least one right or
                // gift pack, so an empty group leaves no heading.
                if (rightsItemList.isNotEmpty()) {
                    rightsItemList.add(0, TitleContentItem(true, "权益礼包"))

                }

                list.addAll(rightsItemList)

                // 使用设置
                list.add(TitleContentItem(true, "使用设置"))
                list.add(TitleContentItem(false, "客服电话", data.customerHotline))
                list.add(TitleContentItem(false, "使用须知", data.usageNotice))
            }

            // The result is posted with the built list whether or not it succeeded, while
            // refreshFlag is cleared only on success.
            _detailLiveData.postValue(res.withData(list))

            if (res.isSuccess) {
                refreshFlag.postValue(false)
            }
        }
    }

    fun offShelf() {
        launch {
            showLoadingDialog("正在下架")
            val res = loadData(
                ApiProvider.instance.apiService.offShelfRightsCard(
                    mapOf(
                        "id" to rightsCardId,
                    )
                )
            )
            hideLoading()
            if (res.isSuccess) {
                showShortToast("下架成功")
                loadDetail()
            }
        }
    }

    fun onShelf() {
        launch {
            showLoadingDialog("正在上架")
            val res = loadData(
                ApiProvider.instance.apiService.onShelfRightsCard(
                    mapOf(
                        "id" to rightsCardId,
                    )
                )
            )
            hideLoading()
            if (res.isSuccess) {
                showShortToast("上架成功")
                loadDetail()
            }
        }
    }

    /**
     * On success this reloads the detail and separately refetches the list row with status 1. Both
     * run as independent coroutines, so their order of completion is not fixed.
     */
    fun enable() {
        launch {
            showLoadingDialog("正在启用")
            val res = loadData(
                ApiProvider.instance.apiService.enableRightsCard(
                    mapOf(
                        "id" to rightsCardId,
                    )
                )
            )
            hideLoading()
            if (res.isSuccess) {
                loadDetail()
                updateStatus("1")
            }
        }
    }

    fun disable() {
        launch {
            showLoadingDialog("正在禁用")
            val res = loadData(
                ApiProvider.instance.apiService.disableRightsCard(
                    mapOf(
                        "id" to rightsCardId,
                    )
                )
            )
            hideLoading()
            if (res.isSuccess) {
                loadDetail()
                updateStatus("2")
            }
        }
    }

    /**
     * Queries the card list filtered by this id and the given status, then posts the first match,
     * or null when the list is empty, under the list-item update bus key.
     */
    private fun updateStatus(status: String) {
        launch {

            val res = loadData(
                ApiProvider.instance.apiService.getRightsCardList(
                    mapOf(
                        "id" to rightsCardId, "status" to status
                    )
                )
            )
            if (res.isSuccess) {
                NavigationUtils.post("BUS_RIGHTS_CARD_LIST_ITEM_UPDATE", res.data?.list?.firstOrNull())
            }
        }
    }
}
