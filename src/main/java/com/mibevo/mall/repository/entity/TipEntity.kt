/*
 * Holds a tip message plus the linked text ranges inside it.
 */
package com.mibevo.mall.repository.entity

data class TipEntity(
    val name: String = "",
    val code: String = "",
    val value: String = "",
    val msg: String = "",
    val list: List<SpanList> = emptyList()
) {

    /**
     * A range spans length characters from startIndex; 3 and 4 cover indices 3 to 6.
     */
    data class SpanList(
        val startIndex: Int = 0,
        val length: Int = 0,
        val url: String = ""
    )
}
