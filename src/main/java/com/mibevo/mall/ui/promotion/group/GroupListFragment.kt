/*
 * Shows a refreshable, paged list of group-buy activities for one status, and lets the user
 * preview, end, delete, share or view data for each card. newInstance stores the status and its
 * name in the arguments, and onCreate copies them into the view model before any loading starts.
 * initObserver binds the view model's list results to the adapter and patches single cards from
 * detail results. It also reacts to saved-state keys set by other screens. The share button loads
 * share info, which is observed in onPageShow and turns into a poster dialog of one or two pages
 * built by createShareView.
 */
package com.mibevo.mall.ui.promotion.group

import android.graphics.Paint
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.widget.ImageView
import android.widget.TextView
import androidx.core.net.toUri
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import app.base.ui.BaseHomeModuleFragment
import app.base.ui.bindResult
import com.mibevo.mall.R
import com.mibevo.mall.repository.entity.ShareGroupInfoEntity
import com.mibevo.mall.ui.common.WebFragment
import app.databinding.RefreshListBinding
import app.share.createContentConfirmDialog
import app.share.showPosterPagerDialog
import groupbuy.GroupListAdapter
import groupbuy.GroupListViewModel2
import java.io.File
import kotlinx.coroutines.launch
import span.HighlightStyle
import app.common.state.observeSuccess
import app.tracking.EventTracker.trackButtonClickSingle as buttonSingle
import app.tracking.EventTracker.track
import app.util.downloadAndSaveJpeg
import app.util.getScreenWidth
import android.util.TypedValue
import app.config.AppContextHolder
import app.util.showShortToast
import ui.adapter.base.removeFirstWhere

/**
 * 拼团列表
 */
class GroupListFragment : BaseHomeModuleFragment<RefreshListBinding, GroupListViewModel2>() {

    /**
     * Use this factory so onCreate finds the status arguments; a bare constructor leaves the view
     * model's status and activityId at whatever defaults it has.
     */
    companion object {
        /**
         * 创建Fragment
         * @param [status] 活动状态
         * @param [statusName] 活动状态名称
         */
        fun newInstance(status: Int, statusName: String) = GroupListFragment().apply {
            // These keys must match the ones read in onCreate.
            arguments = Bundle().apply {
                putInt("tag_status", status)
                putString("tag_status_name", statusName)
            }
        }
    }

    /**
     * createViewModel returns this lazy's single instance, so every createViewModel() call in the
     * class reads and writes the same view model state.
     */
    val viewModelLazy = viewModels<GroupListViewModel2>()

    override val layoutId: Int = R.layout.refresh_list

    /**
     * The adapter holds the list rows that every click handler and observer indexes into.
     */
    var adapter = GroupListAdapter()

    override fun createViewModel(): GroupListViewModel2 = viewModelLazy.value

    override fun init(savedInstanceState: Bundle?) {
        setupViews()
    }

    override fun initObserver() {
        // Each list result is rendered by bindResult into the refresh layout, list and adapter,
        // with a retry that refreshes and an empty placeholder.
        createViewModel().groupList.observe(this) {
            it.bindResult(
                requireBinding().refreshLayout,
                requireBinding().recyclerList,
                adapter,
                clickRetryListener = { refreshList() },
                imgEmptyRes = R.drawable.ic_placeholder_score,
                emptyString = getString(R.string.app_empty_activity)
            )

            // The adapter's mode is reset to this tab's status after every list result.
            adapter.mode = createViewModel().status
        }

        createViewModel().groupDetail.observe(this) { result ->
            if (result.isSuccess) {
                val entity = result.data
                if (entity != null) {
                    // Replaces one card in place with the freshly loaded detail: if id "A" sits at
                    // index 3, row 3 is swapped and only row 3 is redrawn. An id no longer in the
                    // list is ignored.
                    val index = adapter.data.indexOfFirst { item -> item.id == entity.id }

                    if (index >= 0) {
                        adapter.data.removeAt(index)
                        adapter.data.add(index, entity)
                        adapter.notifyItemChanged(index)
                    }
                }
            }
        }

        // Another screen posts the status of a newly added activity; only the tab whose status
        // matches reloads, and a null value never matches.
        observeSavedState<Int?>("tag_add_group") {
            if (createViewModel().status == it) {
                refreshList()
            }
        }

        // The edited id is reloaded only if this tab shows it; the result comes back through
        // groupDetail and is patched in by the observer above.
        observeSavedState<String>("tag_edit_group") {
            if (adapter.data.any { item -> item.id == it }) {
                it?.updateKeyword()
            }
        }
    }

    override fun onPageShow() {
        // Keeps the pull-to-refresh spinner in step with the view model's loading flag.
        createViewModel().refreshFlag.observe(viewLifecycleOwner) {
            requireBinding().refreshLayout.isRefreshing = it
        }

        // Share info arrives here after loadShareInfo from the share button; only a successful
        // result with data opens the dialog.
        createViewModel().shareInfo.observeSuccess(viewLifecycleOwner) { result ->
            if (result.isSuccess) {
                result.data?.showShareDialog()
            }
        }
    }

