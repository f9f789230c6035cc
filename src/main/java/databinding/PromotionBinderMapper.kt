/*
 * Maps layout ids and root-view tags to this package's binding classes. Both lookups scan the same
 * entry list, which is built on first use. getDataBinder wraps the given view in a new binding
 * through the entry's constructor, and getLayoutId turns a tag back into a layout id. The
 * multi-view overload and convertBrIdToString always return null.
 */
package databinding

import android.view.View
import androidx.databinding.DataBinderMapper
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.mibevo.mall.R

/**
 * DataBindingUtil 的映射：databinding 包里营销/推广员/权益卡页面的绑定类按布局 id 建立；
 * 列表项（DataBindingUtil.bind）按根视图的标签 "layout/<布局名>_0" 找到布局。
 */
class PromotionBinderMapper : DataBinderMapper() {

    /**
     * Ties together a layout id, the layout's resource name as it appears in the root tag, and the
     * constructor that wraps the inflated root.
     */
    private class Entry(val layoutId: Int, val name: String, val factory: (View) -> ViewDataBinding)

    /**
     * Lookups use firstOrNull, so a layout id listed twice would resolve to its first entry.
     */
    private val entries: List<Entry> by lazy {
        listOf(
            Entry(R.layout.collapsing_profile, "collapsing_profile", ::GroupDataPageBinding),
            Entry(R.layout.st_collapsing_header, "st_collapsing_header", ::GiftDataPageBinding),
            Entry(R.layout.reduction_activity_add, "reduction_activity_add", ::ReductionActivityAddBinding),
            Entry(R.layout.coupon_data, "coupon_data", ::CouponDataPageBinding),
            Entry(R.layout.dialog_batch_set, "dialog_batch_set", ::DialogBatchSetBinding),
            Entry(R.layout.agreement_check_base, "agreement_check_base", ::CouponOtherSettingBinding),
            Entry(R.layout.dialog_discount_stats, "dialog_discount_stats", ::DialogDiscountStatsBinding),
            Entry(R.layout.dialog_promoter_audit, "dialog_promoter_audit", ::DialogPromoterAuditBinding),
            Entry(R.layout.fragment_coupon_add, "fragment_coupon_add", ::CouponAddBinding),
            Entry(R.layout.rights_card_detail, "rights_card_detail", ::RightsCardDetailBinding),
            Entry(R.layout.add_group, "add_group", ::AddGroupBinding),
            Entry(R.layout.dialog_batch_spec, "dialog_batch_spec", ::SpecDialogBinding),
            Entry(R.layout.layout_seckill_setting_header, "layout_seckill_setting_header", ::LayoutSeckillSettingHeaderBinding),
            Entry(R.layout.item_promotion_list, "item_promotion_list", ::ItemPromotionListBinding),
            Entry(R.layout.toolbar_list, "toolbar_list", ::ToolbarListBinding),
            Entry(R.layout.discount_header, "discount_header", ::DiscountHeaderBinding),
            Entry(R.layout.dialog_promotion_half_bottom, "dialog_promotion_half_bottom", ::PromotionTypeDialogBinding),
        )
    }

    /**
     * An unknown layout id gives null; bindingComponent is ignored.
     */
    override fun getDataBinder(bindingComponent: DataBindingComponent?, view: View, layoutId: Int): ViewDataBinding? =
        entries.firstOrNull { it.layoutId == layoutId }?.factory?.invoke(view)

    override fun getDataBinder(bindingComponent: DataBindingComponent?, view: Array<out View>, layoutId: Int): ViewDataBinding? =
        null

    /**
     * Example: the tag "layout/toolbar_list_0" matches the toolbar_list entry and returns
     * R.layout.toolbar_list; a null or unknown tag returns 0.
     */
    override fun getLayoutId(tag: String?): Int =
        entries.firstOrNull { tag == "layout/${it.name}_0" }?.layoutId ?: 0

    override fun convertBrIdToString(id: Int): String? = null
}
