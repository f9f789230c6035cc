package databinding

import android.view.View
import androidx.lifecycle.LifecycleOwner
import app.gift.EditGiftViewModel
import com.mibevo.mall.R

/**
 * 赠品编辑页（app_fragment_add_gift）的输入项：名称、每人限领、领取有效期与所选商品名，
 * 与 EditGiftViewModel 双向绑定（输入写回 LiveData，LiveData 的值显示到输入框）。
 */
object GiftFormFields {

    @JvmStatic
    fun bind(root: View, viewModel: EditGiftViewModel, owner: LifecycleOwner) {
        edit(root.findViewById(R.id.et_activity_name), viewModel.activityName, owner)
        edit(root.findViewById(R.id.et_per_limit), viewModel.perLimit, owner)
        edit(root.findViewById(R.id.et_receive_time_limit), viewModel.receiveTimeLimit, owner)
        text(root.findViewById(R.id.tv_spu_name), viewModel.spuName, owner)
    }
}
