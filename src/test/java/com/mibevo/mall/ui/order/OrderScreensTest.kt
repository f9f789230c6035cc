/*
 * Drives the order screens as a signed-in user under Robolectric: each test opens module "35",
 * taps through tabs, rows, dialogs and pages, and then checks both what the views show and what
 * the API reports afterwards. The helpers texts, tree and views flatten a view hierarchy so that
 * assertions can look for a string or a widget type without knowing layout ids. ordersTab, rows,
 * listed and rowOf find the resumed list page, its RecyclerView and an order's entry in the
 * OrderItemAdapter data. The tests change orders on the server (memo, price, status, address,
 * waybill, refunds), so results are read back through order, packages or direct API calls rather
 * than from the screen alone.
 */
package com.mibevo.mall.ui.order

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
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
import com.mibevo.mall.ui.order.delivery.CombineDeliveryConfirmFragment
import com.mibevo.mall.ui.order.delivery.CombineDeliveryFragment
import com.mibevo.mall.ui.order.delivery.DeliveryDetailFragment
import com.mibevo.mall.ui.order.delivery.DeliveryGoodsFragment
import com.mibevo.mall.ui.order.delivery.DeliveryInfoFragment
import com.mibevo.mall.ui.order.delivery.LogisticsCompanyListFragment
import com.mibevo.mall.ui.order.delivery.ModifyLogisticsFragment
import com.mibevo.mall.ui.order.delivery.ModifyShippingAddressFragment
import com.mibevo.mall.ui.order.refund.BusinessRefundFragment
import com.mibevo.mall.ui.order.refund.RefundRecordsFragment
import app.util.formatDateTime
import com.mibevo.mall.widget.picker.AreaPicker
import com.zyyoona7.wheel.WheelView
import delivery.LogisticsCompanyAdapter
import com.mibevo.mall.repository.entity.OrderItemEntity
import github.xuqk.kdtablayout.widget.tab.KDSizeMorphingTextTab
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.SignedInTest

/** Orders, jobs 23–30, from the order tile of the home page through the order screens. */
@RunWith(RobolectricTestRunner::class)
class OrderScreensTest : SignedInTest() {

    /**
     * runBlocking makes the suspending request synchronous on the test thread. The !! on data
     * turns an unknown order into an exception rather than an assertion message.
     */
    private fun order(sn: String) = runBlocking { BaseViewModel.request(ApiProvider.api().getOrderDetailForRefresh(mapOf("orderSn" to sn))).data!! }

