/*
 * Runs the gift picker page: a searchable, paged gift list whose taps add or remove entries in the
 * view model's selectedGifts list, starting from the gifts passed in the navigation arguments.
 * Pull-to-refresh, the search key and the retry button reload the list, and the adapter's
 * load-more pages it. The bottom count dialog edits each chosen gift's count and can drop gifts,
 * keeping the main list's check marks in step. After a stock check, a confirm dialog returns
 * selectedGifts as the "TAG_SELECTED_GIFT" navigation result and pops back.
 */
package com.mibevo.mall.ui.promotion.reduction

import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.navArgs
import app.base.ui.BaseStatusFragment
import app.base.ui.bindResult
import com.mibevo.mall.R
import com.mibevo.mall.repository.entity.GiftInfoEntity
import com.solbebex.baselib.widget.recyclerview.MaxHeightRecyclerView
import app.config.AppContextHolder
import app.databinding.MaxHeightRecyclerBinding
import app.databinding.RefreshSearchListBinding
import app.dialog2.BaseDialogFragment
import app.dialog2.BindingViewConverter
import app.dialog2.ConverterDialog
import app.dialog2.ViewConverter
import ui.home.MineViewModel
import app.login.navigation.SellerNavDirections
import app.promotion.GiftAdapter
import app.promotion.GiftListAdapter
import app.promotion.GiftSearchViewModel
import app.promotion.SelectGiftFragmentArgs
import app.util.getScreenHeight
import app.util.statusBarHeight
import app.util.hideKeyboard
import app.util.safeNavigate
import app.util.showShortToast
import ui.adapter.base.showEmptyView

/**
 *@description 选择赠品页面
 */
@StabilityInferred(parameters = 0)
class SelectGiftFragment : BaseStatusFragment<RefreshSearchListBinding, GiftSearchViewModel>() {

    override val layoutId: Int = R.layout.app_fragment_select_gift
    /**
     * Scoped to this fragment, so the selection lasts only as long as this page does.
     */
    override val viewModel: GiftSearchViewModel by viewModels()
    private val adapter = GiftAdapter()
    private val args by navArgs<SelectGiftFragmentArgs>()

