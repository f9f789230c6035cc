package com.mibevo.mall.ui.vendor.verification

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.InputFilter
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.navArgs
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.mibevo.mall.App
import com.mibevo.mall.R
import com.mibevo.mall.utils.GTVerifier
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import h4.BankCardArgsBuilder
import ui.home.MineViewModel as ActivityShareViewModel
import i4.BaseVmFragment
import k4.PersonVerifyBinding
import verify.PersonVerifyArgs
import verify.PersonVerifyViewModel
import app.common.state.StringLiveData
import app.util.destructureDateTime
import app.util.isValidPhone
import r7.RecyclerViewHelper as LoadStateHelper
import app.util.NavigationUtils as NavigationHelper
import app.util.RegexInputFilter
import r7.ToastUtils
import app.util.ImageUtils.handleCropResult as parseCropResult
import app.util.ImageUtils.startCrop
import app.bootstrap.AppContext
import app.share.DialogHelper
import app.share.SingleSelectEntity
import dialog.showPhotoSelector
import w6.DialogUtils
import imageviewer.kdImageViewer
import inputfilter.CustomInputFilter
import java.util.Calendar

/**
 * 身份认证界面
 */
class PersonVerifyFragment : BaseVmFragment<PersonVerifyBinding, PersonVerifyViewModel>() {

    /**
     * Scoped to this fragment, so the picked slot number and the uploaded image URLs live only as
     * long as this screen.
     */
    override val viewModel: PersonVerifyViewModel by viewModels()

    override val layoutId: Int = R.layout.fragment_person_verify

    /**
     * Read once in onCreate to seed the two flags on the view model.
     */
    private val args by navArgs<PersonVerifyArgs>()

    /**
     * 图片预览
     */
    private val imageViewer by lazy {
        // Built lazily, so the viewer is only created the first time a slot that already holds an
        // image is tapped.
        kdImageViewer {
            setContext(App.context)
        }
    }

    /**
     * 验证码
     */
    private val verifier by lazy { GTVerifier(this, this@PersonVerifyFragment.hostActivity!!, 6) }

    /**
     * Phone edits drive the send-code button, a successful submit leaves the screen, and the load
     * result switches between content and a retry view.
     */
    override fun observeLiveData() {
        // 验证码
        viewModel.phone.observe(this) {
            // Re-evaluated on every phone change, so the send button is enabled only while the
            // current number passes isValidPhone.
            verifier.sendEnabled.value = it.isValidPhone()
        }
        // 监听验证结果
        viewModel.submitResult.observe(this) {
            if (it.isSuccess()) {
                // Pops back to the bank card list if it is on the back stack; popBackStack returns
                // false otherwise, and a null controller also fails the "!= true" check, so the
                // pay list is tried next.
                if (navController()?.popBackStack(R.id.bankCardListFragment, false) != true) {
                    navController()?.popBackStack(R.id.payListFragment, false)
                }

                // The result screen is pushed on top of whichever destination the pop reached.
                VendorVerifyResultFragment.navigate(navController())
            }
        }

        // Loading is cleared only on success; on failure the scroll view shows a retry action that
        // goes through resetScrollAndReload.
        viewModel.loadResult.observe(this) {
            if (it.isSuccess()) {
                viewModel.loading.postValue(false)
                LoadStateHelper.showContent(binding.scrollView)
            } else {
                DialogUtils.showRetry(binding.scrollView, ContextCompat.getColor(AppContext.getApplication(), R.color.bgColor)) {
                    resetScrollAndReload()
                }
            }
        }
    }

    override fun observeViewCreated() {
        // Deferred through the root view's queue; the activity-scoped shared view model's bottom
        // height then becomes the bottom margin of flBottom each time it changes.
        binding.root.post {
            hostActivity?.let { activity ->
                ViewModelProvider(activity, SavedStateViewModelFactory(AppContext.getApplication(), activity))
                    .get(ActivityShareViewModel::class.java).getBottomHeight().observe(viewLifecycleOwner) {
                        val lp = binding.flBottom.layoutParams as ViewGroup.MarginLayoutParams
                        lp.bottomMargin = it
                        // Assigning the params back is what makes the view request a new layout;
                        // changing the margin field alone does not.
                        binding.flBottom.layoutParams = lp
                    }
            }
        }

        // The filter array is replaced on every type change, so switching away from type "1" drops
        // the 18-character limit and the digit/x rule and keeps only CustomInputFilter.
        viewModel.certificateType.observe(viewLifecycleOwner) {
            if (it == "1") {
                val sensitiveFilter = CustomInputFilter.instance
                // 长度过滤器
                val maxLengthFilter1 = InputFilter.LengthFilter(18)
                // 只允许数字和x、X
                val letterFilter = RegexInputFilter("[0-9xX]".toRegex())
                binding.etIdCard.filters = arrayOf(sensitiveFilter, maxLengthFilter1, letterFilter)
            } else {
                binding.etIdCard.filters = arrayOf(CustomInputFilter.instance)
            }
        }
    }

