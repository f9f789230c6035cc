/*
 * Binds a worker entity to each row of a paged worker list and decides which action buttons the
 * row shows. The on/off, delete and role buttons are registered for child clicks, and their
 * visibility depends on a permission check and on the worker's userType.
 */
package app.picker

import app.share.PermissionCache
import app.util.DateUtils
import com.mibevo.mall.R
import com.mibevo.mall.base.adapter.BaseViewHolder
import com.mibevo.mall.repository.entity.WorkersEntity
import com.chad.library.adapter.base.module.LoadMoreModule
import ui.adapter.base.ThrottledClickAdapter

class WorkersAdapter : ThrottledClickAdapter<WorkersEntity, BaseViewHolder>(
    R.layout.item_worker, mutableListOf()
), LoadMoreModule {

    init {
        addChildClickViewIds(R.id.tv_worker_on_off, R.id.tv_worker_delete, R.id.tv_worker_role)
    }

    override fun convert(holder: BaseViewHolder, item: WorkersEntity) {
        holder.setText(R.id.tv_worker_name, item.fullName)
            .setText(R.id.tv_worker_role_name, item.roleName)
            .setText(R.id.tv_worker_account, item.username)
            .setText(R.id.tv_worker_phone, item.contactInformation)
            .setText(R.id.tv_worker_operator, if (item.operatorStr.isEmpty()) "-" else item.operatorStr)
            .setText(R.id.tv_worker_update_time, DateUtils.formatDateTime(item.updateTime))
            .setText(R.id.tv_worker_on_off, if (item.disabled) "启用" else "失效")
            .setGone(R.id.iv_worker_on_off, !item.disabled)

        if (!PermissionCache.hasPermission("03130202")) {
            // 没有该权限时隐藏所有操作按钮
            holder.setGone(R.id.tv_worker_delete, true)
                .setGone(R.id.tv_worker_role, true)
                .setGone(R.id.tv_worker_on_off, true)
        } else {
            // Visibility is set in both branches because rows are recycled and would otherwise
            // keep another worker's state; a worker with userType "1" keeps only the delete
            // button.
            holder.setGone(R.id.tv_worker_delete, false)
                .setGone(R.id.tv_worker_role, item.userType == "1")
                .setGone(R.id.tv_worker_on_off, item.userType == "1")
        }
    }
}
