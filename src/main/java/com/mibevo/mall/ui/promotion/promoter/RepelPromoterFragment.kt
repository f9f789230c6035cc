/*
 * Drives a screen for removing a promoter: the promoter id from the navigation arguments goes into
 * the view model, and the screen shows a warning with the mobile number and a styled label for the
 * first option. The user picks a handling type, and submit() sends the request. When the mobile
 * field loses focus holding a valid phone, a code is sent. A successful result shows a toast,
 * posts a list-refresh event and pops back.
 */
package com.mibevo.mall.ui.promotion.promoter

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.navArgs
import app.base.ui.BaseStatusFragment
import com.mibevo.mall.R
import app.config.AppContextHolder
import app.databinding.BaseFormBinding
import ui.home.MineViewModel
import app.login.navigation.SellerNavDirections
import app.promoter.PromoterVerifyViewModel
import app.promoter.RepelPromoterFragmentArgs
import app.util.isValidPhone
import app.util.navigateSafe
import app.util.postEvent
import app.util.showShortToast

// 清退推广员
class RepelPromoterFragment :
    BaseStatusFragment<BaseFormBinding, PromoterVerifyViewModel>() {

    override val viewModel: PromoterVerifyViewModel by viewModels()
    override val layoutId = R.layout.app_fragment_repel_promoter
    private val args: RepelPromoterFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set here, before init and the observers run, so the view model already holds the id when
        // submit() is called.
        viewModel.promoterId = args.id
    }

    @SuppressLint("SetTextI18n")
    override fun init(savedInstanceState: Bundle?) {
        requireBinding().setViewModel(viewModel)

        requireBinding().text10.text = "你正在清退推广员（${args.mobile}），清退后推广金额将会清零，客户关系和下级可做如下处理："

        // 不处理
        val notHandleText =
            SpannableString("不处理 (客户关系保留，但客户点击其他推广员分享链接会变更关系)")
        // Both spans start at index 3, just after the three-character prefix, so the prefix keeps
        // its default look while the space and the text in brackets turn green and 12sp.
        notHandleText.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    AppContextHolder.AppInstance.application(),
                    R.color.green
                )
            ), 3, notHandleText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // applyDimension turns 12sp into pixels for the current display, and toInt truncates the
        // result. AbsoluteSizeSpan built with a single argument reads that size as pixels.
        notHandleText.setSpan(
            AbsoluteSizeSpan(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_SP,
                    12F,
                    AppContextHolder.AppInstance.application().resources.displayMetrics
                ).toInt()
            ),
            3,
            notHandleText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        requireBinding().text11.text = notHandleText

        requireBinding().mobileEdit.setOnFocusChangeListener { v, hasFocus ->
            handleFocusChange(v, hasFocus)
        }

        setClickListeners()
    }

    override fun initObserver() {
        viewModel.resultLiveData.observe(this) {
            if (it.isSuccess) {
                showShortToast("清退成功")
                postEvent("BUS_UPDATE_PROMOTER_LIST", true)
                // Coming from deletePromoter, the stack pops to promotionCenter and keeps it, so
                // the deletePromoter screen is skipped too. Otherwise only this screen is popped.
                if (navController?.previousBackStackEntry?.destination?.id == R.id.deletePromoter) {
                    navController?.popBackStack(R.id.promotionCenter, false)
                } else {
                    navController?.popBackStack()
                }
            }
        }
    }

    override fun onPageShow() {
        // Posting to the root view defers the observer registration to a later main-thread pass.
        requireBinding().root.post {
            observeKeyboardHide()
        }
    }

    private fun observeKeyboardHide() {
        hostActivity?.let {
            // This MineViewModel is scoped to the host activity, so other screens in that activity
            // share its loadingState. Observing with viewLifecycleOwner ends the observation when
            // this view is destroyed.
            ViewModelProvider(it, SavedStateViewModelFactory(AppContextHolder.AppInstance.application(), it))[MineViewModel::class.java]?.loadingState?.observe(
                viewLifecycleOwner
            ) {
                // When the state is 0, the focused view loses focus. If that view is mobileEdit,
                // its listener runs with hasFocus false.
                if (it == 0) {
                    requireBinding().root.findFocus()?.clearFocus()
                }
            }
        }
    }

    private fun handleFocusChange(view: View?, hasFocus: Boolean) {
        if (!hasFocus) {
            // A null or empty value skips the code request, as does any value that fails
            // isValidPhone.
            if (viewModel.mobile.value?.isNotEmpty() == true &&
                viewModel.mobile.value!!.isValidPhone()
            ) {
                viewModel.sendCode()
            }
        }
    }

    private fun setClickListeners() {
        // 不处理
        requireBinding().typeOneCheck.setThrottleClickListener(500L) {
            // The handling type is stored as the string "1", "2" or "3", one for each option.
            viewModel.type.value = "1"
        }

        // 解除
        requireBinding().typeTwoCheck.setThrottleClickListener(500L) {
            viewModel.type.value = "2"
        }

        // 转给推广人
        requireBinding().typeThreeCheck.setThrottleClickListener(500L) {
            viewModel.type.value = "3"
        }

        // 保存
        requireBinding().confirmButton.setThrottleClickListener(500L) {
            viewModel.submit()
        }
    }

    companion object {

        fun navigateToRepelPromoter(
            controller: NavController?,
            id: String,
            mobile: String
        ) {
            // The id and mobile given here become args.id and args.mobile on the new screen.
            controller?.navigateSafe(
                SellerNavDirections.NavArgsFactory.actionToRepelPromoter(id, mobile)
            )
        }
    }
}

// 防止重复点击：与上次生效点击的间隔不超过 interval 毫秒时忽略
private inline fun View.setThrottleClickListener(interval: Long, crossinline action: () -> Unit) {
    setOnClickListener(object : View.OnClickListener {
        // Each listener keeps its own time. It starts at 0, so the first click always passes.
        private var lastClickTime = 0L

        override fun onClick(v: View?) {
            val currentTimeMillis = System.currentTimeMillis()
            // The gap must be strictly greater than the interval. With 500, clicks at 1000 and
            // 1400 run only the first, and a click at 1500 is also ignored.
            if (currentTimeMillis - lastClickTime > interval) {
                lastClickTime = currentTimeMillis
                action()
            }
        }
    })
}
