/*
 * Shows a vendor's announcement list with paging, long-press deletion, a help image dialog and an
 * entry to add a new announcement. One view model drives it all. initLifecycle starts a refresh,
 * and the announcementList observer binds each result to the RecyclerView through bindResult,
 * which also handles the empty and retry states. The adapter's load-more callback asks the view
 * model for more data. Deletion and the help dialog run in lifecycleScope, so their suspend calls
 * are cancelled when the fragment's lifecycle ends.
 */
package com.mibevo.mall.ui.vendor.announcement

import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import announcement.AnnouncementAdapter
import announcement.AnnouncementListViewModel
import app.base.ui.BaseStatusFragment
import app.base.ui.bindResult
import com.mibevo.mall.R
import app.config.AppContextHolder
import app.databinding.ToolbarImageListBinding
import decoration.SpaceItemDecoration
import app.dialog2.ConverterDialog
import app.dialog2.ViewConverter
import app.share.DialogHelper
import helper.showActionMenu
import app.imageload.loadImage
import kotlinx.coroutines.launch
import app.login.navigation.SellerNavDirections
import app.util.navigateSafely
import ui.adapter.base.removeFirstWhere

/**
 * 商户端公告列表页
 */
class VendorAnnouncementListFragment : BaseStatusFragment<ToolbarImageListBinding, AnnouncementListViewModel>() {

    /**
     * viewModels() scopes this to the fragment, and createViewModel returns this same instance, so
     * every call site shares one state.
     */
    override val viewModel: AnnouncementListViewModel by viewModels()

    /**
     * Created once per fragment instance; setupRecyclerView attaches it to the RecyclerView
     * whenever init runs.
     */
    private val adapter = AnnouncementAdapter()

    companion object {
        /**
         * 公告管理列表页
         */
        fun navigateToVendorAnnouncements(navController: NavController?) {
            // The safe call makes a null controller a no-op.
            navController?.navigateSafely(SellerNavDirections.toVendorAnnouncements())
        }
    }

    override fun initLifecycle() {
        // Also used as the retry handler of the error or empty view.
        createViewModel().refresh()
    }

    override fun initObserver() {
        // Reloads the whole list whenever a Boolean is posted under this saved-state key.
        observeSavedState<Boolean>("TAG_UPDATE_ANNOUNCEMENT") {
            createViewModel().refresh()
        }
        createViewModel().announcementList.observe(this) {
            it.bindResult(
                null,
                getBinding()?.recyclerView,
                adapter,
                View.OnClickListener {
                    initLifecycle()
                },
                R.drawable.app_ic_empty_msg,
                "暂无公告"
            )
        }
    }

    /**
     * 配置RecyclerView
     */
    private fun setupRecyclerView() {
        requireBinding().recyclerView.adapter = adapter
        // The second and fourth spacing values are 5dp converted with the current display density,
        // e.g. 15px at density 3.0; the others are zero.
        requireBinding().recyclerView.addItemDecoration(
            SpaceItemDecoration(
                0,
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    5f,
                    AppContextHolder.getContext().resources.displayMetrics
                ).toInt(),
                0,
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    5f,
                    AppContextHolder.getContext().resources.displayMetrics
                ).toInt()
            )
        )
        // Scrolling to the end of the list asks the view model for more data.
        adapter.loadMoreModule.setOnLoadMoreListener {
            createViewModel().fetchData()
        }
        adapter.setOnItemLongClickListener { _, _, position ->
            val id = adapter.getItem(position).id
            showActionMenu(arrayOf("删除"), activity, { index ->
                DialogHelper.createConfirmDialog(
                    content = "确定删除该公告？",
                    onConfirm = { _, dialog ->
                        dialog.dismiss()
                        lifecycleScope.launch(block = {
                            if (createViewModel().markRead(id)) {
                                // The item is removed locally only when the view model reports
                                // success; otherwise the list stays unchanged.
                                adapter.removeFirstWhere { it.id == id }
                            }
                        })
                    }
                ).show(childFragmentManager)
            })
            // Returning true consumes the long press.
            true
        }
    }

    /**
     * 初始化
     */
    override fun init(savedInstanceState: Bundle?) {
        setupRecyclerView()
        // 500毫秒内的重复点击只响应一次
        requireBinding().imageView.setOnClickListener(object : View.OnClickListener {
            // Each listener keeps its own timestamp, so the two buttons throttle independently;
            // starting at 0 lets the first click through.
            private var lastClickTime = 0L

            override fun onClick(v: View) {
                val now = System.currentTimeMillis()
                // For example, clicks at 1000 and 1400 ms: the second is ignored because 400 is
                // not over 500, and a gap of exactly 500 ms is also ignored.
                if (now - lastClickTime > 500L) {
                    lastClickTime = now
                    lifecycleScope.launch {
                        // The suspended fetchText result is used as the image URL for the dialog.
                        showQuestionDialog(createViewModel().fetchText())
                    }
                }
            }
        })
        // 500毫秒内的重复点击只响应一次
        requireBinding().textView.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L

            override fun onClick(v: View) {
                val now = System.currentTimeMillis()
                if (now - lastClickTime > 500L) {
                    lastClickTime = now
                    AddAnnouncementFragment.navigateToAddAnnouncement(navController)
                }
            }
        })

    }

    /**
     * 展示问号弹窗
     */
    private fun showQuestionDialog(url: String) {
        // No dialog is shown when there is no URL.
        if (url.isEmpty()) return
        // 38dp in pixels, e.g. 114px at density 3.0, passed to ConverterDialog as its margin.
        val margin = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            38f,
            AppContextHolder.getContext().resources.displayMetrics
        ).toInt()
        ConverterDialog(
            R.layout.dialog_image_1,
            object : ViewConverter() {
                override fun convert(dialogView: View, dialog: DialogFragment) {
                    dialogView.findViewById<ImageView>(R.id.image_view).apply {
                        loadImage(url, 0f, 0f, R.drawable.app_bg_holder)
                        // Tapping the image closes the dialog.
                        setOnClickListener {
                            dialog.dismiss()
                        }
                    }
                }
            },
            margin,
            dimAmount = 0.5f
        ).show(childFragmentManager)
    }

    /**
     * Hands back the viewModels() property, so the base class and this fragment work on the same
     * instance.
     */
    override fun createViewModel(): AnnouncementListViewModel {
        return viewModel
    }

    @LayoutRes
    override fun getLayoutId() = R.layout.app_fragment_vendor_annoucement_list
}
