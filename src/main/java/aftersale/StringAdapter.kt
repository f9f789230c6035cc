/*
 * Shows each string in the list as an image URL loaded into img_feedback. The list starts empty
 * and mutable.
 */
package aftersale

import androidx.compose.runtime.internal.StabilityInferred

import com.mibevo.mall.R
import com.mibevo.mall.base.adapter.BaseViewHolder

import ui.adapter.base.ThrottledClickAdapter

@StabilityInferred(parameters = 0)
class StringAdapter : ThrottledClickAdapter<String, BaseViewHolder>(R.layout.item_feedback_image, mutableListOf()) {

    override fun convert(holder: BaseViewHolder, item: String) {
        // Each item string is passed as an image URL.
        holder.setImageUrl(R.id.img_feedback, item)
    }

}
