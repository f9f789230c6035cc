package com.mibevo.mall.ui.aftersale

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.common.state.BaseViewModel
import app.network2.ApiProvider
import com.chad.library.adapter.base.BaseQuickAdapter
import com.mibevo.mall.R
import com.mibevo.mall.repository.entity.AfterSaleEntity
import com.mibevo.mall.ui.main.MainFragment
import com.mibevo.mall.ui.order.OrderManagerFragment
import github.xuqk.kdtablayout.widget.tab.KDSizeMorphingTextTab
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubserver.SignedInTest

/** After-sale, jobs 31–34, from the after-sale tab of the order screen (home module 36): list, detail, refuse/receive, negotiation history. */
@RunWith(RobolectricTestRunner::class)
class AfterSaleScreensTest : SignedInTest() {


    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun job31_theAfterSaleTabCountsTheCasesAndItsAllTabListsThem() {
        val all = runBlocking { BaseViewModel.request(ApiProvider.api().getAfterSaleList(mapOf("pageNum" to 1))).data!!.list }
        openModule("36")
        val manager = shown<OrderManagerFragment>()
        lateinit var page: AfterSaleFragment
        assertTrue(until { manager.childFragmentManager.fragments.filterIsInstance<AfterSaleFragment>().firstOrNull { it.isResumed }?.also { page = it } != null })
        val strip = page.requireView().findViewById<ViewGroup>(R.id.tab_layout)
        assertTrue(until { (strip.getChildAt(3) as KDSizeMorphingTextTab).text == "全部(${all.size})" })
        assertTrue(until { (strip.getChildAt(0) as KDSizeMorphingTextTab).text == "待商家处理(${all.count { it.status == "1" }})" })
        assertTrue(until { (strip.getChildAt(1) as KDSizeMorphingTextTab).text == "待买家处理(${all.count { it.status == "3" }})" })
        // the third tab's label shows whole on a 360dp screen
        assertTrue(until { strip.getChildAt(2).right in 1..strip.width })

        strip.getChildAt(3).performClick()
        lateinit var list: RecyclerView
        assertTrue(until {
            page.childFragmentManager.fragments.filterIsInstance<AfterSaleListFragment>().firstOrNull { it.isResumed }
                ?.view?.findViewById<RecyclerView>(R.id.recyclerView)?.takeIf { (it.adapter as BaseQuickAdapter<*, *>).data.size == all.size }?.also { list = it } != null
        })
        @Suppress("UNCHECKED_CAST")
        val shown = (list.adapter as BaseQuickAdapter<AfterSaleEntity, *>).data.map { it.refundSn }
        assertEquals(all.map { it.refundSn }, shown)
    }

    private fun afterSale(refundSn: String) = runBlocking { BaseViewModel.request(ApiProvider.instance.api().getAfterSaleDetail(mapOf("refundSn" to refundSn))).data!! }

    /** Opens [refundSn]'s detail by tapping its row in the "all" tab of the after-sale list. */
    private fun openDetail(refundSn: String): AfterSaleDetailFragment {
        openModule("36")
        val manager = shown<OrderManagerFragment>()
        lateinit var page: AfterSaleFragment
        assertTrue(until { manager.childFragmentManager.fragments.filterIsInstance<AfterSaleFragment>().firstOrNull { it.isResumed }?.also { page = it } != null })
        page.requireView().findViewById<ViewGroup>(R.id.tab_layout).getChildAt(3).performClick()
        lateinit var list: RecyclerView
        var pos = -1
        assertTrue(until {
            page.childFragmentManager.fragments.filterIsInstance<AfterSaleListFragment>().firstOrNull { it.isResumed }?.view?.findViewById<RecyclerView>(R.id.recyclerView)
                ?.also { list = it; @Suppress("UNCHECKED_CAST") (it.adapter as BaseQuickAdapter<AfterSaleEntity, *>).data.indexOfFirst { e -> e.refundSn == refundSn }.also { i -> pos = i } } != null && pos >= 0
        })
        list.scrollToPosition(pos)
        assertTrue(until { list.findViewHolderForAdapterPosition(pos) != null })
        list.findViewHolderForAdapterPosition(pos)!!.itemView.performClick()
        val detail = shown<AfterSaleDetailFragment>()
        assertTrue(until { detail.binding.text75.text.toString() == "售后编号：$refundSn" })
        return detail
    }

    /** The detail's action button labelled [name] (the buttons are filled from the detail's actions). */
    private fun action(detail: AfterSaleDetailFragment, name: String): View =
        listOf(detail.binding.text88, detail.binding.text89, detail.binding.text90, detail.binding.text91).first { it.visibility == View.VISIBLE && it.text.toString() == name }

    @Test
    fun job32_theDetailShowsTheCaseAndItsActions() {
        val server = afterSale("RF20240005")
        val detail = openDetail("RF20240005")
        assertEquals("订单编号：${server.orderSn}", detail.binding.text76.text.toString())
        assertEquals("退款金额：${server.refundAmountStr}", detail.binding.text73.text.toString())
        assertEquals(listOf("拒绝收货", "确认收货"), server.actions.map { it.name })
        assertNotNull(action(detail, "确认收货"))
        assertNotNull(action(detail, "拒绝收货"))
        // The page's title, and the case's status though the case has no return express.
        assertNotNull(find(detail.binding.root, "售后详情"))
        assertTrue(until { detail.binding.statusText.isShown && detail.binding.statusText.text.toString() == server.statusStr })
        // No stray picture mark above the bottom bar.
        assertTrue(!detail.requireView().findViewById<View>(R.id.image_03d8).isShown)
        // The return address block shows a saved return address (the shop's default one).
        assertEquals(listOf("王店长", "13800138000", "浙江省杭州市西湖区文三路 1 号"),
            listOf(detail.binding.returnReceiverText, detail.binding.returnMobileText, detail.binding.returnAddressText).map { it.text.toString() })
    }

