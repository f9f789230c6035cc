/*
 * Holds one help-center category with its icon, name and articles; expanded is its only var, so it
 * can change after construction.
 */
package com.mibevo.mall.repository.entity

//帮助中心列表数据
data class HelpCenterEntity(
    val classIcon: String = "",//分类图标
    val className: String = "",//分类名称
    val articleList: List<ArticleListItemEntity> = listOf(),//文章列表
    var expanded: Boolean = false
) {
    data class ArticleListItemEntity(
        val id: String = "",
        val url: String = "",
        val title: String = ""
    )
}
