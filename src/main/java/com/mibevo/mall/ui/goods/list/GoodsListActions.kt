/*
 * Holds the goods list's dialog and menu callbacks. Each one keeps the item it was built with and
 * forwards the user's choice either to a GoodsListFragment dialog or to its view model. The menu
 * listener routes to the shelf and top dialogs. The shelf confirm, the top action and the price
 * and stock dialogs send the item's vendorSpuId with their request. A decoration adds a gap above
 * each list row.
 */
package com.mibevo.mall.ui.goods.list

import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.databinding.FormFieldBinding
import app.databinding.LargeFormBinding
import app.dialog2.BindingViewConverter
import app.tracking.EventTracker
import app.util.InputFilters
import app.util.showShortToast
import com.mibevo.mall.repository.entity.GoodsEntity

/**
 * 上架/下架确认：按商品当前状态下架或上架
 */
class ShelfConfirmListener(
    private val entity: GoodsEntity,
    private val fragment: GoodsListFragment
) : (View, DialogFragment) -> Unit {
    /**
     * The dialog is dismissed first, so it closes whatever the request later does.
     */
    override fun invoke(view: View, dialog: DialogFragment) {
        dialog.dismiss()
        // The choice uses the onShelve value held by entity when the listener was built: an item
        // on shelve is taken down, and any other is put on the shelf.
        if (entity.onShelve) {
            fragment.viewModel.takeDown(entity.vendorSpuId)
        } else {
            fragment.viewModel.putOnShelf(entity.vendorSpuId)
        }
    }
}

/**
 * 条目"更多"菜单：第一项上架/下架，第二项置顶
 */
class GoodsItemMenuListener(
    private val view: View,
    private val titles: Array<String>,
    private val fragment: GoodsListFragment,
    private val item: GoodsEntity,
    private val position: Int
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        // The tapped title is tracked before acting. titles must hold at least index+1 entries, or
        // this lookup throws.
        EventTracker.trackButtonClickSingle(view, titles[index])
        // Indexes other than 0 and 1 are tracked but trigger nothing.
        when (index) {
            0 -> fragment.showShelfDialog(item, position)
            1 -> fragment.showTopConfirmDialog(item, position)
        }
    }
}

/**
 * 置顶：交给列表的 ViewModel 提交
 */
fun TopCoroutineAction(fragment: GoodsListFragment, entity: GoodsEntity, position: Int) {
    // Only the item's vendorSpuId reaches topGoods.
    fragment.viewModel.topGoods(entity.vendorSpuId)
}

/**
 * 单规格商品改价弹窗：titleText 标题，infoText 原价，searchText 新价格，optionText 取消，totalText 确定
 */
class ModifyPriceDialogListener(
    private val entity: GoodsEntity,
    private val fragment: GoodsListFragment
) : BindingViewConverter<LargeFormBinding>() {
    override fun convert(dialogView: View, dialogBinding: LargeFormBinding, dialog: DialogFragment) {
        dialogBinding.titleText.text = "改价格"
        dialogBinding.infoText.text = "当前价格：${entity.priceStr}"
        // The filter limits what can be typed, and the confirm handler still checks that the text
        // parses as a number.
        dialogBinding.searchText.filters = arrayOf(InputFilters.priceFilter())
        dialogBinding.searchText.hint = "请输入新价格"
        dialogBinding.optionText.text = "取消"
        dialogBinding.optionText.setOnClickListener { dialog.dismiss() }
        dialogBinding.totalText.text = "确定"
        dialogBinding.totalText.setOnClickListener {
            val price = dialogBinding.searchText.text.toString().trim()
            // Empty or unparsable text keeps the dialog open with a toast. Valid text such as
            // "12.5" is sent as the trimmed string, not as the parsed Double.
            if (price.isEmpty() || price.toDoubleOrNull() == null) {
                showShortToast("请输入价格")
                return@setOnClickListener
            }
            dialog.dismiss()
            fragment.viewModel.updatePrice(entity.vendorSpuId, entity.skuId, entity.vendorSkuId, price)
        }
    }
}

/**
 * 单规格商品改库存弹窗：labelPrimary 标题，text2 原库存，input6 新库存，text3 取消，confirmButton 确定
 */
class ModifyStoreDialogListener(
    private val entity: GoodsEntity,
    private val fragment: GoodsListFragment
) : BindingViewConverter<FormFieldBinding>() {
    override fun convert(dialogView: View, dialogBinding: FormFieldBinding, dialog: DialogFragment) {
        dialogBinding.labelPrimary.text = "改库存"
        dialogBinding.text2.text = "当前库存：${entity.storeCount}"
        // The integer filter shapes the input, and confirm only rejects empty text.
        dialogBinding.input6.filters = arrayOf(InputFilters.integerFilter())
        dialogBinding.input6.hint = "请输入库存"
        dialogBinding.text3.text = "取消"
        dialogBinding.text3.setOnClickListener { dialog.dismiss() }
        dialogBinding.confirmButton.text = "确定"
        dialogBinding.confirmButton.setOnClickListener {
            val count = dialogBinding.input6.text.toString().trim()
            if (count.isEmpty()) {
                showShortToast("请输入库存")
                return@setOnClickListener
            }
            dialog.dismiss()
            // The old storeCount is sent together with the new count, which stays the trimmed
            // string as typed.
            fragment.viewModel.updateStock(entity.vendorSpuId, entity.skuId, entity.storeCount, count)
        }
    }
}

/**
 * 列表条目间隔 10dp
 */
class SpacingItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Only the top offset is set, so every row, the first included, sits 10dp below what comes
        // before it. The dp value is converted with the view's display density.
        outRect.top = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 10f, view.resources.displayMetrics
        ).toInt()
    }
}
