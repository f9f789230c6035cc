/*
 * Binds each guide entry's title and content to two text views, keeping the inherited 500 ms click
 * throttle.
 */
package ui.home

import com.mibevo.mall.R
import com.mibevo.mall.base.adapter.BaseViewHolder
import com.mibevo.mall.repository.entity.HomeEntity
import ui.adapter.base.ThrottledClickAdapter

class GuideAdapter : ThrottledClickAdapter<HomeEntity.GuideEntity, BaseViewHolder>(R.layout.item_guide) {

    override fun convert(holder: BaseViewHolder, item: HomeEntity.GuideEntity) {
        holder.setText(R.id.item_tv_title, item.title)
            .setText(R.id.item_tv_content, item.content)
    }
}