    /**
     * Shows the loading state first; the loadResult observer later swaps it for content or the
     * retry view.
     */
    override fun resetScrollAndReload() {
        // 显示加载状态并重新请求数据
        LoadStateHelper.showLoading(binding.scrollView, ContextCompat.getColor(AppContext.getApplication(), R.color.bgColor))
        viewModel.loadData()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Seeds the flags from the navigation args before any view exists, so bindings read the
        // passed values.
        super.onCreate(savedInstanceState)

        // 填入默认数据
        viewModel.setPrimaryFlag(args.primaryFlag)
        viewModel.secondaryFlag.value = args.secondaryFlag

        // Registering forces the lazy verifier to be created here, which needs hostActivity to be
        // non-null by onCreate.
        registerLifecycleObserver(verifier)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The layout binding reads the view model and the verifier directly.
        binding.setViewModel(viewModel)
        binding.setVerifier(verifier)

        bindClickListeners()

        // 拦截返回
        this.fixMiuiHistoryBack {
            // An open image viewer consumes back first; only when it reports nothing handled does
            // the screen pop.
            if (imageViewer.handleBackPressed()) return@fixMiuiHistoryBack

            navController()?.popBackStack()
        }
    }

    fun bindClickListeners() {
        // Every click here goes through the throttled listener defined below, so a double tap
        // within 500 ms submits once.
        binding.tvSubmit.setOnThrottleClickListener {
            viewModel.submit()
        }

        binding.btnSelectCertificate.setOnThrottleClickListener {
            // With one type or none, tapping does nothing; defaultSelect is -1 when the current
            // code is not in the list.
            if (viewModel.certificateTypes.size > 1) {
                val items = viewModel.certificateTypes
                val defaultSelect = viewModel.certificateTypes.indexOfFirst {
                    it.code == viewModel.certificateType.value
                }
                // The entities are mapped in list order, so the dialog index points straight back
                // into items.
                DialogHelper.showSingleSelectDialog("选择证件类型", items.map { SingleSelectEntity(it.code, it.name) }, defaultSelect) { _, index ->
                    viewModel.selectCertificateType(items[index])
                }.show(childFragmentManager)
            }
        }

        // Each of the five image slots works the same way: an empty URL records the slot number (1
        // to 5) in pickingImageType and opens the selector, otherwise the stored image is
        // previewed. onActivityResult reads that number back to choose the LiveData to upload
        // into.
        binding.ivPortrait.setOnThrottleClickListener {
            if (viewModel.portraitUrl.value.isEmpty()) {
                viewModel.pickingImageType = 1
                showPhotoSelector(this@PersonVerifyFragment, pickLimit = 1, onSelector = ::onPhotoPicked, onCapture = ::onPhotoPicked)
            } else {
                // The viewer is pointed at this slot's view before showing the single URL at index
                // 0.
                imageViewer.setSourceViewProvider { _ -> binding.ivPortrait }
                imageViewer.show(binding.root as ViewGroup, listOf(viewModel.portraitUrl.value), 0)
            }
        }

        binding.ivEmblem.setOnThrottleClickListener {
            if (viewModel.emblemUrl.value.isEmpty()) {
                viewModel.pickingImageType = 2
                showPhotoSelector(this@PersonVerifyFragment, pickLimit = 1, onSelector = ::onPhotoPicked, onCapture = ::onPhotoPicked)
            } else {
                imageViewer.setSourceViewProvider { _ -> binding.ivEmblem }
                imageViewer.show(binding.root as ViewGroup, listOf(viewModel.emblemUrl.value), 0)
            }
        }

        binding.ivIdCardByHand.setOnThrottleClickListener {
            if (viewModel.idCardByHandUrl.value.isEmpty()) {
                viewModel.pickingImageType = 3
                showPhotoSelector(this@PersonVerifyFragment, pickLimit = 1, onSelector = ::onPhotoPicked, onCapture = ::onPhotoPicked)
            } else {
                imageViewer.setSourceViewProvider { _ -> binding.ivIdCardByHand }
                imageViewer.show(binding.root as ViewGroup, listOf(viewModel.idCardByHandUrl.value), 0)
            }
        }

        binding.ivPassport.setOnThrottleClickListener {
            if (viewModel.passportUrl.value.isEmpty()) {
                viewModel.pickingImageType = 4
                showPhotoSelector(this@PersonVerifyFragment, pickLimit = 1, onSelector = ::onPhotoPicked, onCapture = ::onPhotoPicked)
            } else {
                imageViewer.setSourceViewProvider { _ -> binding.ivPassport }
                imageViewer.show(binding.root as ViewGroup, listOf(viewModel.passportUrl.value), 0)
            }
        }

        binding.ivPassportByHand.setOnThrottleClickListener {
            if (viewModel.passportByHandUrl.value.isEmpty()) {
                viewModel.pickingImageType = 5
                showPhotoSelector(this@PersonVerifyFragment, pickLimit = 1, onSelector = ::onPhotoPicked, onCapture = ::onPhotoPicked)
            } else {
                imageViewer.setSourceViewProvider { _ -> binding.ivPassportByHand }
                imageViewer.show(binding.root as ViewGroup, listOf(viewModel.passportByHandUrl.value), 0)
            }
        }

        binding.tvValidDate.setOnThrottleClickListener {
            showDatePicker()
        }

        binding.tvSendVerifyCode.setOnThrottleClickListener {
            // The code is requested for the phone currently held by the view model.
            verifier.setContactInfo(viewModel.phone.value)
        }
    }

