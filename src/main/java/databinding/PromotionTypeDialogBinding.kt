/*
 * Builds an ImageFrameBinding for the type-picker dialog. It looks up four views by id and passes
 * them to the superclass constructor in that order, then tags the root so the binding can be found
 * from it. All binding hooks are stubbed because the layout has no expressions.
 */
package databinding

import android.view.View
import app.databinding.ImageFrameBinding
import com.mibevo.mall.R

/**
 * dialog_promotion_half_bottom 的绑定：满减类型选择弹窗的关闭图标、标题和两个类型选项（无绑定表达式）。
 */
class PromotionTypeDialogBinding(root: View) : ImageFrameBinding(
    null, root, 0,
    root.findViewById(R.id.leftFrame), root.findViewById(R.id.rightFrame),
    root.findViewById(R.id.iconImage), root.findViewById(R.id.labelText)
) {
    init {
        setRootTag(root)
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun executeBindings() {}

    override fun invalidateAll() {}

    override fun hasPendingBindings(): Boolean = false
}
