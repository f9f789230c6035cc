/*
 * Models one SKU row of a group-buy product, where the bound `price` field drives an estimated-tax
 * hint. The `init` block registers a change callback on `price`. Each time the price is set, the
 * callback recomputes the tax amount and the after-tax price and writes a colored `Spanned` into
 * `taxTip`. A price that is already present at construction produces no tip until `price` is set
 * again. Creating an instance needs `AppContextHolder` to have a context, because the span colors
 * are resolved from it.
 */
package groupbuy

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.config.AppContextHolder
import app.util.DecimalMath
import app.util.SpanUtils
import app.util.parseDoubleOrDefault
import com.mibevo.mall.R

/**
 * 拼团活动商品sku
 */
data class GroupGoodsSku(
        var skuId: String = "",
        val type: String = "",
        val taxRate: String = "",
        val specName: ObservableField<String> = ObservableField(),
        val price: ObservableField<String> = ObservableField(),
        val supplyPrice: String = "",
        val originPrice: ObservableField<String> = ObservableField(),
        val taxTip: ObservableField<Spanned> = ObservableField(),
        val hasTax: ObservableBoolean = ObservableBoolean(),
        val priceHint: ObservableBoolean = ObservableBoolean(false)
) {

    /**
     * The tax and price spans are kept as two separate objects because Android moves a span object
     * that is set twice on one Spannable. Sharing one object would color only one of the two
     * amounts.
     */
    val taxSpan = ForegroundColorSpan(ContextCompat.getColor(AppContextHolder.instance.context, R.color.green_3E9742))

    val priceSpan = ForegroundColorSpan(ContextCompat.getColor(AppContextHolder.instance.context, R.color.green_3E9742))

    init {
        price.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                /**
                 * 计算预估税费
                 */
                val taxPrice = DecimalMath.multiply2(price.get(), taxRate)
                // The after-tax price is price × (1 + rate), so a price of 100 and a rate of 0.1
                // give a tax of 10 and a real price of 110. An unparsable rate falls back to
                // `parseDoubleOrDefault`'s default.
                val realPrice = DecimalMath.multiply2(price.get(), (1.0 + taxRate.parseDoubleOrDefault()).toString())
                taxTip.set(
                        if (price.get().isNullOrEmpty()) {
                            // When the price is null or empty, a plain notice with no amounts is
                            // shown instead.
                            SpannableString("该商品物流清关需要缴纳税费，请知悉！")
                        } else {
                            //带有税率进行显示
                            SpanUtils.run {
                                // The tax amount in the text gets `taxSpan`. The result then has
                                // the real-price amount colored with `priceSpan`.
                                val spandTaxPrice = SpannableString("预估税费:${taxPrice}元，实际价格:${realPrice}元")
                                //预估的税费改变字体颜色
                                val taxSpanned = SpanUtils.applySpan(spandTaxPrice, taxSpan, taxPrice, true)
                                //实际价格
                                SpanUtils.applySpan(taxSpanned, priceSpan, realPrice, false)
                            }
                        }
                )

            }
        })
    }
}
