/*
 * Builds NavDirections for the goods editor actions. Only the video preview action carries an
 * argument. The other actions are plain action ids with no arguments.
 */
package com.mibevo.mall.ui.goods.editor

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.mibevo.mall.R

class VideoPreviewFragmentDirections private constructor() {
  data class ActionToVideoPreviewFragment(
    val videoUrl: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_to_video_preview_fragment

    /**
     * A new Bundle is built on every read, so changes made to a returned Bundle do not affect this
     * directions object or later reads.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("videoUrl", this.videoUrl)
        return result
      }
  }

  companion object {
    public fun actionSkuConfig(): NavDirections = ActionOnlyNavDirections(R.id.action_sku_config)

    public fun toAddSpecFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_to_add_spec_fragment)

    public fun toAddSpecValueFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_to_add_spec_value_fragment)

    public fun toGoodsSpecFillFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_to_goods_spec_fill_fragment)

    public fun toVideoPreview(videoUrl: String): NavDirections = ActionToVideoPreviewFragment(videoUrl)
  }
}
