/*
 * List adapter that shows each template entity as a row with its name and description, and
 * supports load-more paging.
 */
package app.leavemsg

import com.mibevo.mall.base.adapter.BaseViewHolder
import com.mibevo.mall.repository.entity.LeaveMsgTemplateEntity
import ui.adapter.base.ThrottledClickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.mibevo.mall.R
import java.util.ArrayList

class LeaveMsgTemplateAdapter : ThrottledClickAdapter<LeaveMsgTemplateEntity, BaseViewHolder>(R.layout.item_leave_msg_tmpl, ArrayList()), LoadMoreModule {

    init {
        // Registers the delete view so taps on it go to the child-click listener rather than the
        // row click.
        addChildClickViewIds(R.id.itemDelete)
    }

    override fun convert(holder: BaseViewHolder, item: LeaveMsgTemplateEntity) {
        holder.setText(R.id.tmpltName, item.name)
              .setText(R.id.tmpltDesc, item.desc)
    }

}
