package com.mibevo.mall.ui.goods.distribution

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.databinding.FilterPanelBindingBase
import app.login.navigation.SellerNavDirections
import app.util.NavigationUtils
import app.util.showLoading
import com.mibevo.mall.R
import com.mibevo.mall.ui.common.WebFragment

// The listeners and callbacks EditDistributionGoodsFragment hands to its views, dialogs and the
// image viewer. Each click listener ignores clicks that arrive within [interval] ms of the last
// accepted one, like DebouncedClickListener.

abstract class EditDistributionClickListener(private val interval: Long) : View.OnClickListener {
    /**
     * Zero lets the first click through.
     */
    private var lastClickTime: Long = 0

    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastClickTime > interval) {
            lastClickTime = currentTime
            onAcceptedClick(v)
        }
    }

    abstract fun onAcceptedClick(v: View)
}

/** 变更提示条：打开变更详情页 */
class ChangeTipsClickListener(
    interval: Long,
    private val view: View,
    private val fragment: EditDistributionGoodsFragment
) : EditDistributionClickListener(interval) {
    override fun onAcceptedClick(v: View) {
        val url = fragment.createViewModel().changeDetailUrl
        if (url.isNotEmpty()) {
            WebFragment.openWebPage(fragment.navController, "变更详情", url)
        }
    }
}

/** 商品分组：打开分组选择页，选中结果经 TAG_SELECTED_ID_LIST 回传 */
class GroupClickListener(
    interval: Long,
    private val view: View,
    private val fragment: EditDistributionGoodsFragment
) : EditDistributionClickListener(interval) {
    override fun onAcceptedClick(v: View) {
        val selected = fragment.createViewModel().goodsGroupIds.value.orEmpty().toTypedArray()
        fragment.navController?.let {
            NavigationUtils.navigateSafely(it, SellerNavDirections.toGoodsGroupSelect(selected))
        }
    }
}

/** 批量设置价格 */
class BatchSetClickListener(
    interval: Long,
    private val view: View,
    private val fragment: EditDistributionGoodsFragment
) : EditDistributionClickListener(interval) {
    override fun onAcceptedClick(v: View) {
        fragment.showPriceDialog()
    }
}

/** 单规格税费说明 */
class TaxTipClickListener(
    interval: Long,
    private val view: View,
    private val fragment: EditDistributionGoodsFragment
) : EditDistributionClickListener(interval) {
    override fun onAcceptedClick(v: View) {
        // Like the sku rows, the explanation opens only when cross-border tax is enabled.
        if (fragment.createViewModel().crossBorderTaxEnabled.value == true) {
            fragment.showTaxTipDialog()
        }
    }
}

/** 右侧按钮：保存 / 上架出售 / 确认变更，由 ViewModel 按按钮文案分派 */
class RightClickListener(
    interval: Long,
    private val view: View,
    private val fragment: EditDistributionGoodsFragment
) : EditDistributionClickListener(interval) {
    override fun onAcceptedClick(v: View) {
        fragment.createViewModel().onActionClick()
    }
}

/** 左侧按钮：删除商品，或未分销商品的放入仓库 */
class LeftClickListener(
    interval: Long,
    private val view: View,
    private val fragment: EditDistributionGoodsFragment
) : EditDistributionClickListener(interval) {
    override fun onAcceptedClick(v: View) {
        val viewModel = fragment.createViewModel()
        when (viewModel.deleteButtonText.value) {
            "删除商品" -> viewModel.deleteGoods()
            "放入仓库" -> viewModel.saveGoodsWithStatus("1")
        }
    }
}

/** 批量设置弹窗：切换到固定价格 */
class PriceClickListener(
    interval: Long,
    private val view: View,
    private val fragment: EditDistributionGoodsFragment,
    private val binding: FilterPanelBindingBase
) : EditDistributionClickListener(interval) {
    override fun onAcceptedClick(v: View) {
        fragment.applyFixedPriceStyle(binding)
    }
}

/**
 * Follows the activity-wide bottom inset (keyboard height): the page's bottom padding grows by it,
 * so the bottom buttons stay above the keyboard.
 */
class SharedStateCallback(private val fragment: EditDistributionGoodsFragment) : (Int) -> Unit {
    override fun invoke(value: Int) {
        val root = fragment.getBinding()?.root ?: return
        root.setPadding(root.paddingLeft, root.paddingTop, root.paddingRight, value)
    }
}

/** 加载失败后点“点我重试”：重新显示加载并请求详情 */
class RetryCallback(private val fragment: EditDistributionGoodsFragment) : () -> Unit {
    override fun invoke() {
        fragment.getBinding()?.rv?.showLoading(-1)
        fragment.createViewModel().loadDetail()
    }
}

/**
 * Gives the image viewer the thumbnail of the image at [index] in the header's image grid. Videos
 * sit before the images in the grid, so their count is added back.
 */
class OnAddImageCallback(private val fragment: EditDistributionGoodsFragment) : (Int) -> ImageView? {
    override fun invoke(index: Int): ImageView? {
        val videoCount = fragment.getAdapter().items.count { it.isVideo }
        val holder = fragment.getHeaderBinding().giftList.findViewHolderForAdapterPosition(index + videoCount)
        return holder?.itemView?.findViewById(R.id.iv)
    }
}

/** Keeps the viewer's page indicator at "page/total" while paging. */
class OnAddVideoCallback(private val fragment: EditDistributionGoodsFragment) : (Int) -> Unit {
    override fun invoke(page: Int) {
        val total = fragment.getAdapter().items.count { !it.isAddSymbol && !it.isVideo }
        (fragment.getPageHelper().getIndicator()?.getView() as? TextView)?.text = "${page + 1}/$total"
    }
}
