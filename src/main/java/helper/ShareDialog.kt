/*
 * Shows five share options in a popup menu and runs the action matching the chosen label.
 */
package helper

import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import app.share.DialogHelper
import app.share.ShareGoodsPosterJob
import app.share.shareGoods
import app.util.copyToClipboard
import app.util.showShortToast
import com.mibevo.mall.R
import com.mibevo.mall.repository.entity.ShareGoodsInfoEntity
import kotlinx.coroutines.launch

/**
 * 商品分享弹窗：微信好友（网页卡片）、小程序、海报（小程序码 / H5二维码）、复制文案
 */
fun showShareDialog(fragment: Fragment, entity: ShareGoodsInfoEntity) {
    // Without an AppCompatActivity, e.g. once detached, nothing is shown.
    val activity = fragment.activity as? AppCompatActivity ?: return
    // The labels double as keys in the when below, so renaming one needs its branch renamed too.
    val options = arrayOf("微信好友", "小程序", "小程序海报", "H5海报", "复制文案")
    // The coroutine branches use the fragment's lifecycleScope and are cancelled when it is
    // destroyed; both poster labels open one page, with forMiniProgram true only for "小程序海报".
    DialogHelper.showPopupMenu(options, activity, { position ->
        when (options[position]) {
            "微信好友" -> fragment.lifecycleScope.launch { shareGoods(activity, entity) }
            "小程序" -> fragment.lifecycleScope.launch { ShareGoodsPosterJob(activity, entity)(this) }
            "小程序海报", "H5海报" -> NavHostFragment.findNavController(fragment).navigate(
                R.id.a_to_goods_share_poster_fragment, bundleOf(
                    "vendorSpuId" to entity.vendorSpuId,
                    "vendorSkuId" to entity.vendorSkuId,
                    "forMiniProgram" to (options[position] == "小程序海报")
                )
            )
            "复制文案" -> {
                copyToClipboard(entity.copyText)
                showShortToast("已复制")
            }
        }
    })
}