    /** Back to the main page, as the back button would. */
    private fun backToMain() = assertTrue(until { screen() is MainFragment || !main.navController.popBackStack() })

    private fun history(refundSn: String) = runBlocking { BaseViewModel.request(ApiProvider.instance.apiService.consultDetail(mapOf("refundSn" to refundSn))).data!! }

    @Test
    fun job33_refuseNeedsAReasonThenReceiveTheReturnedGoods() {
        // Refusing a money-only refund asks for a reason; the history keeps it.
        val detail = openDetail("RF20240002")
        action(detail, "拒绝退款").performClick()
        val refuse = shown<RefundRefusedFragment>()
        refuse.binding.sv.performClick()
        assertTrue(until { toast() == "请输入拒绝原因" })
        (refuse.binding.nameEdit as EditText).setText("商品已签收且无质量问题")
        Thread.sleep(600)
        refuse.binding.sv.performClick()
        assertTrue(until { toast() == "拒绝申请成功" })
        assertEquals("5", afterSale("RF20240002").status)
        assertEquals(listOf("商品已签收且无质量问题", "商家已拒绝"), history("RF20240002").first().let { listOf(it.refuseReason, it.statusStr) })
        assertTrue(afterSale("RF20240002").actions.isEmpty())

        // Agreeing a money-only refund confirms the amount and refunds it.
        backToMain()
        val money = openDetail("RF20240004")
        action(money, "同意退款").performClick()
        clickInDialog(money, "确定")
        seeToast("同意退款成功")
        assertEquals("4", afterSale("RF20240004").status)

        // Returned goods that did not arrive are refused ("未收到货").
        backToMain()
        val notArrived = openDetail("RF20240003")
        action(notArrived, "拒绝收货").performClick()
        val unreceived = shown<ReceiveGoodsFragment>()
        assertEquals("未收到货", unreceived.binding.tvBtn.text.toString())
        tap(unreceived.binding.tvBtn)
        seeToast("操作成功")
        assertEquals(listOf("5", "商家拒绝收货"), afterSale("RF20240003").let { listOf(it.status, it.statusStr) })

        // Returned goods that arrived are received and refunded.
        backToMain()
        val returned = openDetail("RF20240006")
        action(returned, "确认收货").performClick()
        val receive = shown<ReceiveGoodsFragment>()
        tap(receive.binding.tvBtn)
        // The toast of the refusal above reads the same: wait for the server.
        assertTrue(until { afterSale("RF20240006").status == "4" })

        // Agreeing a return sends the return address picked (the default one is chosen first); the case waits for the buyer (tab value 3).
        backToMain()
        val agreeing = openDetail("RF20240001")
        action(agreeing, "同意退货").performClick()
        val agree = shown<AgreeRefundFragment>()
        assertTrue(until { (agree.binding.rvAddress.adapter as BaseQuickAdapter<*, *>).data.isNotEmpty() })
        assertEquals("ra1", agree.viewModel.addressId) // the default return address is chosen
        tapRow(agree.binding.rvAddress) { (it as com.mibevo.mall.repository.entity.TorroToEntity).id == "ra2" }
        agree.binding.tvSend.performClick()
        assertTrue(until { toast() == "退货地址已发送至买家" })
        assertEquals("3", afterSale("RF20240001").status)
        // The case's detail shows the address sent.
        backToMain()
        val sent = openDetail("RF20240001")
        assertEquals(listOf("李仓管", "13800138001", "浙江省杭州市余杭区仓前街道 8 号仓库"),
            listOf(sent.binding.returnReceiverText, sent.binding.returnMobileText, sent.binding.returnAddressText).map { it.text.toString() })
        assertTrue(sent.binding.returnReceiverText.isShown) // the 收货人 row shows the chosen address's receiver
        // The negotiation history's step of the agreement shows the address sent too.
        sent.binding.text71.performClick()
        val consult = shown<ConsultDetailFragment>()
        assertTrue(until { find(consult.requireView(), "李仓管") != null })
        assertNotNull(find(consult.requireView(), "浙江省杭州市余杭区仓前街道 8 号仓库"))
    }

    @Test
    fun job34_theNegotiationHistoryListsTheServersEntries() {
        val history = runBlocking { BaseViewModel.request(ApiProvider.instance.apiService.consultDetail(mapOf("refundSn" to "RF20240001"))).data!! }
        val detail = openDetail("RF20240001")
        detail.binding.text71.performClick()
        val consult = shown<ConsultDetailFragment>()
        assertTrue(until { (consult.binding.recyclerView.adapter as BaseQuickAdapter<*, *>).data.size == history.size })
        assertTrue(history.isNotEmpty())
        assertNotNull(find(consult.requireView(), "协商历史"))
        // The buyer's reason and description stand under their labels.
        assertNotNull(find(consult.requireView(), "退款原因："))
        assertNotNull(find(consult.requireView(), "退款说明："))
    }
}
