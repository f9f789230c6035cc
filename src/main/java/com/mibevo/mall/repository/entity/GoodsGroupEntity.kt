/*
 * A group tree node that a multi-type list can display and that can travel between Android
 * components as a Parcelable. Setting the checked state spreads it down to every descendant, while
 * a parent's checked state is derived from its children. The secondary constructor must read
 * fields in exactly the order writeToParcel writes them.
 */
package com.mibevo.mall.repository.entity

import android.os.Parcel
import android.os.Parcelable
import app.util.parseIntOrDefault
import com.chad.library.adapter.base.entity.MultiItemEntity

data class GoodsGroupEntity(
  val id: String = "",
  var parentId: String = "",
  var name: String = "",
  val imageUrl: String = "",
  val children: List<GoodsGroupEntity> = mutableListOf(),
  val goodsCount: String = "",
  var expand: Boolean = false,
  var type: Int = TYPE_NORMAL,
) : Parcelable, MultiItemEntity {

  /**
   * 是否选中
   */
  var checked: Boolean = false
    get() = if (children.isEmpty()) {
      field
    } else {
      // A parent counts as checked only when all of its children are checked.
      children.none { !it.checked }
    }
    set(value) {
      field = value
      children.forEach { it.checked = value }
    }

  val hasGoods
    /**
     * 本级分组是否有商品
     */
    get() = if (parentId.isEmpty()) {
      // A top-level group (empty parentId) sums its children's counts, so "2" and "0" give 2.
      children.sumOf { it.goodsCount.parseIntOrDefault() } > 0
    } else {
      goodsCount.parseIntOrDefault() > 0
    }

  constructor(parcel: Parcel) : this(
    parcel.readString()!!,
    parcel.readString()!!,
    parcel.readString()!!,
    parcel.readString()!!,
    mutableListOf<GoodsGroupEntity>().apply {
      repeat(parcel.readInt()) {
        add(CREATOR.createFromParcel(parcel))
      }
    },
    parcel.readString()!!,
    parcel.readInt() != 0,
    parcel.readInt()
  )

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(id)
    parcel.writeString(parentId)
    parcel.writeString(name)
    parcel.writeString(imageUrl)
    // The child count goes first so the constructor knows how many nested children to read back.
    parcel.writeInt(children.size)
    children.forEach { it.writeToParcel(parcel, flags) }
    parcel.writeString(goodsCount)
    parcel.writeInt(if (expand) 1 else 0)
    parcel.writeInt(type)
  }

  override fun describeContents() = 0

  companion object {
    const val TYPE_NORMAL = 0
    const val TYPE_ADD_GROUP = 1

    @JvmField
    val CREATOR = object : Parcelable.Creator<GoodsGroupEntity> {
      override fun createFromParcel(parcel: Parcel) = GoodsGroupEntity(parcel)
      override fun newArray(size: Int) = arrayOfNulls<GoodsGroupEntity>(size)
    }
  }

  /**
   * The adapter chooses the item layout from type.
   */
  override val itemType get() = type
}
