package app.share

/**
 * 单选列表的一项：id 为提交的值，title 为显示的文字
 */
data class SingleSelectEntity(
    val id: String = "",
    val title: String = "",
    val subTitle: String = ""
) {
    val value: String get() = id
    val name: String get() = title
}
