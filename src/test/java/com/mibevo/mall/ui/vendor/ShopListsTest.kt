package com.mibevo.mall.ui.vendor

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import app.common.state.BaseViewModel
import app.databinding.ProfileEditBinding2
import app.databinding.RecordListBaseBinding
import app.databinding.SelectListBinding
import app.databinding.ToolbarScrollFormBinding
import com.mibevo.mall.ui.vendor.shipping.AddShippingTemplateFragment
import com.mibevo.mall.ui.vendor.shipping.ShippingTemplateListFragment
import app.vendor.VendorPageAdapter
import com.mibevo.mall.R
import com.mibevo.mall.ui.vendor.page.VendorPageFragment
import org.junit.Assert.assertTrue
import app.databinding.ToolbarRecyclerBinding6
import app.network2.ApiProvider
import app.pickup.PickupPointAdapter
import com.mibevo.mall.ui.vendor.pickup.PickupSettingFragment
import com.mibevo.mall.ui.vendor.torroto.EditTorroToFragment
import com.mibevo.mall.ui.vendor.torroto.TorroToListFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.SignedInTest
import java.time.Duration

/** Jobs 65-69: the shop's lists (shipping templates, pickup, return addresses, message templates, pages), from the home modules. */
@RunWith(RobolectricTestRunner::class)
class ShopListsTest : SignedInTest() {

    private fun checkBoxIn(v: View): CheckBox? = v as? CheckBox ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { checkBoxIn(g.getChildAt(it)) } }

    @Test
    fun job66_pickupIsSwitchedOnTheSetting() {
        openModule("3")
        val page = shown<PickupSettingFragment>()
        until { page.viewModel.settingLive.value?.isSuccess == true }
        val before = runBlocking { BaseViewModel.request(ApiProvider.api().getPickupSetting()) }.data!!.open
        val adapter = page.binding.recyclerView.adapter as PickupPointAdapter
        val box = checkBoxIn(adapter.headerLayout!!)!!
        tap(box)
        until { page.viewModel.openState.value == !before && box.isChecked == !before }
        assertEquals(!before, box.isChecked)
        assertEquals(!before, runBlocking { BaseViewModel.request(ApiProvider.api().getPickupSetting()) }.data!!.open)
    }

    @Test
    fun job67_returnAddressIsEditedAndAnEmptyNameRefused() {
        openModule("14")
        val list = (shown<TorroToListFragment>().binding as ToolbarRecyclerBinding6).recyclerView
        until { (list.adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>).data.isNotEmpty() }
        tap(row(list, 0))
        val form = shown<EditTorroToFragment>().binding as ProfileEditBinding2
        until { form.nameInput.text?.isNotEmpty() == true }
        form.nameInput.setText("")
        tap(form.actionText)
        seeToast("请输入收货人姓名")

        form.nameInput.setText("王经理")
        tap(form.actionText)
        seeToast("保存成功")
        shown<TorroToListFragment>()
        val saved = runBlocking { BaseViewModel.request(ApiProvider.api().getTorroToList(mapOf("pageNum" to 1))) }.data!!.list
        assertEquals("王经理", saved.first { it.id == "ra1" }.name)
    }

    @Test
    fun job69_shopPageIsDeleted() {
        openModule("29")
        val page = shown<VendorPageFragment>()
        val list = (page.binding as RecordListBaseBinding).recordList
        val adapter = list.adapter as VendorPageAdapter
        until { adapter.data.any { it.id == "vp1" } }
        tap(row(list, adapter.data.indexOfFirst { it.id == "vp1" }).findViewById(R.id.item_edit))
        tap(dialogOf(page).findViewById(R.id.tv_confirm))
        seeToast("删除成功")
        assertTrue(adapter.data.none { it.id == "vp1" })
        val left = runBlocking { BaseViewModel.request(ApiProvider.api().getVendorPageList(mapOf("pageNum" to 1))) }.data!!.list
        assertTrue(left.none { it.id == "vp1" })
    }

    @Test
    fun job65_templateIsAddedAndDeletedAndANamelessOneRefused() {
        fun saved() = runBlocking { BaseViewModel.request(ApiProvider.api().fetchTemplateList()) }.data!!
        openModule("2")
        val page = shown<ShippingTemplateListFragment>()
        tap((page.binding as SelectListBinding).titleText)
        val add = shown<AddShippingTemplateFragment>()
        val form = add.binding as ToolbarScrollFormBinding
        tap(form.submitText)
        seeToast("请输入模板名称")

        form.editText.setText("同城配送")
        // Free shipping, so no delivery area is needed: the mode dialog, then its confirmation.
        tap(form.frameSecond)
        tap(row(dialogOf(add).findViewById(R.id.rv_list), 0))
        tap(dialogOf(add).findViewById(R.id.tv_confirm))
        assertTrue(until { add.viewModel.freeShipping.value == true })
        tap(form.submitText)
        seeToast("保存成功")
        val back = shown<ShippingTemplateListFragment>()
        val list = (back.binding as SelectListBinding).list
        val adapter = list.adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>
        fun names() = adapter.data.map { (it as com.mibevo.mall.repository.entity.ShippingTemplateDetailEntity).name }
        assertTrue(until { "同城配送" in names() })
        assertTrue(saved().any { it.name == "同城配送" })

        tap(row(list, names().indexOf("同城配送")).findViewById(R.id.tvEditor))
        tap(dialogOf(back).findViewById(R.id.tv_confirm))
        assertTrue(until { "同城配送" !in names() })
        assertTrue(saved().none { it.name == "同城配送" })
    }
}
