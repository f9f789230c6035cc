/*
 * Binds promotion rows through data binding and keeps a discounted price preview in step with each
 * entity's inputDiscount observable. convertBinding fills the row views, computes the preview
 * once, and then moves its price callback from the previously bound entity to the current one. The
 * binding-to-callback pairs are held in a WeakHashMap keyed by binding. updatePriceDisplay writes
 * its results into the entity's discountPriceStr and extraInfoStr observables rather than into
 * views. The private mul, divi and add extensions at the end route string arithmetic to
 * DecimalMath's two-decimal helpers.
 */
package promotion

import ui.adapter.base.DataBindingAdapter
import android.text.InputFilter
import android.text.SpannableString
import android.text.Spanned
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.Observable
import com.mibevo.mall.R
import com.mibevo.mall.base.adapter.BaseViewHolder
import com.mibevo.mall.repository.entity.PromotionEntity
import app.config.AppContextHolder
import databinding.ItemPromotionListBinding
import app.imageload.loadImage
import span.HighlightStyle
import app.util.DecimalInputFilter
import app.util.DecimalMath
import app.util.toDoubleOrDefault
import java.util.WeakHashMap

class PromotionListAdapter : DataBindingAdapter<PromotionEntity, ItemPromotionListBinding, BaseViewHolder>(R.layout.item_promotion_list, ArrayList()) {

    /**
     * Read only while binding; changing it updates rows only when they are bound again, since
     * nothing here calls notify.
     */
    var enabled: Boolean = true

    /** 行上的删除按钮：允许时显示，并把它的点击交给 setOnItemChildClickListener */
    private var allowDelete = false

    /**
     * Turning deletion off hides the button but does not unregister image_delete from child
     * clicks.
     */
    fun setAllowDelete(allow: Boolean) {
        allowDelete = allow
        if (allow) addChildClickViewIds(R.id.image_delete)
        // Rebinds every row so the delete button's visibility follows the new flag.
        notifyDataSetChanged()
    }

    init {
        // Add and subtract clicks always go to the child click listener, whatever enabled is.
        addChildClickViewIds(R.id.tv_add,R.id.tv_sub)
    }
    private val highlightStyle: HighlightStyle = HighlightStyle(0f, 3f, 10f, 0f, 5f, -1, -48317, -35772, 2f)

    /** 每个行绑定当前挂在哪个条目上的价格回调，重新绑定时先移除旧的 */
    private val priceCallbacks = WeakHashMap<ItemPromotionListBinding, Pair<PromotionEntity, Observable.OnPropertyChangedCallback>>()

