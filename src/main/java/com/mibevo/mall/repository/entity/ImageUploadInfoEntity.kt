package com.mibevo.mall.repository.entity

/**
 * 图片上传信息（实体类）
 * @param bucketName 存储桶名称
 * @param domain 域名
 * @param objectName 对象名称
 * @param watermarkExt 水印扩展
 */
data class ImageUploadInfoEntity(
    val bucketName: String = "",
    val domain: String = "",
    val objectName: String = "",
    val watermarkExt: String = ""
)
