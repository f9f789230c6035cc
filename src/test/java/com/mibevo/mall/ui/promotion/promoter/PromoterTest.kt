/*
 * Drives the promoter screens end to end on Robolectric against the signed-in stub server: adding
 * a promoter, finding and dismissing it, and approving or refusing applications on the audit page.
 * Each test taps through the UI with the helpers from SignedInTest, then checks the result twice:
 * once on screen and once by asking the API directly. The `tab` helper finds the audit page's
 * child list for one audit status once its view exists.
 */
package com.mibevo.mall.ui.promotion.promoter

import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.common.state.BaseViewModel
import app.network2.ApiProvider
import app.databinding.FormEditsBinding
import app.databinding.FragmentPromoterDetailBinding2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.mibevo.mall.R
import com.mibevo.mall.repository.entity.PromoterAuditEntity
import com.mibevo.mall.repository.entity.PromoterEntity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.SignedInTest
import java.time.Duration
import java.time.LocalDate

/** Jobs 44-46 from the home page: promoters added, found, opened and dismissed; the commission audit (the recruitment share: app.share.ShareJobsTest). */
@RunWith(RobolectricTestRunner::class)
class PromoterTest : SignedInTest() {

    /** The promoter's record as the server keeps it. */
    private fun promoter(id: String): Map<*, *> = runBlocking {
        // Fetches a fresh copy on every call, so each assertion reads the server's state at that
        // moment rather than a cached one.
        BaseViewModel.request(ApiProvider.api().webRequest("api/v1/seller/promoter/get_details_app", mapOf("id" to id))).data as Map<*, *>
    }

    @Test
    fun promoterIsAddedOpenedAndDismissed() {
        // Submitting with nothing filled in must be refused with the mobile-required toast before
        // any input is checked.
        openModule("16")
        tap(shown<PromoterListFragment>().binding.tvAdd)
        val add = shown<AddPromoterFragment>()
        tap(add.binding.submitText)
        assertEquals("手机号必填", toast())

        add.binding.nameInput.setText("13900000002")
        add.binding.codeInput.setText("推广员小林")
        // The same binding is read as FormEditsBinding to reach the inviter field's title and
        // subtitle views.
        val form = add.binding as FormEditsBinding
        // The inviter field is focused before its text is set, and focus then moves to another
        // field. Without that first focus there would be no focus change for the lookup to react
        // to.
        form.titleView.requestFocus()
        form.titleView.setText("13600000001")
        add.binding.codeInput.requestFocus()
        // Leaving the inviter field shows who the inviter is.
        assertTrue(until { form.subtitleView.text.toString() == "推广员阿杰" })
        tap(add.binding.submitText)
        shown<PromoterListFragment>()
        assertEquals("添加成功", toast())
        // Asks for up to 100 promoters on page 1 and picks the one with the new mobile. `single`
        // fails the test if there is no such row or more than one.
        val added = runBlocking { BaseViewModel.request(ApiProvider.api().getPromoterList(mapOf("page" to 1, "pageSize" to 100))) }
            .data!!.list.single { it.mobile == "13900000002" }
        assertEquals("13600000001", promoter(added.id)["inviterMobile"])
        assertEquals("l1", promoter(added.id)["levelId"])
        assertEquals("一级", (promoter(added.id)["level"] as Map<*, *>)["levelName"])

        // The 审核通过 tab shows when it was added and the paid orders of the customer with its mobile (周一鸣: 18.50 and 78.40).
        assertTrue(until { screen() is com.mibevo.mall.ui.main.MainFragment || !main.navController.popBackStack() })
        openModule("24")
        // Switching the pager to page 1 first lets the approved page be created, which `tab` then
        // waits for.
        val approved = shown<PromoterAuditFragment>().let { it.binding.viewPager.currentItem = 1; tab(it, "1") }
        val approvedRow = awaitRow<PromoterAuditEntity>(approved.binding.recyclerView) { it.id == added.id }
        // The expected totals come from the two seeded orders: 18.50 + 78.40 = 96.90 over 2
        // orders. The application date is today because the promoter was added in this test.
        assertEquals(listOf("累计消费金额：96.90元", "累计订单数 ：2笔", "申请时间：${LocalDate.now()}"), listOf(R.id.tv_total_amount, R.id.tv_total_order, R.id.tv_apply_time).map { approvedRow.findViewById<TextView>(it).text.toString() })
        assertTrue(until { screen() is com.mibevo.mall.ui.main.MainFragment || !main.navController.popBackStack() })
        openModule("16")
        val list = shown<PromoterListFragment>()

        // The search box filters the list as typed.
        list.binding.etSearch.setText("小林")
        val rows = list.binding.rv.adapter as BaseQuickAdapter<*, *>
        assertTrue(until { rows.data.map { (it as PromoterEntity).id } == listOf(added.id) })
        tap(awaitRow<PromoterEntity>(list.binding.rv) { it.id == added.id })
        val detail = shown<PromoterDetailFragment>()
        assertTrue(until { (detail.binding as FragmentPromoterDetailBinding2).infoTexts[2].text.toString() == "手机号：13900000002" })
        tap(detail.binding.tvRepelPromoter)
        val repel = shown<RepelPromoterFragment>()
        // The third dismissal option takes a mobile to hand over to. The same number comes back as
        // transferMobile below, with status "2".
        tap(repel.requireBinding().typeThreeCheck)
        repel.requireBinding().mobileEdit.setText("13600000001")
        tap(repel.requireBinding().confirmButton)
        assertTrue(until { toast() == "清退成功" })
        // The dismissed promoter leaves the list.
        val after = shown<PromoterListFragment>().binding.rv.adapter as BaseQuickAdapter<*, *>
        assertTrue(until { after.data.none { (it as PromoterEntity).id == added.id } })
        assertEquals("2", promoter(added.id)["status"])
        assertEquals("13600000001", promoter(added.id)["transferMobile"])
    }

