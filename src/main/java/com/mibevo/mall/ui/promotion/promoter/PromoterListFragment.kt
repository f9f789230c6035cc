/*
 * Shows a searchable, paged list of promoters and opens the recruit, audit, add, detail and
 * removal screens. Setup binds the view model and wires the adapter, then shows a loading
 * placeholder before the first refresh. Each list result removes that placeholder and is bound
 * into the RecyclerView with empty and retry states. Refreshes come from typed keywords, an
 * event-bus message, a saved-state result and retry clicks. Once the page is shown, the loading
 * state of the activity-scoped MineViewModel is copied into this screen's view model.
 */
package com.mibevo.mall.ui.promotion.promoter

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import app.base.ui.BaseStatusFragment
import app.base.ui.bindResult
import com.jeremyliao.liveeventbus.LiveEventBus
import com.mibevo.mall.R
import app.config.AppContextHolder
import app.databinding.PromoterListBinding
import ui.home.MineViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.login.navigation.SellerNavDirections
import app.promoter.PromoterAdapter
import app.promoter.PromoterListViewModel
import app.util.clickNoRepeat
import app.util.navigateSafely
import app.util.removeLoadingViews
import app.util.showLoading

/**
 * 推广员列表页
 */
class PromoterListFragment : BaseStatusFragment<PromoterListBinding, PromoterListViewModel>() {

    companion object {
        fun navigateToRecruit(controller: NavController?) {
            controller?.navigateSafely(SellerNavDirections.promoterListAction())
        }

        fun navigateToAudit(controller: NavController?) {
            controller?.navigateSafely(SellerNavDirections.promoterListAction())
        }
    }

    /**
     * Fragment-scoped view model that createViewModel returns on every call, so all observers here
     * share one state.
     */
    private val viewModelLazy: PromoterListViewModel by viewModels()
    override val layoutId: Int get() = R.layout.app_fragment_promoter_list

    /**
     * Holds the pending keyword refresh so that a newer keyword can cancel it.
     */
    private var searchJob: Job? = null
    private val adapter: PromoterAdapter = PromoterAdapter()

    override fun initLiveBus() {
        // Only a true payload triggers a refresh, and false is ignored.
        LiveEventBus.get("BUS_UPDATE_PROMOTER_LIST", Boolean::class.javaObjectType).observe(this) {
            if (it) {
                createViewModel().refresh()
            }
        }
    }

    override fun initObserver() {
        createViewModel().keywordInput.observe(this) { keyword ->
            if (keyword == createViewModel().keyword) return@observe
            createViewModel().keyword = keyword
            // Cancelling first means only the latest keyword in the window reaches refresh; typing
            // "ab" quickly cancels the job started for "a".
            searchJob?.cancel()
            searchJob = lifecycleScope.launch {
                // Non-empty keywords wait 500 ms as a debounce, while clearing the box refreshes
                // at once.
                if (keyword.isNotEmpty()) {
                    delay(500)
                }
                createViewModel().refresh()
            }
        }
        createViewModel().listResult.observe(this) { res ->
            bindingOrNull?.rv?.let { rv -> rv.removeLoadingViews() }
            res.bindResult(
                null,
                binding.rv,
                adapter = adapter,
                clickRetryListener = View.OnClickListener {
                    createViewModel().refresh()
                },
                imgEmptyRes = R.drawable.img_market_no_promoter,
                emptyString = if (createViewModel().keywordInput.value.isEmpty()) getString(R.string.promoter_empty_text) else "未查询到相关推广员"
            )
        }
        // When another screen sends this result, a non-empty keyword is cleared and the keyword
        // observer then refreshes once with no delay, so the list does not reload twice.
        observeSavedState<Boolean>("tag_result_refresh") {
            if (createViewModel().keywordInput.value.isNotEmpty()) {
                createViewModel().keywordInput.postValue("")
            } else {
                createViewModel().refresh()
            }
        }
    }

    override fun initLifecycle() {
        // The placeholder stays until the first listResult arrives.
        binding.rv.showLoading()
        createViewModel().refresh()
    }

    override fun init(savedInstanceState: Bundle?) {
        binding.viewModel = createViewModel()
        initRecyclerView()
        initClickListeners()
        addTrackedViews(binding.etSearch)
    }

    private fun initClickListeners() {
        binding.ivClearSearchBox.clickNoRepeat(500) {
            binding.etSearch.editableText.clear()
        }
        binding.ivRecruit.clickNoRepeat(500) {
            PromoterRecruitFragment.navigateToPromoterList(navController)
        }
        binding.tvPromoterAudit.clickNoRepeat(500) {
            PromoterAuditFragment.navigateToAudit(navController)
        }
        binding.tvAdd.clickNoRepeat(500) {
            AddPromoterFragment.navigateTo(navController)
        }
    }

    private fun initRecyclerView() {
        binding.rv.let { rv ->
            rv.adapter = adapter
            // Paging goes through fetchData, while keyword, bus and retry paths use refresh.
            adapter.loadMoreModule.setOnLoadMoreListener { refreshPromoters() }
            adapter.setOnItemChildClickListener { _, view, position ->
                onItemChildClickRepel(view, position)
            }
            adapter.setOnItemClickListener { _, _, position ->
                onItemClickDetail(position)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloaded on every resume, so the count updates after returning from the add, audit or
        // removal screens.
        createViewModel().loadTotalCount()
    }

    override fun createViewModel(): PromoterListViewModel {
        return viewModelLazy
    }

    private fun refreshPromoters() {
        createViewModel().fetchData()
    }

    /**
     * 解除推广员
     */
    private fun onItemChildClickRepel(view: View, position: Int) {
        if (view.id == R.id.tv_remove) {
            // Only the tv_remove child opens the removal screen, passing the row's id and mobile.
            RepelPromoterFragment.navigateToRepelPromoter(navController, adapter.data[position].id, adapter.data[position].mobile)
        }
    }

    /**
     * 推广员详情
     */
    private fun onItemClickDetail(position: Int) {
        PromoterDetailFragment.navigate(navController, adapter.data[position].id)
    }

    override fun onPageShow() {
        // Posting defers attaching the observer until the root view's message queue runs it.
        binding.root.post {
            observeActivityRefresh()
        }
    }

    /**
     * 监听Activity中ViewModel的数据
     */
    private fun observeActivityRefresh() {
        // The view model comes from the activity's store, so it is the activity-level instance and
        // not a new per-fragment one.
        hostActivity?.let { activity ->
            val viewModel = ViewModelProvider(
                activity,
                SavedStateViewModelFactory(
                    AppContextHolder.currentApplication,
                    activity
                )
            ).get(MineViewModel::class.java)
            viewModel.loadingState?.observe(viewLifecycleOwner) {
                // A null or non-zero state maps to true and 0 maps to false; at 0 the search box
                // also loses focus.
                createViewModel().loadingState.postValue(it == null || it != 0)
                it?.let {
                    if (it == 0) {
                        binding.etSearch.clearFocus()
                    }
                }
            }
        }
    }
}