    /**
     * 删除彈窗
     */
    fun showDeleteDialog(position: Int) {
        // The id is captured now, so the confirmed removal targets this activity by id even if
        // rows shift while the dialog is open.
        val id = adapter.data[position].id
        createContentConfirmDialog(
            cancelText = getString(R.string.app_cancel),
            confirmText = getString(R.string.app_confirm),
            content = if (createViewModel().status == 2) {
                "删除后将不可恢复，确定要删除吗？"
            } else {
                "该活动未开始，确定要删除吗？"
            },
            title = "删除活动",
            onConfirm = { _, dialog ->
                dialog.dismiss()
                lifecycleScope.launch {
                    // Only when the suspend call returns true is the success toast shown and the
                    // row removed locally; on false the list is left unchanged.
                    if (createViewModel().checkJoined(id)) {
                        showShortToast("删除成功")
                        adapter.removeFirstWhere { it.id == id }
                    }
                }
            }
        ).show(childFragmentManager)
    }

    /**
     * 结束彈窗
     */
    fun showEndDialog(position: Int) {
        // As in showDeleteDialog, the id is read before the dialog so the later removal does not
        // depend on the position.
        val id = adapter.data[position].id
        createContentConfirmDialog(
            cancelText = getString(R.string.app_cancel),
            confirmText = getString(R.string.app_confirm),
            content = "提前结束后，活动立即结束且不可再次编辑。若未开启模拟成团，未成团订单将自动关闭和退款。若已开启模拟成团，未成团订单将立即成团，已成团订单仍需及时处理。",
            title = "提前结束",
            onConfirm = { _, dialog ->
                dialog.dismiss()
                lifecycleScope.launch {
                    // A true result removes the card from this tab without a reload.
                    if (createViewModel().checkSignedUp(id)) {
                        showShortToast("提前结束成功")
                        adapter.removeFirstWhere { it.id == id }
                    }
                }
            }
        ).show(childFragmentManager)
    }

    /**
     * 初始化Views
     */
    private fun setupViews() {
        with(requireBinding()) {
            // 刷新
            refreshLayout.setColorSchemeResources(R.color.default_theme_color)
            // Pull-to-refresh and load-more use different view model calls: refresh restarts the
            // list, fetchData appends the next page.
            refreshLayout.setOnRefreshListener {
                refreshList()
            }

            adapter.loadMoreModule.setOnLoadMoreListener {
                createViewModel().fetchData()
            }

            // 点击查看详情
            adapter.setOnItemClickListener { _, view, position ->
                val groupEntity = adapter.data[position]
                // Tapping the card opens the add/edit screen with this activity's id, then tracks
                // the click with a 1-based position and the tab name held in the view model.
                AddGroupFragment.navigate(
                    navController, groupEntity.id
                )
                track(
                    view,
                    properties = mapOf(
                        "card_type" to "拼团",
                        "card_id" to groupEntity.id,
                        "card_name" to groupEntity.activityName,
                        "card_click_position" to "卡片整体",
                        "position" to (position + 1).toString(),
                        "tab1_name" to createViewModel().activityId
                    )
                )
            }

            // 按钮点击
            adapter.setOnItemChildClickListener { _, view, position ->
                if (position < adapter.data.size) {
                    when (view.id) {
                        // 预览
                        R.id.tv_preview -> {
                            // The click is tracked before the status check, so blocked previews
                            // are still recorded.
                            buttonSingle(
                                view, "预览", mapOf(
                                    "card_type" to "拼团",
                                    "card_id" to adapter.data[position].id,
                                    "card_name" to adapter.data[position].activityName,
                                    "card_click_position" to "按钮"
                                )
                            )

                            // Preview is refused for status 2, and the web page is not opened.
                            if (createViewModel().status == 2) {
                                showShortToast("活动已结束，无法预览了哦")
                                return@setOnItemChildClickListener
                            }

                            WebFragment.openWebPage(
                                navController,
                                "商品详情",
                                adapter.data[position].prevUrl
                            )
                        }

                        // 结束
                        R.id.tv_end -> {
                            // The tracked button label is the button's current text rather than a
                            // fixed string.
                            buttonSingle(
                                view, (view as TextView).text, mapOf(
                                    "card_type" to "拼团",
                                    "card_id" to adapter.data[position].id,
                                    "card_name" to adapter.data[position].activityName,
                                    "card_click_position" to "按钮"
                                )
                            )

                            showEndDialog(position)
                        }

                        // 删除
                        R.id.tv_delete -> {
                            buttonSingle(
                                view, "删除", mapOf(
                                    "card_type" to "拼团",
                                    "card_id" to adapter.data[position].id,
                                    "card_name" to adapter.data[position].activityName,
                                    "card_click_position" to "按钮"
                                )
                            )

                            showDeleteDialog(position)
                        }

                        // 分享
                        R.id.tv_share -> {
                            buttonSingle(
                                view, "分享", mapOf(
                                    "card_type" to "拼团",
                                    "card_id" to adapter.data[position].id,
                                    "card_name" to adapter.data[position].activityName,
                                    "card_click_position" to "按钮"
                                )
                            )

                            // Only starts the request; the dialog opens later from the shareInfo
                            // observer.
                            createViewModel().loadShareInfo(adapter.data[position].id)
                        }

                        // 数据
                        R.id.tv_data -> {
                            buttonSingle(
                                view, "数据", mapOf(
                                    "card_type" to "拼团",
                                    "card_id" to adapter.data[position].id,
                                    "card_name" to adapter.data[position].activityName,
                                    "card_click_position" to "按钮"
                                )
                            )

                            GroupDataFragment.navigateToDetail(
                                navController, adapter.data[position]
                            )
                        }
                    }
                }
            }

            recyclerList.adapter = adapter
        }
    }

