/*
 * Holds the home page data: announcement, module entries, guide items and several links, with
 * nested types for guides and modules.
 */
package com.mibevo.mall.repository.entity

/**
 * Every parameter has a default, so the class can be built with no arguments and any list left out
 * starts empty.
 */
data class HomeEntity(
    val announcement: String = "",//公告内容
    val announcementUrl: String = "",//公告链接
    val appList: List<ModuleEntity> = listOf(),  // 首页模块列表
    val guideList: List<GuideEntity> = listOf(),
    val helpCenterUrl: String = "",//帮助中心
    val buyServiceUrl: String = "",//购买服务
    val offShelfUrl: String = "",//下架商品
) {
    data class GuideEntity(
        val title: String = "",
        val content: String = "",
        val url: String = ""
    )

    data class ModuleEntity(
        val type: String = "",
        val code: String = "",
        val icon: String = "",//图标
        val name: String = "",//模块名称
        val link: String = "",//模块链接
        val tag: String = ""//角标
    )
}
