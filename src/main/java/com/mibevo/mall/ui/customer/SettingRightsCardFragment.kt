/*
 * Shows one buyer's rights cards in a paged list, lets the user tick the cards marked operable,
 * and saves the ticked ones. The buyer id comes from the navigation arguments and is handed to the
 * view model. Loaded results reach the adapter through the view model's liveData. Pull-to-refresh
 * and load-more call back into the view model. Saving asks for confirmation, calls addRights with
 * the checked ids, and on success sets a navigation result and pops back.
 */
package com.mibevo.mall.ui.customer

import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.navArgs
import app.base.ui.BaseStatusFragment
import app.base.ui.bindResult
import app.buyer.label.RightsCardAdapter2
import app.buyer.label.RightsCardViewModel
import app.buyer.label.SettingRightsCardFragmentArgs
import com.mibevo.mall.R
import app.config.AppContextHolder
import app.databinding.FragmentSettingRightsCardBinding
import app.share.DialogHelper
import kotlinx.coroutines.launch
import app.util.navigateSafe
import app.util.showShortToast
import decoration.SpaceItemDecoration

class SettingRightsCardFragment :
    BaseStatusFragment<FragmentSettingRightsCardBinding, RightsCardViewModel>() {

    companion object {
        /**
         * Navigates with the rightsCard direction for the given buyer; a null controller means
         * nothing happens.
         */
        fun navigateToRightsCard(navController: NavController?, buyerId: String) {
            navController?.navigateSafe(
                CouponListFragmentDirections.rightsCard(
                    buyerId
                )
            )
        }
    }

    override val viewModel: RightsCardViewModel by viewModels()

    override val layoutId: Int = R.layout.app_fragment_setting_rights_card

    private val adapter =
        RightsCardAdapter2()

    private val navArgs by navArgs<SettingRightsCardFragmentArgs>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Hands the buyer id to the view model in onCreate, which runs before the view and its
        // listeners exist.
        viewModel.buyerId = navArgs.buyerId
    }

    private fun initViews() {
        with(binding) {
            swipeRefresh.setColorSchemeResources(R.color.colorAccent)
            swipeRefresh.setOnRefreshListener { viewModel.refresh() }
            // Converts 10dp of bottom space and 12dp of left space to whole pixels; at density 3
            // that is 30 px and 36 px, with any fraction dropped by toInt.
            recyclerView.addItemDecoration(
                SpaceItemDecoration(
                    top = 0,
                    bottom = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        10f,
                        AppContextHolder.context.resources.displayMetrics
                    ).toInt(),
                    left = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        12f,
                        AppContextHolder.context.resources.displayMetrics
                    ).toInt(),
                    right = 0,
                )
            )
            recyclerView.adapter = adapter
            // Swipe calls refresh while reaching the list end calls fetchData, so paging and
            // reloading go through separate view model calls.
            adapter.loadMoreModule.setOnLoadMoreListener { viewModel.fetchData() }
            // Only operable cards can be toggled; taps on other cards are ignored, and only the
            // tapped row is redrawn.
            adapter.setOnItemChildClickListener { _, _, position ->
                if (adapter.getItem(position).operable) {
                    adapter.getItem(position).check = !adapter.getItem(position).check
                    adapter.notifyItemChanged(position)
                }
            }

        }
    }

    override fun init(savedInstanceState: Bundle?) {
        initViews()
        binding.tvSave.setOnClickListener(object : View.OnClickListener {
            // Ignores clicks that arrive within 500 ms of the last handled one
            private var lastClickTime = 0L

            override fun onClick(view: View) {
                val now = System.currentTimeMillis()
                // Because lastClickTime starts at 0, the first click always passes; a click 300 ms
                // later is dropped, one 600 ms later goes through, and exactly 500 ms is dropped.
                if (now - lastClickTime > 500L) {
                    lastClickTime = now
                    confirmSave()
                }
            }
        })
    }

    private fun confirmSave() {
        // Gathers checked ids from every loaded item; with none checked the screen just closes
        // without a dialog or a save.
        val ids = adapter.data.filter { it.check }.map { it.id }
        if (ids.isNotEmpty()) {
            val cancel = getString(R.string.app_cancel)
            val sure = getString(R.string.app_confirm)
            DialogHelper.createContentConfirmDialog(
                cancelText = cancel,
                confirmText = sure,
                title = "权益卡变动确认",
                content = "您已更新了客户的权益卡，确定保存吗？",
                onConfirm = { _, dialog ->
                    lifecycleScope.launch {
                        // Runs in lifecycleScope; if addRights returns false the dialog stays open
                        // and nothing else happens.
                        val result = viewModel.addRights(ids)
                        if (result) {
                            "更新客户权益成功".showShortToast()
                            dialog.dismiss()
                            // The result is set before popping so the previous screen can read the
                            // success flag on return.
                            setNavResult("tag_setting_rights_card_success", true)
                            navController?.popBackStack()
                        }
                    }
                }
            ).show(childFragmentManager)
        }else{
            navController?.popBackStack()
        }
    }

    override fun initObserver() {
        // bindResult drives the refresh spinner, list and adapter from each result, uses refresh
        // for retry, and supplies the empty-state image and text.
        viewModel.liveData.observe(this) { result ->
            result.bindResult(
                binding.swipeRefresh,
                binding.recyclerView,
                adapter,
                { viewModel.refresh() },
                imgEmptyRes = R.drawable.empty_ic_rights_card,
                emptyString = "暂无相关权益卡",
            )
        }
    }

    override fun onPageShow() {
        // Observed with the view's lifecycle so the spinner follows refreshFlag only while the
        // view exists.
        viewModel.refreshFlag.observe(viewLifecycleOwner) {
            binding.swipeRefresh.isRefreshing = it
        }
    }

    override fun initLifecycle() {
        viewModel.refresh()
    }

}
