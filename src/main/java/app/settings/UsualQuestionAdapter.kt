/*
 * Binds usual questions to rows with question, answer and use checkbox, registering the checkbox
 * and edit icon for child clicks.
 */
package app.settings

import androidx.appcompat.widget.AppCompatCheckBox
import com.mibevo.mall.R
import com.mibevo.mall.base.adapter.BaseViewHolder
import com.mibevo.mall.repository.entity.UsualQuestionEntity
import ui.adapter.base.ThrottledClickAdapter

class UsualQuestionAdapter : ThrottledClickAdapter<UsualQuestionEntity, BaseViewHolder>(
    R.layout.item_usual_question, data = mutableListOf()
) {

    init {
        addChildClickViewIds(R.id.cb_usual_question_use, R.id.iv_edit)
    }

    override fun convert(holder: BaseViewHolder, item: UsualQuestionEntity) {
        // The checkbox is set from item.use on every bind, so a recycled row never shows the
        // previous item's state.
        holder.setText(R.id.tv_usual_question_title, item.question)
            .setText(R.id.tv_usual_question_content, item.answer)
            .getView<AppCompatCheckBox>(R.id.cb_usual_question_use)
            .isChecked = item.use
    }
}
