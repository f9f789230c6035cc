package delivery

import android.view.View.GONE
import android.view.View.VISIBLE
import app.databinding.ItemDeliveryPackageBinding
import com.mibevo.mall.R
import com.mibevo.mall.base.adapter.BaseViewHolder
import com.mibevo.mall.repository.entity.ModifyLogisticsInfoEntity
import ui.adapter.base.DataBindingAdapter

/**
 * 发货列表适配器
 */

class PackageAdapter : DataBindingAdapter<ModifyLogisticsInfoEntity, ItemDeliveryPackageBinding, BaseViewHolder>(R.layout.item_delivery_package) {
    init {
        addChildClickViewIds(R.id.tvLogisticsCompany, R.id.tvTrackNo, R.id.preview)
    }

    override fun convertBinding(holder: BaseViewHolder, binding: ItemDeliveryPackageBinding, item: ModifyLogisticsInfoEntity) {
        binding.setItem(item)
        binding.tvDeliveryType.text = item.deliveryTypeStr
        // Type "0" hides the company and tracking rows, matching the view model, where "0" needs
        // no express details.
        if (item.deliveryType == "0") {
            binding.tvLogisticsCompanyTitle.visibility = GONE
            binding.tvLogisticsCompany.visibility = GONE
            binding.tvTrackNoTitle.visibility = GONE
            binding.tvTrackNo.visibility = GONE
        } else {
            binding.tvLogisticsCompanyTitle.visibility = VISIBLE
            binding.tvLogisticsCompany.visibility = VISIBLE
            binding.tvTrackNoTitle.visibility = VISIBLE
            binding.tvTrackNo.visibility = VISIBLE
        }

        // adapterPosition starts at 0, so the first package shows as "包裹1".
        binding.tvPackageName.text = "包裹${holder.adapterPosition + 1}" // 序号从1开始显示
        // The goods list and its title are hidden when the package has no goods.
        binding.rlvPackageGoods.visibility = if (item.goodsList.isEmpty()) GONE else VISIBLE
        binding.tvPackageGoodsTitle.visibility = if (item.goodsList.isEmpty()) GONE else VISIBLE
        // Each bind creates a new adapter for this package's goods.
        val adapter = DeliveryGoodsAdapter()
        binding.rlvPackageGoods.adapter = adapter
        adapter.setList(item.goodsList)
    }
}
