/*
 * Wires the seckill edit form to SecKillEditViewModel in one call. Four inputs go through edit and
 * four texts go through text, all tied to the given lifecycle owner. The activity-name and
 * goods-name views are found by id under binding.root, and the rest come from typed binding
 * fields.
 */
package databinding

import androidx.lifecycle.LifecycleOwner
import app.databinding.AddSecKillBinding
import app.seckill.SecKillEditViewModel
import com.mibevo.mall.R

/**
 * 秒杀编辑页（app_fragment_add_sec_kill）的输入项与 SecKillEditViewModel 双向绑定：活动名称、秒杀价、
 * 每人限购、未付款取消分钟；商品名、设置状态和起止时间单向显示。
 */
object SecKillFormFields {

    @JvmStatic
    fun bind(binding: AddSecKillBinding, viewModel: SecKillEditViewModel, owner: LifecycleOwner) {
        edit(binding.root.findViewById(R.id.et_activity_name), viewModel.activityName2, owner)
        edit(binding.etActivityPrice, viewModel.activityPrice2, owner)
        edit(binding.etLimitedQuantity, viewModel.limitedQuantity2, owner)
        edit(binding.etHoldMinutes, viewModel.holdMinutes2, owner)
        text(binding.root.findViewById(R.id.tv_spu_name), viewModel.spuName2, owner)
        text(binding.tvSettingStatus, viewModel.settingStatus, owner)
        text(binding.tvStartTime, viewModel.startTimeText, owner)
        text(binding.tvEndTime, viewModel.endTimeText, owner)
    }
}
