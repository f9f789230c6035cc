package com.mibevo.mall.repository.entity

/**
 * 素材库的一张图片（保存素材 saveMaterials 的 materialInfoList 项）：name 名称，picPath 图片路径（不含域名）
 */
data class ImageEntity(
    val name: String = "",
    val picPath: String = ""
)
