/*
 * Screen for adding a company bank account, or showing an existing one, backed by a
 * fragment-scoped BankCardCompanyViewModel. The entity from the navigation arguments is handed to
 * the view model in onCreate, and fillFormFromEntity copies its fields into the view model's
 * LiveData, which the data-bound layout displays. Clicks are forwarded to the view model, which
 * answers through LiveData events: showClassPickerEvent opens the bank picker, areaData opens the
 * area picker, and a successful saveResult returns to the previous screen. An activity-scoped view
 * model supplies the save button's bottom margin.
 */
package com.mibevo.mall.ui.wallet.bankcard

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.navArgs
import com.mibevo.mall.R
import com.mibevo.mall.repository.entity.BankCardEntity
import com.mibevo.mall.ui.mine.FeedbackFragment
import com.solbebex.baselib.widget.recyclerview.MaxHeightRecyclerView
import h4.BankCardArgsBuilder
import ui.home.MineViewModel as ActivityShareViewModel
import i4.BaseVmFragment
import k4.DialogClassPickerBinding
import k4.FragmentBankCardCompanyBinding
import app.bootstrap.AppContext
import app.util.NavigationUtils as NavigationHelper
import app.util.RegexInputFilter
import r7.ToastUtils
import app.dialog2.BindingViewConverter as BindingDialogCallback
import app.dialog2.BaseDialogFragment as CustomDialogBuilder
import u6.BankCardCompanyArgs
import u6.BankCardCompanyViewModel
import u6.ClassAdapter
import app.share.DialogHelper

/**
 * 企业 添加/编辑 银行账号
 *
 */
class AddBankCardForCompanyFragment : BaseVmFragment<FragmentBankCardCompanyBinding, BankCardCompanyViewModel>() {

    companion object {
        /**
         * Both entry points build directions with the same builder; passing a null entity, as
         * navigateToAdd does, is what selects add mode.
         */
        fun navigateToEdit(navController: NavController?, entity: BankCardEntity?) {
            navController?.let { NavigationHelper.navigate(it, BankCardArgsBuilder.createDirections(entity)) }
        }

        fun navigateToAdd(navController: NavController?) {
            navController?.let { NavigationHelper.navigate(it, BankCardArgsBuilder.createDirections(null)) }
        }
    }

    private val viewModelLazy: Lazy<BankCardCompanyViewModel> = viewModels()

    override val layoutId = R.layout.fragment_bank_card_company

    val navArgs: BankCardCompanyArgs by navArgs()

    /**
     * One adapter instance is reused each time the picker opens; convert replaces its data every
     * time the dialog is built.
     */
    private val classAdapter = ClassAdapter()

    override val viewModel: BankCardCompanyViewModel get() {
        return viewModelLazy.value
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A null entity leaves the screen in add mode, which also decides the toolbar title in
        // initView.
        viewModel.bankCardEntity = navArgs.entity
    }

    override fun observeViewModel() {
        // Only successful results are handled. The "tag_add_success" flag is set for the previous
        // destination before this screen is popped.
        viewModel.saveResult.observe(this) {
            if (it.isSuccess) {
                ToastUtils.showToast(it.message)
                setNavResult("tag_add_success", true)
                navController()?.popBackStack()
            }
        }

        viewModel.showClassPickerEvent.observe(this) {
            if (it.isSuccess) {
                showClassPicker()
            }
        }

        viewModel.areaData.observe(this) {
            if (!it.isSuccess) return@observe
            // Resolves the currently selected names by walking province, then city, then district
            // by id; a miss at any level leaves that level and all deeper ones as empty strings
            // for the picker.
            val provinceEntity = viewModel.areaList.firstOrNull { area -> area.id == viewModel.provinceId }
            val city = provinceEntity?.children?.firstOrNull { area -> area.id == viewModel.cityId }
            val districtEntity = city?.children?.firstOrNull { area -> area.id == viewModel.districtId }

            DialogHelper.createAreaPickerDialog(
                provinceEntity?.name ?: "",
                city?.name ?: "",
                districtEntity?.name ?: "",
                viewModel.areaList
            ) { arr ->
                try {
                    // If the picker returns fewer than three entries, indexing throws partway. For
                    // example, with two entries the province and city ids are set, and districtId
                    // and districtCode keep their old values.
                    viewModel.provinceId = arr[0]?.id ?: ""
                    viewModel.cityId = arr[1]?.id ?: ""
                    viewModel.districtId = arr[2]?.id ?: ""
                    viewModel.districtCode=arr[2]?.code?:""
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Runs even after a caught exception. Names are joined with commas, for example
                // "A,B,C", and a null entry becomes an empty segment.
                viewModel.areaText.postValue(arr.joinToString(",") { it?.name ?: "" })
            }.show(childFragmentManager)
        }
    }

    override fun onViewReady() {
        // Deferred to the root view's message queue. If there is no host activity, the margin
        // binding is skipped entirely.
        binding.root.post {
            val activityViewModel = getHostActivity()?.run {
                val factory = SavedStateViewModelFactory(AppContext.application(), this)
                ViewModelProvider(this, factory).get(ActivityShareViewModel::class.java)
            } ?: return@post

            // The margin is the activity's value plus 10dp converted to pixels. At density 3, an
            // incoming 20 becomes 20 + 30 = 50px. Reassigning layoutParams makes the change take
            // effect.
            activityViewModel.bottomMargin.observe(viewLifecycleOwner) {
                (binding.tvSave.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    bottomMargin = it + AppContext.application().resources.displayMetrics
                            .run { TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, this) }
                            .toInt()
                }.also { binding.tvSave.layoutParams = it }
            }
        }

    }

