/*
 * Shows a paged customer list with a sort picker, a sort-order toggle, pull-to-refresh and a
 * slide-in filter panel, all driving CustomerListViewModel. While the panel is open, the filter
 * choices live only in two ClassListAdapter instances. submitFilter copies them into
 * viewModel.sources and viewModel.forbid, and syncChecked copies them back when the panel opens,
 * so the view model holds only the applied filters. Each sort or filter change ends in
 * viewModel.refresh(), and the results come back through customerListLiveData into
 * customerAdapter. Updates to a single customer come from the view model, the event bus or
 * saved-state results, and are patched into the adapter in place.
 */
package com.mibevo.mall.ui.customer

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.mibevo.mall.R
import com.solbebex.baselib.ui.PageStatus
import app.base.ui.BaseStatusFragment
import app.base.ui.bindResult
import app.buyer.label.CustomerListAdapter
import app.buyer.label.CustomerListViewModel
import app.classlist.ClassListAdapter
import app.config.AppContextHolder
import app.databinding.SortFilterBinding
import app.share.DialogHelper
import app.tracking.EventTracker
import app.util.NavigationUtils
import ui.home.HomeNavDirections

class MyCustomerListFragment : BaseStatusFragment<SortFilterBinding, CustomerListViewModel>() {

    override val viewModel by viewModels<CustomerListViewModel>()

    override fun getLayoutId() = R.layout.app_fragment_my_customer_list

    override fun isObserving() = true

    /**
     * typeAdapter holds the multi-select source options; forbidAdapter holds the forbid options,
     * of which only the first item is ever read.
     */
    private val typeAdapter: ClassListAdapter = ClassListAdapter()
    private val forbidAdapter: ClassListAdapter = ClassListAdapter()
    private val customerAdapter = CustomerListAdapter()

