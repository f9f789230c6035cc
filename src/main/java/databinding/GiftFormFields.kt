package databinding

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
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

    private fun text(view: TextView, data: LiveData<String>, owner: LifecycleOwner) {
        data.observe(owner) { view.text = it.orEmpty() }
    }

    private fun edit(view: EditText, data: MutableLiveData<String>, owner: LifecycleOwner) {
        data.observe(owner) { if (view.text.toString() != it.orEmpty()) view.setText(it.orEmpty()) }
        view.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val text = s?.toString().orEmpty()
                if (data.value != text) data.value = text
            }
        })
    }
}
