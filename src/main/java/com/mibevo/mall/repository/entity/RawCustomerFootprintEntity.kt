package com.mibevo.mall.repository.entity

/**
 * 客户足迹信息
 */
data class RawCustomerFootprintEntity(val id: String = "",
                                      val vendorSkuId: String = "",// 供应商 sku ID
                                      val vendorSpuId: String = "",// 供应商 spu ID
                                      val imageUrl: String = "",// 图片地址
                                      val type: String = "",// 类型
                                      val name: String = "",// 名称
                                      val priceStr: String = "",// 价格
                                      val date: Long = 0L)// 访问日期
