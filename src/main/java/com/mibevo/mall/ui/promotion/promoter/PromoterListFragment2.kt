/*
 * Shows one page of promoter audit entries, filtered by a status taken from the fragment
 * arguments, with swipe refresh and load-more paging driven by the view model. The reject and
 * approve buttons on a row open a bottom dialog with that promoter's totals. Confirming sends the
 * decision through the view model and, on success, removes the row from the adapter. List results
 * arrive through auditResult, which binds the data, the empty state and a retry into the shared
 * refresh layout.
 */
package com.mibevo.mall.ui.promotion.promoter

import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.ui.BaseHomeModuleFragment
import app.base.ui.bindResult
import com.mibevo.mall.R
import app.config.AppContextHolder
import databinding.DialogPromoterAuditBinding
import app.databinding.RefreshListBinding8
import app.dialog2.BaseDialogFragment
import app.dialog2.BindingViewConverter
import kotlinx.coroutines.launch
import app.promoter.PromoterAuditAdapter
import app.promoter.PromoterAuditViewModel
import app.util.applySpan
import app.util.clickNoRepeat
import app.util.showShortToast
import ui.adapter.base.removeFirstWhere

class PromoterListFragment2 :
    BaseHomeModuleFragment<RefreshListBinding8, PromoterAuditViewModel>() {
    override val viewModel by viewModels<PromoterAuditViewModel>()
    private val adapter = PromoterAuditAdapter()
    override fun getLayoutId(): Int = R.layout.refresh_list_8

    override fun createViewModel(): PromoterAuditViewModel = viewModel

    companion object {
        /**
         * Stores the status under "tag_status", the key onCreate reads back; a fragment built
         * without this leaves auditStatus null.
         */
        fun newInstance(status: String): PromoterListFragment2 {
            val fragment = PromoterListFragment2()
            val bundle = Bundle()
            bundle.putString("tag_status", status)
            fragment.arguments = bundle
            return fragment
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Copied into the view model so its fetches can filter by this status.
        viewModel.auditStatus = arguments?.getString("tag_status")
    }

    override fun init(savedInstanceState: Bundle?) {
        setupViews()
    }

    fun setupViews() {
        requireBinding().refreshLayout.apply {
            setColorSchemeResources(R.color.colorPrimary)
            setOnRefreshListener {
                refreshData()
            }
        }
        requireBinding().recyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = this@PromoterListFragment2.adapter
        }
        // Each load-more request asks the view model for more data, while swipe refresh goes
        // through refresh instead.
        adapter.loadMoreModule.setOnLoadMoreListener {
            viewModel.fetchData()
        }
        // The clicked child's id picks the mode: tv_reject opens the dialog for rejection and
        // tv_appointment opens it for approval.
        adapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.tv_reject -> {
                    showAuditDialog(position, false)
                }
                R.id.tv_appointment -> {
                    showAuditDialog(position, true)
                }
            }
        }
    }

    /**
     * Shared by the swipe gesture and the empty-state retry button.
     */
    fun refreshData() {
        viewModel.refresh()
    }

    fun showAuditDialog(position: Int, pass: Boolean) {
        // Captured now so the confirm handler sends this row's ids even if the list changes while
        // the dialog is open.
        val item = adapter.data[position]
        BaseDialogFragment(
            viewConverter = object : BindingViewConverter<DialogPromoterAuditBinding>() {
                override fun convert(dialogView: View, dialogBinding: DialogPromoterAuditBinding, dialog: DialogFragment) {
                    dialogBinding.tvTitle.text = if (pass) "审核通过" else "审核不通过"
                    val context = AppContextHolder.instance.context
                    // Only the value part, for example "100元", gets the accent color, found by
                    // matching that substring inside the full text.
                    dialogBinding.tvAmount.text = SpannableString("累计消费金额：${adapter.data[position].transactionAmountTotal}元").applySpan(
                        ForegroundColorSpan(ContextCompat.getColor(context,R.color.colorAccent)),"${adapter.data[position].transactionAmountTotal}元"
                    )
                    dialogBinding.tvOrderCount.text = SpannableString("累计订单数：${adapter.data[position].orderTotal}笔").applySpan(
                        ForegroundColorSpan(ContextCompat.getColor(context,R.color.colorAccent)),"${adapter.data[position].orderTotal}笔"
                    )
                    // The reason label and input appear only when rejecting, matching the
                    // empty-reason check on confirm.
                    dialogBinding.tvReason.isVisible = !pass

                    dialogBinding.et.isVisible = !pass
                    dialogBinding.tvCancel.clickNoRepeat {
                        dialog.dismiss()
                    }
                    dialogBinding.tvConfirm.clickNoRepeat {
                        // A rejection needs a reason; the field's hint is shown when it is empty
                        if (!pass && dialogBinding.et.text.isEmpty()) {
                            showShortToast(dialogBinding.et.hint.toString())
                            return@clickNoRepeat
                        }
                        // Decision code "1" means pass and "2" means reject; the trimmed reason is
                        // sent either way and is empty when approving.
                        lifecycleScope.launch {
                            val result =
                                viewModel.checkAudit(if (pass) "1" else "2", dialogBinding.et.text.trim().toString()
                                    , item.id,item.buyerId)
                            // If the call fails the dialog stays open; on success the row is
                            // removed by id, not by position.
                            if (result) {
                                dialog.dismiss()
                                adapter.removeFirstWhere { it.id == item.id }
                            }
                        }
                    }
                }

            },
            gravity = Gravity.BOTTOM,
            layoutId = R.layout.dialog_promoter_audit,
            dimAmount = 0.5f
        ).show(childFragmentManager)
    }

    override fun onPageShow() {
        // Mirrors the view model's refreshing flag onto the spinner, tied to the view lifecycle.
        viewModel.refreshFlag.observe(viewLifecycleOwner) {
            requireBinding().refreshLayout.isRefreshing = it
        }
    }

    override fun initObserver() {
        // bindResult fills the adapter, or shows the empty-order image and text with a retry that
        // refreshes.
        viewModel.auditResult.observe(this) {
            it.bindResult(
                requireBinding().refreshLayout,
                recyclerView = requireBinding().recyclerView,
                adapter = adapter,
                imgEmptyRes = R.drawable.ic_empty_order,
                emptyString = getString(R.string.app_empty_list),
                clickRetryListener = View.OnClickListener {
                    refreshData()
                }
            )
        }

    }

}
