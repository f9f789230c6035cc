/*
 * Exercises the promotion hub and every promotion kind here (coupon, group buy, reduction,
 * discount, gift, seckill and free shipping) through the UI under Robolectric, then checks the
 * result against the server. A typical test opens a module by its code, taps save early to meet a
 * validation toast, fills the form, saves, and reads the saved entry back with server. Time ranges
 * are set straight on the navigation-graph view model through graphViewModel, skipping the date
 * pickers. It then walks the entry's running-tab row: data page, share poster, editor, end early,
 * and delete from the ended tab. tabList, rv, confirmOnRow and sharesFromRow share the
 * page-to-tab-to-row lookup, and views flattens a view tree for searches by type or text.
 */
package com.mibevo.mall.ui.promotion

import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.pager.FragmentListPagerAdapter
import com.mibevo.mall.repository.entity.DiscountListEntity
import com.mibevo.mall.repository.entity.ReductionListEntity
import com.mibevo.mall.repository.entity.SecKillListEntity
import com.mibevo.mall.repository.entity.SecKillEntity
import com.mibevo.mall.repository.entity.GroupListEntity
import com.mibevo.mall.repository.entity.GiftEntity
import com.mibevo.mall.repository.entity.FreeShippingListEntity
import com.mibevo.mall.ui.promotion.reduction.ReductionDataFragment
import com.mibevo.mall.ui.promotion.seckill.SecKillDataFragment
import com.mibevo.mall.ui.promotion.group.GroupDataFragment
import com.mibevo.mall.ui.promotion.group.GroupDataFragment2
import github.xuqk.kdtablayout.widget.tab.KDSizeMorphingTextTab
import com.mibevo.mall.ui.promotion.gift.GiftDataFragment
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.common.state.BaseViewModel
import app.coupon.CouponEditViewModel
import app.network2.ApiProvider
import com.chad.library.adapter.base.BaseQuickAdapter
import com.mibevo.mall.R
import com.mibevo.mall.repository.entity.PromotionListEntity
import com.mibevo.mall.ui.promotion.coupon.AddCouponFragment
import com.mibevo.mall.ui.promotion.coupon.CouponFragment
import com.mibevo.mall.ui.promotion.reduction.ReductionFragment
import com.mibevo.mall.ui.promotion.group.AddGroupFragment
import com.mibevo.mall.ui.promotion.group.GroupFragment
import com.mibevo.mall.repository.entity.PromotionEntity
import groupbuy.GroupEditViewModel
import com.mibevo.mall.repository.entity.ReductionEntity
import app.freeshipping.FreeShippingViewModel
import app.seckill.SecKillEditViewModel
import com.mibevo.mall.ui.promotion.freeshipping.AddFreeShippingFragment
import com.mibevo.mall.ui.promotion.freeshipping.FreeShippingFragment
import com.mibevo.mall.ui.promotion.seckill.AddSecKillFragment
import com.mibevo.mall.ui.promotion.seckill.SecKillFragment
import com.mibevo.mall.ui.promotion.seckill.SecKillSettingFragment
import com.mibevo.mall.repository.entity.CouponDataEntity
import com.mibevo.mall.repository.entity.CouponListEntity
import com.mibevo.mall.repository.entity.CouponUploadEntity
import com.mibevo.mall.repository.entity.FreeShippingEntity
import com.mibevo.mall.ui.promotion.coupon.CouponDataFragment
import com.mibevo.mall.ui.vendor.shipping.ShippingAreaSelectFragment
import app.databinding.FilterPanelBinding
import app.share.MultipleSelectEntity
import app.databinding.FreeShippingRuleBinding
import app.shipping.SelectAreaEntity
import androidx.databinding.DataBindingUtil
import com.mibevo.mall.ui.promotion.coupon.CouponListFragment
import com.mibevo.mall.ui.promotion.gift.AddGiftFragment
import com.mibevo.mall.ui.promotion.gift.GiftFragment
import promotion.PromotionEditViewModel
import com.mibevo.mall.ui.promotion.discount.AddDiscountFragment
import com.mibevo.mall.ui.promotion.discount.DiscountFragment
import app.promotion.ReductionEditViewModel
import com.mibevo.mall.ui.promotion.reduction.AddReductionFragment
import com.mibevo.mall.ui.promotion.reduction.SelectGiftFragment
import com.mibevo.mall.repository.entity.GiftInfoEntity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import stubserver.SignedInTest

