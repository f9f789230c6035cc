/*
 * Supplies the audit status filter options as two parallel lists: the code at each index belongs
 * to the label at the same index.
 */
package app.promoter

import androidx.lifecycle.SavedStateHandle
import app.base.ui.UiModelViewModel

/**
 * 审核过滤状态设置
 *
 */
class PromoterFilterViewModel(state: SavedStateHandle) : UiModelViewModel(state) {

    companion object

    /**
     * 待审核；审核通过；审核不通过
     */
    val statusCodes = listOf("0", "1", "2")
    val statusLabels = listOf("待审核", "审核通过", "审核不通过")

}
