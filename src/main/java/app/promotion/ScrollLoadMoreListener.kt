/*
 * Asks for more data through onActivityClick with the entity's id, but only once the nested
 * adapter holds at least 10 items.
 */
package app.promotion

import com.mibevo.mall.repository.entity.ReductionListEntity
import listener.LoadMoreListener

class ScrollLoadMoreListener(
    private val adapter: CouponAdapter,
    private val reductionAdapter: ReductionAdapter,
    private val entity: ReductionListEntity
) : LoadMoreListener() {
    override fun onLoadMore() {
        if (adapter.data.size >= 10) {
            reductionAdapter.onActivityClick?.invoke(entity.id)
        }
    }
}
