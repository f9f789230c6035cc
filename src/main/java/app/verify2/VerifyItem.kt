/*
 * Flattens a VerifyEntity into rows for a multi-type list: one operator row, followed by either
 * goods rows or a single count row. The itemType values 1, 2 and 3 must match the types registered
 * by the adapter that binds these rows, or a row has no layout.
 */
package app.verify2

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.mibevo.mall.repository.entity.VerifyEntity

sealed class VerifyItem(val id: String, val type: String) : MultiItemEntity {

    companion object {

        fun toOperatorItem(e: VerifyEntity) = OperatorItem(e.id, e.type, e.operatorName, e.confirmTime)

        fun toCountItem(e: VerifyEntity) = CountItem(e.id, e.type, e.rights.name, e.num)

        /**
         * It makes one row per goods entry and marks only the final one as last. With three goods,
         * only index 2 gets last = true, and an empty goods list gives no rows. The quantity is
         * prefilled as "x" plus the number.
         */
        fun toGoodsItems(e: VerifyEntity) = e.order.goodsList.mapIndexed { index, it ->
            GoodsItem(
                e.id, e.type, it.name, it.imageUrl, it.priceStr, "x${it.num}",
                if (it.validTimeStr.isNotEmpty()) "有效期：${it.validTimeStr}" else it.specs.joinToString(";") { s -> s.specValue },
                index == e.order.goodsList.size - 1
            )
        }

    }

    class OperatorItem(
        id: String = "", type: String = "", val operatorName: String = "",
        val confirmTime: String = ""
    ) : VerifyItem(id, type) {

        override val itemType = 1

    }

    class GoodsItem(
        id: String = "", type: String = "", val name: String = "",
        val imageUrl: String = "", val priceStr: String = "", val num: String = "",
        val specDesc: String = "", val last: Boolean = false
    ) : VerifyItem(id, type) {

        override val itemType = 2

    }

    class CountItem(
        id: String = "", type: String = "", val name: String = "",
        val num: String = ""
    ) : VerifyItem(id, type) {

        override val itemType = 3

    }

}
