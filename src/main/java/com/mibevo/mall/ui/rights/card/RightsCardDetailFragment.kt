/*
 * Shows one rights card's detail: a header with image, name, status and validity above a list,
 * plus up to four action buttons whose labels depend on the card's status, type and shelf state.
 * onCreate hands the card id to the view model, every onResume reloads the detail, and the
 * observer redraws header, list and buttons on success or shows a retryable error view. A button
 * tap is routed by its label text through onActionClick to a confirmation dialog, which then calls
 * the view model or deletes the card.
 */
package com.mibevo.mall.ui.rights.card

import ui.adapter.base.showErrorView
import ui.adapter.base.showLoadingView
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.navArgs
import app.base.ui.BaseStatusFragment
import com.mibevo.mall.R
import com.mibevo.mall.repository.entity.RightsCardListEntity
import app.config.AppContextHolder
import databinding.RightsCardDetailBinding
import app.share.DialogHelper
import app.imageload.loadImage
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import app.login.navigation.SellerNavDirections
import app.rights.RightsCardAdapter
import rights.RightsCardDetailArgs
import app.rights.RightsCardDetailViewModel
import app.util.NavigationUtils
import app.util.showShortToast

class RightsCardDetailFragment : BaseStatusFragment<RightsCardDetailBinding, RightsCardDetailViewModel>() {
    override val layoutId = R.layout.rights_card_detail

    companion object {
        /**
         * Does nothing when controller is null; otherwise navigates to this screen with the card
         * id as its argument.
         */
        fun navigate(controller: NavController?, id: String) {
            if (controller != null) {
                NavigationUtils.navigate(controller, SellerNavDirections.toRightsCardDetail(id))
            }
        }
    }

    override val viewModel by viewModels<RightsCardDetailViewModel>()
    private val navArgs by navArgs<RightsCardDetailArgs>()
    /**
     * Built on first use; the header is inflated against rv without being attached, so the binding
     * must already exist when the adapter is first touched, as it is in initRecyclerView.
     */
    private val adapter by lazy {
        RightsCardAdapter().apply {
            addHeaderView(layoutInflater.inflate(R.layout.header_rights_card_detail, requireBinding().rv, false))
        }
    }

    override fun init(bundle: Bundle?) {
        // The buttons are set here from whatever status and type the view model holds before any
        // load; the observer sets them again once the detail arrives.
        requireBinding().vm = viewModel

        // 初始化 RecyclerView
        initRecyclerView()

        // 根据当前状态和类型更新按钮
        updateActionButtons()
    }

