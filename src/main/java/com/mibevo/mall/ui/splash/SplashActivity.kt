/*
 * Decides the first screen after launch. A second launcher instance on top of an existing task
 * closes itself. A user who has not accepted the privacy terms gets a modal privacy dialog.
 * Otherwise the consent-gated SDKs start, link navigation is prepared from the saved login info,
 * and the user goes to the main page or to login. Accepting the dialog hands off to
 * PermissionNotifyActivity, which clears the privacy flag and starts the SDKs there.
 */
package com.mibevo.mall.ui.splash

import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.mibevo.mall.App
import com.mibevo.mall.R
import com.mibevo.mall.base.BaseActivity
import com.mibevo.mall.ui.common.WebActivity
import com.mibevo.mall.ui.login.LoginContainerActivity
import com.mibevo.mall.ui.main.MainActivity
import com.solbebex.baselib.widget.scrollview.MaxHeightScrollView
import app.config.AppContextHolder
import app.databinding.BaseBinding
import session.DeviceInfo
import session.UserSession
import app.dialog2.ConverterDialog
import app.dialog2.ViewConverter
import app.link.AgreementLinks
import link.LinkNavigator
import app.util.fillIntentArguments
import app.util.getScreenHeight
import app.viewmodel.SavedStateViewModel

/**
 * 启动页（App进入的第一个页面）
 */
class SplashActivity : BaseActivity<BaseBinding, SavedStateViewModel>() {

    override val layoutId: Int = R.layout.app_activity_splash

    override val viewModel: SavedStateViewModel by viewModels()

    override val backgroundRes: Int = R.drawable.app_bg_splash

    override val statusBarColor: Int = ContextCompat.getColor(AppContextHolder.appContext, android.R.color.transparent)

    override fun init(savedInstanceState: Bundle?) {
        // A non-root instance started by a MAIN/LAUNCHER intent means the app is already running.
        // Finishing it returns the user to the existing screen instead of restarting the flow.
        if (!isTaskRoot && intent != null && intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN == intent?.action) {
            finish()
            return
        }

        if (DeviceInfo.needShowPrivacy()) {
            // 用户尚未同意隐私政策，先弹出隐私政策对话框
            showPrivacyDialog()
        } else {
            App.instance.startConsentedSdks(this)
            LinkNavigator.prepare(UserSession.loginInfo())

            // 有用户登录信息的话直接跳转到首页，否则进入登录页面
            if (UserSession.isLoggedIn()) {
                MainActivity.start(this@SplashActivity)
            } else {
                LoginContainerActivity.start(this@SplashActivity)
            }
        }
    }

    private fun showPrivacyDialog() {
        val privacyDescription = "感谢您选择星禾微商城APP!\n我们非常重视您的个人信息安全和隐私保护。依据最新法律要求，使用我们的产品前，请仔细阅读《星禾商家入驻协议》与《隐私政策》，以便我们向您提供更优质的服务！我们承诺将尽全力保护您个人信息及合法权益，再次感谢您的信任！\n若您同意隐私政策，请点击“同意”并开始使用我们的产品和服务。我们将严格按照最新监管要求保护您的个人信息。"

        val spannable = SpannableString(privacyDescription).apply {
            // The span offsets 58..68 and 69..75 are fixed character positions in
            // privacyDescription. Editing the text before or inside the linked titles shifts them,
            // and the wrong words become links.
            setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    WebActivity.start(this@SplashActivity, "星禾商家入驻协议", AgreementLinks.merchantAgreementUrl())
                }

                override fun updateDrawState(ds: TextPaint) {
                    // Not calling super skips ClickableSpan's default link colour and underline,
                    // so the link is drawn only in this red.
                    ds.color = 0xFFF94048.toInt()
                }
            }, 58, 68, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    WebActivity.start(this@SplashActivity, "隐私政策", AgreementLinks.privacyPolicyUrl())
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = 0xFFF94048.toInt()
                }
            }, 69, 75, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        // Converts 38 dp to pixels for the dialog margin, for example 114 px at a display density
        // of 3.
        val margin = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            38F,
            AppContextHolder.appContext.resources.displayMetrics
        ).toInt()

        val dialog = ConverterDialog(
            R.layout.app_dialog_privacy,
            object : ViewConverter() {
                override fun convert(view: View, dialog: DialogFragment) {
                    val svContent = view.findViewById<MaxHeightScrollView>(R.id.svContent)
                    // Caps the scroll area at three fifths of the screen height, for example 1200
                    // px on a 2000 px screen, so long text scrolls instead of growing the dialog.
                    svContent.maxHeight = getScreenHeight() * 3 / 5

                    view.findViewById<TextView>(R.id.tvDescription).apply {
                        // The ClickableSpan onClick handlers fire only with LinkMovementMethod
                        // installed.
                        movementMethod = LinkMovementMethod.getInstance()
                        text = spannable
                    }

                    view.findViewById<TextView>(R.id.tvAgree)
                        .setOnClickListener(::onAgreeClick)
                    view.findViewById<TextView>(R.id.tvDisagree)
                        .setOnClickListener(::onDisagreeClick)
                }

                private fun onAgreeClick(view: View) {
                    startActivity(fillIntentArguments(Intent(this@SplashActivity, PermissionNotifyActivity::class.java)))
                    // Finishing removes the splash screen from the back stack, so pressing back on
                    // the permission screen does not return here.
                    finish()
                }

                private fun onDisagreeClick(view: View) {
                    // Declining only closes the activity. The privacy flag stays set, so the
                    // dialog appears again on the next launch.
                    finish()
                }
            },
            margin,
            gravity = Gravity.CENTER,
            outsideCancel = false
        )
        dialog.show(supportFragmentManager)
    }

}
