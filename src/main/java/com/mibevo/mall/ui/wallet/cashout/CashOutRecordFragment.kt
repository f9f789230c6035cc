/*
 * Shows a paged list of cash-out records that can be filtered by status and by month. Every filter
 * change, and the reset button, first updates the view model's status or timestamp and then calls
 * loadFirstPage, which resets the list position and requests records again. Results come back
 * through the records LiveData, whose observer clears loading views and passes the data to
 * handleEmptyState with a retry callback. Reaching the end of the list calls the view model's
 * refresh through the adapter's load-more listener.
 */
package com.mibevo.mall.ui.wallet.cashout

import android.os.Bundle
import android.util.TypedValue
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import com.mibevo.mall.R
import h4.AppRoutes
import i4.BaseVmFragment
import i4.handleEmptyState
import java.util.Calendar
import k4.CashOutRecordFragmentBinding
import l7.RecordItemDecoration
import app.bootstrap.AppContext
import app.util.removeLoadingViews as finishLoading
import app.util.navigateSafely as nav
import r7.resetPosition
import r7.setOnClickThrottleFirstListener
import r7.withDateFields
import v6.CashOutRecordAdapter
import v6.CashOutRecordViewModel
import w6.LabelKVResponse
import w6.getHttpStateSinglePickerDialog
import w6.getMonthPickerDialog

class CashOutRecordFragment : BaseVmFragment<CashOutRecordFragmentBinding, CashOutRecordViewModel>() {

    companion object {
        /**
         * A null controller makes this a no-op.
         */
        fun navigateToRecord(navController: NavController?) {
            navController?.nav(AppRoutes.toCashOutRecord())
        }
    }

    override val viewModel: CashOutRecordViewModel by viewModels()

    override val layoutId = R.layout.fragment_cash_out_record

    private val decorationBuilder = RecordItemDecoration()
    private val adapter = CashOutRecordAdapter()

    override fun observeData() {
        // The fragment itself is the lifecycle owner, and the safe call on bindingOrNull skips
        // finishLoading when no binding exists.
        viewModel.records.observe(this) {
            bindingOrNull?.rv?.finishLoading()
            // Passes the list, adapter, a retry lambda that fetches records again, and the
            // empty-state image and text.
            it.handleEmptyState(
                null,
                binding.rv,
                adapter,
                { viewModel.getRecords() },
                R.drawable.ic_cash_out_record_empty,
                "暂无提现记录"
            )
        }
    }

    /**
     * Shared entry point for every filter change and the reset, so each new query starts from a
     * reset list position.
     */
    override fun loadFirstPage() {
        binding.rv.resetPosition()
        viewModel.getRecords()
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.llRecord.elevation = 0f
        binding.viewModel = viewModel
        initClickListeners()
        initRecycler()
    }

    private fun initClickListeners() {
        binding.rlStatus.setOnClickThrottleFirstListener {
            showStatusPicker()
        }
        binding.rlTime.setOnClickThrottleFirstListener {
            showTimePicker()
        }
        /* 重置筛选条件 */
        binding.tvReset.setOnClickThrottleFirstListener {
            // A timestamp of 0L is what showTimePicker treats as "no month chosen", so the picker
            // reopens at the current time.
            viewModel.setUpStatus("")
            viewModel.timestamp = 0L
            // postValue queues the change instead of setting it at once, unlike the direct
            // timestamp assignment above.
            viewModel.selectedTime.postValue("")
            binding.tvStatusFilter.text = "提现状态"
            binding.tvTimeFilter.text = "选择月份"
            loadFirstPage()
        }
    }

    private fun initRecycler() {
        // Converts dp to pixels and truncates, e.g. at density 3.0, 40dp becomes 120px and 12dp
        // becomes 36px.
        binding.rv.addItemDecoration(
            decorationBuilder.setHeaderHeight(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 40f, AppContext.getContext().resources.displayMetrics
                ).toInt()
            ).setHeaderPadding(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 12f, AppContext.getContext().resources.displayMetrics
                ).toInt()
            ).setHeaderProvider(viewModel.cashOutRecAdapalyPosition)
        )
        binding.rv.adapter = adapter
        adapter.loadMoreModule.setOnLoadMoreListener { viewModel.refresh() }
    }

    private fun showStatusPicker() {
        val statuses = viewModel.statusLabelsFilterResponse()
        // indexOfFirst gives -1 when the current status matches no label, e.g. the empty value set
        // by reset.
        val checkedIndex = viewModel.statusLabelsFilterResponse().indexOfFirst {
            it.value == viewModel.selectedUpStatus
        }
        val onUpdateClickListener = { response: LabelKVResponse, _: Int ->
            if (viewModel.selectedUpStatus != response.value) {
                binding.tvStatusFilter.text = response.label
                viewModel.setUpStatus(response.value)
                loadFirstPage()
            }
        }
        val dialog = getHttpStateSinglePickerDialog("提现状态", statuses, checkedIndex, onUpdateClickListener)
        dialog.show(childFragmentManager)
    }

    private fun showTimePicker() {
        val calendar = Calendar.getInstance()
        // The first two fields of the current date bound the selectable range
        calendar.withDateFields { year, month, _, _, _, _ ->
            val timePickerDialog = getMonthPickerDialog(
                if (viewModel.timestamp == 0L) System.currentTimeMillis() else viewModel.timestamp,
                2019,
                1,
                year,
                month
            ) { time ->
                viewModel.timestamp = time
                // The picker callback only stores the time before reloading; the time label is not
                // set here.
                loadFirstPage()
            }
            timePickerDialog.show(childFragmentManager)
        }
    }

}
