/*
 * Shows one tab of rights cards, filtered by a status string passed in the fragment arguments,
 * with pull-to-refresh, load-more paging and per-row actions. newInstance puts status and status
 * name into the arguments, and onCreate copies them into the view model's status and keyword. The
 * view model's cardListLiveData is bound to the adapter through bindResult. Row buttons are routed
 * by their visible label to delete, issue, enable or disable flows; these confirm in a dialog,
 * call the view model and remove the row on success. Cards posted on the event bus replace their
 * row in place, or drop it once their status no longer matches this tab.
 */
package com.mibevo.mall.ui.rights.card

import android.os.Bundle
import android.util.TypedValue
import android.widget.TextView
import androidx.fragment.app.viewModels
import app.base.ui.BaseHomeModuleFragment
import app.base.ui.bindResult
import app.login.navigation.SellerNavDirections
import app.util.navigateSafely
import com.jeremyliao.liveeventbus.LiveEventBus
import com.mibevo.mall.R
import com.mibevo.mall.repository.entity.RightsCardListEntity
import com.solbebex.baselib.ui.launchInLifecycle
import app.config.AppContextHolder
import app.databinding.RefreshListBinding8
import decoration.SpaceItemDecoration
import app.share.DialogHelper
import app.rights.RightsCardListAdapter
import app.rights.RightsCardListViewModel
import app.util.showShortToast
import app.util.parseIntOrDefault as toIntOrDefault
import ui.adapter.base.removeFirstWhere

class RightsCardListFragment : BaseHomeModuleFragment<RefreshListBinding8, RightsCardListViewModel>() {

    companion object {
        private const val TAG_STATUS = "tag_status"
        private const val TAG_STATUS_NAME = "tag_status_name"

        /**
         * Values go into the arguments Bundle rather than fields, so the framework restores them
         * when it recreates the fragment.
         */
        fun newInstance(status: String, statusName: String): RightsCardListFragment {
            val fragment = RightsCardListFragment()
            val args = Bundle()
            args.putString(TAG_STATUS, status)
            args.putString(TAG_STATUS_NAME, statusName)
            fragment.arguments = args
            return fragment
        }
    }

    override val layoutId = R.layout.refresh_list_8

    /**
     * The listeners read viewModel and navController only when an event fires, so building the
     * adapter at construction time does not touch them early.
     */
    private val adapter = RightsCardListAdapter().apply {
        loadMoreModule.setOnLoadMoreListener { viewModel.fetchData() }
        setOnItemClickListener { _, _, position ->
            getItemOrNull(position)?.id?.let { cardId ->
                RightsCardDetailFragment.navigate(
                    navController,
                    cardId
                )
            }
        }
        setOnItemChildClickListener { _, view, position ->
            if (position >= data.size) return@setOnItemChildClickListener
            when (view.id) {
                R.id.btn_01, R.id.btn_02 -> {
                    ((view as? TextView)?.text.toString()).let {
                        onStatusAction(it, position, getItem(position))
                    }
                }
            }
        }
    }

    override val viewModel: RightsCardListViewModel by viewModels()

    override fun init(savedInstanceState: Bundle?) {
        initRecyclerView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments, the view model's status and keyword stay unchanged. A missing key
        // falls back to "".
        arguments?.let {
            viewModel.status =
                it.getString(TAG_STATUS, "")
            viewModel.keyword =
                it.getString(TAG_STATUS_NAME, "")
        }
    }

    override fun initObserver() {
        LiveEventBus.get("BUS_RIGHTS_CARD_LIST_ITEM_UPDATE", RightsCardListEntity::class.java)
            .observe(this) { newItem ->
                if (newItem == null) return@observe
                // indexOfFirst returns -1 when the card is not in this tab's list, so updates for
                // cards shown elsewhere are ignored.
                adapter.data.indexOfFirst { it.id == newItem.id }.let { index ->
                    if (index >= 0) {
                        // A card whose status no longer matches this tab leaves the list
                        if (newItem.status != viewModel.status) {
                            adapter.removeAt(index)
                            return@let
                        }
                        // A card still in this status is swapped in the backing list and only that
                        // row is rebound. For example, an update for the card at index 2 refreshes
                        // row 2 and leaves every other position unchanged.
                        adapter.data.removeAt(index)
                        adapter.data.add(index, newItem)
                        adapter.notifyItemChanged(index)
                    }
                }
            }

        viewModel.cardListLiveData.observe(this) {
            // The lambda passed here reloads from the first page through refreshCards, and the
            // icon and text are what bindResult receives for an empty result.
            it.bindResult(
                binding.refreshLayout,
                binding.recyclerView,
                adapter,
                { refreshCards() },
                R.drawable.ic_empty_data,
                "暂无相关权益卡"
            )
        }
    }