    override fun initView() {
        // The event carries a buyerId. The matching row's forbid flag is flipped locally without a
        // reload, and an id not in the loaded list is ignored.
        LiveEventBus.get("BUS_UPDATE_CUSTOMER_DATA", String::class.java).observe(this) { buyerId ->
            val customer = customerAdapter.data.find { entity -> entity.buyerId == buyerId }
            customer?.let {
                customer.forbid = !customer.forbid
                customerAdapter.notifyDataSetChanged()
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun syncChecked() {
        // Rebuilds the checked state from the view model, so toggles made without submitting are
        // dropped when the panel reopens. Every forbid item gets the same single flag.
        for (entity in typeAdapter.data) {
            entity.checked = viewModel.sources.contains(entity.code)
        }
        typeAdapter.notifyDataSetChanged()
        for (entity in forbidAdapter.data) {
            entity.checked = viewModel.forbid
        }
        forbidAdapter.notifyDataSetChanged()
    }

    private fun showTypePicker() {
        // The arrow turns while the menu is open, and the dismiss callback turns it back. The
        // chosen index is used on both sortNames and sortValues, so the two lists must match in
        // length and order.
        binding.image9.animate().rotation(-180F).setDuration(150L).start()
        DialogHelper.showPopupMenu(viewModel.sortNames, hostActivity, { index ->
            viewModel.sortName.value = viewModel.sortNames[index]
            viewModel.type = viewModel.sortValues[index]
            viewModel.refresh()
        }, {
            binding.image9.animate().rotation(0F).setDuration(150L).start()
        })
    }

    private fun showFilter() {
        // Syncing before the slide makes the panel open on the applied state. The frame becomes
        // visible as the slide starts.
        syncChecked()
        binding.headerDivider.animate().alpha(1F)
        binding.contentLayout.animate().translationX(0F).withStartAction {
            binding.contentFrame15.visibility = View.VISIBLE
        }
    }

    private fun hideFilter() {
        val metrics = AppContextHolder.AppInstance.context().resources.displayMetrics
        // Converts 300dp to pixels to push the panel off to the right; at density 3 that is 900px.
        // The frame is hidden only when the slide ends, so the animation stays visible.
        val value = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 300f, metrics)
        binding.headerDivider.animate().alpha(0F)
        binding.contentLayout.animate().translationX(value).withEndAction {
            binding.contentFrame15.visibility = View.GONE
        }
    }

    private fun resetFilter() {
        // Clears the applied filters and reloads at once, but leaves the panel open.
        viewModel.sources.clear()
        viewModel.forbid = false
        syncChecked()
        viewModel.refresh()
        updateResetState()
        viewModel.filterText = "无_无"
    }

    private fun submitFilter() {
        hideFilter()
        // Names and codes are taken from the same list with the same filter, so they stay in step.
        val types = typeAdapter.data.filter { entity -> entity.checked }.map { entity -> entity.name }
        val typeCodes = typeAdapter.data.filter { entity -> entity.checked }.map { entity -> entity.code }

        viewModel.sources = typeCodes.toMutableList()
        var checkedTypes = "无"
        // Joins the checked names with "&": A, B, C gives "A&B&C". With nothing checked, the
        // initial placeholder stays.
        types.forEachIndexed { index, typeName -> checkedTypes = if (index == 0) typeName else "$checkedTypes&$typeName" }

        // Guards against an empty option list; only the first forbid item counts.
        if (forbidAdapter.data.size > 0) {
            viewModel.forbid = forbidAdapter.data[0].checked
        }
        viewModel.refresh()
        updateResetState()
        val forbidType = if (viewModel.forbid) "禁止购买" else "无"

        // Produces "<types>_<forbid>", the same shape resetFilter writes. The click listeners send
        // it to tracking right after this returns.
        viewModel.filterText = "${checkedTypes}_$forbidType"
    }

    override fun initLifecycle() {
        viewModel.refresh()
    }

    override fun initObserver() {
        viewModel.customerListLiveData.observe(this) {
            // The retry callback in the empty or error state reloads from the first page.
            it.bindResult(binding.refreshLayout, binding.recyclerView, customerAdapter, {
                viewModel.refresh()
            }, imgEmptyRes = R.drawable.customer_entry_icon, emptyString = "您还没有客户哦\n分享店铺，快速成单")
        }
        viewModel.customerResultLiveData.observe(this) {
            if (it.isSuccess) {
                val customer = it.data
                if (customer != null) {
                    // Swaps in the fetched object at the same position. A customer not in the
                    // loaded list is dropped.
                    val index = customerAdapter.data.indexOfFirst { item -> item.buyerId == customer.buyerId }
                    if (index >= 0) {
                        customerAdapter.data.removeAt(index)
                        customerAdapter.data.add(index, customer)
                        customerAdapter.notifyItemChanged(index)
                    }
                }
            }
        }
        // A result from the add-customer screen triggers a full reload.
        observeSavedState<Boolean>("tag_add_customer_success") {
            viewModel.refresh()
        }
        observeSavedState<String>("tag_setting_integral_success") {
            // After points are set for a buyer, that buyer's id is used as a search keyword, but
            // only if the buyer is in the current list.
            if (customerAdapter.data.find { c -> c.buyerId == it } != null) {
                searchKeyword(it)
                return@observeSavedState
            }
        }
    }


    override fun onPageShow() {
        viewModel.pageStatus.observe(viewLifecycleOwner) {
            // The spinner follows the page status. It is observed on viewLifecycleOwner so the
            // observer ends with the view.
            binding.refreshLayout.isRefreshing = it == PageStatus.LOADING
        }
    }

    fun searchKeyword(keyword: String) {
        // Calls made before the page has loaded are ignored.
        if (isPageLoaded()) viewModel.loadCustomer(keyword)
    }

    override fun init(savedInstanceState: Bundle?) {
        binding.toolbar.elevation = 0F
        binding.viewModel = viewModel
        initRefresh()
        initFilterAndLists()
        initSearchAndTypeClicks()
    }

    private fun initSearchAndTypeClicks() {
        // Each listener keeps its own timestamp in its closure and drops clicks within 500ms of
        // the last accepted one. For example, accepted at 1000, then 1300 is dropped and 1600
        // passes. The first click always passes, because the timestamp starts at 0.
        var lastClick = 0L
        binding.image7.setOnClickListener {
            val currTime = System.currentTimeMillis()
            if (currTime - lastClick > 500L) {
                lastClick = currTime
                CustomerSearchFragment.openCustomerSearch(navController)
            }
        }
        var typeClick = 0L
        binding.tvSortName.setOnClickListener {
            val currTime = System.currentTimeMillis()
            if (currTime - typeClick > 500L) {
                typeClick = currTime
                showTypePicker()
            }
        }
        var sortClick = 0L
        binding.tvSortOrder.setOnClickListener {
            val currTime = System.currentTimeMillis()
            if (currTime - sortClick > 500L) {
                sortClick = currTime
                // Flips between "1" and "2"; any other value, null included, becomes "1".
                viewModel.sortValue.value = if (viewModel.sortValue.value == "1") "2" else "1"
                viewModel.refresh()
            }
        }
        var addClick = 0L
        // The empty-state text also opens the add-customer screen.
        binding.emptyText.setOnClickListener {
            val currTime = System.currentTimeMillis()
            if (currTime - addClick > 500L) {
                addClick = currTime
                AddCustomerFragment.navigateToAddCustomer(navController)
            }
        }
    }

    private fun initFilterAndLists() {
        var filterClick = 0L
        binding.toolbar1.setOnClickListener {
            val currTime = System.currentTimeMillis()
            if (currTime - filterClick > 500L) {
                filterClick = currTime
                showFilter()
            }
        }
        var bgClick = 0L
        // Tapping the overlay closes the panel without applying the choices.
        binding.headerDivider.setOnClickListener {
            val currTime = System.currentTimeMillis()
            if (currTime - bgClick > 500L) {
                bgClick = currTime
                hideFilter()
            }
        }
        var resetClick = 0L
        binding.fifthText.setOnClickListener {
            val currTime = System.currentTimeMillis()
            if (currTime - resetClick > 500L) {
                resetClick = currTime
                resetFilter()
                // Runs after resetFilter, so the tracked filterText is already the reset value.
                EventTracker.trackButtonClickSingle(binding.fifthText, binding.fifthText.text, mapOf("search_info" to viewModel.filterText))
            }
        }
        var filterSubmitClick = 0L
        binding.eighthText.setOnClickListener {
            val currTime = System.currentTimeMillis()
            if (currTime - filterSubmitClick > 500L) {
                filterSubmitClick = currTime
                submitFilter()
                EventTracker.trackButtonClickSingle(binding.eighthText, binding.eighthText.text, mapOf("search_info" to viewModel.filterText))
            }
        }
        setupFilterList()
    }

    fun updateResetState() {
        // True when any source is applied or forbid is set. postValue delivers the value to
        // observers on the main thread later, not at once.
        viewModel.forbidToggle.postValue(!viewModel.sources.isEmpty() || viewModel.forbid)
    }

    private fun setupFilterList() {
        // type list
        typeAdapter.singleSelect = false
        typeAdapter.setNewData(viewModel.typeOptions)
        typeAdapter.setOnItemClickListener { _, _, position -> typeAdapter.toggleSelection(position) }
        val typeRv = binding.secondList
        // No item animator, so the full notifyDataSetChanged redraws after toggling do not
        // animate. The flexbox layout wraps the options into rows.
        typeRv.itemAnimator = null
        typeRv.layoutManager = FlexboxLayoutManager(typeRv.context, FlexDirection.ROW, FlexWrap.WRAP)
        typeRv.adapter = typeAdapter

        // forbid type
        forbidAdapter.singleSelect = false
        forbidAdapter.setNewData(viewModel.forbidOptions)
        forbidAdapter.setOnItemClickListener { _, _, position ->
            forbidAdapter.toggleSelection(position = position)
        }
        val forbidRv = binding.list23
        forbidRv.itemAnimator = null
        forbidRv.layoutManager = FlexboxLayoutManager(forbidRv.context, FlexDirection.ROW, FlexWrap.WRAP)
        forbidRv.adapter = forbidAdapter
    }

    private fun initRefresh() {
        binding.refreshLayout.setColorSchemeResources(R.color.red)
        binding.refreshLayout.setOnRefreshListener {
            viewModel.refresh()
        }

        binding.recyclerView.adapter = customerAdapter
        // Load-more asks for the next page, while pull-to-refresh restarts from the first.
        customerAdapter.loadMoreModule.setOnLoadMoreListener {
            viewModel.fetchData()
        }
        customerAdapter.setOnItemClickListener { _, _, position ->
            val customer = customerAdapter.data[position]
            CustomerDetailFragment.navigateToBuyerDetail(navController, customer.buyerId)
        }
    }

    companion object {
        fun navigate(navController: NavController?) {
            // A null controller makes this a no-op.
            navController ?: return
            NavigationUtils.navigate(navController, HomeNavDirections.actions.actionGlobalMyCustomerList())
        }
    }
}
