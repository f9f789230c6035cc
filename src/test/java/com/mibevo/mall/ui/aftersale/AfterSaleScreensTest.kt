package com.mibevo.mall.ui.aftersale

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.common.state.BaseViewModel
import app.network2.ApiProvider
import com.chad.library.adapter.base.BaseQuickAdapter
import com.mibevo.mall.R
import com.mibevo.mall.repository.entity.AfterSaleEntity
import com.mibevo.mall.ui.order.OrderManagerFragment
import github.xuqk.kdtablayout.widget.tab.KDSizeMorphingTextTab
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.SignedInTest

/** After-sale, job 31, from the after-sale tab of the order screen (home module 36). */
@RunWith(RobolectricTestRunner::class)
class AfterSaleScreensTest : SignedInTest() {


    @Test
    fun job31_theAfterSaleTabCountsTheCasesAndItsAllTabListsThem() {
        val all = runBlocking { BaseViewModel.request(ApiProvider.api().getAfterSaleList(mapOf("pageNum" to 1))).data!!.list }
        openModule("36")
        val manager = shown<OrderManagerFragment>()
        lateinit var page: AfterSaleFragment
        assertTrue(until { manager.childFragmentManager.fragments.filterIsInstance<AfterSaleFragment>().firstOrNull { it.isResumed }?.also { page = it } != null })
        val strip = page.requireView().findViewById<ViewGroup>(R.id.tab_layout)
        assertTrue(until { (strip.getChildAt(3) as KDSizeMorphingTextTab).text == "全部(${all.size})" })
        assertTrue(until { (strip.getChildAt(0) as KDSizeMorphingTextTab).text == "待商家处理(${all.count { it.status == "1" }})" })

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
}
