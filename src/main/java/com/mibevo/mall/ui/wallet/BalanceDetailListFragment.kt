/*
 * Shows a paged list of balance transactions, with a slide-in filter panel and a date picker, on
 * top of BalanceDetailViewModel. While the panel is open, filter choices live only in three
 * FilterTagAdapter instances and the edit texts. onFilterClick copies them into the view model and
 * calls refresh, and resetFilter clears them and reloads. listState fills the tag lists, or shows
 * an error placeholder with a retry. listData fills the transaction adapter, and updateTotalIn2Out
 * then reads the first visible row to set the header date and the income and expense totals.
 */
package com.mibevo.mall.ui.wallet

import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.mibevo.mall.R
import com.mibevo.mall.repository.entity.BalanceDetailListEntity
import ui.home.MineViewModel as ActivityShareViewModel
import i4.BaseVmFragment
import i4.empty
import k4.FragmentBalanceDetailBinding
import app.bootstrap.AppContext
import r4.FilterTagAdapter
import r7.filterTextChanged
import r7.getFormatDate
import r7.getNakedMoney
import app.util.navigateSafely
import r7.removeScrollBar2FlashBg
import r7.scrollPositionWithOffset
import r7.setCalendar
import app.util.showLoading
import t6.BalanceDetailAdapter2
import t6.BalanceDetailViewModel
import t6.BalanceNavActions
import w6.datePicker
import app.share.showPlaceholder as error
import x6.trackClick
import app.tracking.trackClick as trackClickWithProperties
import y6.moneyFilter
import java.util.Calendar

