/*
 * Drives the goods-group pages reached from the goods management page's "more" menu, and checks
 * each step against the server. After each action it compares what the list adapter shows (names)
 * with what getFirstGroupTree returns when called directly (serverNames, serverTree). The add
 * dialog is checked for its refusals in a fixed order (empty name, a name that already exists, a
 * name that is too short) before a valid name is saved. The test then adds a level-two group from
 * a row's menu and opens a level-two group's page and its related goods.
 */
package com.mibevo.mall.ui.goods.group

import android.app.AlertDialog
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import app.common.state.BaseViewModel
import app.network2.ApiProvider
import com.chad.library.adapter.base.BaseQuickAdapter
import com.mibevo.mall.R
import com.mibevo.mall.repository.entity.GoodsEntity
import com.mibevo.mall.repository.entity.GoodsGroupEntity
import app.databinding.GroupEditBinding
import com.mibevo.mall.ui.goods.list.GoodsManageFragment
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.SignedInTest

/** Job 21: goods groups (level one, level two, the goods of a group), reached from the goods page's "more" menu. */
@RunWith(RobolectricTestRunner::class)
class GoodsGroupJobsTest : SignedInTest() {


    /**
     * The cast to BaseQuickAdapter<GoodsGroupEntity, *> is unchecked because of type erasure, so a
     * wrong element type would only fail inside map.
     */
    @Suppress("UNCHECKED_CAST")
    private fun names(f: GoodsGroupManageFragment) = (f.binding.list.adapter as BaseQuickAdapter<GoodsGroupEntity, *>).data.map { it.name }

    /**
     * Blocks the test thread on the request; data!! throws if the response carries no data.
     */
    private fun serverNames() = runBlocking {
        BaseViewModel.request(ApiProvider.api().getFirstGroupTree(mapOf("flag" to true, "containGoods" to false)))
    }.data!!.map { it.name }

    @Test
    fun addLevelOneGroup() {
        openModule("32")
        val manage = shown<GoodsManageFragment>()
        // the button ignores taps in the first 500 ms of the device's clock
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        tap(manage.binding.thirdIcon)
        // The latest dialog is only cast once it is a showing AlertDialog, so the cast on the next
        // line cannot meet a dialog that is still opening.
        until { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        val menu = ShadowDialog.getLatestDialog() as AlertDialog
        // The entry is found by its adapter item text; single fails if no entry, or more than one,
        // reads 分组管理.
        menu.listView.performItemClick(null, (0 until menu.listView.adapter.count).single { menu.listView.adapter.getItem(it) == "分组管理" }, 0)
        val groups = shown<GoodsGroupManageFragment>()
        assertTrue(until { names(groups).containsAll(listOf("零食", "饮品")) })

        groups.binding.message.performClick()
        until { groups.childFragmentManager.fragments.any { it is DialogFragment } }
        val dialog = groups.childFragmentManager.fragments.filterIsInstance<DialogFragment>().single().requireDialog()
        val input = dialog.findViewById<EditText>(R.id.et)
        dialog.findViewById<View>(R.id.confirm_text).performClick()
        // idle lets the click's toast post before toast() reads it.
        idle()
        assertEquals("请输入分组名称", toast())
        input.setText("零食")
        dialog.findViewById<View>(R.id.confirm_text).performClick()
        idle()
        // 零食 is already one of the listed groups, so it is refused as a duplicate.
        assertEquals("商品分组名称不能重复", toast())
        input.setText("茶")
        dialog.findViewById<View>(R.id.confirm_text).performClick()
        idle()
        // One character falls below the 2 to 10 range that the message states.
        assertEquals("一级分组名称需在2-10字符之间", toast())

        // Two characters fall inside the range, so this name is saved; it is then checked in both
        // the adapter and the server's tree.
        input.setText("茶叶")
        dialog.findViewById<View>(R.id.confirm_text).performClick()
        assertTrue(until { names(groups).contains("茶叶") })
        assertTrue(serverNames().contains("茶叶"))

        // a level-two group under 零食, from the row's menu
        tap(row<GoodsGroupEntity>(groups.binding.list) { it.id == "gg1" }!!.findViewById(R.id.option_icon))
        pick("新增二级分组")
        var level2 = shown<AddGoodsGroupLevel2Fragment>()
        // requireBinding has a general binding type, so it is cast to the layout's binding to
        // reach its fields.
        val binding = level2.requireBinding() as GroupEditBinding
        assertEquals("未添加", binding.nameText.text.toString())
        binding.contentEditText.setText("坚果礼盒")
        // On this page statusText acts as the save button, as the save toast that follows
        // confirms.
        tap(binding.statusText)
        seeToast("保存成功")
        assertTrue(until { screen() is GoodsGroupManageFragment })
        // The new group must appear among the children of gg1 on the server, not only on screen.
        assertTrue(serverTree().single { it.id == "gg1" }.children.any { it.name == "坚果礼盒" })

        // the goods of a level-two group: its page counts them and lists them
        tapRow(shown<GoodsGroupManageFragment>().binding.list) { (it as GoodsGroupEntity).id == "gg3" }
        // The type argument is inferred from level2's declared type.
        level2 = shown()
        assertTrue(until { (level2.requireBinding() as GroupEditBinding).nameText.text.toString() == "1个商品" })
        tap(level2.requireBinding().nameText)
        val related = shown<GoodsGroupRelatedGoodsListFragment>()
        // The whole list of spu ids is compared, so both the count and the order must be exactly
        // [spu101].
        assertTrue(until { (related.requireBinding().recyclerView.adapter as BaseQuickAdapter<*, *>).data.map { (it as GoodsEntity).vendorSpuId } == listOf("spu101") })
    }

    /**
     * Uses the same request as serverNames but keeps the entities, so children can be inspected.
     */
    private fun serverTree() = runBlocking {
        BaseViewModel.request(ApiProvider.api().getFirstGroupTree(mapOf("flag" to true, "containGoods" to false)))
    }.data!!

    /** Picks [item] in the popup menu shown last. */
    private fun pick(item: String) {
        until { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        val menu = ShadowDialog.getLatestDialog() as AlertDialog
        menu.listView.performItemClick(null, (0 until menu.listView.adapter.count).single { menu.listView.adapter.getItem(it) == item }, 0)
        // idle lets the click's effects run before the caller goes on.
        idle()
    }
}
