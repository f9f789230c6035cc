/*
 * Binds each wallet service entry's name to its label and loads its icon URL into the image view.
 */
package t6

import app.imageload.loadImage
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mibevo.mall.R
import com.mibevo.mall.repository.entity.MyWalletEntity

/** 钱包页的服务入口（图标 + 名称） */
class ServiceListAdapter :
    BaseQuickAdapter<MyWalletEntity.ServiceListEntity, BaseViewHolder>(R.layout.item_wallet_service) {

    override fun convert(holder: BaseViewHolder, item: MyWalletEntity.ServiceListEntity) {
        holder.setText(R.id.tv_service_name, item.name)
        // The image is loaded through the app's loadImage extension.
        holder.getView<android.widget.ImageView>(R.id.iv_service_icon).loadImage(item.icon)
    }
}
