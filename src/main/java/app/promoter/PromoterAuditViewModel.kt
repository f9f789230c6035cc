/*
 * Holds the paged promoter audit list and sends audit decisions. fetchData pages by cursor: it
 * sends lastId together with the auditStatus filter, keeps the id of the last item returned as the
 * next cursor, and posts the whole result to auditResult. refresh clears the cursor before handing
 * off to the base class. The caller sets auditStatus before fetching to choose the filter.
 */
package app.promoter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.base.ui.BaseUiModelViewModel
import app.common.state.ListModel
import app.common.state.UiModel
import app.network2.ApiProvider
import com.mibevo.mall.repository.entity.PromoterAuditEntity

/**
 * 审核列表
 *
 */
class PromoterAuditViewModel(state: SavedStateHandle) : BaseUiModelViewModel(state) {

    private val auditResultData = MutableLiveData<UiModel<ListModel<PromoterAuditEntity>>>()
    //审核结果
    val auditResult: LiveData<UiModel<ListModel<PromoterAuditEntity>>>
        get() = auditResultData

    //审核状态（0待审核；1审核通过；2审核不通过）
    var auditStatus: String? = null

    //最后的列表id
    var lastId: String? = null

    /**
     * 推广员审核请求
     */
    suspend fun checkAudit(auditStatus: String?, auditMessage: String?, id: String?, buyerId: String?): Boolean =
        loadData(
            ApiProvider.api().auditPromoter(
                mapOf(
                    "auditStatus" to auditStatus,
                    "auditMessage" to auditMessage,
                    "id" to id, "buyerId" to buyerId
                )
            )
        ).isSuccess

    /**
     * 刷新
     */
    override fun refresh() {
        // Clearing first means the next request carries lastId null, which asks for the first
        // page.
        lastId = null
        super.refresh()
    }

    /**
     * 获取数据
     */
    override fun fetchData() {
        launch {
            val uiModelResult = loadPage(
                ApiProvider.api().getPromoterAuditList(
                    mapOf(
                        "lastId" to lastId,
                        "auditStatus" to auditStatus
                    )
                )
            )
            if (uiModelResult.isSuccess) {
                // The cursor moves only on success. A failed load keeps the old lastId, so a retry
                // asks for the same page. An empty page sets the cursor back to null.
                lastId = uiModelResult.data?.list?.lastOrNull()?.id
            }
            // The result is posted whether or not the load succeeded, so observers also see
            // failures.
            auditResultData.postValue(uiModelResult)
        }
    }
}
