/*
 * Shows a line asking the user to open the shop address in a desktop browser, with the address
 * colored. Tapping the subtitle copies the address to the clipboard and confirms with a toast.
 */
package com.mibevo.mall.ui.mine

import android.os.Bundle
import android.text.style.ForegroundColorSpan
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import app.base.ui.BaseStatusFragment
import app.base.ui.UiModelViewModel
import com.mibevo.mall.R
import app.databinding.TwoTextBinding
import ui.home.HomeNavDirections
import app.util.applySpanToCopy
import app.util.copyToClipboard
import app.util.showShortToast

/**
 * 引导网页描述
 */
class WebDescFragment : BaseStatusFragment<TwoTextBinding, UiModelViewModel>() {
    companion object {

        fun navigate(controller: NavController?) {
            // A null controller skips navigation.
            controller?.navigate(HomeNavDirections.actions.toWebDesc())
        }
    }

    override val viewModel by viewModels<UiModelViewModel>()

    override val layoutId = R.layout.app_fragment_web_desc

    private val shopUrl = "https://shop.example"

    override fun init(savedInstanceState: Bundle?) {
        // Only the shopUrl part of the sentence gets the color span. The hex literal is a Long, so
        // toInt turns it into the opaque ARGB Int color.
        requireBinding().titleView.text =
            "在电脑浏览器输入$shopUrl，可在电脑上管理你的店铺".applySpanToCopy(
                ForegroundColorSpan(0xFF4E6EF2.toInt()),
                shopUrl
            )
        requireBinding().subtitleView.setOnClickListener {
            // The address is used as both the clip label and its content.
            copyToClipboard(shopUrl, shopUrl)
            showShortToast("复制成功")
        }
    }
}
