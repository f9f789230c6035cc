/*
 * Shows the form for entering or viewing a person's bank account and connects its inputs to
 * AddBankCardViewModel. Navigation arguments seed the view model in onCreate, and loadData then
 * fills the form from a passed card. initView attaches the throttled click listeners in this
 * package, which call back into the view model. The view model's results drive the screen: a
 * successful save pops back with a result, a loaded class list opens a searchable bottom picker,
 * and loaded areas open a three-level address picker. Keyboard height from an activity-scoped view
 * model lifts the save button, and when the keyboard closes, focus is cleared so the card number
 * lookup runs.
 */
package com.mibevo.mall.ui.wallet.bankcard

import android.content.Context
import android.os.Bundle
import android.text.InputFilter
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.navArgs
import com.mibevo.mall.R
import com.mibevo.mall.repository.entity.AreaEntity
import com.mibevo.mall.repository.entity.BankCardEntity
import com.solbebex.baselib.widget.recyclerview.MaxHeightRecyclerView
import h4.BankCardArgsBuilder
import ui.home.MineViewModel as ActivityShareViewModel
import i4.BaseVmFragment
import k4.AddBankCardForPersonBinding
import k4.DialogClassPickerBinding
import app.bootstrap.AppContext
import app.common.state.UiModel as Resource
import q7.observeEvent
import app.util.NavigationUtils as NavigationHelper
import app.util.RegexInputFilter
import r7.screenHeight
import r7.showToast
import app.dialog2.BindingViewConverter as BindingDialogCallback
import app.dialog2.BaseDialogFragment as CustomDialogBuilder
import u6.AddBankCardArgs
import u6.AddBankCardViewModel
import u6.ClassAdapter
import app.share.DialogHelper

/**
 * 个人添加银行卡
 */
class AddBankCardForPersonFragment : BaseVmFragment<AddBankCardForPersonBinding, AddBankCardViewModel>() {

    override val layoutId = R.layout.fragment_add_bank_card_for_person

    /**
     * Scoped to this fragment, unlike the activity-wide view model fetched in
     * observeKeyboardHeight; it is public so the listener classes can call it.
     */
    override val viewModel: AddBankCardViewModel by viewModels()

    private val args by navArgs<AddBankCardArgs>()

    /**
     * Public so ClassSearchWatcher can replace its list while the picker is open.
     */
    val classAdapter = ClassAdapter()

    /**
     * The arguments are copied in here rather than in loadData, so a card passed in args is
     * already set when loadData reads viewModel.bankCard.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.ownerName.value = args.name
        viewModel.idNumber.value = args.idNumber
        viewModel.bankCard = args.bankCard
    }

    override fun observeData() {
        viewModel.saveResult.observe(this, ::onSaveResult)
        // Observed as a one-shot event, so the picker opens once per load rather than again on
        // every re-observation; failures open nothing.
        viewModel.classListResult.observeEvent(this) {
            if (it.isSuccess) showClassPicker()
        }
        viewModel.areaResult.observe(this, ::onAreaResult)
    }

    override fun afterViewCreated() {
        // Posted so the lookup runs after the current UI pass, when the host activity is
        // reachable.
        binding.root.post { observeKeyboardHeight() }
    }

    override fun loadData() {
        // The passed card's fields are written after reset, so they are the values the form shows
        // in view mode.
        viewModel.reset()
        viewModel.bankCard?.let {
            viewModel.ownerName.value = it.ownerName
            viewModel.cardNo.value = it.cardNo
            viewModel.bankName.value = it.bankName
            viewModel.branchName.value = it.branchBankName
            viewModel.areaText.value = it.bankArea
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.vm = viewModel

        // A non-null bankCard means view mode, so the title reads "view" instead of "add".
        binding.toolbar.title = if (viewModel.bankCard == null) "添加银行账号" else "查看银行账号"

        // The card number is capped at 37 characters, and the RegexInputFilter is given a
        // digits-or-space pattern.
        binding.etCardNo.filters = arrayOf(
            InputFilter.LengthFilter(37),
            RegexInputFilter(Regex("[0-9 ]"))
        )
        // Leaving this field is what triggers the bank name lookup; updateSaveMargin also causes
        // that when the keyboard closes.
        binding.etCardNo.setOnFocusChangeListener { _, hasFocus -> onCardNoFocusChanged(hasFocus) }
        binding.tvTerritoryBank.setOnClickListener(
            TerritoryBankClickListener(500L, binding.tvTerritoryBank, this)
        )
        binding.blockTerritoryBankBranchAddress.setOnClickListener(
            BranchAddressClickListener(500L, binding.blockTerritoryBankBranchAddress, this)
        )
        binding.tvSave.setOnClickListener(SaveClickListener(500L, binding.tvSave, this))
    }

    private fun onSaveResult(it: Resource<Any>) {
        // Only success is handled here; on failure the screen stays open. The result tag lets the
        // previous screen know a card was saved.
        if (it.isSuccess) {
            it.data.showToast()
            setNavResult("tag_add_success", true)
            navController?.popBackStack()
        }
    }

    private fun onAreaResult(it: Resource<List<AreaEntity>?>) {
        if (it.isSuccess) {
            // 三级地址
            val province = viewModel.areas.find { a -> a.id == viewModel.provinceId }
            val city = province?.children?.find { a -> a.id == viewModel.cityId }
            val district = city?.children?.find { a -> a.id == viewModel.districtId }
            val provinceText = province?.name ?: ""
            val cityText = city?.name ?: ""
            val districtText = district?.name ?: ""
            DialogHelper.createAreaPickerDialog(
                provinceText,
                cityText,
                districtText,
                viewModel.areas
            ) { e ->
                // 保存地址编码
                try {
                    // The callback list is read by index 0 to 2; with fewer than three entries,
                    // indexing throws. The catch then keeps whatever ids were already assigned,
                    // and areaText is still updated.
                    viewModel.provinceId = e[0]?.id ?: ""
                    viewModel.cityId = e[1]?.id ?: ""
                    viewModel.districtId = e[2]?.id ?: ""
                    // The area code is taken from the district level only.
                    viewModel.areaCode = e[2]?.code ?: ""
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // The names are joined with commas, e.g. picks A, B, C become "A,B,C", and a null
                // entry adds an empty segment.
                viewModel.areaText.postValue(e.joinToString(",") { it?.name ?: "" })
            }.show(childFragmentManager)
        }
    }

    /**
     * 监听键盘高度
     */
    private fun observeKeyboardHeight() {
        nActivity?.run {
            // The factory is tied to the activity, so this returns the activity's shared instance
            // and its keyboardHeight. If nActivity is null, nothing is observed.
            ViewModelProvider(
                this,
                SavedStateViewModelFactory(AppContext.getContext(), this)
            ).get(ActivityShareViewModel::class.java)
        }?.let { viewModel ->
            viewModel.keyboardHeight.observe(viewLifecycleOwner, ::updateSaveMargin)
        }
    }