    /**
     * Walks the subtree depth first in child order. EditTexts and buttons are TextViews too, so
     * their text is collected. Views that are neither a TextView nor a ViewGroup add nothing. For
     * example, a row holding one label and a group of two labels yields three strings, in layout
     * order.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Lists the view itself and then every descendant in pre-order; a leaf gives a one-element
     * list. The export test also searches this list for a node that carries a data binding.
     */
    private fun tree(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { tree(g.getChildAt(it)) } } ?: emptyList())

    /**
     * Because V is reified, filterIsInstance keeps subclasses of V at run time. The order is
     * tree's pre-order, which lets job27 destructure the address page's EditTexts by position.
     */
    private inline fun <reified V : View> views(v: View): List<V> = tree(v).filterIsInstance<V>()

    /** The order list page of the tab now shown. */
    private fun ordersTab(): OrderListFragment {
        // Fails with an assertion, not a lookup exception, if the manager fragment never becomes
        // the shown screen.
        val manager = shown<OrderManagerFragment>()
        // Assigned inside the lambda. If the wait fails, assertTrue fails first, so the return
        // below never reads it unset.
        lateinit var page: OrderListFragment
        assertTrue(until {
            // The early false covers the moment before the tab fragment is attached. Without it,
            // the chain would need null checks on every step.
            val tab = manager.childFragmentManager.fragments.filterIsInstance<OrderTabFragment>().firstOrNull() ?: return@until false
            // Only the page shown is resumed.
            tab.childFragmentManager.fragments.filterIsInstance<OrderListFragment>().firstOrNull { it.isResumed }?.also { page = it } != null
        })
        // When more than one list page is resumed, firstOrNull keeps the first in the manager's
        // order.
        return page
    }

    /**
     * Every list page this file reads uses the id recyclerView. requireView throws if the page has
     * no view yet.
     */
    private fun rows(page: Fragment) = page.requireView().findViewById<RecyclerView>(R.id.recyclerView)

    /** The order numbers the list shows. */
    private fun listed(list: RecyclerView) = (list.adapter as OrderItemAdapter).data.filterIsInstance<OrderItemEntity.InfoEntity>().map { it.orderSn }

    /**
     * One order contributes several adapter entries with different itemType values. Type 0 is
     * tapped to open the detail, and type 2 carries the action buttons and the total. If nothing
     * matches, indexOfFirst gives -1 and that is passed to row.
     */
    private fun rowOf(list: RecyclerView, sn: String, type: Int) =
        row(list, (list.adapter as OrderItemAdapter).data.indexOfFirst { it.orderSn == sn && it.itemType == type })

    /**
     * Compares the tab labels, the 全部 list and a search result with the server's own order list.
     */
    @Test
    fun job23_tabsCountTheOrdersTheAllTabListsThemAndSearchFindsOne() {
        // Fetched with status "" and pageSize 20, so the later comparison assumes that every order
        // fits in this one page, in the order the app lists them.
        val all = runBlocking { BaseViewModel.request(ApiProvider.api().getOrderListApp(mapOf("status" to "", "pageNum" to 1, "pageSize" to 20))).data!!.list }
        openModule("35")
        val tab = shown<OrderManagerFragment>().childFragmentManager.fragments.filterIsInstance<OrderTabFragment>().single()
        val strip = tab.requireView().findViewById<ViewGroup>(R.id.tab_layout)
        // The first tab's count is the number of orders whose status is "10". If two match, its
        // label must read 待付款(2). Child 3 of the strip is the 全部 tab, labelled with the full
        // count.
        val unpaid = all.count { it.status == "10" }
        assertTrue(until { (strip.getChildAt(0) as KDSizeMorphingTextTab).text == "待付款($unpaid)" })
        assertTrue(until { (strip.getChildAt(3) as KDSizeMorphingTextTab).text == "全部(${all.size})" })

        strip.getChildAt(3).performClick()
        val page = ordersTab()
        // An exact list comparison, so both the order and the count must match. listed ignores
        // entries that are not InfoEntity.
        assertTrue(until { listed(rows(page)) == all.map { it.orderSn } })
        // An order's total row colours its paid amount, not the goods count before it.
        val op = (rows(page).adapter as OrderItemAdapter).data.first { it.itemType == 2 } as OrderItemEntity.OperateEntity
        // The total text must be a Spanned, or the cast fails.
        val pay = rowOf(rows(page), op.orderSn, 2).findViewById<TextView>(R.id.tvTotalPay).text as android.text.Spanned
        // Exactly one colour span, since single() throws otherwise, and it must begin where
        // payAmountStr begins at the end of the text. For a 12-character text ending in a
        // 5-character amount, the span starts at 7.
        assertEquals(pay.length - op.payAmountStr.length, pay.getSpanStart(pay.getSpans(0, pay.length, android.text.style.ForegroundColorSpan::class.java).single()))

        // The search icon opens the search page; an order number finds that order.
        shown<OrderManagerFragment>().requireView().findViewById<View>(R.id.radioQuantity).performClick()
        val search = shown<OrderSearchFragment>()
        // single() requires the search page to hold exactly one EditText. onEditorAction with
        // IME_ACTION_SEARCH stands in for the keyboard's search key.
        val input = views<EditText>(search.requireView()).single()
        input.setText("SO20240003")
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val found = views<RecyclerView>(search.requireView()).single()
        assertTrue(until { listed(found) == listOf("SO20240003") })
    }

    /** The dialog [host] shows now, with its binding. */
    private inline fun <reified B : ViewDataBinding> dialog(host: Fragment): B {
        // Set inside the wait, and read only after assertTrue has passed.
        lateinit var b: B
        // Only the last DialogFragment is examined. The as? B cast yields null for a binding of
        // another type, so the condition stays false while a different dialog is on top. The
        // message lists the child fragments to show what was there instead.
        assertTrue("no dialog: ${host.childFragmentManager.fragments}", until { host.childFragmentManager.fragments.filterIsInstance<DialogFragment>().lastOrNull()?.view?.let { DataBindingUtil.getBinding<ViewDataBinding>(it) as? B }?.also { b = it } != null })
        return b
    }

    @Test
    fun job24_ordersAreMailedAndAMalformedAddressIsRefused() {
        openModule("35")
        shown<OrderManagerFragment>().requireView().findViewById<View>(R.id.ivQuantity).performClick()
        val export = shown<OrderExportFragment>()
        // firstNotNullOf throws if no node in the page carries an OrderExportBinding.
        val form = tree(export.requireView()).firstNotNullOf { DataBindingUtil.getBinding<ViewDataBinding>(it) as? OrderExportBinding }
        val email = form.tvEmail
        val button = form.tvExport
        // The first export runs only once the field has filled with the saved address.
        assertTrue(until { email.text.toString() == "owner@example.com" })

        tap(button)
        // Tapping titleText in this dialog submits the address typed into inputText. The expected
        // toast is matched character for character.
        dialog<NoEmojiFormBinding>(export).run { inputText.setText("shop@example.com"); tap(titleText) }
        assertTrue(until { toast() == "发功成功" })

        // The address typed in the dialog is sent as typed; the next export checks it.
        tap(button)
        // The dialog accepts the malformed address and only copies it into the page's field.
        // Checking the field proves this before the next export is tried.
        dialog<NoEmojiFormBinding>(export).run { inputText.setText("not-an-address"); tap(titleText) }
        assertTrue(until { email.text.toString() == "not-an-address" })
        tap(button)
        // The refusal appears only on the next export tap, when the field's content is validated.
        assertTrue(until { toast() == "电子邮箱格式为空或不正确" })
        // The title bar's back control leads back to the orders page.
        tap(export.requireView().findViewById(R.id.toolbar_iv_back))
        // Asserts that the back control returned to the order manager.
        shown<OrderManagerFragment>()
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
        // The expected strings are built from the server's copy of the order. Times go through
        // toLong and formatDateTime exactly as the screen would need to show them. The logistics
        // line is fixed for this order.
        val server = order(sn)
        val want = server.goodsList.map { it.name } + server.actions.map { it.name } +
            listOf(server.statusStr, "订单编号：$sn", "收货地址：${server.receiverAddress}", "实付款：${server.payAmountStr}",
                "创建时间：${server.createTime.toLong().formatDateTime()}", "付款时间：${server.payTime.toLong().formatDateTime()}",
                "物流信息：商家已发货 顺丰速运 SF100003")
        // containsAll ignores order and any extra text on the page. The wait covers the detail
        // loading after it is shown.
        assertTrue("${texts(detail.requireView())} lacks $want", until { texts(detail.requireView()).containsAll(want) })
        // Not a pre-sale order: no deposit and balance stages. Shipped: its address can't be changed.
        assertEquals(0, detail.binding.rvPreSaleState.adapter!!.itemCount)
        // isShown is false if the view or any of its ancestors is not visible.
        assertFalse(detail.binding.tvAddressModify.isShown)
    }

    @Test
    fun job26_memoPriceAndCancelFromTheListButtonsAndEmptyInputsAreRefused() {
        val sn = "SO20240001"
        openModule("35")
        val page = ordersTab()
        val list = rows(page)
        // On failure, the message shows the listed numbers and the order's server status, to tell
        // a filtered-out order from one still loading.
        assertTrue("${listed(list)}, $sn is ${order(sn).status}", until { listed(list).contains(sn) })
        // The row buttons take one tap in 500 ms.
        fun button(name: String) = views<TextView>(rowOf(list, sn, 2)).first { it.text.toString() == name }.also { Thread.sleep(600) }

        // Each button lookup sleeps 600 ms, past the 500 ms single-tap window, so consecutive taps
        // are not swallowed.
        button("备注").performClick()
        dialog<ImageCodeInputBinding>(page).run {
            // A memo of only spaces is refused like an empty one.
            input.setText("  ")
            tvConfirm.performClick()
            assertTrue(until { toast() == "备注不能为空" })
            input.setText("周末发货")
                tap(tvConfirm)
        }
        // The saved memo is read back from the server, not from the screen.
        assertTrue(until { order(sn).sellerMemo == "周末发货" })

        button("修改价格").performClick()
        dialog<SettingsFormBinding>(page).run {
            etAmount.setText("50.00")
            etShippingFee.setText("5.00")
            confirmButton.performClick()
        }
        // The server keeps the goods amount alone, 50.00.
        assertTrue(until { order(sn).goodsPayAmount == "50.00" })
        // The row's total ends with ¥55.00, the goods amount plus the 5.00 shipping fee.
        assertTrue(until { texts(rowOf(list, sn, 2)).any { it.endsWith("¥55.00") } })

        button("取消订单").performClick()
        dialog<MaxHeightListBinding3>(page).run {
            // Confirming before any reason is chosen must be refused with a toast.
            subtitleText.performClick()
            assertTrue(until { toast() == "请选择取消理由" })
            assertTrue(until { this.list.findViewHolderForAdapterPosition(0) != null })
            // Waits until the first reason's view holder is bound, then selects it by clicking its
            // item view.
            this.list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
                tap(subtitleText)
        }
        assertTrue(until { order(sn).status == "50" })
        // Once the status is "50", the order must also leave the list the page shows.
        assertTrue(until { !listed(list).contains(sn) })

        // A self-pickup order: the contact sheet offers the chat and the buyer's phone; the pickup code confirms it.
        assertTrue(until { screen() is com.mibevo.mall.ui.main.MainFragment || !main.navController.popBackStack() })
        val pickup = "SO20240007"
        // Reopens the module on the 全部 tab, since the cancel step ended back on the main page.
        val all = allOrders(pickup)
        val host = ordersTab()
        tap(rowButton(all, pickup, "联系买家"))
        // The contact sheet's binding type is not needed, so only its raw view is taken.
        val sheet = dialogView(host)
        assertTrue(until { texts(sheet).containsAll(listOf("在线联系买家", "拨打电话(13900000001)", "取消")) })
        tap(find(sheet, "取消")!!)
        tap(rowButton(all, pickup, "核销"))
        dialog<app.databinding.EditFormBinding3>(host).run {
            // The first option must start checked, with the hint asking for a pickup code. Tapping
            // unitText submits the code.
            assertTrue(optionFirst.isChecked)
            assertEquals("请输入提货码", inputEdit.hint.toString())
            inputEdit.setText("PK0007")
            tap(unitText)
        }
        seeToast("自提成功")
        // The status is read directly after the toast, with no wait.
        assertEquals("40", order(pickup).status)
    }

    @Test
    fun job30_aSellerRefundAboveTheMaximumIsRefusedAndAPartRefundIsRecorded() {
        val sn = "SO20240005"
        // Counts only the first page of refund records, so the before and after comparison assumes
        // the records fit on one page.
        fun records() = runBlocking { BaseViewModel.request(ApiProvider.api().getSellerRefundList(mapOf("orderSn" to sn, "pageNum" to 1))).data!!.list.size }
        val before = records()
        openModule("35")
        val strip = shown<OrderManagerFragment>().childFragmentManager.fragments.filterIsInstance<OrderTabFragment>().single().requireView().findViewById<ViewGroup>(R.id.tab_layout)
        strip.getChildAt(3).performClick()
        val list = rows(ordersTab())
        assertTrue(until { listed(list).contains(sn) })
        views<TextView>(rowOf(list, sn, 2)).first { it.text.toString() == "退款" }.performClick()
        // The order has two goods: the sheet lists them and the one tapped is refunded.
        val sheet = dialog<app.databinding.RecyclerTextBinding>(ordersTab())
        // The sheet's title and its 退换记录 link are checked together.
        assertEquals(listOf("选择退款商品", "退换记录"), listOf(sheet.titleText.text.toString(), sheet.subtitleText.text.toString()))
        assertTrue(until { sheet.recyclerView.findViewHolderForAdapterPosition(1) != null })
        // Both goods rows must be bound before their names are compared with the server's goods
        // list, in order.
        assertEquals(order(sn).goodsList.map { it.name }, (0..1).map { views<TextView>(row(sheet.recyclerView, it)).first { v -> v.id == R.id.tv_name }.text.toString() })
        tap(row(sheet.recyclerView, 0))
        val refund = shown<BusinessRefundFragment>()
        // The maximum for the first goods row is 59.90, so 60.00 below is over it by 0.10.
        assertTrue(until { refund.viewModel.maxRefundPrice.value == "59.90" })
        val amount = refund.requireView().findViewById<EditText>(R.id.etRefundAmount)
        val confirm = refund.requireView().findViewById<View>(R.id.tvConfirmRefund)
        // A lone decimal point is not a valid amount.
        amount.setText(".")
        confirm.performClick()
        assertTrue(until { toast() == "请输入正确的退款金额" })
        // Waits past the 500 ms tap window before the confirm button is tapped again.
        Thread.sleep(600)
        amount.setText("60.00")
        confirm.performClick()
        assertTrue(until { toast() == "不能大于最多可退金额" })
        amount.setText("10.00")
        Thread.sleep(600)
        confirm.performClick()
        assertTrue(until { toast() == "退款成功" })
        // Exactly one refund record must have been added.
        assertEquals(before + 1, records())

        // The sheet's 退换记录 lists the refund: the goods and the amount.
        assertTrue(until { screen() !is BusinessRefundFragment })
        // The refund has the list reload the order's rows; a button taken before they come is gone when tapped.
        await(ordersTab().viewModel.orderDetailLiveData)
        tap(rowButton(rows(ordersTab()), sn, "退款"))
        tap(dialog<app.databinding.RecyclerTextBinding>(ordersTab()).subtitleText)
        // The predicate accepts any entry, so the first bound record row is taken.
        val record = awaitRow<com.mibevo.mall.repository.entity.BusinessRecordsEntity>(shown<RefundRecordsFragment>().requireBinding().list) { true }
        assertTrue(texts(record).containsAll(listOf("每日坚果 礼盒装", "退款金额：¥10.00")))
    }

    /** The order's packages as the server keeps them. */
    private fun packages(sn: String) = runBlocking { BaseViewModel.request(ApiProvider.api().getDeliveryDetail(mapOf("orderSn" to sn))).data!! }

    /** The 全部 tab's list, once it shows [sn]. */
    private fun allOrders(sn: String): RecyclerView {
        // Always switches to child 3 before waiting, so callers get the 全部 list whichever tab was
        // shown last.
        openModule("35")
        val strip = shown<OrderManagerFragment>().childFragmentManager.fragments.filterIsInstance<OrderTabFragment>().single().requireView().findViewById<ViewGroup>(R.id.tab_layout)
        strip.getChildAt(3).performClick()
        val list = rows(ordersTab())
        assertTrue(until { listed(list).contains(sn) })
        return list
    }

    /** The button named [name] on the row of [sn]. */
    private fun rowButton(list: RecyclerView, sn: String, name: String) = views<TextView>(rowOf(list, sn, 2)).first { it.text.toString() == name }

    /** The view of the dialog [host] shows now. */
    private fun dialogView(host: Fragment): View {
        lateinit var v: View
        // Unlike dialog, accepts any top DialogFragment that has a view, whatever its binding.
        assertTrue(until { host.childFragmentManager.fragments.filterIsInstance<DialogFragment>().lastOrNull()?.view?.also { v = it } != null })
        return v
    }

    /** Picks the company named [name] on the company list and confirms. */
    private fun pickCompany(name: String, hideWith: String? = null) {
        val page = shown<LogisticsCompanyListFragment>()
        val list = page.binding.rv
        // Waits until the list has loaded the company before looking up its adapter index.
        assertTrue(until { texts(list).contains(name) })
        // The row is tapped by its position in the adapter data. A name missing from the data
        // would pass -1 to row.
        tap(row(list, (list.adapter as LogisticsCompanyAdapter).data.indexOfFirst { it.name == name }))
        // A search that hides the picked row keeps the pick.
        hideWith?.let { page.binding.etSearch.setText(it) }
        tap(page.binding.tvCompanyListConfirm)
    }

    @Test
    fun job27_theAddressIsChangedToAnotherAreaAndAnEmptyNameIsRefused() {
        val sn = "SO20240003"
        val list = allOrders(sn)
        // The list may be bound anew while its pictures load: the button is found again for each tap.
        assertTrue(until { tap(rowButton(list, sn, "修改地址")); screen() is ModifyShippingAddressFragment })
        val page = shown<ModifyShippingAddressFragment>()
        // Takes the first and third EditText of the page in tree order. The second is skipped, and
        // a page with fewer than three would throw.
        val (name, _, detail) = views<EditText>(page.requireView())
        assertTrue(until { name.text.isNotEmpty() && detail.text.isNotEmpty() })
        name.setText("")
        tap(page.binding.tvConfirm)
        assertTrue(until { toast() == "请输入收货人姓名" })
        // 51 characters is one over the 50-character upper bound in the toast.
        name.setText("陈".repeat(51))
        tap(page.binding.tvConfirm)
        assertTrue(until { toast() == "收货人姓名长度需要在2-50个字符之间" })

        name.setText("陈晓明")
        detail.setText("文三路 200 号")
        tap(page.binding.tvArea)
        val picker = dialogView(page)
        // The area wheel dragged up to its last district.
        val areas = picker.findViewById<AreaPicker>(R.id.picker).getChildAt(2) as WheelView<*>
        val t = SystemClock.uptimeMillis()
        // A synthetic drag with one timestamp for all three events: down at y 100, then move and
        // up at y -5000. This scrolls the wheel to its last item.
        listOf(MotionEvent.ACTION_DOWN to 100f, MotionEvent.ACTION_MOVE to -5000f, MotionEvent.ACTION_UP to -5000f).forEach { (action, y) ->
            areas.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 10f, y, 0))
        }
        tap(picker.findViewById(R.id.picker_confirm))
        assertTrue(until { page.binding.tvArea.text.toString() == "浙江省杭州市余杭区" })
        tap(page.binding.tvConfirm)
        shown<OrderManagerFragment>()
        val saved = runBlocking { BaseViewModel.request(ApiProvider.api().getRawOrder(mapOf("orderSn" to sn))).data!! }
        // The stored order must carry the name, area, area id and detail separately, plus the
        // combined address of area and detail joined by one space.
        assertEquals(listOf("陈晓明", "浙江省杭州市余杭区", "330110", "文三路 200 号", "浙江省杭州市余杭区 文三路 200 号"),
            listOf(saved.receiverName, saved.receiverArea, saved.areaId, saved.receiverDetailAddress, saved.receiverAddress))
    }

    @Test
    fun job28_oneOrderShipsWithThePickedCompanyABadWaybillIsRefusedAndAnotherShipsCombined() {
        val list = allOrders("SO20240002")
        tap(rowButton(list, "SO20240002", "发货"))
        val one = shown<DeliveryGoodsFragment>()
        tap(one.binding.llLogisticsCompany)
        // 圆通 hides the 中通快递 row, yet the pick must survive into the shipping page.
        pickCompany("中通快递", hideWith = "圆通")
        assertTrue(until { screen() === one && one.binding.logisticsCompanyText.text.toString() == "中通快递" })
        one.binding.trackNoEdit.setText("SF-1")
        tap(one.binding.tvConfirmSend)
        // A waybill of "SF-1" is refused before any request is sent.
        assertTrue(until { toast() == "物流单号不合法，请重新输入" })
        one.binding.trackNoEdit.setText("ZT200001")
        // The loading dialog is asked for while the shipping request runs.
        val loading = mutableListOf<Boolean>()
        // Records every loading value. takeLast(2) below must be true then false, so the dialog
        // was shown and then hidden around the request.
        one.viewModel.loadingVisible.observeForever { loading += it }
        tap(one.binding.tvConfirmSend)
        assertTrue(until { toast() == "发货成功" })
        assertEquals(listOf(true, false), loading.takeLast(2))
        assertEquals("30", order("SO20240002").status)
        // The last package saved for the order carries the picked company and the waybill.
        assertEquals("中通快递 ZT200001", packages("SO20240002").last().let { "${it.company} ${it.trackNo}" })

        val list2 = rows(ordersTab())
        assertTrue(until { listed(list2).contains("SO20240003") })
        tap(rowButton(list2, "SO20240003", "合并发货"))
        val orders = shown<CombineDeliveryFragment>().binding
        // The orders waiting for shipping come checked.
        assertTrue(until { texts(orders.list).any { it.contains("SO20240003") } && orders.selectBox.text.toString() == "全选（已选中1条）" })
        // An order to be picked up at the shop (待自提) is not offered for shipping.
        assertFalse(texts(orders.list).any { it.contains("SO20240007") })
        tap(orders.filterActionText)
        val confirm = shown<CombineDeliveryConfirmFragment>()
        confirm.binding.trackNoEdit.setText("YT300001")
        tap(confirm.binding.tvConfirmSend)
        // A waybill with no company chosen is refused.
        assertTrue(until { toast() == "请选择物流公司" })
        tap(confirm.binding.llLogisticsCompany)
        pickCompany("圆通速递")
        shown<CombineDeliveryConfirmFragment>().binding.run {
            assertTrue(until { companyNameText.text.toString() == "圆通速递" })
            // The company row and its name share a parent view.
            assertEquals(llLogisticsCompany.parent, companyNameText.parent)
            // pendingSubmitText shows the receiver name the server holds for the order.
            assertEquals(order("SO20240003").receiverName, pendingSubmitText.text.toString())
            // Appends to the same loading list, so takeLast(2) below reflects the combined send.
            confirm.createViewModel().loadingVisible.observeForever { loading += it }
            tap(tvConfirmSend)
        }
        assertTrue(until { toast() == "发货成功" })
        assertEquals(listOf(true, false), loading.takeLast(2))
        shown<OrderManagerFragment>()
        assertEquals("30", order("SO20240003").status)
        assertEquals("圆通速递 YT300001", packages("SO20240003").last().let { "${it.company} ${it.trackNo}" })
    }

    @Test
    fun job29_theChangedWaybillIsSavedAndTrackedFromTheDetailsLogisticsRow() {
        val sn = "SO20240004"
        val list = allOrders(sn)
        rowOf(list, sn, 0).performClick()
        val detail = shown<OrderDetailFragment>()
        // Only a shown TextView with that text counts, so hidden copies of the action are ignored.
        fun action() = views<TextView>(detail.requireView()).firstOrNull { it.isShown && it.text.toString() == "修改物流" }
        assertTrue(until { action() != null })
        tap(action()!!)
        val modify = shown<ModifyLogisticsFragment>()
        assertTrue(until { modify.binding.listView.findViewHolderForAdapterPosition(0) != null })
        // The first package row holds exactly one EditText, prefilled with the current waybill.
        val waybill = views<EditText>(row(modify.binding.listView, 0)).single()
        assertEquals("SF100003", waybill.text.toString())
        waybill.setText("SF999001")
        tap(modify.binding.countText)
        assertTrue(until { toast() == "修改成功" })
        // single() also asserts that the order still has exactly one package after the change.
        assertEquals("SF999001", packages(sn).single().trackNo)

        assertTrue(until { screen() === detail })
        tap(detail.binding.clDeliveryInfo)
        val track = shown<DeliveryDetailFragment>()
        lateinit var info: DeliveryInfoFragment
        // The tracking page hosts DeliveryInfoFragment children, and only a resumed one is taken.
        assertTrue(until { track.childFragmentManager.fragments.filterIsInstance<DeliveryInfoFragment>().firstOrNull { it.isResumed }?.also { info = it } != null })
        assertEquals("SF999001", info.binding.tvTrackNo.text.toString())
        assertTrue(until { info.binding.rvTrack.findViewHolderForAdapterPosition(0) != null })
        assertTrue(texts(info.binding.rvTrack).any { it.startsWith("商家已发货 顺丰速运 SF999001") })
        // The page is titled; the newest (here the only) step shows its red-tinted point within a halo.
        assertTrue(track.binding.toolbar.titleTextView.isShown && track.binding.toolbar.title.toString() == "物流追踪")
        val step = row(info.binding.rvTrack, 0)
        val point = step.findViewById<ImageView>(R.id.pointCommon)
        // The point must be shown, carry a drawable and be tinted with color_red.
        assertTrue(point.isShown && point.drawable != null && point.imageTintList?.defaultColor == point.context.getColor(R.color.color_red))
        // The halo view is shown and wider than the point it surrounds.
        assertTrue(step.findViewById<View>(R.id.pointFirst).let { it.isShown && it.width > point.width })
    }
}
