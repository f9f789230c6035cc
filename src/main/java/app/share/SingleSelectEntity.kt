package app.share

/**
 * 单选列表的一项：id 为提交的值，title 为显示的文字.
 * check is a var so the selection can change without copying the entity.
 */
data class SingleSelectEntity(
    val id: String = "",
    val title: String = "",
    val subTitle: String = "",
    var check: Boolean = false
) {
    val value: String get() = id
    val name: String get() = title
}
