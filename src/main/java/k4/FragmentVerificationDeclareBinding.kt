/*
 * Exposes the declaration image and the confirm button. setViewModel only stores the model and
 * binds nothing to the views.
 */
package k4

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.mibevo.mall.R
import viewmodel.VerificationDeclareViewModel

/** layout/fragment_verification_declare（认证声明） */
class FragmentVerificationDeclareBinding(root: View) : BindingBase(root) {
    val ivDeclare: ImageView = find(R.id.iv_declare)
    val tvConfirm: TextView = find(R.id.tv_confirm)

    private var viewModel: VerificationDeclareViewModel? = null

    fun setViewModel(value: VerificationDeclareViewModel?) {
        viewModel = value
    }
}
