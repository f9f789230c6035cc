/*
 * Models a template of form fields. The template holds a list of field entries. Each entry has an
 * integer type code from the companion constants, and getTypeStr turns that code into a display
 * label.
 */
package com.mibevo.mall.repository.entity

data class LeaveMsgTemplateEntity(
    val id: String? = null,
    val name: String = "",
    val desc: String = "",
    val list: List<LeaveMsgEntity> = emptyList(),
) {
    companion object{
        const val TYPE_TEXT = 1
        const val TYPE_NUMBER = 2
        const val TYPE_MOBILE = 3
        const val TYPE_ID_CARD = 4
        const val TYPE_DATE = 5
        const val TYPE_TIME = 6
        const val TYPE_IMAGE = 7
        const val TYPE_MAIL = 8

        /**
         * Returns the label for a type code. Any code outside 1 to 8, including the field's
         * default 0, gets the fallback label.
         */
        fun getTypeStr(type: Int) = when(type){
            TYPE_TEXT -> "文本格式"
            TYPE_NUMBER -> "数字格式"
            TYPE_MOBILE -> "手机号"
            TYPE_ID_CARD -> "身份证号"
            TYPE_DATE -> "日期"
            TYPE_TIME -> "时间"
            TYPE_IMAGE -> "图片"
            TYPE_MAIL -> "邮件"
            else -> "选择格式"
        }
    }
    data class LeaveMsgEntity(
        val id: String = "",
        val title: String = "",
        val type: Int = 0,
        val require: Boolean = false,
        var multiline: Boolean? = null,
        var withDate: Boolean? = null,
        val content: String = "",
        val size: SizeEntity = SizeEntity(),
    ) {
        data class SizeEntity(
            val width: Float = 0F,
            val height: Float = 0F,
        )
    }
}
