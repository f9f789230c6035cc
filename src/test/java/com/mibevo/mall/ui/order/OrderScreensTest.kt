package com.mibevo.mall.ui.order

import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import app.databinding.ImageCodeInputBinding
import app.databinding.MaxHeightListBinding3
import app.databinding.NoEmojiFormBinding
import app.databinding.OrderExportBinding
import app.databinding.SettingsFormBinding
import androidx.recyclerview.widget.RecyclerView
import app.common.state.BaseViewModel
import app.network2.ApiProvider
import app.order.dialog.OrderItemAdapter
import com.mibevo.mall.R
import com.mibevo.mall.ui.order.refund.BusinessRefundFragment
import com.mibevo.mall.repository.entity.OrderItemEntity
import github.xuqk.kdtablayout.widget.tab.KDSizeMorphingTextTab
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.SignedInTest

/** Orders, jobs 23–27, from the order tile of the home page through the order screens. */
@RunWith(RobolectricTestRunner::class)
class OrderScreensTest : SignedInTest() {

    private fun order(sn: String) = runBlocking { BaseViewModel.request(ApiProvider.api().getOrderDetailForRefresh(mapOf("orderSn" to sn))).data!! }

    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun tree(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { tree(g.getChildAt(it)) } } ?: emptyList())

    private inline fun <reified V : View> views(v: View): List<V> = tree(v).filterIsInstance<V>()

    /** The order list page of the tab now shown. */
    private fun ordersTab(): OrderListFragment {
        val manager = shown<OrderManagerFragment>()
        lateinit var page: OrderListFragment
        assertTrue(until {
            val tab = manager.childFragmentManager.fragments.filterIsInstance<OrderTabFragment>().firstOrNull() ?: return@until false
            // Only the page shown is resumed.
            tab.childFragmentManager.fragments.filterIsInstance<OrderListFragment>().firstOrNull { it.isResumed }?.also { page = it } != null
        })
        return page
    }

    private fun rows(page: Fragment) = page.requireView().findViewById<RecyclerView>(R.id.recyclerView)

    /** The order numbers the list shows. */
    private fun listed(list: RecyclerView) = (list.adapter as OrderItemAdapter).data.filterIsInstance<OrderItemEntity.InfoEntity>().map { it.orderSn }

    /** The row at [pos], scrolled into view. */
    private fun row(list: RecyclerView, pos: Int): View {
        list.scrollToPosition(pos)
        assertTrue(until { list.findViewHolderForAdapterPosition(pos) != null })
        return list.findViewHolderForAdapterPosition(pos)!!.itemView
    }

    private fun rowOf(list: RecyclerView, sn: String, type: Int) =
        row(list, (list.adapter as OrderItemAdapter).data.indexOfFirst { it.orderSn == sn && it.itemType == type })

    @Test
    fun job23_tabsCountTheOrdersTheAllTabListsThemAndSearchFindsOne() {
        val all = runBlocking { BaseViewModel.request(ApiProvider.api().getOrderListApp(mapOf("status" to "", "pageNum" to 1, "pageSize" to 20))).data!!.list }
        openModule("35")
        val tab = shown<OrderManagerFragment>().childFragmentManager.fragments.filterIsInstance<OrderTabFragment>().single()
        val strip = tab.requireView().findViewById<ViewGroup>(R.id.tab_layout)
        val unpaid = all.count { it.status == "10" }
        assertTrue(until { (strip.getChildAt(0) as KDSizeMorphingTextTab).text == "待付款($unpaid)" })
        assertTrue(until { (strip.getChildAt(3) as KDSizeMorphingTextTab).text == "全部(${all.size})" })

        strip.getChildAt(3).performClick()
        val page = ordersTab()
        assertTrue(until { listed(rows(page)) == all.map { it.orderSn } })

        // The search icon opens the search page; an order number finds that order.
        shown<OrderManagerFragment>().requireView().findViewById<View>(R.id.radioQuantity).performClick()
        val search = shown<OrderSearchFragment>()
        val input = views<EditText>(search.requireView()).single()
        input.setText("SO20240003")
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val found = views<RecyclerView>(search.requireView()).single()
        assertTrue(until { listed(found) == listOf("SO20240003") })
    }

    /** The dialog [host] shows now, with its binding. */
    private inline fun <reified B : ViewDataBinding> dialog(host: Fragment): B {
        lateinit var b: B
        assertTrue("no dialog: ${host.childFragmentManager.fragments}", until { host.childFragmentManager.fragments.filterIsInstance<DialogFragment>().lastOrNull()?.view?.let { DataBindingUtil.getBinding<ViewDataBinding>(it) as? B }?.also { b = it } != null })
        return b
    }

    @Test
    fun job24_ordersAreMailedAndAMalformedAddressIsRefused() {
        openModule("35")
        shown<OrderManagerFragment>().requireView().findViewById<View>(R.id.ivQuantity).performClick()
        val export = shown<OrderExportFragment>()
        val form = tree(export.requireView()).firstNotNullOf { DataBindingUtil.getBinding<ViewDataBinding>(it) as? OrderExportBinding }
        val email = form.tvEmail
        val button = form.tvExport
        assertTrue(until { email.text.toString() == "owner@example.com" })

        tap(button)
        dialog<NoEmojiFormBinding>(export).run { inputText.setText("shop@example.com"); tap(titleText) }
        assertTrue(until { toast() == "发功成功" })

        // The address typed in the dialog is sent as typed; the next export checks it.
        tap(button)
        dialog<NoEmojiFormBinding>(export).run { inputText.setText("not-an-address"); tap(titleText) }
        assertTrue(until { email.text.toString() == "not-an-address" })
        tap(button)
        assertTrue(until { toast() == "电子邮箱格式为空或不正确" })
    }

    @Test
    fun job25_aRowOpensTheOrderDetailWithItsGoodsAndActions() {
        val sn = "SO20240004"
        openModule("35")
        val strip = shown<OrderManagerFragment>().childFragmentManager.fragments.filterIsInstance<OrderTabFragment>().single().requireView().findViewById<ViewGroup>(R.id.tab_layout)
        strip.getChildAt(3).performClick()
        val list = rows(ordersTab())
        assertTrue(until { listed(list).contains(sn) })
        rowOf(list, sn, 0).performClick()
        val detail = shown<OrderDetailFragment>()
        val server = order(sn)
        val want = server.goodsList.map { it.name } + server.actions.map { it.name }
        assertTrue("${texts(detail.requireView())} lacks $want", until { texts(detail.requireView()).containsAll(want) })
    }

    @Test
    fun job26_memoPriceAndCancelFromTheListButtonsAndEmptyInputsAreRefused() {
        val sn = "SO20240001"
        openModule("35")
        val page = ordersTab()
        val list = rows(page)
        assertTrue("${listed(list)}, $sn is ${order(sn).status}", until { listed(list).contains(sn) })
        // The row buttons take one tap in 500 ms.
        fun button(name: String) = views<TextView>(rowOf(list, sn, 2)).first { it.text.toString() == name }.also { Thread.sleep(600) }

        button("备注").performClick()
        dialog<ImageCodeInputBinding>(page).run {
            input.setText("  ")
            tvConfirm.performClick()
            assertTrue(until { toast() == "备注不能为空" })
            input.setText("周末发货")
                tap(tvConfirm)
        }
        assertTrue(until { order(sn).sellerMemo == "周末发货" })

        button("修改价格").performClick()
        dialog<SettingsFormBinding>(page).run {
            etAmount.setText("50.00")
            etShippingFee.setText("5.00")
            confirmButton.performClick()
        }
        assertTrue(until { order(sn).goodsPayAmount == "50.00" })
        assertTrue(until { texts(list).any { it.endsWith("¥55.00") } })

        button("取消订单").performClick()
        dialog<MaxHeightListBinding3>(page).run {
            subtitleText.performClick()
            assertTrue(until { toast() == "请选择取消理由" })
            assertTrue(until { this.list.findViewHolderForAdapterPosition(0) != null })
            this.list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
                tap(subtitleText)
        }
        assertTrue(until { order(sn).status == "50" })
        assertTrue(until { !listed(list).contains(sn) })
    }

    @Test
    fun job30_aSellerRefundAboveTheMaximumIsRefusedAndAPartRefundIsRecorded() {
        val sn = "SO20240005"
        fun records() = runBlocking { BaseViewModel.request(ApiProvider.api().getSellerRefundList(mapOf("orderSn" to sn, "pageNum" to 1))).data!!.list.size }
        val before = records()
        openModule("35")
        val strip = shown<OrderManagerFragment>().childFragmentManager.fragments.filterIsInstance<OrderTabFragment>().single().requireView().findViewById<ViewGroup>(R.id.tab_layout)
        strip.getChildAt(3).performClick()
        val list = rows(ordersTab())
        assertTrue(until { listed(list).contains(sn) })
        views<TextView>(rowOf(list, sn, 2)).first { it.text.toString() == "退款" }.performClick()
        val refund = shown<BusinessRefundFragment>()
        assertTrue(until { refund.viewModel.maxRefundPrice.value == "59.90" })
        val amount = refund.requireView().findViewById<EditText>(R.id.etRefundAmount)
        val confirm = refund.requireView().findViewById<View>(R.id.tvConfirmRefund)
        amount.setText("60.00")
        confirm.performClick()
        assertTrue(until { toast() == "不能大于最多可退金额" })
        amount.setText("10.00")
        Thread.sleep(600)
        confirm.performClick()
        assertTrue(until { toast() == "退款成功" })
        assertEquals(before + 1, records())
    }
}
