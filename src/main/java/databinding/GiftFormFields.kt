/*
 * Wires the gift edit form to EditGiftViewModel in one call, given the binding and a lifecycle
 * owner. The three inputs go through edit and the five read-only texts go through text. One
 * observer on timeLimitEnabled sets the validity label and shows or hides the start and end time
 * rows. Views that have no typed field on the binding are looked up by id under binding.root.
 */
package databinding

import android.view.View
import androidx.lifecycle.LifecycleOwner
import app.databinding.GiftBinding
import app.gift.EditGiftViewModel
import com.mibevo.mall.R

/**
 * 赠品编辑页（app_fragment_add_gift）的输入项：名称、每人限领、领取有效期与 EditGiftViewModel 双向绑定
 * （输入写回 LiveData，LiveData 的值显示到输入框）；所选商品的名称、价格、库存，有效期方式（长期有效/固定时间）
 * 与固定时间的起止时间单向显示，起止时间只在固定时间时显示。
 */
object GiftFormFields {

    @JvmStatic
    fun bind(binding: GiftBinding, viewModel: EditGiftViewModel, owner: LifecycleOwner) {
        val root = binding.root
        edit(root.findViewById(R.id.et_activity_name), viewModel.activityName, owner)
        edit(root.findViewById(R.id.et_per_limit), viewModel.perLimit, owner)
        edit(root.findViewById(R.id.et_receive_time_limit), viewModel.receiveTimeLimit, owner)
        text(root.findViewById(R.id.tv_spu_name), viewModel.spuName, owner)
        text(root.findViewById(R.id.tv_sku_price), viewModel.skuPriceStr, owner)
        text(root.findViewById(R.id.tv_store_count), viewModel.storeCountText, owner)
        text(binding.tvStartTime, viewModel.startTimeText, owner)
        text(binding.tvEndTime, viewModel.endTimeText, owner)
        // True picks validityOptions[1] and shows both time rows; false picks validityOptions[0]
        // and hides them with GONE so they take no space, so validityOptions needs at least two
        // entries.
        viewModel.timeLimitEnabled.observe(owner) { fixed ->
            binding.tvActivityTimeType.text = viewModel.validityOptions[if (fixed) 1 else 0].title
            binding.tvStartTime.visibility = if (fixed) View.VISIBLE else View.GONE
            binding.tvEndTime.visibility = if (fixed) View.VISIBLE else View.GONE
        }
    }
}
