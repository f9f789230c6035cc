/*
 * Holds one SecKill activity with its SKU rows and moves it between Android components through a
 * hand-written Parcelable. writeToParcel and Creator.createFromParcel must handle the fields in
 * exactly the same order and types, because Parcel stores no field names. Each nested list is
 * written as an Int count followed by each element, and read back the same way.
 * transPromotionEntityToSecKillEntity builds a new entity from a PromotionEntity, filling only
 * product, price and SKU data.
 */
package com.mibevo.mall.repository.entity

import android.os.Parcel
import android.os.Parcelable
import app.util.formatPrice
import app.util.toDoubleOrDefault
import com.mibevo.mall.repository.entity.PromotionEntity.SpecValues
import kotlinx.parcelize.parcelableCreator

data class SecKillEntity(
    var id: String = "",//活动id
    var activityName: String = "",//活动名称
    var startTime: String = "",//活动开始时间
    var endTime: String = "",//活动结束时间
    val vendorId: String = "",
    var spuId: String = "",
    var spuName: String = "",
    var spuImgUrl: String = "",
    var sourceType: String = "",
    var sourceId: String = "",
    var activityPrice: String = "",
    var hasSpec: String = "",
    val status: Int = 0,
    var holdMinutes: String = "",
    var limitedQuantity: String = "",
    var limitSetting: String = "",
    var activityLabel: String = "",
    var skuList: MutableList<SkuListEntity> = mutableListOf()
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SecKillEntity> = Creator()
    }

    class Creator : Parcelable.Creator<SecKillEntity> {
        override fun newArray(size: Int): Array<SecKillEntity?> {
            return arrayOfNulls(size)
        }

        /**
         * Reads the fields in the order writeToParcel at 167 writes them; every string is asserted
         * non-null with !!, so a parcel holding a null string at any of these positions throws
         * NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel): SecKillEntity {
            return SecKillEntity(
                id = parcel.readString()!!,
                activityName = parcel.readString()!!,
                startTime = parcel.readString()!!,
                endTime = parcel.readString()!!,
                vendorId = parcel.readString()!!,
                spuId = parcel.readString()!!,
                spuName = parcel.readString()!!,
                spuImgUrl = parcel.readString()!!,
                sourceType = parcel.readString()!!,
                sourceId = parcel.readString()!!,
                activityPrice = parcel.readString()!!,
                hasSpec = parcel.readString()!!,
                status = parcel.readInt(),
                holdMinutes = parcel.readString()!!,
                limitedQuantity = parcel.readString()!!,
                limitSetting = parcel.readString()!!,
                activityLabel = parcel.readString()!!,
                skuList = parcel.run {
                    // The count written at 186 says how many SKU entries follow; a count of 2
                    // makes MutableList call SkuListEntity.CREATOR twice, in list order.
                    val len = readInt()
                    MutableList(len) { SkuListEntity.CREATOR.createFromParcel(parcel) }
                }
            )
        }
    }

    data class SkuListEntity(
        var skuId: String = "",
        var specValues: MutableList<SpecValues> = mutableListOf(),
        var skuActivityPrice: String = "",//skuActivityPrice或者skuOriginalPrice
        var skuOriginalPrice: String = "",//skuActivityPrice或者skuOriginalPrice
        var skuOriginalStoreCount: String = "",
        var skuActivityStoreCount: String = ""
    ) : Parcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SkuListEntity> = Creator()
        }

        class Creator : Parcelable.Creator<SkuListEntity> {
            override fun newArray(size: Int): Array<SkuListEntity?> {
                return arrayOfNulls(size)
            }

            /**
             * Mirrors writeToParcel at 105: skuId, then the specValues count and its items, then
             * the four price and stock strings.
             */
            override fun createFromParcel(parcel: Parcel): SkuListEntity {
                return SkuListEntity(
                    skuId = parcel.readString()!!,
                    specValues = parcel.run {
                        val len = readInt()
                        // Each SpecValues is read with the creator that kotlinx.parcelize finds
                        // for that type, matching the element-by-element writeToParcel calls at
                        // 109.
                        MutableList(len) { parcelableCreator<SpecValues>().createFromParcel(parcel) }
                    },
                    skuActivityPrice = parcel.readString()!!,
                    skuOriginalPrice = parcel.readString()!!,
                    skuOriginalStoreCount = parcel.readString()!!,
                    skuActivityStoreCount = parcel.readString()!!
                )
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(skuId)
            out.run {
                writeInt(specValues.size)
                specValues.forEach { it.writeToParcel(this, flags) }
            }
            out.writeString(skuActivityPrice)
            out.writeString(skuOriginalPrice)
            out.writeString(skuOriginalStoreCount)
            out.writeString(skuActivityStoreCount)
        }

    }

    /**
     * Starts from a fresh SecKillEntity and never reads this instance's fields, so id,
     * activityName, times, limits and status keep their empty or zero defaults. hasSpec is stored
     * as the string "1" or "0".
     */
    fun transPromotionEntityToSecKillEntity(baseEntity: PromotionEntity): SecKillEntity {
        val secKillEntity = SecKillEntity()
        secKillEntity.spuId = baseEntity.vendorSpuId
        secKillEntity.spuName = baseEntity.name
        secKillEntity.spuImgUrl = baseEntity.firstImageUrl
        secKillEntity.sourceType = baseEntity.sourceType
        secKillEntity.sourceId = baseEntity.sourceId
        secKillEntity.hasSpec = if (baseEntity.hasSpec) "1" else "0"
        if (baseEntity.hasSpec) {
            //有规格
            val selectedGoodsProduct =
                baseEntity.goodsProducts.filter { it.check }//已经选中的goodsProduct
            val selectedMaxPrice = selectedGoodsProduct.map { it.price.toDoubleOrDefault() }
                .maxOrNull()//selectedGoodsProduct集合中price最大值
            val selectedMinPrice = selectedGoodsProduct.map { it.price.toDoubleOrDefault() }
                .minOrNull()//selectedGoodsProduct集合中price最小值
            // With checked prices 12.5 and 20 the result is "¥" plus the formatted "12.5", then
            // "~¥" plus the formatted "20.0", because Double.toString adds ".0". If every checked
            // price is 9.9, min equals max and only the single value is shown.
            secKillEntity.activityPrice = if (selectedMinPrice == selectedMaxPrice) {
                "¥" + selectedMinPrice.toString().formatPrice()
            } else {
                "¥" + selectedMinPrice.toString().formatPrice() +
                        "~¥" + selectedMaxPrice.toString().formatPrice()
            }
            // Only checked products become SKUs, with their spec values copied in.
            // skuActivityPrice and skuActivityStoreCount stay empty here, since only the original
            // price and stock come from the product.
            selectedGoodsProduct.forEach {
                val skuEntity = SkuListEntity()
                skuEntity.skuId = it.vendorSkuId
                skuEntity.specValues.addAll(it.specValues)
                skuEntity.skuOriginalPrice = it.price
                skuEntity.skuOriginalStoreCount = it.storeCount
                secKillEntity.skuList.add(skuEntity)
            }
        } else {
            //无规格
            secKillEntity.activityPrice = "¥" + baseEntity.minPrice
            // Without specs every goodsProduct becomes a SKU whatever its check flag is, and
            // specValues stays empty.
            baseEntity.goodsProducts.forEach {
                val skuEntity = SkuListEntity()
                skuEntity.skuId = it.vendorSkuId
                skuEntity.skuOriginalPrice = it.price
                skuEntity.skuOriginalStoreCount = it.storeCount
                secKillEntity.skuList.add(skuEntity)
            }
        }
        return secKillEntity
    }

    /**
     * 0 means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(activityName)
        out.writeString(startTime)
        out.writeString(endTime)
        out.writeString(vendorId)
        out.writeString(spuId)
        out.writeString(spuName)
        out.writeString(spuImgUrl)
        out.writeString(sourceType)
        out.writeString(sourceId)
        out.writeString(activityPrice)
        out.writeString(hasSpec)
        out.writeInt(status)
        out.writeString(holdMinutes)
        out.writeString(limitedQuantity)
        out.writeString(limitSetting)
        out.writeString(activityLabel)
        // Writes the list size before the items so that createFromParcel at 61 knows how many
        // SkuListEntity records to read.
        out.run {
            writeInt(skuList.size)
            skuList.forEach { it.writeToParcel(this, flags) }
        }
    }
}
