/*
 * Two view holders built on PromotionBindingBase. Each looks up its views by id at construction,
 * and the login binding only stores its LoginViewModel without writing it to any view.
 */
package databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.account.LoginViewModel
import com.mibevo.mall.R

/** layout/fragment_home_login（首页登录：登录与注册两个入口） */
class FragmentHomeLoginBinding(root: View) : PromotionBindingBase(root) {
    val tvLogin: TextView = find(R.id.tv_login)
    val tvRegister: TextView = find(R.id.tv_register)

    var viewModel: LoginViewModel? = null
}

/** layout/fragment_authorization_applet（小程序授权：说明网页与底部"授权"按钮） */
class FragmentAuthorizationAppletBinding(root: View) : PromotionBindingBase(root) {
    val webContainer: FrameLayout = find(R.id.web_container)
    val tvAuthorize: TextView = find(R.id.tv_authorize)
}
