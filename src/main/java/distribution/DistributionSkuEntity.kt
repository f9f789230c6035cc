/*
 * Holds one SKU row of a distribution goods listing as observable fields for data binding. A
 * callback registered in init runs each time price changes. It recomputes the tax-inclusive price,
 * the tax tip text with its coloured amounts, and the profit against supplyPrice.
 */
package distribution

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.config.AppContextHolder
import com.mibevo.mall.R
import app.util.DecimalMath
import app.util.applySpan
import app.util.parseDoubleOrDefault

data class DistributionSkuEntity(
    var skuId: String = "",
    val taxRate:String = "",
    val specName: ObservableField<String> = ObservableField(),
    val price: ObservableField<String> = ObservableField(),
    val supplyPrice: String = "",
    val supplyPriceStr : ObservableField<SpannableString> = ObservableField(),
    val recommendPrice: ObservableField<String> = ObservableField(),
    val commissionPrice: ObservableField<String> = ObservableField(), // 佣金
    val storeCount: ObservableField<String> = ObservableField(),
    val weight: ObservableField<String> = ObservableField(),
    val profit: ObservableField<String> = ObservableField(),     // 利润
    val taxTip: ObservableField<Spanned> = ObservableField(),
    val hasTax: ObservableBoolean = ObservableBoolean(),    //征税
    val checked: ObservableBoolean = ObservableBoolean(true),

    val priceCanModify: ObservableBoolean = ObservableBoolean(true),
    val canCheck : ObservableBoolean = ObservableBoolean(true),
    var priceWithTax: String = "",
) {
    /**
     * Two separate span instances are kept because one span object can be attached only once to a
     * Spannable, so reusing it would move the colour from the tax amount to the price.
     */
    val taxSpan =
        ForegroundColorSpan(ContextCompat.getColor(AppContextHolder.getContext(), R.color.orange_ff8a2e))
    val priceSpan =
        ForegroundColorSpan(ContextCompat.getColor(AppContextHolder.getContext(), R.color.orange_ff8a2e))

    init {
        // The callback is registered after the constructor has set price, so a price passed at
        // construction leaves taxTip, profit and priceWithTax unfilled until price is set again.
        price.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                // For taxRate "0.1" the tax estimate multiplies price by "0.1" and priceWithTax
                // multiplies it by "1.1". A taxRate that parseDoubleOrDefault cannot parse falls
                // back to that function's default before 1 is added.
                val estimateTax = DecimalMath.multiply2(price.get(), taxRate)
                // price including tax: price * (1 + taxRate)
                priceWithTax = DecimalMath.multiply2(
                    price.get(),
                    (taxRate.parseDoubleOrDefault() + 1).toString()
                )

                // With no price the tip is a fixed notice about customs tax with no amounts.
                // Otherwise it shows the estimated tax and the tax-inclusive price, each coloured
                // by its own span.
                taxTip.set(
                    if (price.get().isNullOrEmpty())
                        SpannableString("该商品物流清关需要缴纳税费，请知悉！")
                    else {
                        val taxSpanStr = SpannableString("预估税费:${estimateTax}元，实际价格:${priceWithTax}元")
                            .applySpan(taxSpan, estimateTax, true)
                        taxSpanStr.applySpan(
                            priceSpan,
                            priceWithTax,
                            false
                        )
                    }
                )
                // 利润设置
                if(price.get().isNullOrEmpty()){
                    // An empty or null price shows a profit of "0.00" instead of being passed to
                    // subtract2.
                    profit.set("0.00")
                }else{
                    // Profit is price minus supplyPrice, both passed as strings.
                    profit.set(DecimalMath.subtract2(price.get(),supplyPrice))
                }
            }
        })
    }

}
