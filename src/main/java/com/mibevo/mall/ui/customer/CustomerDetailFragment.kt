/*
 * Shows one buyer's detail screen for a seller. init copies the buyer id from the navigation
 * arguments into the view model, and the click handlers, the two pager pages and both dialogs all
 * read it from there. Labels, points and the forbid switch come from the data-bound view model.
 * Results from the label, rights-card and points screens arrive in initObserver and trigger a
 * reload through initLifecycle. Points and remark edits run in bottom-aligned dialogs that call
 * suspend view model methods in lifecycleScope, and a forbid-switch change is announced on the
 * event bus only when the fragment pauses.
 */
package com.mibevo.mall.ui.customer

import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mibevo.mall.R
import com.mibevo.mall.repository.entity.LabelEntity
import com.mibevo.mall.ui.message.ConversationFragment
import kotlinx.coroutines.launch
import app.databinding.CodeInputBinding
import android.widget.EditText
import android.widget.TextView
import app.databinding.DialogCustomerSetIntegralBinding
import com.jeremyliao.liveeventbus.LiveEventBus
import app.databinding.ProductDetailBinding
import app.base.ui.BaseStatusFragment
import app.dialog2.BaseDialogFragment
import app.dialog2.BindingViewConverter
import app.login.navigation.SellerNavDirections
import app.util.navigateSafely
import r7.onClick
import app.util.parseIntOrDefault
import app.util.showShortToast
import app.buyer.label.CustomerDetailFragmentArgs
import app.buyer.label.CustomerDetailViewModel
import app.buyer.label.LabelAdapter2
import app.orderlist.OrderListFragment as CustomerRecordFragment
import app.orderlist.FootprintFragment
import tabs.TabItemAdapter
import com.mibevo.mall.ui.customer.UsableRightsCardFragment.Navigator.navigateToUsableRightsCard

/**
 * 客户详情-客户信息
 * */
class CustomerDetailFragment : BaseStatusFragment<ProductDetailBinding, CustomerDetailViewModel>() {
    override val viewModel: CustomerDetailViewModel by viewModels()
    override val layoutId: Int
        get() = R.layout.app_fragment_customer_detail
    private val args by navArgs<CustomerDetailFragmentArgs>()
    private val labelAdapter = LabelAdapter2()
    /**
     * Lazy, so it is first created in initViewPager, after init has set buyerId. Position 0 gives
     * the order record list and any other position gives the footprint list, so a title beyond the
     * second would also map to footprints. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the
     * visible page reaches RESUMED, while the others stay STARTED.
     */
    private val tabPagerAdapter: FragmentStatePagerAdapter by lazy {
        object : FragmentStatePagerAdapter(
            childFragmentManager,
            FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
        ) {
            override fun getItem(position: Int): Fragment {
                return if (position == 0) CustomerRecordFragment.newInstance(viewModel.buyerId) else FootprintFragment.newInstance(
                    viewModel.buyerId
                )

            }

            override fun getCount(): Int = viewModel.tabTitles.size
        }
    }

    override fun initObserver() {
        // A successful load refreshes the label row from viewModel.tags. A failed load leaves the
        // previously shown labels in place.
        viewModel.customerDetail.observe(this, Observer {
            if (it.isSuccess) {
                labelAdapter.setNewData(viewModel.tags)
            }
        })

        // Labels chosen on the edit screen replace the current ones as a mutable copy in
        // viewModel.tags, the same list that is handed to EditLabelFragment on the next edit.
        observeSavedState("tag_selected_label") { it: List<LabelEntity> ->
            viewModel.tags = it.toMutableList()
            labelAdapter.setNewData(viewModel.tags)
        }

        observeSavedState("tag_setting_rights_card_success") { success: Boolean ->
            if (success) {
                initLifecycle()
            }
        }

        // Besides reloading, this passes the result on under the same key with the buyer id, just
        // as the points dialog here does on success.
        observeSavedState("tag_setting_integral_success") { success: Boolean ->
            if (success) {
                initLifecycle()
                sendResult("tag_setting_integral_success", viewModel.buyerId)
            }
        }
    }

    private fun initLabelList() {
        binding.rvLabels.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.rvLabels.adapter = labelAdapter
    }

