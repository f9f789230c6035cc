package com.mibevo.mall.ui.goods.editor

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.common.state.BaseViewModel
import app.network2.ApiProvider
import com.chad.library.adapter.base.BaseQuickAdapter
import com.mibevo.mall.R
import com.mibevo.mall.repository.entity.ClassEntity
import com.mibevo.mall.repository.entity.GoodsEntity
import com.mibevo.mall.repository.entity.GoodsForUploadEntity
import com.mibevo.mall.ui.goods.list.GoodsListFragment
import com.mibevo.mall.ui.goods.list.GoodsManageFragment
import goods.price.GoodsStockAdapter
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.SignedInTest

/** Job 18: editing own goods, opened from its row in the goods list: name, price, class and detail text; added multi-spec goods open from the list. */
@RunWith(RobolectricTestRunner::class)
class GoodsEditorJobsTest : SignedInTest() {

    private fun editTexts(v: View): List<EditText> = when (v) {
        is EditText -> listOf(v)
        is ViewGroup -> (0 until v.childCount).flatMap { editTexts(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun editOwnGoods() {
        openModule("32")
        val m = shown<GoodsManageFragment>()
        val onSale = m.childFragmentManager.fragments.filterIsInstance<GoodsListFragment>().single { it.viewModel.status == m.viewModel.tabIds[0] }
        until { onSale.getBinding() != null }
        tapRow(onSale.binding.recyclerList) { (it as com.mibevo.mall.repository.entity.GoodsEntity).vendorSpuId == "spu102" }

        val edit = shown<EditGoodsFragment>()
        assertTrue(until { edit.viewModel.goodsName.value == "手工红糖 250g" })
        // the name box (its binding slot is stockEdit)
        edit.binding.stockEdit.setText("")
        edit.binding.tvBtnRight.performClick()
        idle()
        assertEquals("请输入商品名称", toast())
        edit.binding.stockEdit.setText("手工红糖 500g")
        // single-spec goods: price and stock are typed on the form (binding slots skuEdit and barcodeEdit)
        assertTrue(edit.binding.skuEdit.isShown && edit.binding.barcodeEdit.isShown)
        edit.binding.skuEdit.setText("29")
        edit.binding.barcodeEdit.setText("40")

        // the class picker: a class of the second level
        tap(edit.binding.btnClass)
        val classes = shown<GoodsClassSelectFragment>()
        tapRow(classes.binding.listTwo) { (it as ClassEntity).code == "C0101" }
        assertTrue(until { (screen() as? EditGoodsFragment)?.getBinding()?.tvClass?.text == "坚果" })

        // the detail: text typed in the editor comes back with 完成
        tap(shown<EditGoodsFragment>().binding.btnDetail)
        val detail = shown<EditGoodsDetailFragment>()
        editTexts(detail.binding.editor).last().setText("红糖块，甘蔗熬制")
        tap(detail.binding.tvComplete)
        val back = shown<EditGoodsFragment>()
        assertTrue(until { back.getBinding() != null })
        tap(back.binding.tvBtnRight)
        if (!until { screen() is GoodsManageFragment }) throw AssertionError(toast())
        assertEquals("保存成功", toast())
        val saved = runBlocking { BaseViewModel.request(ApiProvider.api().goodsDetail(mapOf("vendorSpuId" to "spu102"))) }.data!!
        assertEquals("手工红糖 500g", saved.name)
        assertEquals("C0101", saved.goodsClassificationCode)
        assertEquals(listOf("红糖块，甘蔗熬制"), saved.goodsDetails.map { it.content })
        val listed = runBlocking { BaseViewModel.request(ApiProvider.api().getGoodsInfo(mapOf("vendorSpuId" to "spu102"))) }.data!!
        assertEquals("29.00", listed.price)
        assertEquals("40", listed.storeCount)

        // multi-spec goods added with the specs as the editor sends them: the warehouse list loads, its row
        // shows no 预售 tag and a sales count, and it opens in the editor with its specs, class and type
        val colours = listOf("红", "蓝")
        runBlocking { BaseViewModel.request(ApiProvider.api().addGoods(GoodsForUploadEntity(name = "双色杯", goodsClassificationCode = "C0201", goodsLabel = 1,
            goodsSpecs = listOf(GoodsForUploadEntity.GoodsSpec(specName = "颜色", goodsSpecItems = colours.map { GoodsForUploadEntity.GoodsSpecItem(specValue = it) })),
            goodsProducts = colours.map { GoodsForUploadEntity.GoodsProduct(price = "10", storeCount = 5, specValues = listOf(GoodsForUploadEntity.GoodsProduct.GoodsSpec(specName = "颜色", specValue = it))) }))) }
        val manage = shown<GoodsManageFragment>()
        manage.binding.pager.currentItem = 1
        val store = manage.childFragmentManager.fragments.filterIsInstance<GoodsListFragment>().single { it.viewModel.status == manage.viewModel.tabIds[1] }
        until { store.getBinding() != null }
        store.viewModel.refresh()
        val row = awaitRow<GoodsEntity>(store.binding.recyclerList) { it.name == "双色杯" }
        assertEquals("双色杯", row.findViewById<android.widget.TextView>(com.mibevo.mall.R.id.tv_goods_name).text.toString())
        assertEquals("累计销量：0", row.findViewById<android.widget.TextView>(com.mibevo.mall.R.id.tv_goods_count).text.toString())
        tap(row)
        val added = shown<EditGoodsFragment>()
        assertTrue(until { added.viewModel.goodsName.value == "双色杯" && added.viewModel.hasSpecs.value == true })
        // its class and type rows name the saved codes
        assertTrue(until { added.getBinding()?.tvClass?.text?.toString() == "饮品/咖啡" && added.binding.tvGoodsLabel.text.toString() == "普通商品" })

        // a second spec of two values makes four SKU rows, each under its own label, with the batch-set figures
        tap(added.binding.btnSpec)
        val specs = shown<EditGoodsSpecFragment>()
        val header = (specs.binding.list.adapter as BaseQuickAdapter<*, *>).headerLayout!!
        tap(header.findViewById(R.id.label_one))
        val second = row(header.findViewById<RecyclerView>(R.id.recycler_list), 1)
        second.findViewById<EditText>(R.id.et_spec_name).setText("尺寸")
        listOf("大", "小").forEach { size ->
            tap(second.findViewById(R.id.tv_add_spec_value))
            editTexts(second.findViewById(R.id.fb_value)).last().setText(size)
        }
        tap(header.findViewById(R.id.label_two))
        val batch = dialogWith(specs, R.id.save_view)
        batch.findViewById<EditText>(R.id.code_edit_view).setText("A1")
        batch.findViewById<EditText>(R.id.money_edit_view).setText("6")
        tap(batch.findViewById(R.id.save_view))
        listOf("颜色：红 | 尺寸：大", "颜色：红 | 尺寸：小", "颜色：蓝 | 尺寸：大", "颜色：蓝 | 尺寸：小").forEachIndexed { i, label ->
            val sku = row(specs.binding.list, i)
            assertTrue(label, find(sku, label) != null)
            assertTrue(label, editTexts(sku).map { it.text.toString() }.containsAll(listOf("6", "A1")))
        }
        // with SKUs the form is valid, and the SKU list has its heading
        assertTrue(until { find(header, "SKU 列表") != null })
    }
}