    /** The audit page's tab of [auditStatus] ("0" pending, "1" approved, "2" refused), once shown. */
    private fun tab(audit: PromoterAuditFragment, auditStatus: String): PromoterListFragment2 {
        var page: PromoterListFragment2? = null
        // The lambda assigns `page` on every poll. It only matches a child page whose view model
        // has the wanted status and whose binding is not null, so the returned page can be read at
        // once. The `!!` on return holds because the assertion only passes once `page` is set.
        assertTrue(until { page = audit.childFragmentManager.fragments.filterIsInstance<PromoterListFragment2>().firstOrNull { it.viewModel.auditStatus == auditStatus && it.bindingOrNull != null }; page != null })
        return page!!
    }

    @Test
    fun approvedApplicantIsListedAsAPromoter() {
        openModule("24")
        val audit = shown<PromoterAuditFragment>()
        val pending = tab(audit, "0")
        tap(awaitRow<PromoterAuditEntity>(pending.binding.recyclerView) { it.id == "p4" }.findViewById(R.id.tv_appointment))
        // Expects exactly one dialog among the pending page's child fragments; `single` fails
        // otherwise.
        tap(pending.childFragmentManager.fragments.filterIsInstance<DialogFragment>().single().dialog!!.window!!.decorView.findViewById(R.id.tv_confirm))
        assertTrue(until { (pending.binding.recyclerView.adapter as BaseQuickAdapter<*, *>).data.none { (it as PromoterAuditEntity).id == "p4" } })

        // The approved tab lists it, and not the dismissed promoter p3.
        audit.binding.viewPager.currentItem = 1
        val approved = tab(audit, "1")
        // Refreshing makes the approved tab load again, so the awaited rows come from a load made
        // after the approval.
        approved.viewModel.refresh()
        awaitRow<PromoterAuditEntity>(approved.binding.recyclerView) { it.id == "p4" }
        // The seeded promoter p1 shows when it applied and that it has spent nothing.
        val p1 = awaitRow<PromoterAuditEntity>(approved.binding.recyclerView) { it.id == "p1" }
        // p1 is seeded with no orders and an application date 20 days before today.
        assertEquals(listOf("累计消费金额：0.00元", "累计订单数 ：0笔", "申请时间：${LocalDate.now().minusDays(20)}"), listOf(R.id.tv_total_amount, R.id.tv_total_order, R.id.tv_apply_time).map { p1.findViewById<TextView>(it).text.toString() })
        assertTrue((approved.binding.recyclerView.adapter as BaseQuickAdapter<*, *>).data.none { (it as PromoterAuditEntity).id == "p3" })

        // The promoter list lists it.
        assertTrue(until { screen() is com.mibevo.mall.ui.main.MainFragment || !main.navController.popBackStack() })
        openModule("16")
        awaitRow<PromoterEntity>(shown<PromoterListFragment>().binding.rv) { it.id == "p4" }
    }

    @Test
    fun rejectionNeedsAReasonAndLeavesTheAuditList() {
        openModule("24")
        val audit = shown<PromoterAuditFragment>()
        val pending = tab(audit, "0")
        val adapter = pending.binding.recyclerView.adapter as BaseQuickAdapter<*, *>
        val application = awaitRow<PromoterAuditEntity>(pending.binding.recyclerView) { it.id == "p2" }
        tap(application.findViewById(R.id.tv_reject))
        val dialog = pending.childFragmentManager.fragments.filterIsInstance<DialogFragment>().single()
        val window = dialog.dialog!!.window!!.decorView
        // Confirming with an empty reason must be refused, and the dialog stays open so the same
        // window can be reused.
        tap(window.findViewById(R.id.tv_confirm))
        assertEquals("请输入不通过的原因", toast())

        window.findViewById<EditText>(R.id.et).setText("消费记录不足")
        tap(window.findViewById(R.id.tv_confirm))
        assertTrue(until { adapter.data.none { (it as PromoterAuditEntity).id == "p2" } })
        assertEquals("2", promoter("p2")["auditStatus"])
        assertEquals("消费记录不足", promoter("p2")["auditMessage"])
        // Reads the pending list straight from the API, so the check does not depend on the
        // adapter's local removal.
        val left = runBlocking { BaseViewModel.request(ApiProvider.api().getPromoterAuditList(mapOf("auditStatus" to "0"))) }.data!!.list
        assertFalse(left.any { it.id == "p2" })

        // The refused tab lists it.
        audit.binding.viewPager.currentItem = 2
        // Page 2 of the pager holds the refused tab. It is refreshed for the same reason as the
        // approved one.
        val refused = tab(audit, "2")
        refused.viewModel.refresh()
        val row = awaitRow<PromoterAuditEntity>(refused.binding.recyclerView) { it.id == "p2" }
        // The row shows the stored auditMessage after the refused-reason prefix.
        assertEquals("不通过的原因：消费记录不足", row.findViewById<android.widget.TextView>(R.id.tv_reject_msg).text.toString())
    }
}
