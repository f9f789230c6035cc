package com.mibevo.mall.ui.goods.distribution

import android.view.View
import androidx.databinding.DataBindingUtil
import app.common.state.BaseViewModel
import app.databinding.DetailBindingBase
import app.network2.ApiProvider
import com.chad.library.adapter.base.BaseQuickAdapter
import com.mibevo.mall.R
import distribution.DistributionGoodsAdapter
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.SignedInTest

/** Job 19: a supply-market goods from the home module's list, priced and put on sale. */
@RunWith(RobolectricTestRunner::class)
class DistributionGoodsJobsTest : SignedInTest() {

    @Test
    fun distributeAndPutOnSale() {
        openModule("34")
        val list = shown<DistributionGoodsListFragment>()
        val rv = list.binding.mainList
        until { (rv.adapter as BaseQuickAdapter<*, *>).data.isNotEmpty() }
        val pos = (rv.adapter as DistributionGoodsAdapter).data.indexOfFirst { it.spuId == "dspu1" }
        until { rv.findViewHolderForAdapterPosition(pos) != null }
        rv.findViewHolderForAdapterPosition(pos)!!.itemView.findViewById<View>(R.id.iv_checked).performClick()

        val edit = shown<EditDistributionGoodsFragment>()
        assertTrue(until { edit.createViewModel().name.value == "高山绿茶 100g" })
        val footer = (edit.requireBinding().rv.adapter as BaseQuickAdapter<*, *>).footerLayout!!.getChildAt(0)
        val price = DataBindingUtil.getBinding<DetailBindingBase>(footer)!!.queryInput

        // below the supply price (25.00): refused
        price.setText("20")
        edit.requireBinding().tvBtnRight.performClick()
        idle()
        assertEquals("价格不能小于供货价", toast())

        price.setText("45")
        tap(edit.requireBinding().tvBtnRight)
        // distributed from the supply-market list: the list closes with the editor
        assertTrue(until { destination() == R.id.mainFragment })
        assertEquals("分销商品成功", toast())
        val onSale = runBlocking { BaseViewModel.request(ApiProvider.api().getGoodsList(mapOf("statusLabel" to 1, "keywords" to "高山绿茶"))) }.data!!.list
        assertEquals("2", onSale.single().type)
        assertEquals("45.00", onSale.single().price)
    }
}