/** Jobs 35-43 from the home page: the promotion hub and its goods picker, and each promotion's list and editor. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // share posters show the served QR picture (ImageView.setImageURI decodes it)
class PromotionTest : SignedInTest() {

    /** The view model a screen keeps in the navigation graph [graph]. */
    private inline fun <reified VM : ViewModel> graphViewModel(graph: Int): VM =
        ViewModelProvider(main.navController.getBackStackEntry(graph))[VM::class.java]

    /**
     * Runs one Retrofit call to completion on the test thread through BaseViewModel.request, so
     * tests can read the server between UI steps; callers apply data!! and so fail on a missing
     * payload.
     */
    private fun <T> server(call: retrofit2.Call<com.solbebex.baselib.net.entity.BaseEntity<T>>) = runBlocking { BaseViewModel.request(call) }

    /**
     * Milliseconds in a day: 24 × 60 × 60 × 1000 = 86,400,000, used to build start and end times.
     */
    private val day = 86_400_000L

    /**
     * Depth-first with each parent before its children, v itself first; a view that is not a
     * ViewGroup gives a one-item list. Callers rely on this order when they take first() or
     * compare neighbours with zipWithNext.
     */
    private fun views(v: View): List<View> =
        listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** The list of a kind's page [page] on its tab [tab] (0 未开始, 1 进行中, 2 已结束), shown as a tap on the tab does. */
    private fun tabList(page: Fragment, tab: Int): Fragment {
        // Takes the first ViewPager in depth-first order, so with nested pagers the outer one
        // wins.
        val pager = views(page.requireView()).filterIsInstance<ViewPager>().first()
        // Setting currentItem is what makes the pager create and resume that tab's fragment.
        pager.currentItem = tab
        var list: Fragment? = null
        // Waits until the adapter's fragment at that index is resumed and has a view; getOrNull
        // keeps a list that is still short or null from throwing while pages are built.
        assertTrue(until { list = (pager.adapter as FragmentListPagerAdapter<*>).getFragments()?.getOrNull(tab)?.takeIf { it.isResumed && it.view != null }; list != null })
        return list!!
    }

    /** The list view of a tab's list fragment. */
    private fun rv(list: Fragment): RecyclerView = views(list.requireView()).filterIsInstance<RecyclerView>().first()

    /** Taps [button] on [list]'s row that matches, confirms its dialog and sees [toast]. */
    private fun <T> confirmOnRow(list: Fragment, match: (T) -> Boolean, button: Int, toast: String) {
        // awaitRow waits for a row whose item passes match, then the button inside that row is
        // tapped.
        tap(awaitRow(rv(list), match).findViewById(button))
        // The action asks for confirmation in a dialog owned by the list fragment, answered with
        // 确定.
        clickInDialog(list, "确定")
        seeToast(toast)
    }

    /** Taps [button] on [list]'s row that matches and sees the share poster, then closes it. */
    private fun <T> sharesFromRow(list: Fragment, match: (T) -> Boolean, button: Int) {
        tap(awaitRow(rv(list), match).findViewById(button))
        var poster: DialogFragment? = null
        // The last dialog fragment under the list is taken as the poster, and the wait ends only
        // once its dialog is showing.
        assertTrue(until { poster = list.childFragmentManager.fragments.filterIsInstance<DialogFragment>().lastOrNull(); poster?.dialog?.isShowing == true })
        // Dismissed and idled so the next step does not find the poster still attached.
        poster!!.dismiss()
        idle()
    }

    /** Goes back as the system back key does. */
    private fun back() {
        // Going through the dispatcher runs the fragments' registered back callbacks, as the
        // hardware key would.
        main.onBackPressedDispatcher.onBackPressed()
        idle()
    }

    @Test
    fun hubToolsOpenTheirKindsAndAGoodsOfManySpecsIsPickedBySpec() {
        // Module "37" is the promotion hub.
        openModule("37")
        val hub = shown<PromotionListFragment>()
        // The tile of type 2 is the reduction tool, confirmed by its title and by opening
        // ReductionFragment.
        val tile = awaitRow<PromotionListEntity>(hub.binding.recyclerList) { it.type == 2 }
        assertEquals("满减满赠", tile.findViewById<TextView>(R.id.tv_title).text.toString())
        // The tool shows its served picture (a picture over the empty box).
        assertTrue(until { picture(tile.findViewById(R.id.iv_logo)) })
        // Tapping the tile opens that kind's list.
        tap(tile)
        shown<ReductionFragment>()
        // Returns to the hub so the next tile is looked up on a fresh PromotionListFragment.
        back()

        // The gift tile; a gift takes one spec of a goods that has several.
        tap(awaitRow<PromotionListEntity>(shown<PromotionListFragment>().binding.recyclerList) { it.type == 5 })
        // Depending on the gifts already held, the type 5 tile lands on either the gift list or
        // the gift editor, so both are accepted.
        assertTrue(until { screen() is AddGiftFragment || screen() is GiftFragment })
        (screen() as? GiftFragment)?.let { tap(it.binding.titleText) }
        // The goods picker is opened from the gift editor.
        tap(shown<AddGiftFragment>().binding.rlSelectGoods)
        val picker = shown<SelectGoodsForPromotionFragment>()
        // Picks goods that have several specs and preSaleType "0".
        val goodsRow = awaitRow<PromotionEntity>(picker.binding.recyclerView) { it.hasSpec && it.preSaleType == "0" }
        // The matching entity is read again from the adapter's data with the same test, for its
        // spec count and name.
        val goods = (picker.binding.recyclerView.adapter as BaseQuickAdapter<*, *>).data
            .map { it as PromotionEntity }.first { it.hasSpec && it.preSaleType == "0" }
        tap(goodsRow)
        // Tapping goods with several specs opens a spec dialog instead of returning at once.
        val specs = dialogWith(picker, R.id.rvSku)
        val list = specs.findViewById<RecyclerView>(R.id.rvSku)
        // The dialog has one row per entry of goodsProducts.
        assertEquals(goods.goodsProducts.size, list.adapter!!.itemCount)
        assertTrue(row(list, 1).findViewById<TextView>(R.id.tv_prod_spec_name).text.isNotEmpty())
        // The second spec (row 1) is picked, not the first, and its radio must then show checked.
        tap(row(list, 1))
        assertTrue(row(list, 1).findViewById<CheckedTextView>(R.id.radio_group).isChecked)
        tap(specs.findViewById(R.id.tvConfirm))
        val back = shown<AddGiftFragment>()
        // Confirming returns to the gift editor, which names the chosen goods.
        assertTrue(until { back.requireView().findViewById<TextView>(R.id.tv_spu_name).text.toString() == goods.name })
    }

    @Test
    fun couponWithPickedGoodsIsSaved() {
        // Module "7" is the coupon list.
        openModule("7")
        tap(shown<CouponFragment>().binding.root.findViewById<View>(R.id.tv_add_coupon))
        val add = shown<AddCouponFragment>()
        tap(add.binding.tvSave)
        // Saving an empty form names the first missing field, the coupon name.
        assertEquals("请填写优惠券名称", toast())

        add.binding.etCouponName.setText("新客满200减20")
        add.binding.etCouponPrice.setText("20")
        // tvHasLimit and tvUnLimit work as a pair: selecting one clears the other.
        tap(add.binding.tvHasLimit)
        assertTrue(add.binding.tvHasLimit.isSelected && !add.binding.tvUnLimit.isSelected)
        // With a threshold of 200, the row later reads 满200元可用.
        add.binding.etThresholdAmount.setText("200")
        add.binding.etCouponNum.setText("50")
        // Times are set on the view model kept by the couponFragment back-stack entry, so the
        // editor and the list share them; the range runs from now to seven days later.
        graphViewModel<CouponEditViewModel>(R.id.couponFragment).apply {
            startTime = System.currentTimeMillis()
            endTime = System.currentTimeMillis() + 7 * day
        }
        // Limits the coupon to some goods before the picker is opened.
        tap(add.binding.tvSomeGoods)
        tap(add.binding.tvSelectGoodsNum)
        val picker = shown<SelectGoodsForPromotionFragment>()
        val goods = picker.binding.recyclerView.adapter as BaseQuickAdapter<*, *>
        assertTrue(until { goods.data.isNotEmpty() })
        // Select-all, submit, then confirm; the editor's count must then include the number of
        // goods the picker loaded.
        tap(picker.binding.selectAllCheck)
        tap(picker.binding.submitText)
        clickInDialog(picker, "确定")
        val back = shown<AddCouponFragment>()
        // Only checks that the count appears somewhere in the label text.
        assertTrue(back.binding.tvSelectGoodsNum.text.contains(goods.data.size.toString()))
        tap(back.binding.tvSave)
        shown<CouponFragment>()
        assertEquals("保存成功", toast())

        // pageSize 100 keeps the new coupon on the first page; single fails on no match or a
        // repeated name.
        val saved = server(ApiProvider.api().couponList(mapOf("page" to 1, "pageSize" to 100))).data!!.list
            .single { it.name == "新客满200减20" }
        // The server's spuIdList must be as long as the picker's loaded list, proving select-all
        // reached it.
        assertEquals(goods.data.size, server(ApiProvider.api().getCouponDetail(mapOf("id" to saved.id))).data!!.spuIdList.size)

        // In the running list with its face value and threshold; its row opens the editor, filled in.
        val running = couponTab(shown(), 1)
        val row = awaitRow<CouponListEntity>(running.binding.recyclerView) { it.id == saved.id }
        assertEquals("20", row.findViewById<TextView>(R.id.tv_coupon_amount).text.toString())
        assertEquals("满200元可用", row.findViewById<TextView>(R.id.tv_coupon_expire).text.toString())
        // Its time line holds its days, its type tile the goods chosen.
        val today = java.time.LocalDate.now()
        // Dates run from today to seven days later, from the view-model times; for a start on day
        // D the line reads "D 至 D+7".
        assertEquals("$today 至 ${today.plusDays(7)}", row.findViewById<TextView>(R.id.tv_coupon_time).text.toString())
        assertEquals("部分商品", row.findViewById<TextView>(R.id.tv_coupon_type).text.toString())
        tap(row)
        // Tapping the row opens the editor, filled in with the saved values.
        val edit = shown<AddCouponFragment>()
        assertTrue(until { edit.binding.etCouponName.text.toString() == "新客满200减20" })
        assertTrue(edit.binding.tvSelectGoodsNum.text.contains(goods.data.size.toString()))
        edit.binding.etCouponName.setText("新客满200减25")
        edit.binding.etCouponPrice.setText("25")
        // Saving the edit updates the same id rather than adding a coupon, which getCouponDetail
        // then shows.
        tap(edit.binding.tvSave)
        shown<CouponFragment>()
        val edited = server(ApiProvider.api().getCouponDetail(mapOf("id" to saved.id))).data!!
        assertEquals("新客满200减25", edited.name)
        // A face value of 25 reads back as amountTxt "25".
        assertEquals("25", edited.amountTxt)
    }

    @Test
    fun groupOfOneIsRefusedAndAGroupOfTwoIsSaved() {
        // Module "6" is group buying.
        openModule("6")
        tap(shown<GroupFragment>().binding.root.findViewById<View>(R.id.tv_add_group))
        val add = shown<AddGroupFragment>()
        tap(add.binding.rlSelectGoods)
        val picker = shown<SelectGoodsForPromotionFragment>()
        // Picks single-spec goods whose promotionTypes hold neither 4 nor 6 and whose preSaleType
        // is not "2".
        val goods = awaitRow<PromotionEntity>(picker.binding.recyclerView) { !it.hasSpec && 4 !in it.promotionTypes && 6 !in it.promotionTypes && it.preSaleType != "2" }
        // The entity is read through the tapped row's own adapter and position, so the name check
        // uses exactly that row.
        val spu = (picker.binding.recyclerView.getChildViewHolder(goods).bindingAdapter as BaseQuickAdapter<*, *>)
            .data[picker.binding.recyclerView.getChildAdapterPosition(goods)] as PromotionEntity
        // Single-spec goods return straight to the editor, without a spec dialog.
        tap(goods)
        val back = shown<AddGroupFragment>()
        assertEquals(spu.name, back.binding.tvSpuName.text.toString())
        // A single-spec goods is priced in the form's field, not on the price page.
        assertTrue(back.binding.etGroupPrice.visibility == View.VISIBLE && back.binding.tvSetPrice.visibility == View.GONE)

        back.binding.etActivityName.setText("两人成团")
        back.binding.etGroupPrice.setText("1")
        // A people count of 1 lies below the 2–100 range named in the refusal toast.
        back.binding.etPeopleNum.setText("1")
        // The view model is scoped to the groupActivity graph; the range runs for three days and
        // validityDays is "1".
        graphViewModel<GroupEditViewModel>(R.id.groupActivity).apply {
            startTime = System.currentTimeMillis()
            endTime = System.currentTimeMillis() + 3 * day
            validityDays.value = "1"
        }
        tap(back.binding.tvSave)
        assertEquals("成团人数仅支持2-100之间的整数", toast())

        // 2, the lowest accepted count, lets the save go through.
        back.binding.etPeopleNum.setText("2")
        tap(back.binding.tvSave)
        shown<GroupFragment>()
        assertEquals("保存成功", toast())
        val saved = server(ApiProvider.api().getGroupList(mapOf("page" to 1, "pageSize" to 100))).data!!.list
            .single { it.activityName == "两人成团" }
        // groupSize comes back from the server as the string "2".
        assertEquals("2", saved.groupSize)

        // Its running row: data, share, the editor; ended early, then deleted from the ended tab.
        val mine = { g: GroupListEntity -> g.id == saved.id }
        // A group price of "1" shows as "¥1.00" on the row.
        assertEquals("¥1.00", awaitRow(rv(tabList(shown<GroupFragment>(), 1)), mine).findViewById<TextView>(R.id.goods_spu_price).text.toString())
        // Each step finds the row again, because the list is rebuilt after navigating away and
        // back.
        tap(awaitRow(rv(tabList(shown<GroupFragment>(), 1)), mine).findViewById(R.id.tv_data))
        // No group has been opened in it yet.
        val tabs = { data: GroupDataFragment -> views(data.requireView()).filterIsInstance<KDSizeMorphingTextTab>().map { it.text.toString() } }
        val empty = shown<GroupDataFragment>()
        // Each tab title carries its count in parentheses; a new activity has none in any state.
        assertTrue(until { tabs(empty) == listOf("待成团(0)", "已成团(0)", "成团失败(0)") })
        back()
        // Shares from the same running row.
        sharesFromRow(tabList(shown<GroupFragment>(), 1), mine, R.id.tv_share)
        tap(awaitRow(rv(tabList(shown<GroupFragment>(), 1)), mine))
        val edit = shown<AddGroupFragment>()
        assertTrue(until { edit.binding.etActivityName.text.toString() == "两人成团" })
        assertEquals("1", edit.binding.etGroupPrice.text.toString())
        back()
        // Ending early moves the activity to status 2, which the server list filtered on status 2
        // then shows.
        confirmOnRow(tabList(shown<GroupFragment>(), 1), mine, R.id.tv_end, "提前结束成功")
        assertTrue(server(ApiProvider.api().getGroupList(mapOf("status" to 2, "page" to 1, "pageSize" to 100))).data!!.list.any { it.id == saved.id })
        // The seeded, ended 蜂蜜三人团 counts its groups in each state; its 待成团 page shows a waiting group and who opened it.
        tap(awaitRow<GroupListEntity>(rv(tabList(shown<GroupFragment>(), 2))) { it.activityName == "蜂蜜三人团" }.findViewById(R.id.tv_data))
        val seeded = shown<GroupDataFragment>()
        // The seeded ended activity counts 2 waiting, 1 formed and 1 failed.
        assertTrue(until { tabs(seeded) == listOf("待成团(2)", "已成团(1)", "成团失败(1)") })
        // The header's words are white on the red.
        assertEquals(android.graphics.Color.WHITE, seeded.binding.tvActivityName.currentTextColor)
        // Collects the texts of the resumed GroupDataFragment2 child; it is empty while none is
        // resumed.
        val waiting = { seeded.childFragmentManager.fragments.filterIsInstance<GroupDataFragment2>().firstOrNull { it.isResumed }?.view?.let { views(it) }.orEmpty().filterIsInstance<TextView>().map { it.text.toString() } }
        // The collected texts are the failure message, and they must include the remaining count
        // and the seeded openers' names.
        assertTrue(waiting().toString(), until { waiting().containsAll(listOf("差1人", "林小满", "周一鸣")) && waiting().any { it.endsWith("开团") } })
        back()
        // Deleting from the ended tab removes the activity from the unfiltered server list.
        confirmOnRow(tabList(shown<GroupFragment>(), 2), mine, R.id.tv_delete, "删除成功")
        assertTrue(server(ApiProvider.api().getGroupList(mapOf("page" to 1, "pageSize" to 100))).data!!.list.none { it.id == saved.id })
    }

    @Test
    fun tierWithoutThresholdIsRefusedAndAReductionIsSaved() {
        // Module "8" is reductions.
        openModule("8")
        val reductions = shown<ReductionFragment>()
        // The page shows 满减送 somewhere in its view tree.
        assertTrue(views(reductions.requireView()).any { it is TextView && it.text.toString() == "满减送" })
        tap(reductions.binding.tvAddReduction)
        var choice: View? = null
        // Add opens a choice dialog; the wait looks for leftFrame in the last dialog fragment.
        assertTrue(until { choice = reductions.childFragmentManager.fragments.filterIsInstance<DialogFragment>().lastOrNull()?.dialog?.findViewById(R.id.leftFrame); choice != null })
        tap(choice!!)
        val add = shown<AddReductionFragment>()
        add.binding.etActivityName.setText("满300减30")
        // The view model is scoped to the navigation_promotion graph; the range runs for three
        // days.
        graphViewModel<ReductionEditViewModel>(R.id.navigation_promotion).apply {
            startTime = System.currentTimeMillis()
            endTime = System.currentTimeMillis() + 3 * day
        }
        tap(add.binding.tvAllGoods)
        // tier finds the first row each time it is called, since its views may be rebound after
        // edits; the predicate true accepts any row.
        val tier = { awaitRow<ReductionEntity.DiscountListEntity>(add.binding.resultList) { true } }
        tap(tier().findViewById(R.id.label_1))
        tier().findViewById<android.widget.EditText>(R.id.et_reduce).setText("10")
        // A reduce amount without a threshold is refused.
        tap(add.binding.tvSave)
        assertEquals("请填写门槛金额", toast())

        // Threshold 100 with reduce 10 completes the tier.
        tier().findViewById<android.widget.EditText>(R.id.et_threshold).setText("100")

        // The tier's gifts: two picked, one taken out again in the count dialog, the other given twice.
        server(ApiProvider.api().createGift(mapOf("activityName" to "坚果小样", "vendorSpuId" to "spu101", "vendorSkuId" to "spu101-1", "perLimit" to "1")))
        // Two gifts are made on the server directly so the picker has them; the second has an
        // empty vendorSkuId.
        server(ApiProvider.api().createGift(mapOf("activityName" to "纸巾一包", "vendorSpuId" to "spu102", "vendorSkuId" to "", "perLimit" to "1")))
        // gift_add on the tier opens the gift picker.
        tap(tier().findViewById(R.id.gift_add))
        val gifts = shown<SelectGiftFragment>()
        tapRow(gifts.requireBinding().recyclerView) { (it as GiftInfoEntity).activityName == "坚果小样" }
        tapRow(gifts.requireBinding().recyclerView) { (it as GiftInfoEntity).activityName == "纸巾一包" }
        // The selected count updates as each gift is tapped.
        assertEquals("已选择(2)", gifts.requireBinding().thirdText.text.toString())
        tap(gifts.requireBinding().thirdText)
        // The picked-gift dialog lists the later pick, 纸巾一包, first.
        val picked = dialogWith(gifts, R.id.recycler_view).findViewById<RecyclerView>(R.id.recycler_view)
        assertTrue(views(row(picked, 0)).any { it is TextView && it.text.toString() == "纸巾一包" })
        // The gift's picture shows in the row's round picture.
        assertTrue(until { picture(views(row(picked, 0)).filterIsInstance<com.solbebex.baselib.widget.RoundImageView>().single()) })
        // Deleting it drops the count to 1 and leaves 坚果小样 in row 0.
        tap(row(picked, 0).findViewById(R.id.deleteIcon))
        assertEquals("已选择(1)", gifts.requireBinding().thirdText.text.toString())
        tap(row(picked, 0).findViewById(R.id.minusIcon)) // stays at one
        // One tap of addIcon raises its count from 1 to 2.
        tap(row(picked, 0).findViewById(R.id.addIcon))
        // Confirms the dialog, then the picker's own 确定 dialog.
        tap(dialogWith(gifts, R.id.recycler_view).findViewById(R.id.confirm_button))
        clickInDialog(gifts, "确定")
        shown<AddReductionFragment>()
        // The tier's gift label reads name×count.
        assertTrue(until { tier().findViewById<TextView>(R.id.gift_add).text.toString() == "坚果小样×2" })

        tap(add.binding.tvSave)
        shown<ReductionFragment>()
        val saved = server(ApiProvider.api().getReductionList(mapOf("page" to 1, "pageSize" to 100))).data!!.list
            .single { it.activityName == "满300减30" }
        // productFlag "0" is what the server keeps for an all-goods reduction.
        assertEquals("0", saved.productFlag)
        // The detail holds exactly one tier, whose gifts are the single pair 坚果小样 with count 2.
        assertEquals(listOf("坚果小样" to 2), server(ApiProvider.api().reductionDetail(mapOf("id" to saved.id))).data!!.discountList.single().giftList.map { it.activityName to it.count })

        // A second one for all goods meets the running one: the server names the goods it already holds.
        tap(shown<ReductionFragment>().binding.tvAddReduction)
        // The same choice dialog, picking leftFrame again.
        tap(dialogWith(shown<ReductionFragment>(), R.id.leftFrame).findViewById(R.id.leftFrame))
        val second = shown<AddReductionFragment>()
        second.binding.etActivityName.setText("满500减60")
        tap(second.binding.tvAllGoods)
        val tier2 = { awaitRow<ReductionEntity.DiscountListEntity>(second.binding.resultList) { true } }
        tap(tier2().findViewById(R.id.label_1))
        tier2().findViewById<android.widget.EditText>(R.id.et_reduce).setText("60")
        tier2().findViewById<android.widget.EditText>(R.id.et_threshold).setText("500")
        // The same three-day window as the first, so the two all-goods reductions overlap.
        graphViewModel<ReductionEditViewModel>(R.id.navigation_promotion).apply {
            startTime = System.currentTimeMillis()
            endTime = System.currentTimeMillis() + 3 * day
        }
        // Saving meets the running one, and the server refuses it with a list of goods.
        tap(second.binding.tvSave)
        var tips: String? = null
        // Searches the last dialog's texts for the first line starting with 以下商品已参加.
        assertTrue(until { tips = second.childFragmentManager.fragments.filterIsInstance<DialogFragment>().lastOrNull()?.dialog?.window?.decorView
            ?.let { views(it) }?.filterIsInstance<TextView>()?.map { it.text.toString() }?.firstOrNull { it.startsWith("以下商品已参加") }; tips != null })
        // tips is the failure message, so the dialog's text shows if the goods name is missing.
        assertTrue(tips, tips!!.contains("每日坚果 礼盒装"))
        // Dismisses the refusal and leaves the unsaved editor.
        clickInDialog(second, "确定")
        back()

        // Its running row: data, share, the editor; ended early, then deleted from the ended tab.
        val mine = { r: ReductionListEntity -> r.id == saved.id }
        // The all-goods row shows the pictures of the shop's goods on sale (spu101, spu102, spu104).
        assertEquals(3, awaitRow(rv(tabList(shown<ReductionFragment>(), 1)), mine).findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount)
        // Each picture is its own small tile: all three lie side by side, each narrower than the row.
        val strip = { awaitRow(rv(tabList(shown<ReductionFragment>(), 1)), mine).findViewById<RecyclerView>(R.id.recyclerView) }
        // Waits until all three picture tiles are laid out.
        assertTrue(until { strip().childCount == 3 })
        val pics = views(strip()).filter { it.id == R.id.ivPic }
        // Each tile's parent width lies between 1 and the strip's width, exclusive, and each
        // tile's right edge is at or left of the next tile's left edge.
        assertTrue(pics.size == 3 && pics.all { (it.parent as View).width in 1 until strip().width } && pics.zipWithNext().all { (a, b) -> (a.parent as View).right <= (b.parent as View).left })
        // tv_data opens the reduction's data page.
        tap(awaitRow(rv(tabList(shown<ReductionFragment>(), 1)), mine).findViewById(R.id.tv_data))
        val data = shown<ReductionDataFragment>()
        // The page is ready once the activity name shows.
        assertTrue(until { views(data.requireView()).any { it is TextView && it.text.toString() == "满300减30" } })
        // Its 活动类型 is the kind picked when creating it.
        val typeRow = views(data.requireView()).first { it is TextView && it.text.toString() == "活动类型" }.parent as ViewGroup
        // The value sits in the second child of the label's parent row.
        assertTrue(until { (typeRow.getChildAt(1) as TextView).text.toString() == "满减" })
        // Its figures come from the paid orders of its goods placed since it began: none yet.
        val figures = listOf("每人交易次数", "已付款订单数量", "已付款订单金额").map { label -> (views(data.requireView()).first { it is TextView && it.text.toString() == label }.parent as ViewGroup).getChildAt(1) as TextView }
        // The amount is shown with two decimals, so no orders reads "0.00".
        assertEquals(listOf("0", "0", "0.00"), figures.map { it.text.toString() })
        back()
        // This kind's share button is iv_share.
        sharesFromRow(tabList(shown<ReductionFragment>(), 1), mine, R.id.iv_share)
        tap(awaitRow(rv(tabList(shown<ReductionFragment>(), 1)), mine))
        val edit = shown<AddReductionFragment>()
        assertTrue(until { edit.binding.etActivityName.text.toString() == "满300减30" })
        back()
        // Ending early moves it to status 2 before it is deleted from tab 2.
        confirmOnRow(tabList(shown<ReductionFragment>(), 1), mine, R.id.tv_end_early, "提前结束成功")
        assertTrue(server(ApiProvider.api().getReductionList(mapOf("status" to 2, "page" to 1, "pageSize" to 100))).data!!.list.any { it.id == saved.id })
        confirmOnRow(tabList(shown<ReductionFragment>(), 2), mine, R.id.tv_delete, "删除成功")
        assertTrue(server(ApiProvider.api().getReductionList(mapOf("page" to 1, "pageSize" to 100))).data!!.list.none { it.id == saved.id })
    }

    @Test
    fun discountWithoutGoodsIsRefusedAndOneWithDiscountedGoodsIsSaved() {
        // Module "9" is discounts.
        openModule("9")
        tap(shown<DiscountFragment>().binding.root.findViewById<View>(R.id.tv_add_discount))
        val add = shown<AddDiscountFragment>()
        // The save button here is emptyText, labelled 保存.
        assertEquals("保存", add.binding.emptyText.text.toString())
        add.requireView().findViewById<android.widget.EditText>(R.id.et_activity_name).setText("周末九折")
        // Started six days ago: the shop's paid orders of its goods since then count in its 数据 dialog.
        graphViewModel<PromotionEditViewModel>(R.id.add_discount).apply {
            // The range runs from six days ago to three days ahead.
            startTime = System.currentTimeMillis() - 6 * day
            endTime = System.currentTimeMillis() + 3 * day
        }
        tap(add.binding.emptyText)
        // Saving before any goods are chosen is refused.
        assertEquals("请选择活动商品", toast())

        // The goods-count label opens the picker.
        tap(add.requireView().findViewById(R.id.tv_activity_goods_num))
        val picker = shown<SelectGoodsForPromotionFragment>()
        val goods = picker.binding.recyclerView.adapter as BaseQuickAdapter<*, *>
        assertTrue(until { goods.data.isNotEmpty() })
        tap(picker.binding.selectAllCheck)
        tap(picker.binding.submitText)
        clickInDialog(picker, "确定")
        val back = shown<AddDiscountFragment>()
        // The batch discount dialog applies "9" to every picked goods.
        tap(back.requireView().findViewById(R.id.tv_batch_discount))
        // Taken as the last dialog fragment under the editor.
        val batch = back.childFragmentManager.fragments.filterIsInstance<DialogFragment>().last().dialog!!.window!!.decorView
        batch.findViewById<android.widget.EditText>(R.id.input_field).setText("9")
        tap(batch.findViewById(R.id.confirm_button))
        // It may be used with coupons: a choice of the 优惠类型 dialog.
        tap(back.requireView().findViewById(R.id.tv_other_promotion))
        // Picks 优惠券 in the 优惠类型 dialog.
        tapRow(dialogWith(back, R.id.rv_list).findViewById(R.id.rv_list)) { (it as MultipleSelectEntity).title == "优惠券" }
        clickInDialog(back, "确定")
        assertEquals("优惠券", back.requireView().findViewById<TextView>(R.id.tv_other_promotion).text.toString())
        tap(back.binding.emptyText)
        shown<DiscountFragment>()
        val saved = server(ApiProvider.api().getDiscountList(mapOf("page" to 1, "pageSize" to 100))).data!!.list
            .single { it.activityName == "周末九折" }
        // The coupon choice is stored in promotionOverlay as the single code "1".
        assertEquals(listOf("1"), server(ApiProvider.api().getActivityDetail(mapOf("activityId" to saved.id))).data!!.promotionOverlay)

        // Its running row: the data dialog, share, the editor with its goods; ended early, then deleted from the ended tab.
        val mine = { d: DiscountListEntity -> d.id == saved.id }
        // The running-tab list is found once and reused for the checks below.
        val list = tabList(shown<DiscountFragment>(), 1)
        // Each goods picture is its own small tile: they lie side by side, each narrower than the row.
        val strip = { awaitRow(rv(list), mine).findViewById<RecyclerView>(R.id.discount_product_recycler) }
        // At least two pictures are expected, since select-all picked every loaded goods.
        assertTrue(until { strip().childCount >= 2 })
        val pics = views(strip()).filter { it.id == R.id.iv_preview }
        assertTrue(pics.size >= 2 && pics.all { (it.parent as View).width in 1 until strip().width } && pics.zipWithNext().all { (a, b) -> (a.parent as View).right <= (b.parent as View).left })
        // tvUpdate on the row opens the data dialog.
        tap(awaitRow(rv(list), mine).findViewById(R.id.tvUpdate))
        // Its figures: the paid, not closed orders of its goods placed since it began, four of two buyers (18.50 + 45.00 + 78.40 + 18.50).
        val stats = dialogWith(list, R.id.btn_close)
        // The three fields read buyers 2, orders 4 and the summed amount 160.40.
        assertEquals(listOf("2", "4", "160.40"), listOf(R.id.tv_per_customer_trans, R.id.tv_paid_order_quantity, R.id.tv_paid_amount).map { stats.findViewById<TextView>(it).text.toString() })
        tap(stats.findViewById(R.id.btn_close))
        // Shares from the same list.
        sharesFromRow(list, mine, R.id.btnShare)
        tap(awaitRow(rv(list), mine))
        val edit = shown<AddDiscountFragment>()
        // The editor reads "N件商品", where N is the number the picker loaded.
        assertTrue(until { edit.requireView().findViewById<TextView>(R.id.tv_activity_goods_num).text.toString() == "${goods.data.size}件商品" })
        // The batch discount comes back in at least one goods field as "9".
        assertTrue(until { views(edit.requireView()).any { it is EditText && it.text.toString() == "9" } })
        assertEquals("优惠券", edit.requireView().findViewById<TextView>(R.id.tv_other_promotion).text.toString())
        back()
        confirmOnRow(tabList(shown<DiscountFragment>(), 1), mine, R.id.btnEndEarly, "提前结束成功")
        // getDiscountDetail gives status 2 once it has ended.
        assertEquals(2, server(ApiProvider.api().getDiscountDetail(mapOf("activityId" to saved.id))).data!!.status)
        confirmOnRow(tabList(shown<DiscountFragment>(), 2), mine, R.id.tvDelete, "删除成功")
        assertTrue(server(ApiProvider.api().getDiscountList(mapOf("page" to 1, "pageSize" to 100))).data!!.list.none { it.id == saved.id })
    }

    @Test
    fun giftWithoutGoodsIsRefusedAndAGiftIsSaved() {
        // Module "30" is gifts.
        openModule("30")
        // titleText is the gift list's add button.
        tap(shown<GiftFragment>().binding.titleText)
        val add = shown<AddGiftFragment>()
        add.requireView().findViewById<android.widget.EditText>(R.id.et_activity_name).setText("坚果试吃装")
        // A receive time limit of 7, which the server later returns unchanged.
        add.requireView().findViewById<android.widget.EditText>(R.id.et_receive_time_limit).setText("7")
        tap(add.binding.tvSave)
        // Saving without goods is refused.
        assertEquals("未选择商品", toast())

        tap(add.binding.rlSelectGoods)
        val picker = shown<SelectGoodsForPromotionFragment>()
        // Single-spec goods with preSaleType "0" return straight to the editor.
        tap(awaitRow<PromotionEntity>(picker.binding.recyclerView) { it.preSaleType == "0" && !it.hasSpec })
        val back = shown<AddGiftFragment>()
        assertTrue(until { back.requireView().findViewById<TextView>(R.id.tv_spu_name).text.isNotEmpty() })
        // The price and stock labels start with "¥" and "库存：".
        assertTrue(back.requireView().findViewById<TextView>(R.id.tv_sku_price).text.startsWith("¥"))
        assertTrue(back.requireView().findViewById<TextView>(R.id.tv_store_count).text.startsWith("库存："))
        // 固定时间 shows its start and end.
        assertEquals(View.GONE, back.binding.tvStartTime.visibility)
        // Opens the time-type dialog, hidden start and end first.
        tap(back.binding.tvActivityTimeType)
        tapRow(dialogWith(back, R.id.rv_list).findViewById(R.id.rv_list)) { (it as MultipleSelectEntity).title == "固定时间" }
        assertTrue(until { back.binding.tvActivityTimeType.text.toString() == "固定时间" && back.binding.tvEndTime.visibility == View.VISIBLE })
        val start = System.currentTimeMillis()
        // Start and end are strings of milliseconds on the fragment's own viewModel; the start
        // label must match DateUtils.formatDateTime(start).
        back.viewModel.startTime = start.toString()
        back.viewModel.endTime = (start + 3 * day).toString()
        assertEquals(app.util.DateUtils.formatDateTime(start), back.binding.tvStartTime.text.toString())
        tap(back.binding.tvSave)
        // The current toast is the failure message, so any refusal shows.
        assertTrue(toast(), until { screen() is GiftFragment })
        val saved = server(ApiProvider.api().getGiftList(mapOf("page" to 1, "pageSize" to 100))).data!!.list
            .single { it.activityName == "坚果试吃装" }
        // The server keeps receiveTimeLimit as the string "7".
        assertEquals("7", saved.receiveTimeLimit)
        // endTime is returned as the same millisecond string that was set.
        assertEquals((start + 3 * day).toString(), server(ApiProvider.api().getGift(mapOf("id" to saved.id))).data!!.endTime)

        // Its running row: data, the editor; ended early, then deleted from the ended tab.
        val mine = { g: GiftEntity -> g.id == saved.id }
        // tvDetail opens the gift data page.
        tap(awaitRow(rv(tabList(shown<GiftFragment>(), 1)), mine).findViewById(R.id.tvDetail))
        val giftData = shown<GiftDataFragment>()
        // The running tag's words are dark on its yellow.
        assertTrue(until { giftData.binding.statusText.text.toString() == "进行中" && giftData.binding.statusText.currentTextColor == 0xFF333333.toInt() })
        // The header's words are white on the red.
        assertEquals(android.graphics.Color.WHITE, giftData.binding.tvSpuName.currentTextColor)
        // Back to the list before opening the editor from the row.
        back()
        tap(awaitRow(rv(tabList(shown<GiftFragment>(), 1)), mine))
        val edit = shown<AddGiftFragment>()
        assertTrue(until { edit.requireView().findViewById<EditText>(R.id.et_activity_name).text.toString() == "坚果试吃装" })
        back()
        // On this row the end-early button is tvValid.
        confirmOnRow(tabList(shown<GiftFragment>(), 1), mine, R.id.tvValid, "提前结束成功")
        assertTrue(server(ApiProvider.api().getGiftList(mapOf("status" to 2, "page" to 1, "pageSize" to 100))).data!!.list.any { it.id == saved.id })
        confirmOnRow(tabList(shown<GiftFragment>(), 2), mine, R.id.btnDelete, "删除成功")
        assertTrue(server(ApiProvider.api().getGiftList(mapOf("page" to 1, "pageSize" to 100))).data!!.list.none { it.id == saved.id })
    }

    /** The coupon list's tab of [status] (0 not started, 1 running, 2 ended), shown. */
    private fun couponTab(coupons: CouponFragment, status: Int): CouponListFragment {
        // Setting the item makes the pager bring that tab up.
        coupons.binding.viewPager.currentItem = status
        var tab: CouponListFragment? = null
        // Tabs are matched by their viewModel.status rather than position, and only once their
        // binding exists.
        assertTrue(until { tab = coupons.childFragmentManager.fragments.filterIsInstance<CouponListFragment>().firstOrNull { it.viewModel.status == status && it.bindingOrNull != null }; tab != null })
        return tab!!
    }

    @Test
    fun runningCouponSharesShowsItsDataAndEndsEarlyFromItsRowAndThenCannotEndAgain() {
        // A coupon made on the server directly, with amount 5 and count 20; it is expected in the
        // running tab.
        val mine = server(ApiProvider.api().addCoupon(CouponUploadEntity(name = "周末满50减5", amount = "5", count = "20"))).data!!
        openModule("7")
        val coupons = shown<CouponFragment>()
        val running = couponTab(coupons, 1)
        // Shares from its running row.
        tap(awaitRow<CouponListEntity>(running.binding.recyclerView) { it.id == mine.id }.findViewById(R.id.tvShare))
        var poster: DialogFragment? = null
        // The poster is the last dialog fragment under the running tab, taken once its dialog
        // shows.
        assertTrue(until { poster = running.childFragmentManager.fragments.filterIsInstance<DialogFragment>().lastOrNull(); poster?.dialog?.isShowing == true })
        poster!!.dismiss()
        idle()

        // The row's more mark is drawn.
        assertTrue(awaitRow<CouponListEntity>(running.binding.recyclerView) { it.id == "c501" }.findViewById<android.widget.ImageView>(R.id.iv_coupon_more).drawable is android.graphics.drawable.VectorDrawable)
        // The data page of a running coupon with members: stop one member's coupon, then all.
        tap(awaitRow<CouponListEntity>(running.binding.recyclerView) { it.id == "c501" }.findViewById(R.id.tvData))
        // The seeded coupon c501 has member coupons mc1 and mc2.
        val data = shown<CouponDataFragment>()
        // The header's figures stand on a white block, not on the red bar.
        assertEquals(android.graphics.Color.WHITE, (data.requireBinding().blockCouponInfo.background as android.graphics.drawable.ColorDrawable).color)
        // mc1's receive time shows as the date two days ago, through DateUtils.formatDate.
        assertEquals(app.util.DateUtils.formatDate(System.currentTimeMillis() - 2 * day),
            awaitRow<CouponDataEntity>(data.requireBinding().recyclerView) { it.id == "mc1" }.findViewById<TextView>(R.id.tvItemCouponDataBuyerReceiveTime).text.toString())
        // The status filter sits in the list's top gap, above the first row, not over it.
        val page = data.requireBinding()
        // The filter's bottom lies between 1 and the app bar's bottom plus the list's top padding.
        assertTrue(until { page.tvFilter.bottom in 1..page.appBarLayout.bottom + page.recyclerView.paddingTop })
        // Tapping mc1 and confirming stops that member's coupon.
        tap(awaitRow<CouponDataEntity>(data.requireBinding().recyclerView) { it.id == "mc1" })
        clickInDialog(data, "确定")
        // row may give null while the list redraws; the wait ends once mc1's stop mark is visible.
        assertTrue(until { row<CouponDataEntity>(data.requireBinding().recyclerView) { it.id == "mc1" }?.findViewById<View>(R.id.tvItemCouponDataBuyerStopDistribute)?.visibility == View.VISIBLE })
        // Maps each member coupon's id to its stopUseStatus, 1 stopped and 0 not.
        val members = { server(ApiProvider.api().couponUsageList(mapOf("id" to "c501"))).data!!.list.associate { it.id to it.stopUseStatus } }
        // Only mc1 has stopped so far.
        assertEquals(mapOf("mc1" to 1, "mc2" to 0), members())

        // Stopping for every customer names no member coupon: the rest of this coupon's stop too.
        tap(data.requireBinding().btnStopAll)
        clickInDialog(data, "确定")
        // Stopping all sets every member of c501 to 1.
        assertTrue(until { members() == mapOf("mc1" to 1, "mc2" to 1) })
        back()
        // The running tab is looked up again after going back, because the earlier fragment may
        // have been replaced.
        val running2 = couponTab(shown(), 1)
        tap(awaitRow<CouponListEntity>(running2.binding.recyclerView) { it.id == mine.id }.findViewById(R.id.tvEndEarly))
        clickInDialog(running2, "确定")
        assertTrue(until { toast() == "提前结束成功" })
        // The ended coupon leaves the running list's adapter data.
        assertTrue((running2.binding.recyclerView.adapter as BaseQuickAdapter<*, *>).data.none { (it as CouponListEntity).id == mine.id })
        // The server gives it status 2.
        assertEquals(2, server(ApiProvider.api().getCouponDetail(mapOf("id" to mine.id))).data!!.status)

        // Tab 2 is the ended tab.
        val ended = couponTab(shown(), 2)
        // The ended coupon's name is grey, not white on the light row.
        assertEquals(0xFF999999.toInt(), awaitRow<CouponListEntity>(ended.binding.recyclerView) { it.id == mine.id }.findViewById<TextView>(R.id.tv_coupon_name).currentTextColor)
        // On an ended coupon the same button only shows a toast.
        tap(awaitRow<CouponListEntity>(ended.binding.recyclerView) { it.id == mine.id }.findViewById(R.id.tvEndEarly))
        assertEquals("优惠券已结束哦～", toast())
    }

    @Test
    fun seckillWithoutGoodsIsRefusedAndAPricedOneIsSaved() {
        // One starting tomorrow waits under 未开始, with its time.
        val start = System.currentTimeMillis() + day
        // Created on the server with a start tomorrow and an end a day after that, so its status
        // is 0.
        val later = server(ApiProvider.api().addSecKill(SecKillEntity(activityName = "明日秒杀", startTime = "$start", endTime = "${start + day}"))).data!!
        assertEquals(0, later.status)
        // Module "17" is seckill.
        openModule("17")
        // Its row under tab 0 shows a time line that starts with the formatted start.
        assertTrue(awaitRow<SecKillListEntity>(rv(tabList(shown<SecKillFragment>(), 0))) { it.id == later.id }
            .findViewById<TextView>(R.id.tvSeckillTimeDetail).text.startsWith(app.util.DateUtils.formatDateTime(start)))
        tap(shown<SecKillFragment>().binding.titleText)
        val add = shown<AddSecKillFragment>()
        tap(add.binding.tvSave)
        // Saving before goods are chosen is refused.
        assertEquals("请选择秒杀商品", toast())

        tap(add.binding.rlSelectGoods)
        val picker = shown<SelectGoodsForPromotionFragment>()
        // Picks spu102 where its promotionTypes hold neither 1 nor 4.
        tap(awaitRow<PromotionEntity>(picker.binding.recyclerView) { it.vendorSpuId == "spu102" && 1 !in it.promotionTypes && 4 !in it.promotionTypes })
        // tvSettingStatus opens the price and stock page for the picked goods.
        tap(shown<AddSecKillFragment>().binding.tvSettingStatus)
        val setting = shown<SecKillSettingFragment>()
        // The batch dialog sets price 1 and stock 10 for every spec.
        tap(setting.requireView().findViewById(R.id.tv_batch_set))
        val batch = setting.childFragmentManager.fragments.filterIsInstance<DialogFragment>().last().dialog!!.window!!.decorView
        batch.findViewById<android.widget.EditText>(R.id.price_input).setText("1")
        batch.findViewById<android.widget.EditText>(R.id.stock_input).setText("10")
        tap(batch.findViewById(R.id.confirm_button))
        // Saving the settings returns to the form.
        tap(setting.binding.tvSave)
        val form = shown<AddSecKillFragment>()
        form.requireView().findViewById<android.widget.EditText>(R.id.et_activity_name).setText("午间秒杀")
        // Started a week ago: the shop's orders of 手工红糖 since then (three paid, one closed) count on its data page.
        graphViewModel<SecKillEditViewModel>(R.id.secKillEditFragment).apply {
            // This view model's range fields are startTime2 and endTime2: from seven days ago to a
            // day ahead.
            startTime2 = System.currentTimeMillis() - 7 * day
            endTime2 = System.currentTimeMillis() + day
        }
        tap(form.binding.tvSave)
        shown<SecKillFragment>()
        val saved = server(ApiProvider.api().getSecKillList(mapOf("page" to 1, "pageSize" to 100))).data!!.list.single { it.activityName == "午间秒杀" }
        // The server keeps the price as "¥1.00".
        assertEquals("¥1.00", saved.activityPrice)

        // Its running row: data, share, the editor; ended early, then deleted from the ended tab.
        val mine = { k: SecKillListEntity -> k.id == saved.id }
        // btnData opens the seckill data page.
        tap(awaitRow(rv(tabList(shown<SecKillFragment>(), 1)), mine).findViewById(R.id.btnData))
        val data = shown<SecKillDataFragment>()
        // figures reads the header's six texts again each time it is called.
        val figures = data.getHeaderBinding().run { { listOf(tvSpuName, tvActivityPrice, tvPayAmount, tvPayOrderNum, tvPayNum, tvSaleNum).map { it.text.toString() } } }
        // Name, price, paid amount 55.50, then 3 paid orders, 3 payers and 3 sold, the closed
        // order left out.
        assertTrue(figures().toString(), until { figures() == listOf("手工红糖 250g", "¥1.00", "55.50", "3", "3", "3") })
        // Remaining stock is 10 set minus 3 sold, which is 7.
        assertEquals("剩余秒杀库存：7", row(data.requireBinding().rvSecKillData, 0).findViewById<TextView>(R.id.tvStoreCountRemainDetail).text.toString())
        back()
        // Shares from the running row.
        sharesFromRow(tabList(shown<SecKillFragment>(), 1), mine, R.id.btnShare)
        tap(awaitRow(rv(tabList(shown<SecKillFragment>(), 1)), mine))
        val edit = shown<AddSecKillFragment>()
        assertTrue(until { edit.requireView().findViewById<EditText>(R.id.et_activity_name).text.toString() == "午间秒杀" })
        back()
        // End early on btnEndEarly, then delete on btnDelete from tab 2.
        confirmOnRow(tabList(shown<SecKillFragment>(), 1), mine, R.id.btnEndEarly, "提前结束成功")
        assertTrue(server(ApiProvider.api().getSecKillList(mapOf("status" to 2, "page" to 1, "pageSize" to 100))).data!!.list.any { it.id == saved.id })
        confirmOnRow(tabList(shown<SecKillFragment>(), 2), mine, R.id.btnDelete, "删除成功")
        assertTrue(server(ApiProvider.api().getSecKillList(mapOf("page" to 1, "pageSize" to 100))).data!!.list.none { it.id == saved.id })
    }
    @Test
    fun freeShippingRuleNeedsAnAmountAndIsSavedWithItsArea() {
        // Module "18" is free shipping.
        openModule("18")
        tap(shown<FreeShippingFragment>().binding.tvAddFreeShipping)
        val add = shown<AddFreeShippingFragment>()
        add.requireView().findViewById<android.widget.EditText>(R.id.et_activity_name).setText("满99包邮")
        // This view model takes times through updateStartTime and updateEndTime rather than
        // fields.
        graphViewModel<FreeShippingViewModel>(R.id.freeShippingNavigation).apply {
            updateStartTime(System.currentTimeMillis())
            updateEndTime(System.currentTimeMillis() + 3 * day)
        }
        // The form starts with one rule row; its addRegion opens the area picker.
        tap(awaitRow<FreeShippingEntity.RuleEntity>(add.requireBinding().recyclerView) { true }.findViewById(R.id.addRegion))
        val areas = shown<ShippingAreaSelectFragment>()
        val provinceRow = awaitRow<SelectAreaEntity>(areas.requireBinding().recyclerView) { it.level == 0 }
        // province is the first item of the area list's data, used for the name and id checks
        // below.
        val province = (areas.requireBinding().recyclerView.adapter as BaseQuickAdapter<*, *>).data.first() as SelectAreaEntity
        tap(provinceRow)
        // emptyText confirms the area choice and returns.
        tap(areas.requireBinding().emptyText)
        val back = shown<AddFreeShippingFragment>()
        // The rule's label_one_2 shows the chosen province's name.
        assertTrue(until { awaitRow<FreeShippingEntity.RuleEntity>(back.requireBinding().recyclerView) { true }.findViewById<TextView>(R.id.label_one_2).text.toString() == province.name })
        // The start label shows the view model's startTime formatted by DateUtils.formatDateTime.
        assertEquals(app.util.DateUtils.formatDateTime(graphViewModel<FreeShippingViewModel>(R.id.freeShippingNavigation).startTime), back.requireView().findViewById<TextView>(R.id.tv_start_time).text.toString())
        tap(back.requireBinding().textView)
        // Saving with no amount on the rule is refused.
        assertEquals("请输入金额", toast())

        val rule = awaitRow<FreeShippingEntity.RuleEntity>(back.requireBinding().recyclerView) { true }
        // The row's data binding gives its amount field.
        DataBindingUtil.getBinding<FreeShippingRuleBinding>(rule)!!.amountInput.setText("99")
        // A second rule from the footer's add button, with another province and amount.
        val footer = (back.requireBinding().recyclerView.adapter as BaseQuickAdapter<*, *>).footerLayout!!.getChildAt(0)
        // labelThree in the footer adds a second rule.
        tap(DataBindingUtil.getBinding<FilterPanelBinding>(footer)!!.labelThree)
        // The new rule is the one with no area yet.
        tap(awaitRow<FreeShippingEntity.RuleEntity>(back.requireBinding().recyclerView) { it.areaId.isEmpty() }.findViewById(R.id.addRegion))
        val areas2 = shown<ShippingAreaSelectFragment>()
        // Any level 0 area other than the first province.
        val other = { a: SelectAreaEntity -> a.level == 0 && a.id != province.id }
        tap(awaitRow(areas2.requireBinding().recyclerView, other))
        val province2 = (areas2.requireBinding().recyclerView.adapter as BaseQuickAdapter<*, *>).data.first { other(it as SelectAreaEntity) } as SelectAreaEntity
        tap(areas2.requireBinding().emptyText)
        // The new rule is found again by its empty limit.
        val rule2 = awaitRow<FreeShippingEntity.RuleEntity>(shown<AddFreeShippingFragment>().requireBinding().recyclerView) { it.limit.isEmpty() }
        DataBindingUtil.getBinding<FreeShippingRuleBinding>(rule2)!!.amountInput.setText("199")
        // Part of the goods (手工红糖), delivered by express, usable with coupons.
        val footerBinding = DataBindingUtil.getBinding<FilterPanelBinding>(footer)!!
        // checkFour then labelTwo limits the rule to part of the goods and opens the picker.
        tap(footerBinding.checkFour)
        tap(footerBinding.labelTwo)
        val picker = shown<SelectGoodsForPromotionFragment>()
        tapRow(picker.binding.recyclerView) { (it as PromotionEntity).vendorSpuId == "spu102" }
        tap(picker.binding.submitText)
        clickInDialog(picker, "确定")
        // tv_post_status opens the delivery-type dialog, where two types are picked.
        tap(shown<AddFreeShippingFragment>().requireView().findViewById(R.id.tv_post_status))
        tapRow(dialogWith(back, R.id.rv_list).findViewById(R.id.rv_list)) { (it as MultipleSelectEntity).title == "快递发货" }
        tapRow(dialogWith(back, R.id.rv_list).findViewById(R.id.rv_list)) { (it as MultipleSelectEntity).title == "无需物流" }
        clickInDialog(back, "确定")
        // labelFive opens 优惠类型, where 优惠券 is picked.
        tap(footerBinding.labelFive)
        tapRow(dialogWith(back, R.id.rv_list).findViewById(R.id.rv_list)) { (it as MultipleSelectEntity).title == "优惠券" }
        clickInDialog(back, "确定")
        // textView is the save button.
        tap(back.requireBinding().textView)
        shown<FreeShippingFragment>()
        assertEquals("保存成功", toast())
        val saved = server(ApiProvider.api().page(mapOf("page" to 1, "pageSize" to 100))).data!!.list
            .single { it.activityName == "满99包邮" }
        val detail = server(ApiProvider.api().freeShippingDetail(mapOf("id" to saved.id))).data!!
        // Both rules are kept in order, with limits "99" and "199".
        assertEquals(listOf("99", "199"), detail.ruleList.map { it.limit })
        // Each rule holds only its own province id.
        assertEquals(listOf(listOf(province.id), listOf(province2.id)), detail.ruleList.map { it.areaId.provinceIdList })
        // The two delivery types are stored as the codes "1" and "3".
        assertEquals(listOf("1", "3"), detail.deliveryTypeList)

        // Its running row names its delivery types and opens the editor; ended early, then deleted from the ended tab.
        val mine = { f: FreeShippingListEntity -> f.id == saved.id }
        // The row joins its delivery types with 、.
        assertEquals("快递发货、无需物流", awaitRow(rv(tabList(shown<FreeShippingFragment>(), 1)), mine).findViewById<TextView>(R.id.tvDeliveryType).text.toString())
        tap(awaitRow(rv(tabList(shown<FreeShippingFragment>(), 1)), mine))
        val edit = shown<AddFreeShippingFragment>()
        assertTrue(until { edit.requireView().findViewById<EditText>(R.id.et_activity_name).text.toString() == "满99包邮" })
        assertTrue(until { edit.requireView().findViewById<TextView>(R.id.tv_post_status).text.toString() == "快递发货、无需物流" })
        // It shows its goods and 优惠类型 again, and saves unchanged.
        val editFooter = DataBindingUtil.getBinding<FilterPanelBinding>((edit.requireBinding().recyclerView.adapter as BaseQuickAdapter<*, *>).footerLayout!!.getChildAt(0))!!
        // The reopened editor shows one goods and 优惠券 in its footer.
        assertTrue(until { listOf(editFooter.labelTwo.text.toString(), editFooter.labelFive.text.toString()) == listOf("1件商品", "优惠券") })
        // Saving unchanged returns to the list.
        tap(edit.requireBinding().textView)
        shown<FreeShippingFragment>()
        // Back from the saved editor, the first tap on the row's button does not always open its dialog under Robolectric: tap until it does.
        val running = tabList(shown<FreeShippingFragment>(), 1)
        // Each poll returns true once a dialog fragment exists, and otherwise taps the end-early
        // button again and returns false, so the tap repeats until the dialog opens.
        assertTrue(until { running.childFragmentManager.fragments.any { it is DialogFragment } || run { tap(awaitRow(rv(running), mine).findViewById(R.id.tv_end_early)); false } })
        clickInDialog(running, "确定")
        seeToast("提前结束成功")
        assertTrue(server(ApiProvider.api().page(mapOf("status" to 2, "page" to 1, "pageSize" to 100))).data!!.list.any { it.id == saved.id })
        // Deleting from tab 2 removes it from the unfiltered list.
        confirmOnRow(tabList(shown<FreeShippingFragment>(), 2), mine, R.id.tv_delete, "删除成功")
        assertTrue(server(ApiProvider.api().page(mapOf("page" to 1, "pageSize" to 100))).data!!.list.none { it.id == saved.id })
    }
}
