/*
 * Renders a list of share options in which each item is an integer type code. convert maps codes 2
 * to 6 onto an icon, title, description and button label, and taps on the button are registered as
 * child clicks.
 */
package app.viewmodel2

import com.mibevo.mall.R
import com.mibevo.mall.base.adapter.BaseViewHolder
import ui.adapter.base.ThrottledClickAdapter

/**
 * 类型
 * 2-小程序码
 * 3-店铺海报
 * 4-店铺卡片
 * 5-店铺链接
 * 6-店铺二维码
 */
internal class ShareMenuAdapter : ThrottledClickAdapter<Int, BaseViewHolder>(R.layout.common_list_item_share_menu, arrayListOf()) {

    init {
        // Registers the share button so that taps on it reach the adapter's child click listener
        // rather than only the row click.
        addChildClickViewIds(R.id.tvItemShareMenuShare)
    }

    override fun convert(holder: BaseViewHolder, item: Int) {
        renderShareItem(holder, item)
    }

    /**
     * 店铺链接
     */
    var shopLink: String = ""

    fun renderShareItem(holder: BaseViewHolder, item: Int) {
        // Codes outside 2 to 6 match no branch, so a recycled holder keeps whatever icon and texts
        // it last showed.
        when (item) {
            2 -> holder
                .setImageResource(R.id.ivItemShareMenuIcon, R.drawable.ic_code)
                .setText(R.id.tvTitle, "小程序码")
                .setText(R.id.tvItemShareMenuMsg, "生成小程序店铺码，方便\n打印和分享")
                .setText(R.id.tvItemShareMenuShare, "分享店铺码")
            3 -> holder
                .setImageResource(R.id.ivItemShareMenuIcon, R.drawable.ic_shape)
                .setText(R.id.tvTitle, "店铺海报")
                .setText(R.id.tvItemShareMenuMsg, "生成店铺海报，一键分享\n至更多平台")
                .setText(R.id.tvItemShareMenuShare, R.string.common_share_poster)
            4 -> holder
                .setImageResource(R.id.ivItemShareMenuIcon, R.drawable.ic_card)
                .setText(R.id.tvTitle, "店铺卡片")
                .setText(R.id.tvItemShareMenuMsg, "卡片形式分享到微信和朋\n友圈")
                .setText(R.id.tvItemShareMenuShare, R.string.common_share_right_now)
            5 -> holder
                .setImageResource(R.id.ivItemShareMenuIcon, R.drawable.ic_link)
                .setText(R.id.tvTitle, "店铺链接")
                .setText(R.id.tvItemShareMenuMsg, "一键复制店铺链接\n${shopLink}")
                .setText(R.id.tvItemShareMenuShare, R.string.common_copy_link)
            6 -> holder
                .setImageResource(R.id.ivItemShareMenuIcon, R.drawable.ic_qr_code)
                .setText(R.id.tvTitle, "店铺二维码")
                .setText(R.id.tvItemShareMenuMsg, "生成店铺二维码\n方便打印和分享")
                .setText(R.id.tvItemShareMenuShare, "分享二维码")
        }
    }
}
