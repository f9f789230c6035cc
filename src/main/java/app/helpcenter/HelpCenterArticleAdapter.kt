/*
 * Binds help-center article entities into a list whose rows use the help-center cell layout, under
 * the throttled-click base adapter, showing only each article's title.
 */
package app.helpcenter

import com.mibevo.mall.R
import com.mibevo.mall.base.adapter.BaseViewHolder
import com.mibevo.mall.repository.entity.HelpCenterEntity
import ui.adapter.base.ThrottledClickAdapter

class HelpCenterArticleAdapter :
    ThrottledClickAdapter<HelpCenterEntity.ArticleListItemEntity, BaseViewHolder>(
        R.layout.adapter_help_center_cell,
        ArrayList()
    ) {
    override fun convert(holder: BaseViewHolder, item: HelpCenterEntity.ArticleListItemEntity) {
        // The title is the only field bound, so the row shows no other article data.
        holder.setText(R.id.text1, item.title)
    }
}
