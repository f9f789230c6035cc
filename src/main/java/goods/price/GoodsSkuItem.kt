/*
 * Models one editable SKU row whose ObservableFields a bound layout can read and write. A callback
 * on priceInEdit recomputes newPriceHint, a text with the tax and the tax-included price. An empty
 * edit falls back to currentPriceWithoutTax. Factory.create copies a GoodsEntity into the fields
 * and fires that callback once, so the hint shows before any edit.
 */
package goods.price

import androidx.databinding.Observable
import androidx.databinding.ObservableField
import app.util.DecimalMath
import com.mibevo.mall.repository.entity.GoodsEntity

class GoodsSkuItem(
        val spuId: String = "",
        val skuId: String = "",
        val vendorSpuId: String = "",
        val vendorSkuId: String = "",
        val type: String = "",
        val taxFeeRate: String = "",
        val name: ObservableField<String> = ObservableField(),
        val supplyPrice: ObservableField<String> = ObservableField(),
        val taxFee: ObservableField<String> = ObservableField(),
        val currentPriceWithoutTax: ObservableField<String> = ObservableField(),
        val currentPrice: ObservableField<String> = ObservableField(),
        val priceInEdit: ObservableField<String> = ObservableField(),
        val newPriceHint: ObservableField<String> = ObservableField(),
        val storeCount: ObservableField<String> = ObservableField(),
        val newStoreCount: ObservableField<String> = ObservableField()
) {
    init {
        // Recompute the tax hint whenever the edited price changes
        priceInEdit.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                // Example: priceInEdit is empty, currentPriceWithoutTax is "100" and taxFeeRate is
                // "0.1". The tax is then 100 × 0.1 and the actual price is 100 × (1 + 0.1), which
                // is 110.
                val currentP = (if (priceInEdit.get().isNullOrEmpty()) currentPriceWithoutTax else priceInEdit).get()
                val price = DecimalMath.multiply2(currentP, taxFeeRate)
                newPriceHint.set("(税费:${price}元，实际价格:${DecimalMath.multiply2(currentP, DecimalMath.add2("1", taxFeeRate))}元)")
            }
        })
    }

    companion object Factory {
        fun create(entity: GoodsEntity): GoodsSkuItem {
            // The arguments are positional. crossBorderTaxRatio becomes taxFeeRate, price becomes
            // currentPriceWithoutTax and salePrice becomes currentPrice. The specs are joined with
            // " | " into name. priceInEdit, newPriceHint and newStoreCount start empty.
            return GoodsSkuItem(
                    entity.spuId,
                    entity.skuId,
                    entity.vendorSpuId,
                    entity.vendorSkuId,
                    entity.type,
                    entity.crossBorderTaxRatio,
                    ObservableField(entity.specs.joinToString(separator = " | ") { it.specName + "：" + it.specValue }),
                    ObservableField(entity.supplyPrice),
                    ObservableField(entity.taxFee),
                    ObservableField(entity.price),
                    ObservableField(entity.salePrice),
                    ObservableField(),
                    ObservableField(),
                    ObservableField(entity.storeCount),
                    ObservableField()
            ).apply {
                // init has already registered the callback, so this notify runs it once and fills
                // newPriceHint from the fallback price.
                priceInEdit.notifyChange()
            }
        }
    }
}