    /**
     * 初始化 RecyclerView
     */
    private fun initRecyclerView() {
        requireBinding().rv.adapter = adapter
        // A 10 dp spacer in the background colour ends the list; dp is converted to whole pixels
        // with the app's display metrics, e.g. 10 dp at density 3 gives 30 px.
        adapter.addFooterView(View(context).apply {
            setBackgroundResource(R.color.background)
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, AppContextHolder.app.resources.displayMetrics).toInt())
        })
    }

    /**
     * 设置按钮
     */
    private fun updateActionButtons() {
        // Fills the four slots left to right from status and type, with an empty string marking an
        // unused slot. For example status "2", type "2" and onShelf true give ["", 删除, 启用, 下架]. A
        // status other than "1", "2" or "3" leaves the slots as they were.
        when (viewModel.status) {
            "1" -> {
                if (viewModel.type == "2") {
                    viewModel.slots[0] = "删除"
                    viewModel.slots[1] = "禁用"
                    viewModel.slots[2] = if (viewModel.onShelf) "下架" else "上架"
                    viewModel.slots[3] = "发卡"
                } else {
                    viewModel.slots[0] = ""
                    viewModel.slots[1] = "删除"
                    viewModel.slots[2] = "禁用"
                    viewModel.slots[3] = "发卡"
                }
            }
            "2" -> {
                if (viewModel.type == "2") {
                    viewModel.slots[0] = ""
                    viewModel.slots[1] = "删除"
                    viewModel.slots[2] = "启用"
                    viewModel.slots[3] = if (viewModel.onShelf) "下架" else "上架"
                } else {
                    viewModel.slots[0] = ""
                    viewModel.slots[1] = ""
                    viewModel.slots[2] = "删除"
                    viewModel.slots[3] = "启用"
                }
            }
            "3" -> {
                if (viewModel.type == "2") {
                    viewModel.slots[0] = ""
                    viewModel.slots[1] = ""
                    viewModel.slots[2] = "删除"
                    viewModel.slots[3] = if (viewModel.onShelf) "下架" else "上架"
                } else {
                    viewModel.slots[0] = ""
                    viewModel.slots[1] = ""
                    viewModel.slots[2] = ""
                    viewModel.slots[3] = "删除"
                }
            }
        }

        // 根据内容是否为空设置 Visibility
        requireBinding().tv0.visibility =
            if (viewModel.slots[0].isEmpty()) View.INVISIBLE else View.VISIBLE
        // As with tv0, empty slots are made INVISIBLE rather than GONE, so the buttons that remain
        // keep their fixed positions.
        requireBinding().tv1.visibility =
            if (viewModel.slots[1].isEmpty()) View.INVISIBLE else View.VISIBLE
        requireBinding().tv2.visibility =
            if (viewModel.slots[2].isEmpty()) View.INVISIBLE else View.VISIBLE
        requireBinding().tv3.visibility =
            if (viewModel.slots[3].isEmpty()) View.INVISIBLE else View.VISIBLE

        // The label text is also the action name that onActionClick later matches.
        requireBinding().tv0.text = viewModel.slots[0]
        requireBinding().tv1.text = viewModel.slots[1]
        requireBinding().tv2.text = viewModel.slots[2]
        requireBinding().tv3.text = viewModel.slots[3]

        // New listeners are attached on every call, each with its own 500 ms throttle, so a later
        // call replaces the old listeners along with their last-click times.
        requireBinding().tv0.setOnClickListener(FirstButtonClickListener(500,requireBinding().tv0,this))
        requireBinding().tv1.setOnClickListener(SecondButtonClickListener(500,requireBinding().tv1,this))
        requireBinding().tv2.setOnClickListener(ThirdButtonClickListener(500,requireBinding().tv2,this))
        requireBinding().tv3.setOnClickListener(FourthButtonClickListener(500,requireBinding().tv3,this))


    }

    /**
     * 按钮点击事件
     */
    fun onActionClick(action: String) {
        // Matches the tapped button's label; an empty or unknown label does nothing.
        when (action) {
            "下架" -> confirmOffShelf()
            "上架" -> confirmOnShelf()
            "禁用" -> confirmDisable()
            "启用" -> confirmEnable()
            "删除" -> onDeleteClick()
            "发卡" -> onIssueClick()
        }
    }

    /**
     * 点击发卡
     */
    private fun onIssueClick() {
        // Type "3" cards cannot be issued by hand here, so only a toast is shown; other types open
        // the issue screen for this card id.
        if (viewModel.type == "3") {
            showShortToast("该卡当前仅支持按照规则系统自动发放")
        } else {
            IssueRightsCardFragment.navigateToCard(navController, viewModel.rightsCardId)
        }
    }

    /**
     * 点击删除
     */
    private fun onDeleteClick() {
        // With holders (consumerCount above zero) a warning naming the count is shown, and what
        // its confirm does depends on status: status "1" only shows a toast, status "2" deletes
        // for types "1" and "3" and shows a toast for type "2", and status "3" deletes. With no
        // holders each listed status goes to the generic confirmDelete; any other status does
        // nothing.
        when (viewModel.status) {
            "1" -> {
                if (viewModel.consumerCount > 0) {
                    DialogHelper.createContentConfirmDialog(
                        content = "当前 ${viewModel.consumerCount} 个客户持有该卡，删除后无法继续使用，且数据无法恢复，确定删除吗？",
                        confirmText = "删除",
                        onConfirm = { _, dlg ->
                            dlg.dismiss()
                            showShortToast("当前卡正在使用，无法删除")
                        }
                    ).show(childFragmentManager)
                } else {
                    confirmDelete()
                }
            }

            "2" -> {
                if (viewModel.consumerCount > 0) {
                    DialogHelper.createContentConfirmDialog(
                        content = "当前 ${viewModel.consumerCount} 个客户持有该卡，删除后无法继续使用，且数据无法恢复，确定删除吗？",
                        confirmText = "删除",
                        onConfirm = { _, dlg ->
                            dlg.dismiss()
                            when (viewModel.type) {
                                "1", "3" -> deleteCard()
                                "2" -> showShortToast("当前卡正在使用，无法删除")
                            }
                        }
                    ).show(childFragmentManager)
                } else {
                    confirmDelete()
                }
            }

            "3" -> {
                if (viewModel.consumerCount > 0) {
                    DialogHelper.createContentConfirmDialog(
                        content = "当前 ${viewModel.consumerCount} 个客户持有该卡，删除后无法继续使用，且数据无法恢复，确定删除吗？",
                        confirmText = "删除",
                        onConfirm = { _, dlg ->
                            dlg.dismiss()
                            deleteCard()
                        }
                    ).show(childFragmentManager)
                } else {
                    confirmDelete()
                }
            }
        }
    }


    /**
     * 禁用确认
     */
    private fun confirmDisable() {
        // As in the other confirm dialogs, the dialog is dismissed before the view model call,
        // which runs only when the user confirms.
        DialogHelper.createContentConfirmDialog(
            content = "确定要禁用此卡吗？",
            confirmText = "禁用",
            onConfirm = { _, dlg ->
                dlg.dismiss()
                viewModel.disable()
            }
        ).show(childFragmentManager)
    }

    /**
     * 启用确认
     */
    private fun confirmEnable() {
        DialogHelper.createContentConfirmDialog(
            content = "确定要启用此卡吗？",
            confirmText = "启用",
            onConfirm = { _, dlg ->
                dlg.dismiss()
                viewModel.enable()
            }
        ).show(childFragmentManager)
    }

    /**
     * 下架确认
     */
    private fun confirmOffShelf() {
        DialogHelper.createContentConfirmDialog(
            content = "确定要下架此卡吗？",
            confirmText = "下架",
            onConfirm = { _, dlg ->
                dlg.dismiss()
                viewModel.offShelf()
            }
        ).show(childFragmentManager)
    }

    /**
     * 上架确认
     */
    private fun confirmOnShelf() {
        DialogHelper.createContentConfirmDialog(
            content = "确定要上架此卡吗？",
            confirmText = "上架",
            onConfirm = { _, dlg ->
                dlg.dismiss()
                viewModel.onShelf()
            }
        ).show(childFragmentManager)
    }

    /**
     * 删除确认
     */
    private fun confirmDelete() {
        DialogHelper.createContentConfirmDialog(
            content = "权益卡删除后将无法恢复，已领取过的权益卡也会删除，确认删除？",
            confirmText = "删除",
            onConfirm = { _, dlg ->
                dlg.dismiss()
                deleteCard()
            }
        ).show(childFragmentManager)
    }

    /**
     * 删除卡
     */
    private fun deleteCard() {
        // Runs in lifecycleScope, so the work is tied to this fragment's lifecycle and is
        // cancelled if the fragment is destroyed.
        lifecycleScope.launch {
            // Nothing is posted or popped unless viewModel.deleteCard() returns true. The event
            // carries only the card id and is sent before leaving, so the list can update.
            if (viewModel.deleteCard()) {
                NavigationUtils.postEvent("BUS_RIGHTS_CARD_LIST_ITEM_UPDATE", RightsCardListEntity(viewModel.rightsCardId))
                navController?.popBackStack()
                showShortToast("删除成功")
            }
        }
    }

    /**
     * Observes with the fragment as lifecycle owner; a success redraws buttons, list and header,
     * and any other result puts an error view in the list whose retry shows loading and calls
     * loadDetail again.
     */
    override fun initObserver() {
        // 订阅 viewModel 的 detailLiveData
        viewModel.detailLiveData.observe(this@RightsCardDetailFragment) { uiModel ->
            if (uiModel.isSuccess) {
                // When tryConsume() returns false, this success result is skipped and buttons,
                // list and header stay as they are.
                if (!uiModel.tryConsume()) return@observe
                // 更新按钮状态
                updateActionButtons()
                // 更新 RecyclerView 数据
                adapter.setNewInstance(uiModel.data?.toMutableList())
                // When headerLayout is null the header update is skipped. The image is requested
                // at 350 × 120 dp converted to pixels, e.g. 1050 × 360 px at density 3, with a
                // placeholder drawable.
                adapter.headerLayout?.apply {
                    findViewById<ImageView>(R.id.iv_card).loadImage(
                        viewModel.bgImageUrl,
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            350f,
                            AppContextHolder.app.resources.displayMetrics
                        ),
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            120f,
                            AppContextHolder.app.resources.displayMetrics
                        ),
                        R.drawable.drawable_place_holder_5_corner
                    )

                    // Status, name and validity texts are read straight from the view model's
                    // fields.
                    findViewById<TextView>(R.id.tv_period).text = viewModel.statusText
                    findViewById<TextView>(R.id.tv_header).text = viewModel.name
                    findViewById<TextView>(R.id.tv_time).text = viewModel.validityText

                }
            } else {
                adapter.showErrorView(-1, onRetry = {
                    adapter.showLoadingView(-1)
                    viewModel.loadDetail()
                })
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sets the card id before onResume first calls loadDetail, and before any button action
        // reads viewModel.rightsCardId.
        viewModel.rightsCardId = navArgs.rightsCardId
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so the detail is refreshed whenever the user comes back to this
        // screen, for example from the issue screen.
        viewModel.loadDetail()
    }

    override fun onPageShow() {
        // Puts the loading view in the list.
        adapter.showLoadingView(-1)
    }

}
