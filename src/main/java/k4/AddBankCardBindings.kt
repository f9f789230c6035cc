/*
 * Hand-written bindings for the bank card screens. Each class looks up its views by id when it is
 * constructed. Assigning a view model wires LiveData to TextViews through bindText and to
 * EditTexts in both directions through twoWay. Everything is observed through BindingBase.observe,
 * so the wiring works whether the lifecycle owner is set before or after the view model. Assigning
 * null registers nothing, because each helper returns early on a null LiveData.
 */
package k4

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.MutableLiveData
import com.mibevo.mall.R
import u6.AddBankCardViewModel

/** 输入框与 LiveData 双向同步 */
internal fun BindingBase.twoWay(editText: EditText, data: MutableLiveData<String>?, observe: (MutableLiveData<String>, (String) -> Unit) -> Unit) {
    // The caller supplies how to observe; every call here forwards to BindingBase.observe, so view
    // updates wait for the lifecycle owner.
    if (data == null) return
    // Writes only when the text differs from the current value, which stops setText from echoing
    // back as another change; a null Editable is stored as an empty string.
    editText.doAfterTextChanged { if (data.value != it?.toString()) data.value = it?.toString() ?: "" }
    // The field is only reset when its text differs, so a value that came from typing is not set
    // again, which would move the cursor.
    observe(data) { if (editText.text.toString() != it) editText.setText(it) }
}

/** layout/fragment_add_bank_card_for_person（个人人民币账号） */
class AddBankCardForPersonBinding(root: View) : BindingBase(root) {
    /**
     * find casts to the declared type, so a view of another type at that id fails as soon as the
     * binding is constructed.
     */
    val toolbar: Toolbar = find(R.id.toolbar)
    val tvOwnerName: TextView = find(R.id.tv_owner_name)
    val tvIdNumber: TextView = find(R.id.tv_id_number)
    val etCardNo: EditText = find(R.id.et_card_no)
    val tvTerritoryBank: TextView = find(R.id.tv_territory_bank)
    val etBranchName: EditText = find(R.id.et_branch_name)
    val blockTerritoryBankBranchAddress: View = find(R.id.block_territory_bank_branch_address)
    val tvArea: TextView = find(R.id.tv_area)
    val tvSave: TextView = find(R.id.tv_save)

    var vm: AddBankCardViewModel? = null
        set(value) {
            field = value
            // The owner, ID number, bank and area are display-only, while the card number and
            // branch name are editable and kept in sync in both directions.
            bindText(tvOwnerName, value?.ownerName)
            bindText(tvIdNumber, value?.idNumber)
            bindText(tvTerritoryBank, value?.bankName)
            bindText(tvArea, value?.areaText)
            twoWay(etCardNo, value?.cardNo) { d, f -> observe(d, f) }
            twoWay(etBranchName, value?.branchName) { d, f -> observe(d, f) }
        }
}

/** layout/fragment_add_bank_card_overseas（外币账号） */
class AddBankCardBinding(root: View) : BindingBase(root) {
    val titleBar: Toolbar = find(R.id.title_bar)
    val tvCurrency: TextView = find(R.id.tv_currency)
    val etOwnerName: EditText = find(R.id.et_owner_name)
    val etCardNo: EditText = find(R.id.et_card_no)
    val etBankName: EditText = find(R.id.et_bank_name)
    val ivAbroadHint: ImageView = find(R.id.iv_abroad_hint)
    val tvSave: TextView = find(R.id.tv_save)

    private var viewModel: AddBankCardViewModel? = null

    fun setViewModel(value: AddBankCardViewModel?) {
        // The view model comes in through a method here rather than a property. The currency is
        // shown read-only, and the owner, card number and bank name are two-way.
        viewModel = value
        bindText(tvCurrency, value?.inputCurrencyName)
        twoWay(etOwnerName, value?.inputOwnerName) { d, f -> observe(d, f) }
        twoWay(etCardNo, value?.inputCardNo) { d, f -> observe(d, f) }
        twoWay(etBankName, value?.inputBankName) { d, f -> observe(d, f) }
    }
}

/** layout/dialog_class_picker（选择开户银行） */
class DialogClassPickerBinding(root: View) : BindingBase(root) {
    val ivClose: ImageView = find(R.id.iv_close)
    val etSearch: EditText = find(R.id.et_search)
    val ivClearSearchBox: ImageView = find(R.id.iv_clear_search_box)
}

/** layout/fragment_bank_card_company（对公账号） */
class FragmentBankCardCompanyBinding(root: View) : BindingBase(root) {
    val toolbar: Toolbar = find(R.id.toolbar)
    val etOwnerName: EditText = find(R.id.et_owner_name)
    val etCardNo: EditText = find(R.id.et_card_no)
    val tvTerritoryBank: TextView = find(R.id.tv_territory_bank)
    val etBranchName: EditText = find(R.id.et_branch_name)
    val blockTerritoryBankBranchAddress: View = find(R.id.block_territory_bank_branch_address)
    val tvArea: TextView = find(R.id.tv_area)
    val etBankAddress: EditText = find(R.id.et_bank_address)
    val tvFeedback: TextView = find(R.id.tv_feedback)
    val tvSave: TextView = find(R.id.tv_save)

    var viewModel: u6.BankCardCompanyViewModel? = null
        set(value) {
            field = value
            // The bank and area are filled from the view model, while the owner, card number,
            // branch and address are edited in place.
            bindText(tvTerritoryBank, value?.bankName)
            bindText(tvArea, value?.areaText)
            twoWay(etOwnerName, value?.ownerName) { d, f -> observe(d, f) }
            twoWay(etCardNo, value?.cardNo) { d, f -> observe(d, f) }
            twoWay(etBranchName, value?.branchBankName) { d, f -> observe(d, f) }
            twoWay(etBankAddress, value?.bankAddress) { d, f -> observe(d, f) }
        }
}
