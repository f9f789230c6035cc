/*
 * Holds the group-buy data page's views, looked up by id once at construction, and pushes a
 * GroupDetailViewModel's LiveData into them when setProfileModel is called. Text rows go through
 * bindText and the goods image through observe. If the lifecycle owner is not set yet, these
 * updates wait in the base class until it is.
 */
package databinding

import android.view.View
import app.imageload.loadImage
import com.mibevo.mall.R

/** layout/collapsing_profile: 拼团数据：活动信息与待成团/已成团/成团失败三个分页 */
class GroupDataPageBinding(root: View) : PromotionBindingBase(root) {
    @JvmField val appBarLayout: com.google.android.material.appbar.AppBarLayout = find(R.id.app_bar_layout)
    @JvmField val bgTop: android.view.View = find(R.id.bg_top)
    @JvmField val blockActivity: android.widget.LinearLayout = find(R.id.block_activity)
    @JvmField val ivGoods: android.widget.ImageView = find(R.id.iv_goods)
    @JvmField val tvSpuName: android.widget.TextView = find(R.id.tv_spu_name)
    @JvmField val tvActivityName: android.widget.TextView = find(R.id.tv_activity_name)
    @JvmField val tvActivityTime: android.widget.TextView = find(R.id.tv_activity_time)
    @JvmField val tvGroupSize: android.widget.TextView = find(R.id.tv_group_size)
    @JvmField val tvActivityPrice: android.widget.TextView = find(R.id.tv_activity_price)
    @JvmField val tab: github.xuqk.kdtablayout.KDTabLayout = find(R.id.tab)
    @JvmField val vp: androidx.viewpager.widget.ViewPager = find(R.id.vp)
    @JvmField val appToolbar: android.widget.FrameLayout = find(R.id.app_toolbar)
    @JvmField val ivBack: android.widget.ImageView = find(R.id.iv_back)
    @JvmField val tvTitle: android.widget.TextView = find(R.id.tv_title)
    private var profileModel: groupbuy.GroupDetailViewModel? = null
    /**
     * A null model is only stored, and the views keep what they showed. Each non-null call
     * registers new observers and does not remove those of an earlier model.
     */
    fun setProfileModel(value: groupbuy.GroupDetailViewModel?) {
        profileModel = value
        value ?: return
        bindText(tvSpuName, value.spuName)
        bindText(tvActivityName, value.activityName)
        bindText(tvActivityTime, value.activityTime)
        bindText(tvGroupSize, value.groupSizeText)
        bindText(tvActivityPrice, value.activityPrice)
        // Each new URL reloads the image, passing 70f for both size arguments.
        observe(value.spuImgUrl) { url -> ivGoods.loadImage(url, 70f, 70f) }
    }
}
