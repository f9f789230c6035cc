/*
 * A selectable filter option: its display name and whether it is currently checked.
 */
package logs

/**
 * 筛选条件
 */
data class FilterEntity(var isChecked: Boolean, val name: String) {
    /** isChecked 的别名 */
    var checked: Boolean
        @JvmName("checkedValue") get() = isChecked
        @JvmName("setCheckedValue") set(value) {
            isChecked = value
        }
}
