/*
 * Models one node of an area tree for multi-level selection, holding fixed identity fields plus
 * mutable check and expand flags. For a node with children, its own checked flag does not decide
 * its state: isAllChecked and isPartiallyChecked are derived recursively from its children, so
 * only the leaf flags matter. setChecked pushes a value down the whole subtree, and collapsing a
 * node collapses all of its descendants.
 */
package app.selection

data class AreaNode(
    val id: String = "",
    val name: String = "",
    var children: List<AreaNode> = emptyList(),
    var level: Int = 0,
    var parentId: String = "",
    var grandId: String = "",
    var superId: String = "",
) {
    private var checked = false
    private var expanded = false // 控制展开/折叠
    private var indeterminate = false // 无子节点时的半选状态


    // 当前节点是否全选(包括子节点全选)
     val isAllChecked: Boolean
        get() = if (children.isEmpty()) {
            checked
        } else {
            // 如果存在任何一个子节点未被全选，则父节点不是全选
            children.count { !it.isAllChecked } == 0
        }

    // 当前节点是否部分选中
    val isPartiallyChecked: Boolean
        get() {
            // 如果当前节点已经全选，则不处于部分选中状态
            if (isAllChecked) return false

            // 如果节点没有子节点（如第四层级），根据自身 indeterminate
            if (children.isEmpty()) return indeterminate

            // 如果存在部分选中的子节点，则需要显示为部分选中
            val hasPartiallyCheckedChild =
                children.count { it.isPartiallyChecked } != 0
            if (hasPartiallyCheckedChild) {
                return true
            }

            // 如果存在部分未选中的子节点，且子节点中有被选中的
            val hasUncheckedChild = children.count { it.isAllChecked }
            // Despite its name this counts fully checked children; with 3 children and 1 fully
            // checked, 1 > 0 and 1 < 3, so the node is partial, while 0 or 3 gives false.
            return hasUncheckedChild > 0 && hasUncheckedChild < children.size
        }

    // 当前节点是否展开
    fun isExpanded() = expanded

    // 设置当前节点的选中状态，并递归改变其子节点的选中状态
    fun setChecked(checked: Boolean) {
        this.checked = checked
        // 如果当前节点被选中或取消选中，递归更新其子节点
        if (children.isNotEmpty()) {
            children.forEach { child ->
                child.setChecked(this.checked)
            }
        }
    }

    // 设置当前节点的展开状态
    fun setExpanded(expanded: Boolean) {
        this.expanded = expanded
        // Expanding touches only this node, so children keep whatever expand state they had.
        if (!expanded) {
            // 如果折叠当前节点，递归折叠所有子节点
            children.forEach { child ->
                child.setExpanded(false)
            }
        }
    }

    // 保持 SelectLimitEntity 的输出格式
    override fun toString(): String =
        "SelectLimitEntity(id=$id, name=$name, children=$children, level=$level, parentId=$parentId, grandId=$grandId, superId=$superId)"
}
