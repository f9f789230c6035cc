/*
 * Lets the user verify a code by hand through the shared VerifyCodeViewModel, whose clicks load
 * verification types or submit the code. A successful type load opens a single-choice picker whose
 * selection fills the view model's type, keyword, label and hint fields. A successful verification
 * opens an order or rights detail screen, chosen by the returned type.
 */
package com.mibevo.mall.ui.verify

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import app.base.ui.BaseStatusFragment
import com.mibevo.mall.R
import app.databinding.VerifyManualBinding
import app.share.DialogHelper
import app.share.MultipleSelectEntity
import app.util.singleClick
import app.verify2.VerifyCodeViewModel

class VerifyManualFragment : BaseStatusFragment<VerifyManualBinding, VerifyCodeViewModel>() {
    override val viewModel by viewModels<VerifyCodeViewModel>()

    override fun createViewModel() = viewModel

    @LayoutRes
    override fun getLayoutId(): Int {
        return R.layout.app_fragment_verify_manual
    }

    override fun init(savedInstanceState: Bundle?) {
        requireBinding().setViewModel(viewModel)
        requireBinding().tvVerifyRecord.singleClick { VerifyRecordFragment.navigateToVerifyRecord(navController) }
        requireBinding().tvVerifyType.singleClick { viewModel.loadTypes() }
        requireBinding().tvVerify.singleClick { viewModel.verifyCode() }
    }

    override fun initObserver() {
        viewModel.typeListLiveData.observe(this) {
            if (it.isSuccess) showTypePicker()
        }
    }

    override fun onPageShow() {
        // Registered each time the page shows; tryConsume lets each verification result be handled
        // once, so observing again does not repeat the navigation.
        viewModel.verifyLiveData.observe(viewLifecycleOwner) {
            if (!it.tryConsume()) return@observe
            if (it.isSuccess) {
                it.data?.run {
                    // Type "1" opens the order detail and "2" the rights detail, passing id and
                    // furtherType; any other type keeps the user on this page.
                    when (type) {
                        "1" -> VerifyOrderDetailFragment.navigateToOrder(navController, id, furtherType, false)
                        "2" -> VerifyRightsFragment.navigateToVerifyDetail(navController, id, furtherType)
                    }
                }
            }
        }
    }

    companion object {
        fun navigate(navController: NavController?) {
            navController?.navigate(VerifyOrderFragmentDirections.actionVerifyManual())
        }
    }

    private fun showTypePicker() {
        val text = "请选择核销类型"
        val displayedRange = viewModel.typeList.map { MultipleSelectEntity(id = it.type, title = it.name) }
        // Preselects the entry whose id matches the current typeField, or -1 when none matches,
        // such as before any choice.
        val indexOfFirst = displayedRange.indexOfFirst { it.id == viewModel.typeField.value }

        DialogHelper.showSingleSelectDialog(text, displayedRange, indexOfFirst) { data, _ ->
            val item = viewModel.typeList.firstOrNull { it.type == data.id }
            item?.apply {
                viewModel.typeField.value = item.type
                viewModel.keywordField.value = item.name
                viewModel.codeLabel.value = item.hintName
                viewModel.blankMessage.value = item.hint
            }
        }.show(childFragmentManager)
    }
}
