/*
 * Binds each pickup point to one row of item_pickup_point, showing the name and the mobile, and
 * showing the area joined directly to the address with no separator between them.
 */
package app.pickup

import com.mibevo.mall.R
import com.mibevo.mall.base.adapter.BaseViewHolder
import com.mibevo.mall.repository.entity.PickupPointEntity
import ui.adapter.base.ThrottledClickAdapter

class PickupPointAdapter : ThrottledClickAdapter<PickupPointEntity, BaseViewHolder>(R.layout.item_pickup_point, mutableListOf()) {
    override fun convert(holder: BaseViewHolder, item: PickupPointEntity) {
        holder
            .setText(R.id.tv_name, item.name)
            .setText(R.id.tv_mobile, item.mobile)
            .setText(R.id.tv_address, item.area + item.address)
    }
}