    /**
     * 显示分享弹窗
     */
    fun ShareGroupInfoEntity.showShareDialog() {
        // Runs in the fragment's lifecycle scope; the loading state covers three downloads done
        // one after another. If there is no context, each file stays null and the image views are
        // given a null URI.
        lifecycleScope.launch {
            createViewModel().showLoading()

            // Poster image width in pixels: on a 1080 px screen at density 3, 96 dp is 288 px, so
            // images are 792 by 792.
            val width = getScreenWidth() - 96.px

            val skuImageFile =
                context?.let { it.downloadAndSaveJpeg(skuImgUrl, width, width) }
            val wxImageFile =
                context?.let { it.downloadAndSaveJpeg(xcxCodeImgUrl, 80.px, 80.px) }
            val qrCodeFile =
                context?.let { it.downloadAndSaveJpeg(qrCode, 80.px, 80.px) }
            createViewModel().hideLoading()

            // With a non-empty mini-program code URL the pager gets two pages, one with qrCode and
            // one with that code; otherwise it gets only the qrCode page. Both reuse the same
            // product image.
            showPosterPagerDialog(hostActivity, childFragmentManager) { vp, d ->
                if (xcxCodeImgUrl.isNotEmpty()) {
                    listOf(
                        createShareView(skuImageFile, qrCodeFile, this@showShareDialog, vp, d),
                        createShareView(skuImageFile, wxImageFile, this@showShareDialog, vp, d)
                    )
                } else listOf(createShareView(skuImageFile, qrCodeFile, this@showShareDialog, vp, d))
            }
        }
    }

    /**
     * Builds one poster page for the pager, filled from the share entity and the downloaded files.
     */
    fun createShareView(
        skuImageFile: File?,
        qrCodeFile: File?,
        alertInfoEntity: ShareGroupInfoEntity,
        container: ViewPager,
        dialog: DialogFragment
    ) = layoutInflater.inflate(
        R.layout.layout_group_qrcode_share, container, false
    ).apply {
        findViewById<ImageView>(R.id.iv_sku).setImageURI(skuImageFile?.toUri())

        findViewById<TextView>(R.id.tv_title).apply {
            // The title is label followed by product name, and the highlight covers only the
            // label: a 4-character label spans characters 0 to 4.
            text = SpannableString("${alertInfoEntity.activityLabel}${alertInfoEntity.skuName}").apply {
                setSpan(
                    HighlightStyle(0f, 3f, 10f, 0f, 5f, -1, 0xFFF94048.toInt(), 0xFFF94048.toInt(), 2f),
                    0,
                    alertInfoEntity.activityLabel.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }

        findViewById<TextView>(R.id.tv_price).text = alertInfoEntity.activityPrice
        findViewById<TextView>(R.id.tv_old_price).apply {
            text = alertInfoEntity.originalPrice
            // Assigning the flag draws the original price struck through.
            paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
        }

        findViewById<ImageView>(R.id.iv_qrcode).setImageURI(qrCodeFile?.toUri())

        // Tapping anywhere on the poster closes the dialog.
        setOnClickListener { dialog.dismiss() }
    }

    /**
     * 重新加载拼团详情
     */
    fun String.updateKeyword() {
        // Detail reloads are skipped until the page has loaded.
        if (isPageLoaded()) {
            createViewModel().loadGroupDetail(this)
        }
    }

    /**
     * 刷新列表
     */
    fun refreshList() {
        createViewModel().refresh()
    }

    /**
     * Arguments are copied into the view model before any loading; a missing status reads as 0 and
     * a missing name as null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            createViewModel().status = it.getInt("tag_status")
            createViewModel().activityId = it.getString("tag_status_name")
        }
    }
}

/**
 * dp 转 px
 */
private val Int.px: Int
    get() = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, toFloat(), AppContextHolder.context.resources.displayMetrics
    ).toInt()
