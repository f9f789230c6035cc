/*
 * Customer search screen: typing updates the view model's keyword, which starts a delayed refresh,
 * and results fill a paged list adapter. An empty keyword cancels any pending search instead of
 * querying. An event-bus message with a buyer id flips that customer's forbid flag among the
 * loaded rows. Tapping a row opens that customer's detail screen. The cancel and clear buttons use
 * throttled listeners that go back or empty the keyword.
 */
package com.mibevo.mall.ui.customer

import android.os.Bundle
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import app.base.ui.BaseStatusFragment
import app.base.ui.bindResult
import com.jeremyliao.liveeventbus.LiveEventBus
import com.mibevo.mall.R
import app.buyer.label.CustomerListAdapter
import app.buyer.label.CustomerSearchViewModel
import app.databinding.SearchListBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.util.hideKeyboard
import app.util.navigateSafe
import app.util.showKeyboard

class CustomerSearchFragment : BaseStatusFragment<SearchListBinding, CustomerSearchViewModel>() {
    override val layoutId: Int
        get() = R.layout.app_fragment_customer_search
    /**
     * Shared by the list, the load-more callback and the event-bus handler, so all of them read
     * and change the same rows.
     */
    private val adapter = CustomerListAdapter()
    /**
     * Holds the pending delayed search so the next keyword change can cancel it.
     */
    private var searchJob: Job? = null
    override val viewModel: CustomerSearchViewModel by viewModels()

    override fun initView() {
        LiveEventBus.get("BUS_UPDATE_CUSTOMER_DATA", String::class.java).observe(this) {
            // Only rows already loaded are matched; a buyer id not in the list is ignored.
            val adapterIndex = adapter.data.indexOfFirst { item -> item.buyerId == it }
            if (adapterIndex != -1) {
                // Toggles rather than sets, so each event for the same buyer flips the flag again.
                adapter.data[adapterIndex].forbid = !adapter.data[adapterIndex].forbid
                // The whole list is redrawn although only one row changed.
                adapter.notifyDataSetChanged()
            }
        }
    }

    override fun initObserver() {
        // Results, empty state and errors go to the list; refresh is passed as the retry action.
        viewModel.liveData.observe(this) { uiModel ->
            uiModel.bindResult(
                null,
                requireBinding().listView,
                adapter,
                { viewModel.refresh() },
                R.drawable.app_ic_empty,
                "未查询到客户"
            )
        }
        viewModel.keyword.observe(this) {
            searchJob?.cancel()
            // Waits briefly before searching so fast typing triggers only one request
            searchJob = lifecycleScope.launch {
                // With an empty keyword, for example after the clear button, the old search is
                // cancelled and no refresh is started.
                if (it.isNotEmpty()) {
                    delay(500)
                    viewModel.refresh()
                }
            }
        }
    }

    private fun initListeners() {
        val clearButton = requireBinding().clearButton
        clearButton.setOnClickListener(ViewClickListener(500L, clearButton, this))
        requireBinding().searchInput.setOnEditorActionListener { textView, i, _ ->
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                textView.hideKeyboard()
                viewModel.refresh()
                return@setOnEditorActionListener true
            }
            false
        }
        val cancelText = requireBinding().cancelText
        cancelText.setOnClickListener(BackClickListener(500L, cancelText, this))
    }

    override fun init(savedInstanceState: Bundle?) {
        requireBinding().setViewState(viewModel)
        initListeners()
        initAdapter()
        requireBinding().searchInput.requestFocus()
        // Posting waits until the view has been laid out, so the keyboard opens for the input that
        // just took focus.
        requireBinding().root.post {
            showKeyboard(requireBinding().searchInput)
        }
        addTrackedViews(requireBinding().searchInput,requireBinding().clearButton)
    }

    private fun initAdapter() {
        requireBinding().listView.adapter = adapter
        // Reaching the end of the list asks the view model for more results.
        adapter.loadMoreModule.setOnLoadMoreListener {
            viewModel.fetchData()
        }
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.data[position]
            CustomerDetailFragment.navigateToBuyerDetail(navController(), item.buyerId)
        }
    }

    companion object {
        fun openCustomerSearch(
            navController: NavController?
        ) {
            // Does nothing when the controller is null.
            navController?.navigateSafe(UsableNavDirections.actionGlobalNavFragmentCustomerSearch())
        }
    }
}