    override fun convertBinding(holder: BaseViewHolder, binding: ItemPromotionListBinding, item: PromotionEntity) {
        binding.setItem(item)
        binding.etInput.isEnabled = enabled
        binding.tvSelect.visibility = if (enabled) View.VISIBLE else View.INVISIBLE
        binding.tvDraft.visibility = if (item.goodsState == "10") View.VISIBLE else View.GONE
        binding.imageDelete.visibility = if (allowDelete) View.VISIBLE else View.GONE
        // status "1" selects the plain background and shows tvDiscount; any other value, including
        // null, selects the icon background and hides it.
        if (item.status == "1") {
            binding.tvDiscountNum.setBackgroundResource(R.color.bg_discount_num_rectangle)
            binding.tvDiscount.visibility = View.VISIBLE
        }else {
            binding.tvDiscountNum.setBackgroundResource(R.color.bg_discount_num_rectangle_icon)
            binding.tvDiscount.visibility = View.GONE
        }
        binding.ivGoodsImg.loadImage(item.firstImageUrl, 90f, 90f)
        // For type "2" a two-character label is prepended to the name, and only those first two
        // characters get highlightStyle.
        if (item.type == "2") {
            val span = SpannableString("分销${item.name}")
            span.setSpan(highlightStyle, 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.tvName.text = span
        } else {
            binding.tvName.text = item.name
        }
        //最低价与最高价是否相同
        val maxPriceEqual = item.minPrice.toDoubleOrDefault() == item.maxPrice.toDoubleOrDefault()
        if (maxPriceEqual) {
            binding.tvPriceMin.text = "¥${item.minPrice}"
        } else {
            binding.tvPriceMin.text = "¥${item.minPrice}~¥${item.maxPrice}"
        }
        // One filter array is shared by every row's input field.
        binding.etInput.filters = inputFilters as Array<InputFilter>
        binding.tvDiscountTip.setTextColor(
                ContextCompat.getColor(
                        AppContextHolder.context,
                        if (item.changeColor) R.color.app_red else R.color.gray3
                )
        )
        // Run once right away so a rebound row shows the price for a discount already held in
        // inputDiscount.
        updatePriceDisplay(item)
        // Without this step each rebind of a binding adds another callback, so callbacks pile up
        // on entities and one edit is recomputed several times.
        priceCallbacks.remove(binding)?.let { (oldItem, oldCallback) ->
            oldItem.inputDiscount.removeOnPropertyChangedCallback(oldCallback)
        }
        val priceCallback = object :
                Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                updatePriceDisplay(item)
            }
        }
        item.inputDiscount.addOnPropertyChangedCallback(priceCallback)
        priceCallbacks[binding] = item to priceCallback
    }

    /**
     * Declared below convertBinding but initialized at construction, so it exists before any row
     * is bound.
     */
    private val inputFilters = arrayOf(
            DecimalInputFilter(1, 1)
    )

    /**
     * 根据输入的折扣计算折后价，有跨境税率时同时计算预估税费
     */
    private fun updatePriceDisplay(
        entity: PromotionEntity
    ) {
        val discount = entity.inputDiscount.get() ?: ""
        // An empty or null discount returns early, leaving the earlier discountPriceStr and
        // extraInfoStr unchanged.
        if (discount.isEmpty()) return
        //最低价与最高价是否相同
        val maxPriceEqual = entity.minPrice.toDoubleOrDefault() == entity.maxPrice.toDoubleOrDefault()
        var priceStr: String
        var taxStr = ""
        var taxedDiscountPriceStr = ""
        if (maxPriceEqual) {
            // The discount is read as tenths of the price: with minPrice 100 and discount 8, 8
            // divi 10 gives 0.8, and 100 mul 0.8 gives 80.
            var discountPrice = entity.minPrice.mul((discount.divi("10")))
            // Floors the result at 0.01, so a discount of 0 shows 0.01 rather than 0.
            if (discountPrice.toDoubleOrDefault() < 0.01) {
                discountPrice = "0.01"
            }
            priceStr = discountPrice
            val taxRatio = entity.crossBorderTaxRatio.toDoubleOrDefault()
            // Example: price 80 with ratio 0.091 gives tax 7.28 and a taxed price of 87.28.
            if (taxRatio > 0) {
                //优惠后金额*税率
                val tax = discountPrice.mul(entity.crossBorderTaxRatio)
                taxStr = "¥$tax"
                //实际折扣价(优惠后金额+预估税费)
                taxedDiscountPriceStr = "¥" + discountPrice.add(tax)
            }
        } else {
            // The ends of the range are scaled and floored separately, so with a discount of 0 the
            // range becomes 0.01~0.01.
            var discountPriceMin = entity.minPrice.mul((discount.divi("10")))
            var discountPriceMax = entity.maxPrice.mul((discount.divi("10")))
            if (discountPriceMin.toDoubleOrDefault() < 0.01) {
                discountPriceMin = "0.01"
            }
            if (discountPriceMax.toDoubleOrDefault() < 0.01) {
                discountPriceMax = "0.01"
            }
            // Holds no currency sign, unlike taxStr and taxedDiscountPriceStr.
            priceStr = "$discountPriceMin~$discountPriceMax"
            val taxRatio = entity.crossBorderTaxRatio.toDoubleOrDefault()
            if (taxRatio > 0) {
                //优惠后金额*税率
                val taxMin = discountPriceMin.mul(entity.crossBorderTaxRatio)
                val taxMax = discountPriceMax.mul(entity.crossBorderTaxRatio)
                taxStr = "¥$taxMin~¥$taxMax"
                taxedDiscountPriceStr =
                    "¥" + discountPriceMin.add(taxMin) + "~¥" + discountPriceMax.add(taxMax)
            }
        }
        entity.discountPriceStr.set(priceStr)
        // Written only when the tax ratio is above 0; otherwise any earlier extraInfoStr stays as
        // it was.
        if (taxStr.isNotEmpty()) {
            entity.extraInfoStr.set("预估税费：$taxStr，实际折扣价$taxedDiscountPriceStr")
        }
    }
}

/** 两位小数的乘、除、加（DecimalMath 的接收者写法） */
private fun String?.mul(other: String?): String = DecimalMath.multiply2(this, other)
private fun String?.divi(other: String?): String = DecimalMath.divide2(this, other)
private fun String?.add(other: String?): String = DecimalMath.add2(this, other)