class BalanceDetailListFragment :
    BaseVmFragment<FragmentBalanceDetailBinding, BalanceDetailViewModel>() {

    override val layoutId = R.layout.fragment_balance_detail
    override val viewModel: BalanceDetailViewModel by viewModels()

    /**
     * The checked flags in these adapters count only after confirmation: onFilterClick copies them
     * into the view model's id arrays, and refreshFilterListAndEditText rewrites them from those
     * arrays, so picks that were not confirmed are lost when the panel is reopened.
     */
    private val firstFilterAdapter = FilterTagAdapter()
    private val secondFilterAdapter = FilterTagAdapter()
    private val thirdFilterAdapter = FilterTagAdapter()
    private val balanceAdapter = BalanceDetailAdapter2()

    companion object {
        // Does nothing when controller is null, because of the safe call.
        fun navigateToBalanceDetail(controller: NavController?) {
            controller?.navigateSafely(BalanceNavActions.toBalanceDetail())
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.toolbar.elevation = 0f
        binding.vm = viewModel
        initFilterViews()
        initRecyclerView()

        // Each listener keeps its own lastTime, so a tap within 500 ms of the last accepted tap is
        // dropped; taps at 1000 ms and 1300 ms open the picker once.
        binding.rlTime.setOnClickListener(object : View.OnClickListener {
            private var lastTime = 0L
            override fun onClick(v: View) {
                val time = System.currentTimeMillis()
                if (time - lastTime > 500) {
                    lastTime = time
                    showDatePicker()
                    v.trackClick("选择日期", "筛选条件模块")
                }
            }
        })
        // Back first closes an open filter panel and pops the back stack only when the panel is
        // not visible.
        fixMiuiHistoryBack { if (binding.flFilterContainer.visibility == View.VISIBLE) hideFilterPanel() else navController?.popBackStack() }

        addInputFixListener(binding.etOrderSn, binding.etMaxPrice, binding.etMinPrice)
    }

    override fun loadInitialData() {
        // Also called after a reset and after a date is picked, so each of those reloads the list
        // from the start with the loading state shown.
        binding.rvIncomeAndExpensesList.showLoading()
        viewModel.refresh()  // 请求流水列表数据
    }

    override fun initActivityOrFragmentSharedViewModel() {
        // The lookup is posted to the root view so it runs after the current pass, and it uses the
        // activity as owner, so the view model is the activity-wide instance.
        binding.root.post {
            baseActivity?.let {
                ViewModelProvider(
                    it,
                    SavedStateViewModelFactory(AppContext.getApp(), it)
                ).get(ActivityShareViewModel::class.java)
            }?.keyboardInsetHeightChange?.observe(viewLifecycleOwner) {
                val layoutParams = binding.tvReset.layoutParams as ViewGroup.MarginLayoutParams
                // Keeps the Reset button above the keyboard: the margin is 30 dp converted to
                // pixels plus the reported inset, e.g. 30 dp at density 3 with a 600 px inset
                // gives 90 + 600 = 690 px.
                layoutParams.bottomMargin = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    30f,
                    AppContext.getApp().resources.displayMetrics
                ).toInt() + it
                binding.tvReset.layoutParams = layoutParams
            }
        }
    }

    override fun observeViewModel() {
        // These observers use the fragment, not viewLifecycleOwner, as owner, so the callbacks
        // reach views through bindingOrNull.
        viewModel.listState.observe(this) {
            if (it.isSuccess()) {
                firstFilterAdapter.setList(viewModel.firstFilterList)
                secondFilterAdapter.setList(viewModel.secondFilterList)
                thirdFilterAdapter.setList(viewModel.thirdFilterList)
                bindingOrNull?.scrollViewFilter?.removeScrollBar2FlashBg()
            } else {
                bindingOrNull?.scrollViewFilter?.let { scrollView ->
                    val msg = getString(R.string.app_bad_network)
                    // The retry here asks again for filter tags and summary data, not for the
                    // transaction list.
                    scrollView.error(2131165369, msg, -1, getString(2131755223)) {
                        viewModel.requestFilterTagAndSummaryData()
                    }
                }
            }
        }
        viewModel.listData.observe(this) {
            bindingOrNull?.rvIncomeAndExpensesList?.removeScrollBar2FlashBg()
            // The list, the adapter, a retry that calls refresh and an empty-state message are
            // passed to the empty helper; the header is then rebuilt from the new adapter data.
            it.empty(
                null,
                binding.rvIncomeAndExpensesList,
                balanceAdapter,
                { viewModel.refresh() },
                2131165406,
                "暂无明细"
            )
            updateTotalIn2Out()
        }
    }

    // 根据首个可见条目刷新日期与收支汇总
    private fun updateTotalIn2Out() {
        // Posted so the layout manager has laid out the new rows before the first visible position
        // is read.
        bindingOrNull?.rvIncomeAndExpensesList?.post {
            if (balanceAdapter.data.isEmpty()) {
                viewModel.totalIn.value = "¥0.00"
                viewModel.totalOut.value = "¥0.00"
                // With no rows both totals become zero, and the date defaults to today only if it
                // is still empty; the !! requires date to already hold a value.
                if (viewModel.date.value!!.isEmpty()) viewModel.date.value = getFormatDate(System.currentTimeMillis())
            } else {
                val layoutManager = binding.rvIncomeAndExpensesList.layoutManager as LinearLayoutManager
                val firstPosition = layoutManager.findFirstVisibleItemPosition()
                // findFirstVisibleItemPosition returns -1 when nothing is laid out, and a position
                // can also be past the end after the data shrinks; either case skips the update
                // instead of indexing out of range.
                if (firstPosition !in 0 until balanceAdapter.data.size) return@post

                val bean: BalanceDetailListEntity = balanceAdapter.data[firstPosition]
                viewModel.date.value = getFormatDate(bean.createTime)
                viewModel.updateTopItemTime(bean.createTime)
                // The header shows the running totals of the top row; blank strings fall back to
                // ¥0.00.
                viewModel.totalIn.value = bean.totalIncomeStr.ifEmpty { "¥0.00" }
                viewModel.totalOut.value = bean.totalExpensesStr.ifEmpty { "¥0.00" }
            }
        }
    }

    private fun initRecyclerView() {
        balanceAdapter.loadMoreModule.setOnLoadMoreListener { viewModel.loadMore() }
        // Opens the detail screen with the row's sn, the literal "1" and the row's trade type.
        balanceAdapter.setOnItemClickListener { _, _, position ->
            BalanceDetailFragment.navigate(
                navController,
                balanceAdapter.data[position].sn,
                "1",
                balanceAdapter.data[position].tradeType
            )
        }
        binding.rvIncomeAndExpensesList.adapter = balanceAdapter
        binding.rvIncomeAndExpensesList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // 未手动选择日期时，随滚动刷新汇总
                if (viewModel.actualStartDate == null) {
                    updateTotalIn2Out()
                }
            }
        })
    }

    private fun initFilterViews() {
        binding.etMinPrice.filters = arrayOf(moneyFilter())
        binding.etMaxPrice.filters = arrayOf(moneyFilter())

        // All three tag groups are set up the same way: a tap toggles the tag through setChecked,
        // the item animator is removed so that notify calls redraw without change animations, and
        // Flexbox ROW with WRAP lays the tags left to right across several lines.
        firstFilterAdapter.isRightCheckboxMode = false
        firstFilterAdapter.setOnItemClickListener { _, _, position ->
            firstFilterAdapter.setChecked(position)
        }
        binding.rvFirstFilter.itemAnimator = null
        binding.rvFirstFilter.layoutManager = FlexboxLayoutManager(
            binding.rvFirstFilter.context,
            FlexDirection.ROW,
            FlexWrap.WRAP
        )
        binding.rvFirstFilter.adapter = firstFilterAdapter

        secondFilterAdapter.isRightCheckboxMode = false
        secondFilterAdapter.setOnItemClickListener { _, _, position ->
            secondFilterAdapter.setChecked(position)
        }
        binding.rvSecondFilter.itemAnimator = null
        binding.rvSecondFilter.layoutManager = FlexboxLayoutManager(
            binding.rvSecondFilter.context,
            FlexDirection.ROW,
            FlexWrap.WRAP
        )
        binding.rvSecondFilter.adapter = secondFilterAdapter

        thirdFilterAdapter.isRightCheckboxMode = false
        thirdFilterAdapter.setOnItemClickListener { _, _, position ->
            thirdFilterAdapter.setChecked(position)
        }
        binding.rvThirdFilter.itemAnimator = null
        binding.rvThirdFilter.layoutManager = FlexboxLayoutManager(
            binding.rvThirdFilter.context,
            FlexDirection.ROW,
            FlexWrap.WRAP
        )
        binding.rvThirdFilter.adapter = thirdFilterAdapter

        // The label and the icon each open the panel and share one tracking label, but each has
        // its own debounce.
        binding.tvFilterStr.setOnClickListener(object : View.OnClickListener {
            private var lastTime = 0L
            override fun onClick(v: View) {
                val time = System.currentTimeMillis()
                if (time - lastTime > 500) {
                    lastTime = time
                    showFilterPanel()
                    v.trackClick(binding.tvFilterStr.text, "筛选条件模块")
                }
            }
        })
        binding.ivFilterIcon.setOnClickListener(object : View.OnClickListener {
            private var lastTime = 0L
            override fun onClick(v: View) {
                val time = System.currentTimeMillis()
                if (time - lastTime > 500) {
                    lastTime = time
                    showFilterPanel()
                    v.trackClick(binding.tvFilterStr.text, "筛选条件模块")
                }
            }
        })
        // Tapping the dimmed background closes the panel without applying anything.
        binding.bgFilter.setOnClickListener(object : View.OnClickListener {
            private var lastTime = 0L
            override fun onClick(v: View) {
                val time = System.currentTimeMillis()
                if (time - lastTime > 500) {
                    lastTime = time
                    hideFilterPanel()
                }
            }
        })
        binding.tvReset.setOnClickListener(object : View.OnClickListener {
            private var lastTime = 0L
            override fun onClick(v: View) {
                val time = System.currentTimeMillis()
                if (time - lastTime > 500) {
                    lastTime = time
                    resetFilter()
                    // Tracking runs after resetFilter, so search_info already holds the cleared
                    // value.
                    v.trackClickWithProperties(
                        binding.tvReset.text,
                        mapOf("search_info" to viewModel.historySourceFilterResult)
                    )
                }
            }
        })
        binding.tvDoFilter.setOnClickListener(object : View.OnClickListener {
            private var lastTime = 0L
            override fun onClick(v: View) {
                val time = System.currentTimeMillis()
                if (time - lastTime > 500) {
                    lastTime = time
                    onFilterClick()
                    // Tracking runs after onFilterClick, so search_info reflects the filters just
                    // applied.
                    v.trackClickWithProperties(
                        binding.tvDoFilter.text,
                        mapOf("search_info" to viewModel.historySourceFilterResult)
                    )
                }
            }
        })
    }

    /**
     * Applies the panel's contents: it saves the price bounds, swapping them when both are filled
     * and reversed, e.g. min 50 and max 10 become low 10 and high 50. It then saves the order
     * number, rebuilds each id array from the checked tags, reloads the list and sets the tracking
     * summary.
     */
    private fun onFilterClick() {
        hideFilterPanel()
        viewModel.etPriceHigh = binding.etMaxPrice.text.toString()
        viewModel.etPriceLow = binding.etMinPrice.text.toString()
        if (viewModel.etPriceHigh.isNotBlank() && viewModel.etPriceLow.isNotBlank()) {
            if (viewModel.etPriceHigh.getNakedMoney() < viewModel.etPriceLow.getNakedMoney()) {
                val tmp = viewModel.etPriceHigh
                viewModel.etPriceHigh = viewModel.etPriceLow
                viewModel.etPriceLow = tmp
            }
        }
        viewModel.etOrderSn = binding.etOrderSn.text.toString()
        viewModel.firstFilterIdArray.clear()
        var first = "无"
        firstFilterAdapter.data
            .filter { it.checked }
            .forEachIndexed { i, entity ->
                viewModel.firstFilterIdArray.add(entity.id)
                // Joins the checked names with "&", e.g. tags A and B give "A&B"; with nothing
                // checked the value stays "无".
                first = if (i == 0) entity.name else "$first&${entity.name}"
            }
        viewModel.secondFilterIdArray.clear()
        var second = "无"
        secondFilterAdapter.data
            .filter { it.checked }
            .forEachIndexed { i, entity ->
                viewModel.secondFilterIdArray.add(entity.id)
                second = if (i == 0) entity.name else "$second&${entity.name}"
            }

        viewModel.thirdFilterIdArray.clear()
        var third = "无"
        thirdFilterAdapter.data
            .filter { it.checked }
            .forEachIndexed { i, entity ->
                viewModel.thirdFilterIdArray.add(entity.id)
                third = if (i == 0) entity.name else "$third&${entity.name}"
            }
        // refresh runs after all id arrays are filled, so the request sees the new criteria.
        viewModel.refresh()
        updateFilterBtnSelectedState()

        // A range with one side filled still prints both parts, e.g. only a low value of 10 gives
        // "10~".
        val priceStr = if (viewModel.etPriceLow.isEmpty() && viewModel.etPriceHigh.isEmpty()) "无"
            else "${viewModel.etPriceLow}~${viewModel.etPriceHigh}"
        val orderSnStr = if (viewModel.etOrderSn.isEmpty()) "无" else viewModel.etOrderSn
        // Segment order is first, second, price, order number, third, e.g. "A_无_10~50_无_C".
        viewModel.historySourceFilterResult = "${first}_${second}_${priceStr}_${orderSnStr}_${third}"
    }

    /**
     * Clears every criterion, resyncs the panel controls to the empty state and reloads the list;
     * the picked start date is left unchanged.
     */
    private fun resetFilter() {
        viewModel.etPriceLow = ""
        viewModel.etPriceHigh = ""
        viewModel.etOrderSn = ""

        viewModel.firstFilterIdArray.clear()
        viewModel.secondFilterIdArray.clear()
        viewModel.thirdFilterIdArray.clear()
        refreshFilterListAndEditText()
        loadInitialData()

        updateFilterBtnSelectedState()
        viewModel.historySourceFilterResult = "无_无_无_无_无"
    }

    /**
     * Rebuilds each tag's checked flag from the saved id arrays and refills the edit texts from
     * the saved values, calling filterTextChanged after each setText.
     */
    private fun refreshFilterListAndEditText() {
        firstFilterAdapter.data.forEach { it.checked = viewModel.firstFilterIdArray.contains(it.id) }
        firstFilterAdapter.notifyDataSetChanged()
        secondFilterAdapter.data.forEach { it.checked = viewModel.secondFilterIdArray.contains(it.id) }
        secondFilterAdapter.notifyDataSetChanged()
        thirdFilterAdapter.data.forEach { it.checked = viewModel.thirdFilterIdArray.contains(it.id) }
        thirdFilterAdapter.notifyDataSetChanged()
        binding.etMinPrice.setText(viewModel.etPriceLow, TextView.BufferType.NORMAL)
        binding.etMinPrice.filterTextChanged()
        binding.etMaxPrice.setText(viewModel.etPriceHigh, TextView.BufferType.NORMAL)
        binding.etMaxPrice.filterTextChanged()
        binding.etOrderSn.setText(viewModel.etOrderSn, TextView.BufferType.NORMAL)
        binding.etOrderSn.filterTextChanged()
    }

    /**
     * The controls are resynced before the slide-in, which discards any unconfirmed edits. The
     * container becomes visible when the animation starts, and the tags are requested lazily, the
     * first time the panel opens with an empty list.
     */
    private fun showFilterPanel() {
        refreshFilterListAndEditText()
        binding.bgFilter.animate().alpha(1f)
        binding.flContainer.animate().translationX(0f).withStartAction {
            binding.flFilterContainer.visibility = View.VISIBLE
            if (viewModel.firstFilterList.isEmpty()) {
                binding.scrollViewFilter.scrollPositionWithOffset(-1)
                viewModel.requestFilterTagAndSummaryData()
            }
        }
    }

    /**
     * Fades the background and slides the panel 300 dp to the right, setting it to GONE only once
     * the animation ends.
     */
    private fun hideFilterPanel() {
        bindingOrNull?.let {
            it.bgFilter.animate().alpha(0f)
            it.flContainer.animate().translationX(
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 300f, AppContext.getApp().resources.displayMetrics)
            ).withEndAction {
                binding.flFilterContainer.visibility = View.GONE
            }
        }
    }

    /**
     * Marks the filter button as active when any criterion is set; postValue hands the value over
     * asynchronously.
     */
    private fun updateFilterBtnSelectedState() {
        viewModel.listFilterState.postValue(
            viewModel.etPriceHigh.isNotEmpty()
                    || viewModel.etPriceLow.isNotEmpty()
                    || viewModel.etOrderSn.isNotEmpty()
                    || viewModel.firstFilterIdArray.isNotEmpty()
                    || viewModel.secondFilterIdArray.isNotEmpty()
                    || viewModel.thirdFilterIdArray.isNotEmpty()
        )
    }

    /**
     * The picker starts on the chosen start date, or on the view model's initial date if none is
     * set. Picking a date stores it and reloads the list, and from then on scrolling no longer
     * updates the header, because actualStartDate is not null.
     */
    private fun showDatePicker() {
        val calendar = Calendar.getInstance()
        setCalendar(calendar) { year, month, _, _, _, _ ->
            val dateTime = viewModel.actualStartDate
            val dialog = datePicker(
                if (dateTime == null) viewModel.getInitStartDateTime() else dateTime,
                2019,
                1,
                year,
                month
            ) { date ->
                viewModel.updateStartDate(date)
                loadInitialData()
            }
            dialog.show(childFragmentManager)
        }
    }

}