    override fun fillFormFromEntity() {
        // In add mode there is no entity and the form is left empty. Here values are set
        // synchronously, unlike the postValue calls used in the picker callbacks.
        val bankInfo = viewModel.bankCardEntity ?: return
        viewModel.ownerName.value = bankInfo.ownerName
        viewModel.cardNo.value = bankInfo.cardNo
        viewModel.bankName.value = bankInfo.bankName
        viewModel.branchBankName.value = bankInfo.branchBankName
        viewModel.areaText.value = bankInfo.bankArea
        viewModel.bankAddress.value = bankInfo.bankAddress
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.viewModel = viewModel
        binding.toolbar.title = viewModel.run { if (bankCardEntity == null) "添加银行账号" else "查看银行账号" }
        setClickListeners()
        // 过滤银行卡号输入框的字符
        binding.etCardNo.filters = arrayOf(
            // 限制输入字符串的最大长度为37个字符
            InputFilter.LengthFilter(37),
            // 使用正则表达式过滤器限制输入字符集合，这里允许数字和空格
            RegexInputFilter(Regex("[0-9 ]"))
        )

    }

    /**
     * Every handler goes through singleClick, so repeated taps within 500 ms are ignored.
     */
    fun setClickListeners() {
        binding.tvFeedback.singleClick {
            FeedbackFragment.navigate(navController())
        }
        binding.tvTerritoryBank.singleClick {
            viewModel.onTerritoryBankClick()
        }

        binding.blockTerritoryBankBranchAddress.singleClick {
            viewModel.onBranchAddressClick()
        }

        binding.tvSave.singleClick {
            viewModel.onSaveClick()
        }
    }


    /**
     * Builds a bottom-anchored dialog. convert wires the close button, the search box and the list
     * each time the dialog's view is bound.
     */
    fun showClassPicker() {
        val bindingCallback = object : BindingDialogCallback<DialogClassPickerBinding>() {
            override fun convert(dialogView: View, binding: DialogClassPickerBinding, dialog: DialogFragment) {
                binding.ivClose.singleClick {
                    dialog.dismiss()
                }

                binding.etSearch.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        // An empty trimmed query restores the full class list. Otherwise the list
                        // is filtered by case-sensitive substring match on the name and copied, so
                        // the adapter never holds the view model's list itself.
                        val key = s?.trim() ?: ""
                        if (key.isEmpty()) {
                            classAdapter.setNewData(viewModel.classes.toMutableList())
                        } else {
                            val list = viewModel.classes.filter { it.name.contains(key) }
                            classAdapter.setNewData(list.toMutableList())
                        }
                        binding.ivClearSearchBox.visibility = if (key.isBlank()) View.GONE else View.VISIBLE
                    }

                    override fun afterTextChanged(s: Editable?) {
                    }

                })
                binding.ivClearSearchBox.singleClick {
                    binding.etSearch.setText("")
                }
                val recyclerView: MaxHeightRecyclerView = dialogView.findViewById(R.id.rv)
                // Caps the list at half the screen height; shorter lists can be smaller.
                recyclerView.maxHeight = (ToastUtils.getScreenHeight() * 0.5f).toInt()
                classAdapter.apply {
                    setNewData(viewModel.classes.toMutableList())
                    setOnItemClickListener { _, _, position ->
                        with(data[position]) {
                            // The bank name is posted for the bound view, while classCode is
                            // assigned directly for the save request.
                            viewModel.bankName.postValue(name)
                            viewModel.classCode = code
                            dialog.dismiss()
                        }
                    }
                }
                recyclerView.adapter = classAdapter
            }
        }
        CustomDialogBuilder(
            R.layout.dialog_class_picker,
            bindingCallback,
            dimAmount = 0.5f,
            gravity = Gravity.BOTTOM
        ).show(childFragmentManager)
    }

}

/**
 * 点击防抖：在 [time] 毫秒内只响应一次点击
 */
private inline fun <T : View> T.singleClick(time: Long = 500, crossinline block: (T) -> Unit) {
    // Each call creates its own listener object, so each view keeps a separate lastClickTime. It
    // starts at 0, so the first click always passes.
    setOnClickListener(object : View.OnClickListener {
        private var lastClickTime = 0L

        override fun onClick(v: View?) {
            val currentTimeMillis = System.currentTimeMillis()
            // The comparison is strict: with the default 500, a click exactly 500 ms after the
            // last accepted one is still ignored.
            if (currentTimeMillis - lastClickTime > time) {
                lastClickTime = currentTimeMillis
                // block receives the view the listener was attached to, not the nullable v
                // argument.
                block(this@singleClick)
            }
        }
    })
}
