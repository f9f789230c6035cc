/*
 * Shows a refreshable, paged list of usable rights cards for one buyer. onCreate copies the
 * buyerId navigation argument into the view model, and the empty-text click reads it back from
 * there. Each value of rightsCardList goes through bindResult, which fills the adapter or shows
 * the empty or retry state. Pull-to-refresh and retry call refresh, while load-more calls
 * fetchData. A true result saved under "tag_setting_rights_card_success" is passed on to the
 * previous page and reloads the list.
 */
package com.mibevo.mall.ui.customer

import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.navArgs
import app.base.ui.BaseStatusFragment
import app.base.ui.bindResult
import app.buyer.label.RightsCardAdapter
import app.buyer.label.RightsCardListViewModel
import app.buyer.label.UsableRightsCardFragmentArgs
import com.mibevo.mall.R
import app.config.AppContextHolder
import app.databinding.RefreshListBinding4
import decoration.SpaceItemDecoration
import app.util.navigateSafely

/**
 * 可用的权益卡列表
 */
@StabilityInferred(parameters = 0)
class UsableRightsCardFragment :
    BaseStatusFragment<RefreshListBinding4, RightsCardListViewModel>() {
    /**
     * viewModels() scopes the view model to this fragment, so it outlives view recreation within
     * the fragment.
     */
    override val viewModel: RightsCardListViewModel by viewModels()

    override val layoutId = R.layout.app_fragment_usable_rights_card

    /**
     * Created once per fragment instance and reattached to the list in setupRecyclerView.
     */
    private val adapter = RightsCardAdapter()

    /**
     * Reads the fragment's arguments Bundle lazily, on first access.
     */
    private val args by navArgs<UsableRightsCardFragmentArgs>()

    override fun initObserver() {
        // Each emission is handed to bindResult along with the layout, list, adapter, retry action
        // and empty-state image and text.
        viewModel.rightsCardList.observe(this) {
            it.bindResult(
                layout = binding.refreshLayout,
                recyclerView = binding.recyclerList,
                adapter = adapter,
                clickRetryListener = View.OnClickListener {
                    viewModel.refresh()
                },
                imgEmptyRes = R.drawable.ic_empty,
                emptyString = "无可用权益卡"
            )
        }

        // A false value is ignored; a true one is forwarded under the same key before reloading.
        observeSavedState<Boolean>("tag_setting_rights_card_success") {
            if (it) {
                setNavResult("tag_setting_rights_card_success", true)
                viewModel.refresh()
            }
        }
    }

    /**
     * The Bundle parameter shadows the args property and is not used here.
     */
    override fun init(args: Bundle?) {
        setupRecyclerView()

        // 500毫秒内的重复点击不响应
        binding.textEmpty.setOnClickListener(object : View.OnClickListener {
            // Starts at 0, so the first tap always passes. For taps at t and t+300 ms the second
            // is ignored, while one at t+600 ms passes; a gap of exactly 500 ms is also ignored
            // because the check is strict.
            private var lastClickTime = 0L

            override fun onClick(v: View) {
                val currentTime = System.currentTimeMillis()
                if (currentTime - lastClickTime > 500L) {
                    lastClickTime = currentTime
                    // Uses the buyer id the view model received in onCreate.
                    SettingRightsCardFragment.navigateToRightsCard(navController, viewModel.buyerId)
                }
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Copied once per fragment instance, so the view model's loads and the empty-text click
        // use the same buyer id.
        viewModel.buyerId = args.buyerId
    }

    private fun setupRecyclerView() = with(binding) {
        refreshLayout.apply {
            setColorSchemeResources(R.color.yellow_fac637)
            setOnRefreshListener { viewModel.refresh() }
        }

        // Converts 12dp side spacing and 10dp top spacing to pixels; at density 3.0 that gives 36
        // px and 30 px, and toInt truncates any fraction.
        recyclerList.addItemDecoration(
            SpaceItemDecoration(
                left = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, AppContextHolder.context.resources.displayMetrics).toInt(),
                right = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, AppContextHolder.context.resources.displayMetrics).toInt(),
                top = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, AppContextHolder.context.resources.displayMetrics).toInt(),
                bottom = 0
            )
        )
        recyclerList.adapter = adapter

        // Reaching the end of the list calls fetchData, whereas pull-to-refresh calls refresh.
        adapter.loadMoreModule.setOnLoadMoreListener { viewModel.fetchData() }
    }

    override fun onPageShow() {
        // Bound to viewLifecycleOwner, so this observer is removed when the view is destroyed.
        viewModel.refreshFlag.observe(viewLifecycleOwner) {
            binding.refreshLayout.isRefreshing = it
        }
    }

    override fun initLifecycle() {
        // Starts the first load.
        viewModel.refresh()
    }

    companion object Navigator {
        /**
         * 导航到可用的权益卡列表
         * @param buyerId 用户ID
         */
        fun NavController?.navigateToUsableRightsCard(buyerId: String) {
            // The safe call does nothing when the controller is null; otherwise it navigates with
            // the rights-card action from CustomerInfoNavDirections.
            this?.navigateSafely(CustomerInfoNavDirections.toUsableRightsCardFragment(buyerId))
        }
    }
}
