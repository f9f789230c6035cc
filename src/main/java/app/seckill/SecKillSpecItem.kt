/*
 * Represents one SKU row in the settings form. The original price and stock are plain strings,
 * while the activity price and stock are wrapped in ObservableField so that bound inputs can edit
 * them.
 */
package app.seckill

import androidx.databinding.ObservableField
import com.mibevo.mall.repository.entity.SecKillEntity

data class SecKillSpecItem(
    var skuId: String = "",
    var specName: String = "",
    var skuOriginalPrice: String = "",
    var skuOriginalStoreCount: String = "",
    val skuActivityPrice: ObservableField<String> = ObservableField(),
    val skuActivityStoreCount: ObservableField<String> = ObservableField(),
){
    /**
     * Ignores the receiver's own fields and builds a new item. For example, specs color/red and
     * size/L give the specName "color：red | size：L".
     */
    fun fromSkuListEntity(e:SecKillEntity.SkuListEntity):SecKillSpecItem{
        return SecKillSpecItem(skuId = e.skuId,
            specName = e.specValues.joinToString(" | ") {spec->spec.specName+"："+spec.specValue },
            skuOriginalPrice = e.skuOriginalPrice,
            skuOriginalStoreCount = e.skuOriginalStoreCount,
            skuActivityPrice = ObservableField(e.skuActivityPrice),
            skuActivityStoreCount = ObservableField(e.skuActivityStoreCount),
            )
    }
}
