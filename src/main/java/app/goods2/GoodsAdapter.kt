/*
 * Binds each GoodsEntity into a goods2_item_goods row and fills in its price, stock, sales, video
 * badge, audit text, first image, name and up to four action buttons. The buttons' labels and
 * visibility depend on onShelve. When h0 creates a holder, it sets all four buttons to the same
 * width, which is derived from the screen width. convert then only fills in content. The four
 * button ids are passed to j once, in init.
 */
package app.goods2

import android.text.SpannableString
import android.text.Spanned
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.imageload.loadImage
import app.span.HighlightStyle
import app.util.getScreenWidth
import com.mibevo.mall.R
import com.mibevo.mall.base.adapter.BaseViewHolder
import com.mibevo.mall.repository.entity.GoodsEntity
import com.chad.library.adapter.base.module.LoadMoreModule
import ui.adapter.base.ThrottledClickAdapter

class GoodsAdapter :
  ThrottledClickAdapter<GoodsEntity, BaseViewHolder>(R.layout.goods2_item_goods, arrayListOf()),
  LoadMoreModule {
  private val highlightStyle = HighlightStyle(
    0f,
    3f,
    10f,
    0f,
    5f,
    0xFFFFFFFF.toInt(),
    0xFFFF4343.toInt(),
    0xFFFF7444.toInt(),
    2f
  )

  /**
   * Four buttons share 64% of the screen width. For example, 1080 gives 172.8, which h0 truncates
   * to 172 with toInt.
   */
  private val itemWidth = getScreenWidth() * 0.64 / 4

  init {
    val btnText = intArrayOf(
      R.id.btn_0,
      R.id.btn_1,
      R.id.btn_2,
      R.id.btn_3
    )
    // The spread operator passes the four ids to j as separate vararg arguments.
    j(*btnText)
  }

  override fun convert(holder: BaseViewHolder, item: GoodsEntity) {
    // tv_animator_price is always hidden and tv_audit is always shown, so a reused holder never
    // keeps either state from an earlier item.
    holder.setText(R.id.tv_price, item.priceStr)
      .setGone(R.id.tv_animator_price, true)

      .setText(R.id.tv_count, "库存：${item.storeCount}件")
      .setText(R.id.tv_sales, "累计销量：${item.saleCount}")

      .setVisible(R.id.iv_video, item.hasVideo)

      .setGone(R.id.tv_audit, false)
      .setText(R.id.tv_audit, item.changeDesc)

    loadImage(
      holder.getView<ImageView>(R.id.iv_image),
      item.imageUrls.firstOrNull(),
      90f,
      90f,
      R.drawable.shape_image_default_bg
    )
    // The name gets the two-character prefix "分销", and the span over 0 until 2 styles exactly
    // those two characters.
    val content = "分销${item.name}"
    SpannableString(content).apply {
      setSpan(highlightStyle, 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }.let { st ->
      holder.setText(R.id.tv_name, st)
    }

    // Off-shelf items hide btn_2 and btn_3 and move their labels onto btn_0 and btn_1.
    holder
      .setGone(R.id.btn_2, !item.onShelve)
      .setGone(R.id.btn_3, !item.onShelve)
    if (item.onShelve) {
      holder
        .setText(
          R.id.btn_0,
          "分享"
        )
        .setText(
          R.id.btn_1,
          if (item.onShelve) "下架" else "上架"
        )
        .setText(R.id.btn_2, "置顶")
        .setText(R.id.btn_3, "预览")
    } else {
      // Both branches set the text of every visible button, because holders are reused across
      // items.
      holder
        .setText(R.id.btn_0, "置顶")
        .setText(R.id.btn_1, "预览")
    }
  }

  /**
   * Widths are set only at creation, so each holder gets its width once and convert never repeats
   * it.
   */
  override fun h0(parent: ViewGroup, viewType: Int): BaseViewHolder {
    val holder = super.h0(parent, viewType)
    val btn0 = holder.getView<View>(R.id.btn_0)
    val layoutParams0 = btn0.layoutParams
    layoutParams0.width = itemWidth.toInt()
    btn0.layoutParams = layoutParams0

    val btn1 = holder.getView<TextView>(R.id.btn_1)
    val layoutParams1 = btn1.layoutParams
    layoutParams1.width = itemWidth.toInt()
    btn1.layoutParams = layoutParams1

    val btn2 = holder.getView<TextView>(R.id.btn_2)
    val layoutParams2 = btn2.layoutParams
    layoutParams2.width = itemWidth.toInt()
    btn2.layoutParams = layoutParams2

    val btn3 = holder.getView<View>(R.id.btn_3)
    val layoutParams3 = btn3.layoutParams
    layoutParams3.width = itemWidth.toInt()
    btn3.layoutParams = layoutParams3

    return holder
  }
}
