/*
 * Lists help-center groups as rows with an icon, a title and an arrow, and nests each group's
 * articles in a list that shows only while the group is expanded. Each view holder owns its own
 * article adapter, refilled on every bind. The holder also keeps the bound group's className, so
 * an article tap reports it together with that article's title and url through
 * articleClickListener.
 */
package com.mibevo.mall.ui.help

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.helpcenter.HelpCenterArticleAdapter
import com.mibevo.mall.R
import com.mibevo.mall.base.adapter.BaseViewHolder
import com.mibevo.mall.repository.entity.HelpCenterEntity
import ui.adapter.base.ThrottledClickAdapter

class HelpCenterAdapter : ThrottledClickAdapter<HelpCenterEntity, HelpCenterAdapter.HelpCenterViewHolder>(R.layout.item_help_center, ArrayList()) {

    var articleClickListener: ((String, String, String) -> Unit)? = null

    override fun convert(holder: HelpCenterViewHolder, item: HelpCenterEntity) {
        holder
                .setImageUrl(R.id.iv_icon, item.classIcon, 16f, 16f)
                .setText(R.id.tv_title, item.className)
                .setGone(R.id.recycler_view, !item.expanded)
        holder.getView<ImageView>(R.id.iv_arrow).rotation = if (item.expanded) 270f else 90f
        holder.articleAdapter.setNewInstance(item.articleList.toMutableList())
        // Holders are recycled, so this is reset on every bind; the tap handler set up in init
        // reads it only when an article is clicked.
        holder.className = item.className
    }

    inner class HelpCenterViewHolder(view: View) : BaseViewHolder(view) {

        val articleAdapter = HelpCenterArticleAdapter()
        var className = ""

        init {
            getView<RecyclerView>(R.id.recycler_view).adapter = articleAdapter
            articleAdapter.setOnItemClickListener { _, _, position ->
                articleClickListener?.invoke(className,
                        articleAdapter.getItem(position).title,
                        articleAdapter.getItem(position).url)
            }
        }
    }
}