    fun initRecyclerView() {
        binding.refreshLayout.apply {
            setColorSchemeResources(R.color.colorPrimary)
            setOnRefreshListener { refreshCards() }
        }

        // The spacing values are 12, 10 and 12 dp converted to pixels with the application
        // context's display metrics, plus 0. At density 2.0 that gives 24, 20, 24 and 0 px.
        binding.recyclerView.addItemDecoration(
            SpaceItemDecoration(
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, AppContextHolder.context.resources.displayMetrics).toInt(),
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, AppContextHolder.context.resources.displayMetrics).toInt(),
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, AppContextHolder.context.resources.displayMetrics).toInt(),
                0
            )
        )
        binding.recyclerView.adapter = adapter
    }

    override fun onPageShow() {
        // Mirrors the view model's refresh state into the swipe spinner, scoped to the view's
        // lifecycle.
        viewModel.refreshFlag.observe(viewLifecycleOwner) { binding.refreshLayout.isRefreshing = it }
    }

    fun onStatusAction(action: String, position: Int, card: RightsCardListEntity) {
        // Labels that match none of the four strings do nothing.
        when (action) {
            "删除" -> onDeleteClick(position, card)

            "发卡" -> onIssueClick(position, card)

            "启用" -> confirmEnable(position, card)

            "禁用" -> confirmDisable(position, card)
        }
    }

    fun onDeleteClick(position: Int, data: RightsCardListEntity) {
        // Status and holder count decide the path. With consumerCount above zero: status "1" only
        // shows a can't-delete toast after confirming. Status "2" deletes for types "1" and "3",
        // toasts for type "2" and does nothing for other types. Status "3" deletes. Without
        // holders, every listed status goes through the generic confirmDelete. Other statuses do
        // nothing. For example, status "2", type "2" and consumerCount "5" show the warning
        // dialog, and confirming only shows the toast.
        when (data.status) {
            "1" -> {
                if (data.consumerCount.toIntOrDefault() > 0) {
                    DialogHelper.createConfirmDialog(
                        content = "当前 ${data.consumerCount} 个客户持有该卡，删除后无法继续使用，且数据无法恢复，确定删除吗？",
                        confirmText = "删除",
                        onConfirm = { _, dialog ->
                            dialog.dismiss()
                            showShortToast("当前卡正在使用，无法删除")
                        }
                    ).show(childFragmentManager)
                    return
                }
                confirmDelete(position, data)
            }
            "2" -> {
                if (data.consumerCount.toIntOrDefault() > 0) {
                    DialogHelper.createConfirmDialog(
                        content = "当前 ${data.consumerCount} 个客户持有该卡，删除后无法继续使用，且数据无法恢复，确定删除吗？",
                        confirmText = "删除",
                        onConfirm = { _, dialog ->
                            dialog.dismiss()
                            when (data.type) {
                                "1", "3" -> {
                                    deleteCard(position, data)
                                }
                                "2" -> {
                                    showShortToast("当前卡正在使用，无法删除")
                                }
                                else -> {
                                }

                            }
                        }
                    ).show(childFragmentManager)
                    return
                }
                confirmDelete(position, data)

            }
            "3" -> {
                if (data.consumerCount.toIntOrDefault() > 0) {
                    DialogHelper.createConfirmDialog(
                        content = "当前 ${data.consumerCount} 个客户持有该卡，删除后无法继续使用，且数据无法恢复，确定删除吗？",
                        confirmText = "删除",
                        onConfirm = { _, dialog ->
                            dialog.dismiss()
                            deleteCard(position, data)
                        }
                    ).show(childFragmentManager)
                    return
                }
                confirmDelete(position, data)

            }
            else -> {
            }
        }
    }

    /**
     * The row at the given position is removed only when the view model's deleteCard returns
     * true. Otherwise the list stays as it is.
     */
    private fun deleteCard(position: Int, cardEntity: RightsCardListEntity) {
        // The row is matched by id rather than position, so it is still found if the list shifted
        // while the request ran.
        launchInLifecycle {
            val deleted = viewModel.deleteCard(cardEntity.id)

            if (deleted) {
                adapter.removeFirstWhere { it.id == cardEntity.id }
                showShortToast("删除成功")
            }
        }
    }

    fun refreshCards() {
        viewModel.refresh()
    }

    fun confirmDelete(position: Int, data: RightsCardListEntity) {
        // Generic path for cards with no holders; confirming runs the same deleteCard as the
        // holder-warning dialogs.
        DialogHelper.createConfirmDialog(
            content = "权益卡删除后将无法恢复，已领取过的权益卡也会删除，确认删除？",
            confirmText = "删除",
            onConfirm = { _, dialog ->
                dialog.dismiss()
                deleteCard(position, data)
            }
        ).show(childFragmentManager)
    }

    fun confirmEnable(position: Int, data: RightsCardListEntity) {
        DialogHelper.createConfirmDialog(
            content = "确定要启用此卡吗？",
            confirmText = "启用",
            onConfirm = { _, dialog ->
                dialog.dismiss()
                launchInLifecycle {
                    // On success the row is removed from this tab rather than updated in place; on
                    // false the list stays as it is.
                    viewModel.enableCard(data.id).let { success ->
                        if (!success) return@launchInLifecycle
                        adapter.removeFirstWhere { it.id == data.id }
                    }
                }
            }
        ).show(childFragmentManager)
    }

    fun onIssueClick(position: Int, card: RightsCardListEntity) {
        // Type "3" cards are only issued automatically by rules
        if (card.type == "3") {
            showShortToast("该卡当前仅支持按照规则系统自动发放")
            return
        }
        navController?.navigateSafely(SellerNavDirections.toIssueRightsCard(card.id))
    }

    fun confirmDisable(position: Int, data: RightsCardListEntity) {
        DialogHelper.createConfirmDialog(
            content = "确定要禁用此卡吗？",
            confirmText = "禁用",
            onConfirm = { _, dialog ->
                dialog.dismiss()
                launchInLifecycle {
                    // Same flow as confirmEnable: the row leaves this tab only when disableCard
                    // returns true.
                    viewModel.disableCard(data.id).let { success ->
                        if (!success) return@launchInLifecycle
                        adapter.removeFirstWhere { it.id == data.id }
                    }
                }
            }
        ).show(childFragmentManager)
    }
}
