/*
 * Binds the free-shipping header by hand while extending AddressFormBinding. The constructor
 * passes the header's views in the order AddressFormBinding expects, and the overrides at the end
 * turn off the generated data-binding machinery. setAddressModel observes the model with
 * lifecycleOwner, so the owner must be set first; otherwise the model is stored and nothing is
 * observed. The activity name is two-way, using the same equality guards as edit in FormFields,
 * and the other fields are one-way.
 */
package databinding

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import app.databinding.AddressFormBinding
import app.freeshipping.FreeShippingViewModel
import com.mibevo.mall.R

/**
 * app_header_add_free_shipping 的绑定（AddFreeShippingFragment 的列表头）：活动名称输入与
 * FreeShippingViewModel.activityName 双向绑定；活动时间类型、起止时间、配送方式单向显示。
 * 其余字段在这个布局里没有对应视图，指向同一个占位文本。
 */
class FreeShippingHeaderBinding(root: View) : AddressFormBinding(
    null, root, 0,
    root.findViewById(R.id.et_activity_name),
    root.findViewById(R.id.tv_activity_time),
    root.findViewById(R.id.tv_post_status),
    root.findViewById(R.id.tv_activity_time_prefix),
    root.findViewById(R.id.tv_end_time),
    root.findViewById(R.id.tv_start_time),
    root.findViewById(R.id.tv_address_prefix),
    root.findViewById(R.id.tv_address_prefix),
    root.findViewById(R.id.tv_address_prefix),
    root.findViewById(R.id.tv_address)
) {
    init {
        // Tags the root with this binding, so DataBindingUtil.getBinding(root) returns this
        // object.
        setRootTag(root)
    }

    override fun setAddressModel(addressModel: FreeShippingViewModel?) {
        mAddressModel = addressModel
        val owner = lifecycleOwner
        // With a null model or no owner, only the stored reference changes.
        if (addressModel == null || owner == null) return
        // The flag is matched against validityOptions by id, and the matching title is shown; with
        // no match the text becomes empty.
        addressModel.alwaysEffectiveFlag.observe(owner) { flag ->
            titleText.text = addressModel.validityOptions.firstOrNull { it.id == flag }?.title.orEmpty()
        }
        text(postalText, addressModel.startTimeText, owner)
        text(addressText, addressModel.endTimeText, owner)
        text(subtitleText, addressModel.deliveryTypeStr, owner)
        text(actionText, addressModel.promotionOverlayStr, owner)
        // Writes to the input only when the text differs, so the watcher below does not write the
        // same value back.
        addressModel.activityName.observe(owner) { if (keywordInput.text.toString() != it.orEmpty()) keywordInput.setText(it.orEmpty()) }
        keywordInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val text = s?.toString().orEmpty()
                // The model is updated only on a real change, which ends the loop with the
                // observer above.
                if (addressModel.activityName.value != text) addressModel.activityName.value = text
            }
        })
    }

    /**
     * A member copy of the top-level text in FormFields; calls in this class resolve to this one.
     */
    private fun text(view: TextView, data: LiveData<String>, owner: LifecycleOwner) {
        data.observe(owner) { view.text = it.orEmpty() }
    }

    /**
     * This and the overrides below report no variables or changes and run nothing, so the
     * data-binding framework never rebinds these views over the manual wiring.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun executeBindings() {}

    override fun invalidateAll() {}

    override fun hasPendingBindings(): Boolean = false
}
