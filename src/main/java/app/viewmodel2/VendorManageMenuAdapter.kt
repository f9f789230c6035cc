/*
 * Binds vendor management menu rows. Each row shows its name with the arrow hidden, and only the
 * row with code "1" shows a status tip read from the user session.
 */
package app.viewmodel2

import session.UserSession
import com.mibevo.mall.R
import com.mibevo.mall.base.adapter.BaseViewHolder
import com.mibevo.mall.repository.entity.VendorManageMenuEntity
import ui.adapter.base.ThrottledClickAdapter

internal class VendorManageMenuAdapter(
    data: MutableList<VendorManageMenuEntity> = arrayListOf()
) : ThrottledClickAdapter<VendorManageMenuEntity, BaseViewHolder>(R.layout.common_list_item_vendor_manage, data) {

    override fun convert(holder: BaseViewHolder, item: VendorManageMenuEntity) {
        holder
            .setGone(R.id.ivArrow, true)
            .setText(R.id.tvTitle, item.name)
        // For the code "1" row, the pending-materials state takes priority over real-name status
        // and also picks the text colour.
        if ("1" == item.code) {
            holder
                .setTextColorRes(
                    R.id.tvItemVendorManageTip, if (UserSession.isMaterialPending()) {
                        R.color.cffffffff
                    } else {
                        R.color.cffEA4242
                    }
                )
                .setText(
                    R.id.tvItemVendorManageTip,
                    if (UserSession.isMaterialPending()) {
                        "待补充材料"
                    } else when (UserSession.realNameStatus()) {
                        "1" -> "未认证"
                        "2" -> "实名审核中"
                        "3" -> "实名失败"
                        "4" -> "已认证"
                        else -> ""
                    }
                )
        } else {
            // Other rows clear the tip because recycled holders may still carry a status from a
            // code "1" row.
            holder.setText(R.id.tvItemVendorManageTip, "")
        }

    }
}
