/*
 * One page of results: its page number, whether more follow, and its items.
 */
package app.common.state

data class ListModel<T>(
    val currentPage: Int = 1,
    val hasNextPage: Boolean = false,
    val list: MutableList<T> = mutableListOf()
)
