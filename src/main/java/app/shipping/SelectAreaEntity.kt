/*
 * Holds one node of a nested area tree, with selection, expansion and lock flags.
 */
package app.shipping

data class SelectAreaEntity(
    val id: String = "",
    val name: String = "",
    var children: List<SelectAreaEntity> = listOf(),
    var level: Int = 0,
    var parentId: String = "",
    var grandId: String = ""
) {

    /**
     * Setting the flag pushes the same value down to every descendant, because each child's setter
     * repeats the cascade.
     */
    var isSelected = false
        set(value) {
            field = value
            for (child in children) {
                child.isSelected = field
            }
        }

    var isExpanded = false
        set(value) {
            field = value
            if (!field) {
                for (child in children) {
                    child.isExpanded = false
                }
            }
        }

    var isLocked = false

    fun isAllSelected(): Boolean {
        // A node with children ignores its own flag and counts as selected only when every leaf
        // below it is selected.
        return if (children.isEmpty()) isSelected else children.all { it.isAllSelected() }
    }

    fun hasLockedChild(): Boolean {
        return isLocked || children.find { it.hasLockedChild() } != null
    }

}
