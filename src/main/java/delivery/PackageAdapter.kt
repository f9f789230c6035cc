/*
 * Binds each shipping package of an order to a data-binding row. It shows or hides the express
 * fields according to the delivery type and nests a goods list inside the row. Clicks on the
 * registered child views are reported through this adapter.
 */
package delivery

import android.view.View.GONE
import android.view.View.VISIBLE
import app.databinding.BaseModifyLogisticsBinding
import com.mibevo.mall.R
import com.mibevo.mall.base.adapter.BaseViewHolder
import com.mibevo.mall.repository.entity.ModifyLogisticsInfoEntity
import ui.adapter.base.DataBindingAdapter

/**
 * 发货列表适配器
 */

class PackageAdapter : DataBindingAdapter<ModifyLogisticsInfoEntity, BaseModifyLogisticsBinding, BaseViewHolder>(R.layout.app_recycle_item_modify_logistics) {
    init {
        // The company row, the scan tag and the delivery-type row of app_recycle_item_modify_logistics.
        addChildClickViewIds(R.id.logisticsInfo, R.id.logisticsTag, R.id.record)
    }

    override fun convertBinding(holder: BaseViewHolder, binding: BaseModifyLogisticsBinding, item: ModifyLogisticsInfoEntity) {
        binding.setModifyInfo(item)
        binding.distribution.text = item.deliveryTypeStr
        // Type "0" needs no logistics company or number, so those four views are hidden. Any other
        // type shows them again, which matters because rows are recycled.
        if (item.deliveryType == "0") {
            binding.logisticsTag11.visibility = GONE
            binding.selectLabel.visibility = GONE
            binding.orderStatus.visibility = GONE
            binding.logisticsInput.visibility = GONE
        } else {
            binding.logisticsTag11.visibility = VISIBLE
            binding.selectLabel.visibility = VISIBLE
            binding.orderStatus.visibility = VISIBLE
            binding.logisticsInput.visibility = VISIBLE
        }

        binding.logistics.text = "包裹${holder.adapterPosition + 1}" // 序号从1开始显示
        binding.express.visibility = if (item.goodsList.isEmpty()) GONE else VISIBLE
        binding.expressTag.visibility = if (item.goodsList.isEmpty()) GONE else VISIBLE
        // Each bind builds a fresh DeliveryGoodsAdapter over this package's goods, so the nested
        // list never keeps items from a package bound earlier.
        val adapter = DeliveryGoodsAdapter()
        binding.express.adapter = adapter
        adapter.setNewInstance(item.goodsList)
    }
}