    private fun initTabLayout() {
        binding.tabLayout.tabMode = 1
        // Tapping a tab only moves the pager. The pager-to-tab direction is wired later in
        // initViewPager through setViewPager.
        binding.tabLayout.contentAdapter = TabItemAdapter(
            binding.tabLayout,
            viewModel.tabTitles,
            20.0f
        ) { _, position ->
            binding.viewPager.setCurrentItem(position)
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        binding.setViewModel(viewModel)
        // This must run before anything reads buyerId: the click handlers below and the lazy pager
        // adapter created by initViewPager at the end of this method.
        viewModel.buyerId = args.buyerId
        binding.blockCustomerInfo.onClick {
            CustomerInfoFragment.start(navController, viewModel.buyerId)
        }
        binding.ivEditRemark.onClick {
            showEditRemarkDialog()
        }
        binding.ivEditLabel.onClick {
            EditLabelFragment.navigateToEdit(navController, viewModel.tags, viewModel.buyerId)
        }
        binding.tvRightsCardNum.onClick {
            navController.navigateToUsableRightsCard(viewModel.buyerId)
        }
        binding.tvIntegralNum.onClick {
            UsableIntegralFragment.navigateToIntegral(navController, viewModel.buyerId)
        }
        binding.tvCouponNum.onClick {
            UsableCouponFragment.navigateToUsableCoupons(navController, viewModel.buyerId)
        }
        binding.tvSettingIntegral.onClick {
            showModifyNumDialog()
        }
        binding.tvToChat.onClick {
            ConversationFragment.launch(navController, viewModel.buyerId)
        }
        binding.forbidSwitch.onClick {
            // The Boolean result of updateForbidStatus decides whether the switch keeps its new
            // value. A true result leaves it for onPause to compare against viewModel.forbidden.
            lifecycleScope.launch {
                viewModel.updateForbidStatus().let {
                    // Revert the switch when the update fails
                    if (!it) {
                        viewModel.forbidSwitch.value = !viewModel.forbidSwitch.value!!
                    }
                }
            }
        }

        with(binding.tvPoints) {
            // Each of the two text views loads its own Typeface from the same asset file.
            typeface = Typeface.createFromAsset(context.assets, "Silom.ttf")
            letterSpacing = -0.18f
        }

        with(binding.tvAmount) {
            typeface = Typeface.createFromAsset(context.assets, "Silom.ttf")
            letterSpacing = -0.18f
        }
        initLabelList()
        initTabLayout()
        initViewPager()
    }

    private fun initViewPager() {
        // A limit equal to the tab count keeps every page alive once it is created, so switching
        // tabs does not rebuild the lists.
        binding.viewPager.offscreenPageLimit = viewModel.tabTitles.size
        binding.viewPager.adapter = tabPagerAdapter
        binding.tabLayout.setViewPager(binding.viewPager)
    }

    private fun showModifyNumDialog() {
        BaseDialogFragment(
            R.layout.app_dialog_customer_set_integral,
            object : BindingViewConverter<DialogCustomerSetIntegralBinding>() {
                override fun convert(
                    dialogView: View,
                    dialogBinding: DialogCustomerSetIntegralBinding,
                    dialog: DialogFragment
                ) {
                    dialogView.findViewById<TextView>(R.id.btn_cancel).setOnClickListener { dialog.dismiss() }
                    dialogView.findViewById<TextView>(R.id.btn_confirm).setOnClickListener {
                        // Both fields are read when confirm is tapped, not when the dialog opens.
                        val numStr = dialogView.findViewById<EditText>(R.id.et_num).text
                        val reasonStr = dialogView.findViewById<EditText>(R.id.et_reason).text

                        val num = numStr.toString()
                        // Checks run in order and stop at the first failure with a toast. For
                        // example, "12a" fails the integer test and "1000000000" fails the upper
                        // bound, while "-5" passes all three number checks because only an upper
                        // bound is compared.
                        if (num.isEmpty()) {
                            "请输入数量".showShortToast()
                            return@setOnClickListener
                        }
                        if (!num.isInteger()) {
                            "数量仅支持整数".showShortToast()
                            return@setOnClickListener
                        }
                        // The comparison uses BigInteger, so digit strings longer than Int or Long
                        // allow still compare without overflow.
                        if (num.toBigInteger() > 999999999.toBigInteger()) {
                            "数量最大值不能大于999999999".showShortToast()
                            return@setOnClickListener
                        }
                        if (reasonStr.isEmpty()) {
                            "请输入变更原因".showShortToast()
                            return@setOnClickListener
                        }
                        if (reasonStr.length < 2) {
                            "原因需大于等于2个字".showShortToast()
                            return@setOnClickListener
                        }

                        // When modifyIntegral returns false the dialog stays open. When it returns
                        // true, the detail reloads, the result is sent with the buyer id, and the
                        // dialog closes.
                        lifecycleScope.launch {
                            val rt = viewModel.modifyIntegral(
                                numStr.toString(),
                                reasonStr.toString()
                            )
                            if (rt) {
                                initLifecycle()
                                sendResult("tag_setting_integral_success", viewModel.buyerId)
                                dialog.dismiss()
                            }
                        }
                    }
                }

            },
            gravity = Gravity.BOTTOM,
            dimAmount = 0.5f
        ).show(childFragmentManager)
    }

    private fun showEditRemarkDialog() {
        BaseDialogFragment(
            R.layout.app_dialog_customer_set_remark,
            object : BindingViewConverter<CodeInputBinding>() {
                override fun convert(
                    dialogView: View,
                    dialogBinding: CodeInputBinding,
                    dialog: DialogFragment
                ) {
                    // The input starts with the current remark. titleText acts as cancel and
                    // subtitleText as save.
                    dialogBinding.input.setText(viewModel.remark.value)
                    dialogBinding.titleText.setOnClickListener {
                        dialog.dismiss()
                    }
                    dialogBinding.subtitleText.setOnClickListener {
                        lifecycleScope.launch {
                            viewModel.saveRemark(
                                dialogBinding.input.text.toString().trim()
                            ).let {
                                if (it) {
                                    // The local remark changes only after saveRemark succeeds,
                                    // using the same trimmed text that was saved. On failure the
                                    // dialog stays open.
                                    viewModel.remark.value = dialogBinding.input.text.toString()
                                        .trim()
                                    "设置成功".showShortToast()
                                    dialog.dismiss()
                                }
                            }
                        }
                    }
                }
            },
            gravity = Gravity.BOTTOM,
            dimAmount = 0.5f
        ).show(childFragmentManager)
    }

    override fun onPause() {
        super.onPause()
        // Comparing the switch with the last recorded state makes the bus event fire once per
        // change. For example, with forbidden false and the switch turned on, the first pause
        // records true and posts the buyer id, and later pauses post nothing until the switch
        // changes again.
        if (viewModel.forbidSwitch.value!! != viewModel.forbidden) {
            viewModel.forbidden = viewModel.forbidSwitch.value!!
            LiveEventBus.get("BUS_UPDATE_CUSTOMER_DATA", String::class.java).post(viewModel.buyerId)
        }
    }

    override fun initLifecycle() {
        // Reloads the detail. It is also called directly after points or rights-card changes so
        // the shown figures refresh.
        viewModel.loadCustomerDetail()
    }

    companion object {

        /**
         * All three helpers navigate to the same toBuyer destination with the buyer id and do
         * nothing when the controller is null. apply and let differ only in how the controller is
         * referenced.
         */
        fun navigateToBuyer(controller: NavController?, buyerId: String) {
            controller?.apply {
                navigateSafely(SellerNavDirections.toBuyer(buyerId))
            }
        }

        fun navigateToBuyerDetail(controller: NavController?, buyerId: String) {
            controller?.let {
                it.navigateSafely(SellerNavDirections.toBuyer(buyerId))
            }
        }

        fun navigateToBuyerInfo(controller: NavController?, buyerId: String) {
            controller?.apply {
                navigateSafely(SellerNavDirections.toBuyer(buyerId))
            }
        }
    }


}

/** Whole-number check of the points dialog; a leading minus sign takes points off. */
private fun String.isInteger(): Boolean = matches(Regex("-?\\d+"))
