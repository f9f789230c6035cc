/*
 * Builds the home screen from two view models and routes its controls to other screens.
 * HomeViewModel's homeData fills the module grid and guide list, and its amountStr sets the
 * balance text. MainViewModel is taken from the parent fragment and bound into the layout. Each
 * control sends a tracking event before it navigates. Permission checks turn the order and
 * statistics entries on or off and hide the scan icon, and they run on every resume and whenever
 * the permission bus event fires.
 */
package ui.home

import android.os.Bundle
import android.text.style.AbsoluteSizeSpan
import android.view.View
import androidx.core.view.isGone
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.ui.BaseHomeModuleFragment
import app.share.PermissionCache
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.mibevo.mall.R
import com.mibevo.mall.ui.common.WebFragment
import com.mibevo.mall.ui.common.WebReqFragment
import com.mibevo.mall.ui.goods.change.GoodsChangeFragment
import com.mibevo.mall.ui.help.HelpCenterFragment
import com.mibevo.mall.ui.main.MainViewModel
import com.mibevo.mall.ui.order.OrderManagerFragment
import com.mibevo.mall.ui.statistics.DataStatisticsFragment
import com.mibevo.mall.ui.vendor.ShareVendorFragment
import com.mibevo.mall.ui.verify.VerifyQrScanFragment
import app.config.AppContextHolder
import app.databinding.HomeFragmentBinding
import session.UserSession
import app.tracking.EventTracker
import app.util.LoadingViews
import app.util.SpanUtils

class HomeFragment : BaseHomeModuleFragment<HomeFragmentBinding, HomeViewModel>() {

    override val layoutId = R.layout.app_fragment_home
    /**
     * Nothing in this class sets this flag. Its value is what isLightStatusBar reports, and it
     * starts as false.
     */
    var refreshFlag: Boolean = false
    override val viewModel: HomeViewModel by viewModels()
    /**
     * The lazy block runs requireParentFragment only on first access, which throws if the fragment
     * has no parent yet. Scoping the view model to the parent shares one MainViewModel with any
     * other child that uses the same owner.
     */
    private val mainViewModel: MainViewModel by lazy {
        val fragment = requireParentFragment()
        ViewModelProvider(fragment, SavedStateViewModelFactory(AppContextHolder.application, fragment))
            .get(MainViewModel::class.java)
    }
    private val moduleAdapter = HomeModuleAdapter()
    private val guideAdapter = GuideAdapter()

    override fun initView() {
        // The fragment is the lifecycle owner here. The String payload is ignored, because any
        // post only triggers a re-read of the permission cache.
        LiveEventBus.get("BUS_UPDATE_USER_PERMISSION", String::class.java)
            .observe(this) { updatePermissionViews() }
    }

    override fun initObserver() {
        viewModel.homeData.observe(this, Observer { result ->
            binding?.scrollContent?.let {
                // The loading views are removed on every emission, success or failure. A failed
                // result therefore shows the previous list contents without the spinner.
                LoadingViews.removeLoadingViews(it)
            }
            if (result.isSuccess) {
                // A successful result with null data leaves both adapters unchanged.
                val data = result.data ?: return@Observer
                // toMutableList gives each adapter its own mutable list, separate from the list
                // held in the result.
                moduleAdapter.setList(data.appList.toMutableList())
                guideAdapter.setNewInstance(data.guideList.toMutableList())
            }
        })

        viewModel.amountStr.observe(this, Observer {
            // 货币符号设置为 16sp; the first value, before the server's amount, has no sign to size
            val currency = getString(R.string.base_text_currency)
            // A string that contains the currency text gets a size-16 span in dip units (the
            // second argument is true) over that text. A string without it, such as the first
            // value, is shown as it is.
            binding?.textBalance?.text = if (it.contains(currency)) SpanUtils.applySpanToCopy(it, AbsoluteSizeSpan(16, true), currency) else it
        })
    }

    override fun init(savedInstanceState: Bundle?) {
        // The layout is bound to both view models before the lists and listeners are set up. This
        // is done in init, after the binding exists.
        requireBinding().setUser(viewModel)
        requireBinding().setViewModel(mainViewModel)
        initModuleList()
        initGuideList()
        initClickListeners()
    }

