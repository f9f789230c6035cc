/*
 * Lets a user set up a vendor shop by picking a region and a category, accepting the agreements
 * and submitting, after which the main screen opens. Navigation arguments are copied into
 * ShopRegisterViewModel in onCreate, before any view work. Clicking region or category only asks
 * the view model to load data. The pickers open later, when areaResult or classResult reports
 * success, and they write the chosen ids, region text and category back into the view model. A
 * successful loginResult after submission sets the refresh flag, launches MainActivity and
 * finishes the host activity.
 */
package com.mibevo.mall.ui.login

import app.account.ChooseOptionAdapter
import app.account.CreateVendorFragmentArgs
import app.account.ShopRegisterViewModel
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.ui.BaseStatusFragment
import com.mibevo.mall.R
import com.mibevo.mall.repository.entity.AreaEntity
import com.mibevo.mall.ui.common.WebActivity
import com.mibevo.mall.ui.main.MainActivity
import com.solbebex.baselib.widget.recyclerview.MaxHeightRecyclerView
import app.config.AppContextHolder
import app.databinding.ClassEditBindingBase
import app.dialog2.ConverterDialog
import app.dialog2.ViewConverter
import helper.AppLifecycleHelper
import app.link.AgreementLinks
import app.login.navigation.SellerNavDirections
import app.share.DialogHelper
import session.UserSession
import app.common.state.observeSuccess
import app.tracking.EventTracker
import app.util.NavigationUtils
import app.util.showKeyboard

class CreateVendorFragment : BaseStatusFragment<ClassEditBindingBase, ShopRegisterViewModel>() {
    override val layoutId: Int = R.layout.app_fragment_create_vendor

    private val args: CreateVendorFragmentArgs by navArgs()
    override val viewModel: ShopRegisterViewModel by viewModels()

    /**
     * Returns the viewModels() instance, so the base class and this fragment share one view model.
     */
    override fun createViewModel(): ShopRegisterViewModel {
        return viewModel
    }

    /**
     * Gives actionButton touch-mode focus and then opens the soft keyboard on it; it is called
     * from initLifecycle.
     */
    private fun requestVendorNameFocus() {
        binding.actionButton.requestFocusFromTouch()
        showKeyboard(binding.actionButton)
    }