    /**
     * 相册选图回调，取第一张跳转裁切
     */
    private fun onPhotoPicked(photos: List<Photo>) {
        // Only the first photo is cropped; an empty list does nothing.
        photos.firstOrNull()?.let { cropPhoto(it.uri) }
    }

    /**
     * 选择图片回调，跳转裁切
     */
    private fun onPhotoPicked(photo: Photo) {
        cropPhoto(photo.uri)
    }

    fun showDatePicker() {
        // The current date from Calendar and a fixed 2120-1-1 are handed to the dialog with the
        // existing validDate; the picked value goes to updateValidDate.
        Calendar.getInstance().destructureDateTime { year, month, day, _, _, _ ->
            DialogHelper.createDatePickerDialog(viewModel.validDate, year, month, day, 2120, 1, 1) {
                viewModel.updateValidDate(it)
            }.show(childFragmentManager)
        }
    }

    fun cropPhoto(uri: Uri) {
        hostActivity?.let {
            // Crops at a 13:8 aspect ratio; nothing happens when hostActivity is null, and the
            // cropped file comes back through onActivityResult.
            startCrop(uri, aspectRatioXY = floatArrayOf(13f, 8f))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Null for results that are not a crop result, so other activity results are ignored.
        val cropPath = parseCropResult(requestCode, resultCode, data)
        cropPath?.let { uri ->
            lifecycleScope.launch {
                try {
                    // A slot number outside 1 to 5 uploads nothing. uploadImage starts its own
                    // coroutine, so this catch only sees errors thrown before that launch.
                    when(viewModel.pickingImageType) {
                        1 -> uploadImage(uri.toString(), viewModel.portraitUrl)
                        2 -> uploadImage(uri.toString(), viewModel.emblemUrl)
                        3 -> uploadImage(uri.toString(), viewModel.idCardByHandUrl)
                        4 -> uploadImage(uri.toString(), viewModel.passportUrl)
                        5 -> uploadImage(uri.toString(), viewModel.passportByHandUrl)
                    }
                } catch (e: Exception) {
                    ToastUtils.show("上传失败，请重试")
                }
            }
        }
    }

    /**
     * The local path is shown at once, then replaced by the path the server returns. On failure
     * the previous value is restored; for example, an empty slot goes from "" to the local path
     * and back to "", so tapping it opens the selector again.
     */
    fun uploadImage(path: String, liveData: StringLiveData) {
        val previous = liveData.value
        liveData.postValue(path)

        lifecycleScope.launch {
            try {
                val resultPath = viewModel.uploadImage(path)
                liveData.postValue(resultPath)
            } catch (e: Exception) {
                // Cancellation from the lifecycle scope is rethrown so that leaving the screen
                // neither restores the old value nor shows the failure toast.
                if (e is CancellationException) throw e
                liveData.postValue(previous)
                ToastUtils.show("上传失败，请重试")
            }
        }
    }

    companion object {
        /**
         * A null controller makes this a no-op; both flags travel as navigation args and come back
         * through args in onCreate.
         */
        fun start(navController: NavController?, primaryFlag: Boolean, secondaryFlag: Boolean) {
            navController?.let {
                NavigationHelper.navigate(it, BankCardArgsBuilder.actionPersonVerify(primaryFlag, secondaryFlag))
            }
        }
    }
}

/**
 * 防重复点击，间隔时间内的再次点击不响应
 */
private fun View.setOnThrottleClickListener(interval: Long = 500L, action: () -> Unit) {
    // Each listener keeps its own lastClickTime starting at 0, so the first click always runs.
    // Clicks at t, t+300 and t+600 run the first and third; the comparison is strict, so a click
    // exactly 500 ms later is ignored.
    setOnClickListener(object : View.OnClickListener {
        private var lastClickTime = 0L

        override fun onClick(v: View?) {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - lastClickTime > interval) {
                lastClickTime = currentTimeMillis
                action()
            }
        }
    })
}
