package ui.adapter.base

import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * Removes the first row that [predicate] matches, if any: a row found again by its id after a
 * request, when the list may have refreshed or shrunk since the row was tapped.
 */
fun <T> BaseQuickAdapter<T, *>.removeFirstWhere(predicate: (T) -> Boolean) {
    val index = data.indexOfFirst(predicate)
    if (index >= 0) removeAt(index)
}