    /**
     * Each listener goes through setOnSingleClickListener, so repeat taps within 500 ms neither
     * track nor navigate twice.
     */
    private fun initClickListeners() {
        requireBinding().imageSettings.setOnSingleClickListener {
            EventTracker.trackButtonClick(it, "扫一扫", "顶部")
            VerifyQrScanFragment.navigateToScan(navController)
        }

        requireBinding().imageMessage.setOnSingleClickListener {
            EventTracker.trackButtonClick(it, "分享店铺", "顶部")
            ShareVendorFragment.navigate(navController)
        }

        requireBinding().textNotice.setOnSingleClickListener {
            EventTracker.trackButtonClickSingle(it, requireBinding().textNotice.text)
            WebReqFragment.navigateToWebReq(navController, viewModel.announcement.value, viewModel.announcementUrl)
        }

        requireBinding().layoutService.setOnSingleClickListener {
            EventTracker.trackButtonClick(it, "待付款", "按钮")
            // Four entries share OrderManagerFragment: consignee 0 with status 0, 1 or 2, and
            // consignee 1 with status 0.
            OrderManagerFragment.navigate(navController, consignee = 0, orderStatusType = 0)
        }

        requireBinding().layoutFooter.setOnSingleClickListener {
            EventTracker.trackButtonClick(it, "待发货", "按钮")
            OrderManagerFragment.navigate(navController, consignee = 0, orderStatusType = 1)
        }

        requireBinding().layoutTop.setOnSingleClickListener {
            EventTracker.trackButtonClick(it, "已发货", "按钮")
            OrderManagerFragment.navigate(navController, consignee = 0, orderStatusType = 2)
        }

        requireBinding().layoutCoupons.setOnSingleClickListener {
            EventTracker.trackButtonClick(it, "退款/售后", "按钮")
            OrderManagerFragment.navigate(navController, consignee = 1, orderStatusType = 0)
        }

        requireBinding().layoutWallet.setOnSingleClickListener {
            EventTracker.trackButtonClick(it, "今日交易额", "按钮")
            // The wallet and orders entries both open the same statistics screen.
            DataStatisticsFragment.navigate(navController)
        }

        requireBinding().layoutOrders.setOnSingleClickListener {
            EventTracker.trackButtonClick(it, "今日下单量", "按钮")
            DataStatisticsFragment.navigate(navController)
        }

        requireBinding().layoutMenu.setOnSingleClickListener {
            EventTracker.trackButtonClick(it, "首页变更", "按钮")
            GoodsChangeFragment.navigate(navController)
        }

        requireBinding().textTitle.setOnSingleClickListener {
            EventTracker.trackButtonClick(it, "新手入门", "按钮")
            HelpCenterFragment.openHelpCenter(navController)
        }
    }

    private fun initGuideList() {
        requireBinding().recyclerMenu.let {
            it.layoutManager = LinearLayoutManager(it.context)
            it.adapter = guideAdapter
            guideAdapter.setOnItemClickListener(::onGuideItemClick)
        }
    }

    private fun initModuleList() {
        requireBinding().recyclerGoods.let {
            // Four columns, so ten modules lay out as rows of 4, 4 and 2.
            it.layoutManager = GridLayoutManager(it.context, 4)
            it.adapter = moduleAdapter
            // The listener is added once per init, and its callbacks fire as grid children attach
            // and detach.
            it.addOnChildAttachStateChangeListener(ModuleExposureListener())
            moduleAdapter.setOnItemClickListener(::onModuleItemClick)
        }
    }

    private fun onGuideItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The item is read from guideAdapter by position. The title, plus the content as
        // sub_button_name, go to tracking, and the title and url go to the web page.
        val item = guideAdapter.getItem(position)
        EventTracker.trackButtonClickWithProperties(view, item.title, "帮助中心", mapOf("sub_button_name" to item.content))
        WebFragment.openWebPage(navController, item.title, item.url)
    }

    private fun onModuleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = moduleAdapter.getItem(position)
        EventTracker.trackButtonClick(view, item.name, "应用")
        openModule(item)
    }

    /**
     * Uses safe calls on binding, so nothing happens once the view is destroyed. A disabled view
     * does not deliver its click, so its listener never runs. The scan icon is hidden rather than
     * disabled.
     */
    private fun updatePermissionViews() {
        // 订单状态入口
        val orderPer = PermissionCache.hasPermission("03040101")
        binding?.layoutService?.isEnabled = orderPer
        binding?.layoutFooter?.isEnabled = orderPer
        binding?.layoutTop?.isEnabled = orderPer
        binding?.layoutCoupons?.isEnabled = PermissionCache.hasPermission("03040201")
        binding?.imageSettings?.isGone = !PermissionCache.hasPermission("0305")
        // 今日交易额+今日下单量
        val wallPer = PermissionCache.hasPermission("0311")
        binding?.layoutWallet?.isEnabled = wallPer
        binding?.layoutOrders?.isEnabled = wallPer
    }

    override fun onResume() {
        super.onResume()
        if (UserSession.isLoggedIn()) {
            // Data reloads on every resume while logged in. Each successful result replaces both
            // lists.
            viewModel.loadData()
        }
        // 初始化状态栏样式
        setSystemBarAppearance(activity, true, true)
        updatePermissionViews()
    }

    override fun initLifecycle() {
        // The loading overlay shown here stays until homeData emits.
        LoadingViews.showLoading(requireBinding().scrollContent)
    }

    override fun isLightStatusBar(): Boolean {
        // The status bar style follows refreshFlag, so it stays at false unless that flag is
        // changed.
        return refreshFlag
    }
}

// 防重复点击，间隔内的再次点击被忽略
private inline fun <T : View> T.setOnSingleClickListener(interval: Long = 500L, crossinline action: (T) -> Unit) {
    // Each view gets its own listener object, so every view keeps a separate lastClickTime.
    setOnClickListener(object : View.OnClickListener {
        // Starting at 0 lets the first click always pass, since the current time is far larger
        // than the interval.
        var lastClickTime = 0L

        override fun onClick(v: View?) {
            val currentTimeMillis = System.currentTimeMillis()
            // The gap is measured from the last accepted click, and ignored clicks don't reset it.
            // For example, with a 500 ms interval, clicks at 1000, 1400 and 1600 ms: 1000 passes,
            // 1400 is dropped (a gap of 400), and 1600 passes (a gap of 600). A gap of exactly 500
            // is also dropped.
            if (currentTimeMillis - lastClickTime > interval) {
                lastClickTime = currentTimeMillis
                // The action receives the receiver view typed as T, not the nullable v passed to
                // onClick.
                action(this@setOnSingleClickListener)
            }
        }
    })
}
