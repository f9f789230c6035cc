package logs

/**
 * 筛选条件
 */
data class FilterEntity(var isChecked: Boolean, val name: String)
