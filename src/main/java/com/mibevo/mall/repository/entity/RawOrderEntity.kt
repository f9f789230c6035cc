/*
 * Holds one order as a flat set of strings, flags and nested lists, every field defaulting to
 * empty so a partly filled record still builds, and turns selected fields into label lines for
 * display. Each label getter builds a SpannableString of a five-character label plus a value and
 * greys only the label. The time getters first convert a numeric timestamp string with
 * parseLongOrDefault and formatDateTime. All getters resolve the grey colour through
 * AppContextHolder.context, so that holder must hold a context before any of them runs. Of the
 * nested types, only ActionArrayEntity can be written to a Parcel.
 */
package com.mibevo.mall.repository.entity

import android.os.Parcel
import android.os.Parcelable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import com.mibevo.mall.R
import app.config.AppContextHolder
import app.util.formatDateTime
import app.util.parseLongOrDefault

/**
 * 原始订单实体
 */
data class RawOrderEntity(val orderSn: String = "",               // 订单编号
                          val status: String = "",                // 订单状态(编码)
                          val groupStatus: String = "",           // 订单分组状态(编码)
                          val statusStr: String = "",             // 订单状态
                          val statusExplain: String = "",         // 订单状态说明
                          val refundStatus: String = "",          // 退款状态(编码)
                          val refundStatusStr: String = "",       // 退款状态
                          val latestDeliveryInfo: String = "",    // 最新配送信息
                          val latestDeliveryTime: String = "",    // 最新配送信息(时间)
                          val deliveryTypeStr: String = "",       // 配送方式
                          val buyerMemo: String = "",             // 买家备注
                          val buyerId: String = "",               // 买家id
                          val buyerName: String = "",             // 买家名称
                          val buyerAvatar: String = "",           // 买家头像
                          val receiverMobile: String = "",        // 收货人手机号
                          val receiverName: String = "",          // 收货人名字
                          val receiverAddress: String = "",       // 收货地址
                          val areaIds: List<String> = emptyList(),// 收货人省市区id列表
                          val canModifyReceiver: Boolean = false,    // 是否可修改收货人信息？
                          val hasModifiedAddress: Boolean = false,     // 是否已修改收货地址？
                          val createTime: String = "",            // 下单时间（时间戳）
                          val pickupAddressName: String = "",     // 自提点名称
                          val pickupAddressInfo: String = "",     // 自提点地址
                          val type: String = "",                  // 订单类型
                          val amount: String = "",                // 总金额
                          val payAmount: String = "",             // 实付款
                          val payAmountStr: String = "",          // 实付款 ¥
                          val shippingFee: String = "",           // 运费
                          val shippingFeeStr: String = "",        // 运费 ¥
                          val goodsPayAmount: String = "",       // 商品实付金额
                          val goodsPayAmountStr: String = "",    // 商品实付金额 ¥
                          val goodsAmount: String = "",           // 商品总金额
                          val goodsAmountStr: String = "",        // 商品总金额 ¥
                          val vendorDiscountStr: String = "",     // 商户优惠金额 ¥
                          val vendorDiscount: String = "",        // 商户优惠金额
                          val sellerMemo: String = "",            // 卖家备注
                          val orderTag: String = "",           // 订单标签
                          val preSaleType: String = "",        // 预售类型
                          val goodsCount: String = "",            // 商品总数量
                          val actions: List<ActionArrayEntity> = ArrayList(), // 订单动作列表
                          val goodsList: List<GoodsListEntity> = ArrayList(), // 商品列表
                          val typeSource: String = "",     // 订单分类来源
                          val payName: String = "", //支付名称
                          val idNumber: String = "", //申报身份证号码
                          val portraitUrl: String = "", //申报收货人身份证照片正面
                          val emblemUrl: String = "", //申报收货人身份证照片反面
                          val currencyName: String = "", //币种
                          val currencySymbol: String = "", //币种符号
                          val currencyExchangeRateStr: String = "", //汇率
                          val currencyDistributionProfitStr: String = "", //币种分销利润
                          val currencyPayAmountStr: String = "", //币种实付金额
                          val distributionProfitStr: String = "", //分销利润

                          val payWay: String = "",
                          val payTime: String = "",
                          val paymentType: String = "",
                          val paymentTime: String = "",
                          val shippingTime: String = "",
                          val finishTime: String = "",
                          val changePriceList: List<PriceChangeEntity> = emptyList(),      //改价信息
                          val vendorDiscountDetailList: List<DiscountEntity> = emptyList(), //商品优惠

                          val goodsLabel: String = "", //商品标签

                          val pickupCode: String = "", //提货码
                          val pickupPersonName: String = "", //提货人姓名
                          val pickupTimeStr: String = "", // 提货时间
                          val pickupPersonContact: String = "", // 提货人联系方式
                          val pickupAddressContact: String = "", // 自提地址联系电话

                          val shippingFeeDiscountList: List<ShippingFeeDiscountListEntity> = ArrayList(),
                          val orderType: String = "", // 订单编码类型

                          val deliveryTime: String = "",

                          // 预售金额类型及金额
                          val preSaleStateList: List<PreSellStateEntity> = emptyList(),

                          val pickup: PickUpEntity = PickUpEntity(), // 提货信息


                          val tips: String = "", // 提示内容
val provinceId: String = "", val cityId: String = "", val areaId: String = "", val receiverArea: String = "", val receiverDetailAddress: String? = ""

                          ) {

    // 是否为预售订单
    fun isPresell() = preSaleStateList.isNotEmpty()

    // The span end of 5 is the label length: four Chinese characters plus the full-width colon.
    // For orderSn "A1" the text is "订单编号：A1", seven characters, so indexes 0 to 4 turn grey and
    // the number keeps the view's own colour. With the default empty orderSn only the grey label
    // remains.
    fun getOrderSnStr(): Spannable = SpannableString("订单编号：$orderSn").apply {
        // A new ForegroundColorSpan and colour lookup are made on each call, so the colour follows
        // the current resource value rather than one cached at construction.
        setSpan(
            ForegroundColorSpan(ContextCompat.getColor(AppContextHolder.context, R.color.color_9B9B9B)),
            0,
            5,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    // Reads paymentType, while getPayWayStr below reads payWay under the same label, so callers
    // choose the getter by the field their data fills.
    fun getVerifyPayWayStr(): Spannable = SpannableString("支付方式：$paymentType").apply {
        setSpan(
            ForegroundColorSpan(ContextCompat.getColor(AppContextHolder.context, R.color.color_9B9B9B)),
            0,
            5,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    // paymentTime holds a timestamp as text; it is parsed to Long and then formatted, so an empty
    // or non-numeric value shows whatever parseLongOrDefault's default formats to.
    fun getVerifyPayTimeStr(): Spannable = SpannableString(
        "付款时间：${
            paymentTime.parseLongOrDefault().formatDateTime()
        }"
    ).apply {
        // Same grey range as the other getters, because every label here is five characters long.
        setSpan(
            ForegroundColorSpan(ContextCompat.getColor(AppContextHolder.context, R.color.color_9B9B9B)),
            0,
            5,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    // createTime is the order's timestamp string; the text after the colon is its formatted date.
    fun getCreateTimeStr(): Spannable = SpannableString(
        "创建时间：${
            createTime.parseLongOrDefault().formatDateTime()
        }"
    ).apply {
        setSpan(
            ForegroundColorSpan(ContextCompat.getColor(AppContextHolder.context, R.color.color_9B9B9B)),
            0,
            5,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    // Shows payWay unchanged, with no parsing or mapping of codes.
    fun getPayWayStr(): Spannable = SpannableString("支付方式：$payWay").apply {
        setSpan(
            ForegroundColorSpan(ContextCompat.getColor(AppContextHolder.context, R.color.color_9B9B9B)),
            0,
            5,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    // Pairs with getPayWayStr and reads payTime, where getVerifyPayTimeStr reads paymentTime.
    fun getPayTimeStr(): Spannable = SpannableString(
        "付款时间：${
            payTime.parseLongOrDefault().formatDateTime()
        }"
    ).apply {
        setSpan(
            ForegroundColorSpan(ContextCompat.getColor(AppContextHolder.context, R.color.color_9B9B9B)),
            0,
            5,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    // shippingTime goes through the same parse-then-format path, so an unshipped order with an
    // empty value still gets a label and the default-formatted time.
    fun getShippingTimeStr(): Spannable = SpannableString(
        "发货时间：${
            shippingTime.parseLongOrDefault().formatDateTime()
        }"
    ).apply {
        setSpan(
            ForegroundColorSpan(ContextCompat.getColor(AppContextHolder.context, R.color.color_9B9B9B)),
            0,
            5,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    // finishTime is handled like the other timestamps; a label of another length would need the
    // span end changed to match.
    fun getFinishTimeStr(): Spannable = SpannableString(
        "完成时间：${
            finishTime.parseLongOrDefault().formatDateTime()
        }"
    ).apply {
        setSpan(
            ForegroundColorSpan(ContextCompat.getColor(AppContextHolder.context, R.color.color_9B9B9B)),
            0,
            5,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    // Unlike the other time getters, pickupTimeStr is inserted as-is, because it already arrives
    // as display text.
    fun getPickUpTimeStr(): Spannable = SpannableString(
        "提货时间：$pickupTimeStr"
    ).apply {
        setSpan(
            ForegroundColorSpan(ContextCompat.getColor(AppContextHolder.context, R.color.color_9B9B9B)),
            0,
            5,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    // One action that can be taken on the order, made Parcelable so it can travel in an Intent or
    // Bundle.
    data class ActionArrayEntity(
        val id: String = "",
        val name: String = "",
        val type: String = ""
    ) : Parcelable {
        /**
         * Reads the three strings in the same order writeToParcel writes them; the non-null
         * assertions rely on the three properties never being null when written.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
        )

        /**
         * The write order id, name, type is the read order the Parcel constructor expects;
         * reordering one side without the other swaps the fields.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeString(name)
            parcel.writeString(type)
        }

        /**
         * Returns 0 because the entity holds no file descriptors.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Naming the companion CREATOR exposes it as the static CREATOR field that Parcelable
         * unmarshalling looks up.
         */
        companion object CREATOR : Parcelable.Creator<ActionArrayEntity> {
            override fun createFromParcel(parcel: Parcel): ActionArrayEntity {
                return ActionArrayEntity(parcel)
            }

            /**
             * Gives the platform an empty array of the requested size to fill when it reads a
             * typed array.
             */
            override fun newArray(size: Int): Array<ActionArrayEntity?> {
                return arrayOfNulls(size)
            }
        }
    }

    // One purchased item; prices and counts are kept as strings, with priceStr as the
    // ready-to-show form of price.
    data class GoodsListEntity(
        val id: String = "",                        // 商品id
        val vendorSpuId: String = "",               // 商品编码
        val vendorSkuId: String = "",               // skuId
        val name: String = "",                      // 商品名称
        val price: String = "",                     // 商品单价
        val priceStr: String = "",                  // 商品单价 ¥
        val num: String = "",                       // 购买数量
        val specs: List<SpecEntity> = emptyList(),  // 规格列表
        val imageUrl: String = "",                  // 图片地址
        val statusStr: String = "",                 // 状态
        val canRefund: Boolean = false,             // 是否可退货退款
        val showRefund: Boolean = false,            // 是否显示退款
        val hasRefundRecord: Boolean = false,       // 是否存在退货退款记录
        val refundStatus: String = "",              // 退款状态
        val sendStatusStr: String = "",             // 发货状态
        val refundSn: String = "",                  // 退款编号
        val specDesc: String = "",                  // 规格描述
        val tag:String="",
        val leaveMessageList: List<LeaveMsgTemplateEntity.LeaveMsgEntity> = emptyList(),                  // 留言信息
        val noRefundReason:String="", // 不可退的原因
        val orderGoodsType:String="", // 子订单类型
        val validTimeStr:String=""        // 有效日期
    )

    // One specification row of an item, a name with its chosen value.
    data class SpecEntity(
        val specName: String = "",
        val specValue: String = ""
    )

    // 金额优惠
    data class DiscountEntity(
        val title: String = "",
        val content: String = ""
    )

    // 运费折扣
    data class ShippingFeeDiscountListEntity(val type: String = "", val name: String = "", val content: String = "")


    // 改价信息
    data class PriceChangeEntity(
        val createTime: String = "",
        val priceStr: String = "",
        val shippingFeeStr: String = "",
        val memo: String = ""
    )

    // 提货信息
    data class PickUpEntity(
        val code: String = "",
        val address: String = "",
        val time: String = "",
        val personName: String = "",
        val personContact: String = ""
    )

    // status is a code string, not a display label. The presale list uses "2" for the deposit row
    // and "1" for the balance row.
    data class PreSellStateEntity(
        val title: String = "", // 状态标题
        val price: String = "", // 价格
        val status: String = "", // 状态类型
        val tips: String = "" // 状态描述
    )


}