    /**
     * Converts dp to pixels and truncates, e.g. 10dp at density 3 gives 30px.
     */
    private fun Context.getDp(dp: Int) = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dp.toFloat(),
        resources.displayMetrics
    ).toInt()

    private fun updateSaveMargin(keyboardHeight: Int) {
        binding.tvSave.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            // The save button sits 10dp above the keyboard; with the keyboard closed, the margin
            // is just the 10dp.
            bottomMargin = keyboardHeight + AppContext.getContext().getDp(10)
        }
        // A height of 0 means the keyboard is hidden, and clearing focus then fires
        // onCardNoFocusChanged(false) for the card number field.
        if (keyboardHeight == 0) {
            // 清除焦点
            binding.root.findFocus()?.clearFocus()
        }
    }

    private fun onCardNoFocusChanged(hasFocus: Boolean) {
        // The lookup runs only when focus leaves a non-empty card number.
        if (!hasFocus && !viewModel.cardNo.value.isNullOrEmpty()) {
            viewModel.lookupBankName()
        }
    }

    // region 类别选择器

    private fun showClassPicker() {
        // Wires the close, search and clear controls, and caps the list at half the screen height
        // so long class lists scroll inside the sheet.
        val onDialog = object : BindingDialogCallback<DialogClassPickerBinding>() {
            override fun convert(
                contentView: View,
                binding: DialogClassPickerBinding,
                dialogFragment: DialogFragment
            ) {
                binding.ivClose.setOnClickListener(
                    DismissClickListener(500L, binding.ivClose, dialogFragment)
                )
                binding.etSearch.addTextChangedListener(
                    ClassSearchWatcher(
                        this@AddBankCardForPersonFragment,
                        binding
                    )
                )
                binding.ivClearSearchBox.setOnClickListener(
                    ClearSearchClickListener(500L, binding.ivClearSearchBox, binding)
                )
                contentView.findViewById<MaxHeightRecyclerView>(R.id.rv).apply {
                    maxHeight = (screenHeight() * 0.5f).toInt()
                }.setupClassList(dialogFragment)
            }
        }

        // A bottom sheet style dialog with the background dimmed to half.
        CustomDialogBuilder(
            R.layout.dialog_class_picker, onDialog, dimAmount = 0.5f, gravity = Gravity.BOTTOM
        ).show(childFragmentManager)
    }

    private fun MaxHeightRecyclerView.setupClassList(dialogFragment: DialogFragment) {
        // The full class list is restored each time the picker opens, so an earlier search filter
        // does not carry over.
        classAdapter.setList(viewModel.classes.toMutableList())
        classAdapter.setOnItemClickListener { _, _, p ->
            classAdapter.data[p].let {
                viewModel.bankName.postValue(it.name)
                viewModel.bankCode = it.code
            }
            dialogFragment.dismiss()
        }
        adapter = classAdapter
    }

    // endregion

    companion object Navigator {
        /**
         * 打开银行账号录入界面
         * @param controller NavController? 导航控制器
         * @param idNumber String 身份证号码
         * @param bankCard BankCardEntity? 银行账号实体类（传入时表示进入查看模式）
         */
        fun openAdd(controller: NavController?, idNumber: String, bankCard: BankCardEntity?) {
            // A null controller makes this a no-op. An empty name is passed, and a non-null
            // bankCard opens the screen in view mode.
            controller ?: return
            NavigationHelper.navigate(
                controller,
                BankCardArgsBuilder.actionToAddBankCardForPerson("", idNumber, bankCard)
            )
        }

        /**
         * 打开银行账号录入界面（有姓名）
         * @param controller NavController? 导航控制器
         * @param name String 所有者姓名
         * @param idNumber String 身份证号
         */
        fun openPrefilled(controller: NavController?, name: String, idNumber: String) {
            // A null controller makes this a no-op; passing null for the card keeps the screen in
            // add mode with the name prefilled.
            controller ?: return
            NavigationHelper.navigate(
                controller,
                BankCardArgsBuilder.actionToAddBankCardForPerson(name, idNumber, null)
            )
        }
    }
}