    override fun onPageShow() {
        // The picker reopens on each successful area load. It is preselected with the names of the
        // stored province, city and area ids. An id that is not found leaves that level and every
        // level under it blank.
        viewModel.areaResult.observeSuccess(viewLifecycleOwner) {
            if (it.isSuccess) {
                val province: AreaEntity? = viewModel.areas.find { a -> a.id == viewModel.provinceId }
                val city: AreaEntity? = province?.children?.find { a -> a.id == viewModel.cityId }
                val area: AreaEntity? = city?.children?.find { a -> a.id == viewModel.areaId }
                DialogHelper.createAreaPickerDialog(
                    province?.name ?: "",
                    city?.name ?: "",
                    area?.name ?: "",
                    viewModel.areas
                ) { results ->
                    try {
                        // Results are read by position: 0 is province, 1 is city and 2 is area,
                        // and a null entry gives an empty id. If an index fails, the catch prints
                        // the exception, ids set before it stay, and the region text below is
                        // still posted.
                        viewModel.provinceId = results[0]?.id ?: ""
                        viewModel.cityId = results[1]?.id ?: ""
                        viewModel.areaId = results[2]?.id ?: ""
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // Names are joined with no separator, so the chosen names run together in one
                    // string, and null entries add nothing.
                    viewModel.region.postValue(results.joinToString("") { it?.name ?: "" })
                }.show(childFragmentManager)
            }
        }
        viewModel.classResult.observeSuccess(viewLifecycleOwner) {
            if (it.isSuccess) {
                // pre is the position of the current category code, or -1 when nothing matches.
                // For example, codes [a, b, c] with current code b give 1.
                val currCode = viewModel.category.value?.code
                val pre = viewModel.categories.map { a -> a.code }.indexOf(currCode)
                val cls = viewModel.categories.map { a -> a.name }
                // The picker returns a name, so the category is looked up by name. With duplicate
                // names the first one wins, and when nothing matches, null is posted.
                showClassPicker(pre, cls) { result ->
                    viewModel.category.postValue(viewModel.categories.firstOrNull { a -> a.name == result })
                }
            }
        }
    }

    private fun bindClicks() {
        // Each listener is built with a 500 ms window. Region and category clicks only trigger
        // loading, and the observers in onPageShow open the pickers.
        binding.tvRegion.let { it.setOnClickListener(RegionClickListener(500L, it, this)) }
        binding.tvCategory.let { it.setOnClickListener(CategoryClickListener(500L, it, this)) }
        binding.tvCreate.let { it.setOnClickListener(CreateClickListener(500L, it, this)) }
        // Span ranges are character offsets into this text. Offsets 7 to 15 cover the first
        // bracketed title including both brackets, and 16 to 22 cover the second, ending at the
        // text length of 22. Any change to the text means recomputing them.
        val agreement = SpannableString("我已阅读并同意《星禾服务协议》和《隐私政策》")
        agreement.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                WebActivity.start(activity, "星禾服务协议", AgreementLinks.serviceAgreementUrl)
            }

            override fun updateDrawState(ds: TextPaint) {
                // Sets only the colour and does not call super, so the default link underline is
                // not drawn.
                ds.color = 0xFFF94048.toInt()
            }
        }, 7, 15, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        agreement.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                WebActivity.start(activity, "隐私政策", AgreementLinks.privacyPolicyUrl)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = 0xFFF94048.toInt()
            }
        }, 16, 22, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Without LinkMovementMethod the ClickableSpans would not receive taps.
        binding.tvAgreement.movementMethod = LinkMovementMethod.getInstance()
        binding.tvAgreement.text = agreement
    }

    private fun showClassPicker(pre: Int, cls: List<String>, result: (String) -> Unit) {
        // Shows the list in a bottom-anchored dialog with 50% dim, and ClassPickerDialog fills in
        // the layout.
        val dialog = ConverterDialog(
            R.layout.dialog_recycler_container,
            ClassPickerDialog(pre, cls, result),
            dimAmount = 0.5f,
            gravity = Gravity.BOTTOM
        )
        dialog.show(childFragmentManager)
    }

    override fun init(savedInstanceState: Bundle?) {
        // Assigned before the clicks are bound, so the data-bound layout reads this same view
        // model.
        binding.viewModel = viewModel
        bindClicks()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before the view exists, so every later step sees these values.
        viewModel.password = args.password
        viewModel.verifyCode = args.verifyCode
        viewModel.mobile = args.mobile
        // agreed starts true only when a non-empty verify code arrived in the arguments; otherwise
        // it starts false.
        viewModel.agreed.postValue(viewModel.verifyCode.isNotEmpty())
    }

    override fun initObserver() {
        // On success the refresh flag is set before MainActivity starts. Nothing happens when the
        // fragment has no host activity.
        viewModel.loginResult.observe(this) {
            if (it.isSuccess) {
                hostActivity?.let { a ->
                    AppLifecycleHelper.isNeedRefresh = true
                    MainActivity.start(a)
                    a.finish()
                }
            }
        }
    }

    private var isDataReady = false

    override fun initLifecycle() {
        // Posting defers the focus request until the view is attached, so focus and the keyboard
        // apply to a live view.
        binding.actionButton.post {
            requestVendorNameFocus()
        }
    }

    override fun shouldRefreshOnResume(): Boolean {
        return isDataReady
    }

    companion object {
        /**
         * A null controller is ignored. This route passes no arguments, while
         * navigateToCreateVendor carries the mobile, password and verify code.
         */
        fun navigate(controller: NavController?) {
            if (controller != null) {
                NavigationUtils.navigate(controller, SellerNavDirections.toCreateVendor())
            }
        }

        /** 注册后创建店铺：带上注册时填的手机号、密码和验证码 */
        fun navigateToCreateVendor(controller: NavController?, mobile: String, password: String, verifyCode: String) {
            if (controller != null) {
                NavigationUtils.navigate(controller, SellerNavDirections.toCreateVendor(mobile, password, verifyCode))
            }
        }
    }

    // Ignores clicks that arrive within [interval] ms of the last accepted one.
    private class RegionClickListener(
        private val interval: Long,
        private val target: View,
        private val fragment: CreateVendorFragment
    ) : View.OnClickListener {
        /**
         * Starts at 0, so the first click is always accepted. The comparison is strict, so a click
         * exactly 500 ms after the last one is dropped, and only accepted clicks update the time.
         */
        private var lastClickTime: Long = 0
        override fun onClick(v: View) {
            val currentTime = System.currentTimeMillis()
            if (currentTime - lastClickTime > interval) {
                lastClickTime = currentTime
                // Only starts loading; the area picker opens from the areaResult observer.
                fragment.viewModel.loadAreas()
            }
        }
    }

    // Ignores clicks that arrive within [interval] ms of the last accepted one.
    private class CategoryClickListener(
        private val interval: Long,
        private val target: View,
        private val fragment: CreateVendorFragment
    ) : View.OnClickListener {
        private var lastClickTime: Long = 0
        override fun onClick(v: View) {
            val currentTime = System.currentTimeMillis()
            if (currentTime - lastClickTime > interval) {
                lastClickTime = currentTime
                // Only starts loading; the category picker opens from the classResult observer.
                fragment.viewModel.loadCategories()
            }
        }
    }

    // Ignores clicks that arrive within [interval] ms of the last accepted one.
    private class CreateClickListener(
        private val interval: Long,
        private val target: View,
        private val fragment: CreateVendorFragment
    ) : View.OnClickListener {
        private var lastClickTime: Long = 0
        override fun onClick(v: View) {
            val currentTime = System.currentTimeMillis()
            if (currentTime - lastClickTime > interval) {
                lastClickTime = currentTime
                // Clears the stored agreement flag before tracking and submitting. The tracked
                // label is the create button's current text.
                UserSession.agreement = false
                EventTracker.trackEvent(target, fragment.binding.tvCreate.text)
                // The outcome arrives through loginResult, which initObserver observes.
                fragment.viewModel.submitRegistration()
            }
        }
    }

    /**
     * Fills the dialog layout with a single-choice list. It passes the chosen string to result and
     * then dismisses the dialog.
     */
    private class ClassPickerDialog(
        private val pre: Int,
        private val cls: List<String>,
        private val result: (String) -> Unit,
    ) :
        ViewConverter() {
        override fun convert(view: View, dialog: DialogFragment) {
            view.findViewById<MaxHeightRecyclerView>(R.id.rvSelect).run {
                // Converts 250 dp to pixels with the app's display metrics. At density 3.0 that is
                // 750 px, and above that height the list scrolls.
                maxHeight = (
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        250.0f,
                        AppContextHolder.appContext.resources.displayMetrics
                    ).toInt()
                )
                layoutManager = LinearLayoutManager(context)
                // The adapter gets pre and a mutable copy of cls. A click reads the chosen text
                // from the original cls by position.
                adapter = ChooseOptionAdapter(pre, cls.toMutableList()).apply {
                    setOnItemClickListener { _, _, i ->
                        result(cls[i])
                        dialog.dismiss()
                    }
                }
                // Scrolling is posted so it runs after the adapter is set and layout can take
                // place.
                post {
                    scrollToSelected(pre, this@run)
                }
            }
        }

        private fun scrollToSelected(it: Int, selectRV: MaxHeightRecyclerView) {
            // Position 0 is already at the top and -1 means no selection, so only positive indexes
            // scroll.
            if (it > 0) {
                selectRV.scrollToPosition(it)
            }
        }
    }
}
