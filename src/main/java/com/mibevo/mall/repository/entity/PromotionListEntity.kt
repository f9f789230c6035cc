/*
 * Holds one promotion list entry's display fields, plus status tab definitions.
 */
package com.mibevo.mall.repository.entity

data class PromotionListEntity(var logo: String = "",
                               var title: String = "",
                               var type: Int = 1,
                               var tag: String = "",
                               var link: String = "") {

    companion object {
        val TAB_LIST = listOf("未开始", "进行中", "已结束")
        /**
         * Index-aligned with TAB_LIST: position 1, 进行中, has code 1.
         */
        val TAB_LIST_CODE = listOf(0, 1, 2)
    }
}
