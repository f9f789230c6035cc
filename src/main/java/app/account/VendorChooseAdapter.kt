/*
 * Binds each vendor entity to a row showing its logo, name, subject information and expiry text,
 * and adds load-more paging through LoadMoreModule. A status of exactly "5" hides the expiry text
 * and shows the switch control. Any other status shows the expiry text and hides the switch. The
 * selected marker is visible only while the item's checked flag is true.
 */
package app.account

import android.util.TypedValue
import app.config.AppContextHolder
import com.mibevo.mall.R
import com.mibevo.mall.base.adapter.BaseViewHolder
import com.mibevo.mall.repository.entity.VendorChooseEntity
import com.chad.library.adapter.base.module.LoadMoreModule
import ui.adapter.base.ThrottledClickAdapter

class VendorChooseAdapter :
    ThrottledClickAdapter<VendorChooseEntity, BaseViewHolder>(R.layout.item_vendor_choose, mutableListOf()),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: VendorChooseEntity) {
        val check = item.status == "5"
        // The 58 dp logo size is converted to pixels with the app context's display metrics on
        // every bind, with default_logo as the fallback image.
        holder
            .setImageUrl(
                R.id.item_vendor_logo,
                item.vendorLogo,
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    58f,
                    AppContextHolder.context.resources.displayMetrics
                ),
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    58f,
                    AppContextHolder.context.resources.displayMetrics
                ),
                R.drawable.default_logo
            )
            .setText(R.id.item_vendor_name, item.vendorName)
            .setText(R.id.item_vendor_name_1, item.subjectInformation)
            .setText(R.id.item_vendor_desc, item.expireData)
            .setGone(R.id.item_vendor_desc, check)
            .setGone(R.id.item_vendor_switch, !check)
            .setGone(R.id.item_vendor_selected, !item.checked)
    }
}