    override fun init(bundle: Bundle?) {
        requireBinding().let {
            it.vm = viewModel
            it.toolbar.elevation = 0f
        }

        //初始化刷新和列表控件
        setupRefreshAndList()
        //绑定点击事件
        bindClickListeners()
        // Both views are passed to the base class's addTrackedViews.
        addTrackedViews(requireBinding().searchInput, requireBinding().clearButton)

        //搜索框获得焦点时标记clearVisible
        requireBinding().searchInput.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) viewModel.clearVisible.value = true
        }
    }

    override fun onPageShow() {
        // refreshFlag drives the swipe spinner for every load, whether it was started by a pull, a
        // search or the first refresh.
        viewModel.refreshFlag.observe(viewLifecycleOwner) { show ->
            requireBinding().refreshLayout.isRefreshing = show
        }
        //监听Activity共享ViewModel的状态，值为0时清除搜索框焦点
        requireBinding().root.post {
            val activity = hostActivity
            if (activity != null) {
                val mineViewModel = ViewModelProvider(
                    activity,
                    SavedStateViewModelFactory(AppContextHolder.getApplication(), activity)
                ).get(MineViewModel::class.java)
                mineViewModel?.loadingState?.observe(viewLifecycleOwner) { state ->
                    if (state != null && state == 0) {
                        requireBinding().searchInput.clearFocus()
                    }
                }
            }
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // toMutableList makes a separate mutable list, so taps and the count dialog can add and
        // remove entries without touching the argument array.
        viewModel.selectedGifts = args.selectedGiftList.toMutableList()
    }

    private fun setupRefreshAndList() {
        //表示刷新时圆圈的颜色变化
        requireBinding().refreshLayout.run {
            setColorSchemeResources(R.color.red)
            //下拉刷新
            setOnRefreshListener { viewModel.refresh() }
        }
        //设置刷新和加载更多监听器以及适配器
        with(requireBinding().recyclerView) {
            // The `this@SelectGiftFragment` qualifier is needed because inside `with` a bare
            // `adapter` would resolve to the RecyclerView's own property.
            adapter = this@SelectGiftFragment.adapter
        }
        adapter.loadMoreModule.setOnLoadMoreListener { viewModel.fetchData() }
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)
            // The branch reads the checked state from before the tap, because the flag is only
            // flipped further down.
            if (item.checked) {
                val iterator = viewModel.selectedGifts.iterator()
                while (iterator.hasNext()) {
                    // Matching is by id, not by object, and the loop does not stop at the first
                    // hit, so every selected entry with that id is removed.
                    if (item.id == iterator.next().id) iterator.remove()
                }
            } else {
                // New picks go to index 0, so the most recent pick is listed first in the count
                // dialog.
                viewModel.selectedGifts.add(0, item)
            }
            item.checked = !item.checked
            adapter.notifyItemChanged(position)
            // Refreshes the selection label after the list has changed; for example, two gifts
            // selected give "已选择(2)".
            viewModel.draftKeywords.value = "已选择(${viewModel.selectedGifts.size})"
        }
    }

    private fun bindClickListeners() {
        // 清空搜索关键词，两次点击间隔超过500ms才生效
        requireBinding().clearButton.setOnClickListener(object : View.OnClickListener {
            // Each click listener keeps its own lastClickTime. Because it starts at 0, the first
            // click always passes the 500 ms check.
            private var lastClickTime = 0L

            override fun onClick(v: View) {
                val now = System.currentTimeMillis()
                if (now - lastClickTime > 500L) {
                    lastClickTime = now
                    // Only the keyword is cleared here; the list is not reloaded until the search
                    // key or a refresh runs.
                    viewModel.keywords.value = ""
                }
            }
        })

        // 设置搜索键监听，刷新数据并隐藏键盘
        requireBinding().searchInput.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                v.hideKeyboard()
                viewModel.refresh()
                // Returning true consumes the search action. Any other IME action returns false
                // and gets the default handling.
                true
            } else false
        }

        // 两次点击间隔超过500ms才生效
        requireBinding().thirdText.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L

            override fun onClick(v: View) {
                val now = System.currentTimeMillis()
                if (now - lastClickTime > 500L) {
                    lastClickTime = now
                    showGiftCountDialog()
                }
            }
        })
    }

    override fun initLifecycle() {
        viewModel.refresh()
        // Shows the count of the gifts passed in before the user taps anything.
        viewModel.draftKeywords.value = "已选择(${viewModel.selectedGifts.size})"
    }

    override fun initObserver() {
        // The empty-state icon and text are chosen from the keyword as it stands when each result
        // arrives: an empty keyword means "no gifts at all", anything else means "no search
        // matches".
        viewModel.results.observe(this) { result ->
            result.bindResult(
                layout = binding?.refreshLayout,
                recyclerView = binding?.recyclerView,
                adapter = adapter,
                clickRetryListener = { viewModel.refresh() },
                imgEmptyRes = if (viewModel.keywords.value.isEmpty()) R.drawable.ic_empty_gift else R.drawable.ic_no_result_search,
                emptyString = if (viewModel.keywords.value.isEmpty()) "暂无赠品" else "暂无相关赠品"
            )
        }
    }

    private fun showSaveConfirmDialog() {
        // Converts 38 dp into pixels with the application's display metrics; this gives the
        // confirm dialog's side margin.
        val margin = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 38f,
            AppContextHolder.getApplication().resources.displayMetrics
        ).toInt()
        ConverterDialog(
            R.layout.dialog_select_gift_confirm,
            object : ViewConverter() {
                override fun convert(dialogView: View, dialog: DialogFragment) {
                    dialogView.findViewById<TextView>(R.id.tvContent).text =
                        if (viewModel.selectedGifts.isEmpty()) "当前未选择赠品，确定要保存吗？"
                        else "确定选择这${viewModel.selectedGifts.size}件赠品吗？"
                    dialogView.findViewById<TextView>(R.id.tvTips).run {
                        text = "请注意：消费者购买虚拟商品、海淘商品下单时，无法赠送赠品"
                        // The purchase warning is hidden when nothing is selected, because the
                        // message then only asks whether to save an empty choice.
                        visibility = if (viewModel.selectedGifts.isEmpty()) View.GONE else View.VISIBLE
                    }
                    dialogView.findViewById<TextView>(R.id.tvCancel).setOnClickListener { dialog.dismiss() }
                    dialogView.findViewById<TextView>(R.id.tvConfirm).setOnClickListener {
                        // Hands the selection back to the previous page, then closes the dialog
                        // and pops this page.
                        setNavigationResult("TAG_SELECTED_GIFT", viewModel.selectedGifts)
                        dialog.dismiss()
                        navController?.popBackStack()
                    }
                }
            },
            margin = margin,
            gravity = Gravity.CENTER,
            outsideCancel = true
        ).show(childFragmentManager)
    }

    private fun showGiftCountDialog() {
        BaseDialogFragment(
            R.layout.app_dialog_list_with_confirm,
            object : BindingViewConverter<MaxHeightRecyclerBinding>() {
                override fun convert(dialogView: View, dialogBinding: MaxHeightRecyclerBinding, dialog: DialogFragment) {
                    dialogBinding.subtitleView.text = "设置赠品数"
                    dialogBinding.icon.setOnClickListener { dialog.dismiss() }
                    val recyclerView = dialogBinding.list
                    // Caps the list height at the screen height minus the status bar and 140 dp;
                    // for example, on a 2000 px screen with a 60 px status bar and 140 dp equal to
                    // 420 px, the cap is 1520 px.
                    recyclerView.maxHeight = (
                        getScreenHeight() - statusBarHeight -
                                TypedValue.applyDimension(
                                    TypedValue.COMPLEX_UNIT_DIP, 140f,
                                    AppContextHolder.getApplication().resources.displayMetrics
                                ).toInt()
                    )
                    // The dialog list is built from viewModel.selectedGifts, and the count, delete
                    // and stock-check steps all read gifts from it.
                    val giftListAdapter = GiftListAdapter(viewModel.selectedGifts)
                    giftListAdapter.setOnItemChildClickListener { _, view, position ->
                        val gift = giftListAdapter.data[position]
                        when (view.id) {
                            R.id.deleteIcon -> {
                                // Unchecks every row in the main list with the deleted gift's id,
                                // so reopening the main list no longer shows it as selected.
                                for (data in adapter.data) {
                                    if (data.id == gift.id) {
                                        data.checked = false
                                        adapter.notifyDataSetChanged()
                                    }
                                }
                                // Removes by equality with the tapped entry, unlike the main
                                // list's tap handler, which removes by id.
                                viewModel.selectedGifts.remove(gift)
                                giftListAdapter.notifyDataSetChanged()
                                if (viewModel.selectedGifts.isEmpty()) {
                                    giftListAdapter.showEmptyView(iconRes = R.drawable.ic_empty_gift, text = "未选择赠品")
                                }
                                viewModel.draftKeywords.value = "已选择(${viewModel.selectedGifts.size})"
                            }

                            // Adding has no upper limit here; the stock limit is checked only when
                            // the title is tapped.
                            R.id.addIcon -> {
                                gift.count += 1
                                giftListAdapter.notifyItemChanged(position)
                            }

                            R.id.minusIcon -> {
                                // Keeps each count at least 1; tapping minus on a count of 1 does
                                // nothing.
                                if (gift.count <= 1) return@setOnItemChildClickListener
                                gift.count -= 1
                                giftListAdapter.notifyItemChanged(position)
                            }
                        }
                    }
                    // Covers opening the dialog with nothing selected. Deleting the last gift
                    // shows the same empty view from the delete branch.
                    if (viewModel.selectedGifts.isEmpty()) {
                        giftListAdapter.showEmptyView(iconRes = R.drawable.ic_empty_gift, text = "未选择赠品")
                    }
                    recyclerView.adapter = giftListAdapter
                    dialogBinding.titleView.setOnClickListener {
                        for (gift in viewModel.selectedGifts) {
                            // Stops at the first gift whose count is above its skuStoreCount; for
                            // example, a count of 3 against a stock of 2 shows the toast and the
                            // confirm dialog does not open.
                            if (gift.count > gift.skuStoreCount) {
                                showShortToast("赠品数不能大于库存")
                                return@setOnClickListener
                            }
                        }
                        showSaveConfirmDialog()
                    }
                }
            },
            dimAmount = 0.5f,
            gravity = Gravity.BOTTOM
        ).show(childFragmentManager)
    }

    companion object {
        /**
         * The list is turned into an array for the navigation argument. When controller is null,
         * no navigation happens.
         */
        fun launch(controller: NavController?, selectedGiftList: List<GiftInfoEntity>) {
            controller?.safeNavigate(SellerNavDirections.actionToSelectGift(selectedGiftList.toTypedArray()))
        }
    }
}
