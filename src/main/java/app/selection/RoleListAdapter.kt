/*
 * Binds role entries to list rows, showing name, employee count and description, and supports
 * paged loading.
 */
package app.selection

import ui.adapter.base.ThrottledClickAdapter
import com.mibevo.mall.R
import com.mibevo.mall.base.adapter.BaseViewHolder
import com.mibevo.mall.repository.entity.RoleEntity
import com.chad.library.adapter.base.module.LoadMoreModule

class RoleListAdapter :
    ThrottledClickAdapter<RoleEntity, BaseViewHolder>(R.layout.layout_main_role_item_v2, mutableListOf()),
    LoadMoreModule {

    init {
        // Registers the detail, edit and delete views so taps on them reach the child-click
        // listener.
        addChildClickViewIds(R.id.iv_item_role_detail, R.id.tv_item_role_edit, R.id.tv_item_role_delete)
    }

    /**
     * System roles have their edit and delete actions hidden with setGone.
     */
    override fun convert(holder: BaseViewHolder, item: RoleEntity) {
        holder.setText(R.id.tv_item_role_name, item.roleName)
            .setText(R.id.tv_item_role_emp_nums, "共${item.employeeNumber}位员工")
            .setText(R.id.tv_item_role_desc, item.description)
            .setGone(R.id.tv_item_role_edit, item.system)
            .setGone(R.id.tv_item_role_delete, item.system)
    }

}
