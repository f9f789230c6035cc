/*
 * Drives the enterprise verification form: it copies navigation arguments into
 * EnterpriseVerifyViewModel, loads existing info, and wires form fields, an area picker, two date
 * pickers, phone-code sending through GTVerifier, and submission. Each of the four image slots
 * either opens a photo selector or previews the stored URL. A picked photo goes through cropImage
 * to an external crop screen, returns in onActivityResult, and is uploaded by uploadImage into the
 * LiveData for that slot. The slot is chosen by viewModel.imageType, which the click handler must
 * set before cropping because both the crop ratio and the upload target read it. A successful
 * submit unwinds the verification back stack and opens the result page.
 */
package com.mibevo.mall.ui.vendor.verification

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.viewModels
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.navArgs
import area.AreaData
import app.common.state.UiModel
import i4.BaseVmFragment
import com.mibevo.mall.App
import com.mibevo.mall.R
import com.mibevo.mall.utils.GTVerifier
import app.bootstrap.AppContext
import k4.FragmentEnterpriseVerifyBinding
import app.share.DialogHelper
import w6.DialogUtils
import dialog.showPhotoSelector
import imageviewer.ImageViewer
import imageviewer.kdImageViewer
import java.util.Calendar
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import app.common.state.StringLiveData
import h4.BankCardArgsBuilder
import ui.home.MineViewModel as ActivityShareViewModel
import app.util.NavigationUtils as NavigationHelper
import r7.RecyclerViewHelper
import app.util.RegexInputFilter
import app.util.destructureDateTime
import app.util.isValidPhone
import r7.ToastUtils
import app.util.ImageUtils.handleCropResult as getCropResult
import app.util.ImageUtils.startCrop
import vendorverify.EnterpriseVerifyFragmentArgs
import vendorverify.EnterpriseVerifyViewModel

class EnterpriseVerifyFragment : BaseVmFragment<FragmentEnterpriseVerifyBinding, EnterpriseVerifyViewModel>() {
    private val args: EnterpriseVerifyFragmentArgs by navArgs()

    /**
     * Built on first access, which happens at the latest in onCreate through
     * registerLifecycleObserver; nActivity!! throws a NullPointerException if nActivity is null at
     * that moment.
     */
    private val gtVerifier: GTVerifier by lazy {
        GTVerifier(
            this,
            nActivity!!,
            6
        )
    }

    /**
     * Created lazily with the application context and shared by all four image previews; only the
     * source view provider changes between them.
     */
    private val imageViewer: ImageViewer by lazy {
        kdImageViewer {
            setContext(App.context)
        }
    }

    override val viewModel: EnterpriseVerifyViewModel by viewModels()
    override val layoutId: Int = R.layout.fragment_enterprise_verify

    override fun observeFields() {
        // The verifier's send button follows phone validity, so an invalid or empty number keeps
        // code sending disabled.
        viewModel.phone().observe(this) {
            gtVerifier.sendEnabled.value = it.isValidPhone()
        }
        viewModel.submitResult().observe(this) {
            if (it.isSuccess()) {
                // popBackStack with inclusive=false returns false when sendCodeDialogFragment is
                // not on the stack; only then does it fall back to mobileVerifyFragment, before
                // the result page is pushed on top.
                if (navController?.popBackStack(R.id.sendCodeDialogFragment, false) != true) {
                    navController?.popBackStack(R.id.mobileVerifyFragment, false)
                }
                VendorVerifyResultFragment.navigate(navController)
            }
        }
    }

    override fun observeStates() {
        // Deferred with post until the root view is attached; the activity-scoped ViewModel shares
        // the bottom inset, which is applied as the bottom margin of flBottom.
        binding.root.post {
            nActivity?.let { activity ->
                ViewModelProvider(activity, SavedStateViewModelFactory(AppContext.getApplication(), activity))
                    .get(ActivityShareViewModel::class.java)
                    ?.getBottomHeight()
                    ?.observe(this) {
                        binding.flBottom.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                            bottomMargin = it
                        }
                    }
            }
        }
        viewModel.areaResult().observe(this) {
            // isFinished returns true for every UiModel, so in practice this check only tests
            // isSuccess.
            if (it.isFinished() && it.isSuccess()) {
                // Resolves the stored province, city and district ids to names for preselection;
                // an id that is not found yields null down the chain and an empty name.
                val province = AreaData.areas().find { province ->
                    province.id == viewModel.provinceId()
                }
                val city = province?.children?.find { city ->
                    city.id == viewModel.cityId()
                }
                val district = city?.children?.find { district ->
                    district.id == viewModel.districtId()
                }
                DialogHelper.createAreaPickerDialog(
                    province?.name ?: "",
                    city?.name ?: "",
                    district?.name ?: "", AreaData.areas()
                ) { list ->
                    viewModel.areaName().postValue(list.joinToString("") { area -> area?.name ?: "" })
                    // Picker levels map by index 0, 1, 2; a shorter list clears the missing
                    // levels, e.g. a two-item selection sets districtId to "". The display name is
                    // the names joined with no separator.
                    viewModel.setProvinceId(list.getOrNull(0)?.id ?: "")
                    viewModel.setCityId(list.getOrNull(1)?.id ?: "")
                    viewModel.setDistrictId(list.getOrNull(2)?.id ?: "")
                }.show(childFragmentManager)
            }
        }
        // A successful info load reveals the form and the submit button; a failure shows a retry
        // view whose action runs resetSubmitState again.
        viewModel.infoResult().observe(this) {
            if (it.isFinished()) {
                if (it.isSuccess()) {
                    RecyclerViewHelper.showContent(binding.scrollView)
                    binding.tvSubmit.visibility = View.VISIBLE
                } else {
                    DialogUtils.showRetry(binding.scrollView, ContextCompat.getColor(AppContext.getApplication(), R.color.bgColor)) {
                        resetSubmitState()
                    }
                }
            }
        }
    }

    override fun resetSubmitState() {
        // Loads only when the ViewModel reports it is needed; submit stays hidden until infoResult
        // succeeds.
        if (viewModel.needLoadInfo()) {
            binding.tvSubmit.visibility = View.GONE
            RecyclerViewHelper.showLoading(
                binding.scrollView,
                ContextCompat.getColor(AppContext.getApplication(), R.color.bgColor)
            )
            viewModel.loadInfo()
        }
    }

    override fun setupPage(savedInstanceState: Bundle?) {
        // Exposes the ViewModel and verifier to the layout's data binding expressions.
        binding.setVm(viewModel)
        binding.setVerifier(gtVerifier)

        bindListeners()

        // The back action first lets an open image preview close itself, and only otherwise pops
        // the fragment.
        fixMiuiHistoryBack {
            if (imageViewer.handleBackPressed()) return@fixMiuiHistoryBack
            navController?.popBackStack()
        }
    }

    private fun bindListeners() {
        // Each typed character is checked against a pattern that matches one ASCII letter or
        // digit.
        binding.etCreditCode.filters = arrayOf(RegexInputFilter(Regex("[0-9a-zA-Z]")))
        // The credit code is validated only when the field loses focus, not on each keystroke.
        binding.etCreditCode.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                viewModel.validateCreditCode()
            }
        }
        binding.etIdCardNo.filters = arrayOf(RegexInputFilter(Regex("[0-9a-zA-Z]")))
        binding.tvSubmit.onClick {
            viewModel.submit()
        }
        binding.btnSelectBusinessAddress.onClick {
            viewModel.requestAreas()
        }
        binding.ivBusinessLicense.onClick {
            // The slot's URL is empty when no image is set: then it picks and crops a photo,
            // otherwise it previews the current URL. imageType 4 marks the business license.
            if (viewModel.businessLicenseUrl().value.isEmpty()) {
                viewModel.setImageType(4)
                // The onSelector callback gets a list and only its first item is cropped; the
                // trailing lambda gets a single photo. Both paths end in cropImage.
                showPhotoSelector(this, pickLimit = 1, onSelector = { photos ->
                    photos.firstOrNull()?.also { item ->
                        cropImage(item.uri)
                    }
                }) { photo ->
                    cropImage(photo.uri)
                }
            } else {
                imageViewer.setSourceViewProvider { _ -> binding.ivBusinessLicense }
                imageViewer.show(
                    binding.root as ViewGroup,
                    listOf(viewModel.businessLicenseUrl().value),
                    0
                )
            }
        }
        binding.ivPortrait.onClick {
            if (viewModel.portraitUrl().value.isEmpty()) {
                // imageType 1 routes the upload to portraitUrl.
                viewModel.setImageType(1)
                showPhotoSelector(this, pickLimit = 1, onSelector = { photos ->
                    photos.firstOrNull()?.also { item ->
                        cropImage(item.uri)
                    }
                }) { photo ->
                    cropImage(photo.uri)
                }
            } else {
                imageViewer.setSourceViewProvider { _ -> binding.ivPortrait }
                imageViewer.show(
                    binding.root as ViewGroup,
                    listOf(viewModel.portraitUrl().value),
                    0
                )
            }
        }
        binding.ivEmblem.onClick {
            if (viewModel.emblemUrl().value.isEmpty()) {
                // imageType 2 routes the upload to emblemUrl.
                viewModel.setImageType(2)
                showPhotoSelector(this, pickLimit = 1, onSelector = { photos ->
                    photos.firstOrNull()?.also { item ->
                        cropImage(item.uri)
                    }
                }) { photo ->
                    cropImage(photo.uri)
                }
            } else {
                imageViewer.setSourceViewProvider { _ -> binding.ivEmblem }
                imageViewer.show(
                    binding.root as ViewGroup,
                    listOf(viewModel.emblemUrl().value),
                    0
                )
            }
        }
        binding.ivIdCardByHand.onClick {
            // The type is set before the branch, so it also changes when the existing image is
            // only previewed.
            viewModel.setImageType(3)
            if (viewModel.idCardByHandUrl().value.isEmpty()) {
                showPhotoSelector(this, pickLimit = 1, onSelector = { photos ->
                    photos.firstOrNull()?.also { item ->
                        cropImage(item.uri)
                    }
                }) { photo ->
                    cropImage(photo.uri)
                }
            } else {
                imageViewer.setSourceViewProvider { _ -> binding.ivIdCardByHand }
                imageViewer.show(
                    binding.root as ViewGroup,
                    listOf(viewModel.idCardByHandUrl().value),
                    0
                )
            }
        }
        binding.tvBusinessValidDate.onClick {
            // Starts from the current date taken from Calendar, with the fixed values 2120, 1, 1
            // passed after it; the chosen time is written back to the ViewModel.
            val calendar = Calendar.getInstance()
            calendar.destructureDateTime { y, m, d, _, _, _ ->
                DialogHelper.createDatePickerDialog(
                    viewModel.businessValidDate(),
                    y,
                    m,
                    d,
                    2120,
                    1,
                    1
                ) { time ->
                    viewModel.setBusinessValidDate(time)
                }.show(childFragmentManager)
            }
        }
        binding.tvLegalPersonIdCardValidDateUntil.onClick {
            // Same picker setup as the business date, bound to the legal person ID card validity
            // date.
            val calendar = Calendar.getInstance()
            calendar.destructureDateTime { y, m, d, _, _, _ ->
                DialogHelper.createDatePickerDialog(
                    viewModel.legalPersonIdCardValidDate(),
                    y,
                    m,
                    d,
                    2120,
                    1,
                    1
                ) { time ->
                    viewModel.setLegalPersonIdCardValidDate(time)
                }.show(childFragmentManager)
            }
        }
        binding.tvSendVerifyCode.onClick {
            // Hands the current phone value to the verifier, which does the sending.
            gtVerifier.setContactInfo(viewModel.phone().value)
        }
    }

    /**
     * 营业执照按 14:19 裁剪，其余图片按 13:8 裁剪
     */
    private fun cropImage(uri: Uri) {
        // Skipped when the fragment has no activity; the ratio depends on imageType, which the
        // click handler set just before.
        if (nActivity != null) {
            startCrop(
                uri,
                aspectRatioXY = if (viewModel.imageType() == 4) floatArrayOf(14.0f, 19.0f) else floatArrayOf(13.0f, 8.0f)
            )
        }
    }

    private fun uploadImage(path: String, target: StringLiveData) {
        // The old value is kept so a failed upload can restore it.
        val previous = target.value
        // Shows the local path at once; on success it is replaced by the URL that upload returns.
        // Example: "" becomes the path, then the URL, or goes back to "" on failure.
        target.postValue(path)

        lifecycleScope.launch {
            try {
                target.postValue(viewModel.upload(path))
            } catch (e: Exception) {
                // Cancellation is rethrown so that leaving the lifecycle stops the coroutine
                // instead of showing a failure toast.
                if (e is CancellationException) throw e
                target.postValue(previous)
                ToastUtils.show("上传失败，请重试")
            }
        }
    }

    /**
     * 裁剪结果回调，按当前选择的图片类型上传
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A null crop result, such as an unrelated request code, is ignored.
        getCropResult(requestCode, resultCode, data)?.also { result ->
            lifecycleScope.launch {
                try {
                    // uploadImage handles upload errors in its own coroutine and returns at once;
                    // types outside 1 to 4 upload nothing.
                    when (viewModel.imageType()) {
                        1 -> uploadImage(result.toString(), viewModel.portraitUrl())
                        2 -> uploadImage(result.toString(), viewModel.emblemUrl())
                        3 -> uploadImage(result.toString(), viewModel.idCardByHandUrl())
                        4 -> uploadImage(result.toString(), viewModel.businessLicenseUrl())
                        else -> {
                        }
                    }
                } catch (e: Exception) {
                    ToastUtils.show("上传失败，请重试")
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments go into the ViewModel before any view is set up, so bindings and loading see
        // them from the start.
        viewModel.setSelf(args.isSelf())
        viewModel.agent().value = args.isAgent()
        viewModel.setType(args.type())

        // Ties the verifier to the fragment lifecycle; this is also its first lazy access.
        registerLifecycleObserver(gtVerifier)
    }

    companion object {
        fun navigateTo(
            navController: NavController?,
            type: String,
            isSelf: Boolean,
            isAgent: Boolean
        ) {
            // A null controller makes the navigation a no-op.
            navController?.let {
                NavigationHelper.navigate(
                    it,
                    BankCardArgsBuilder.AppRoutes.toEnterpriseVerify(isSelf, isAgent, type)
                )
            }
        }
    }
}

/**
 * 500ms 内的重复点击只响应一次
 */
private inline fun View.onClick(crossinline action: () -> Unit) {
    // Each view gets its own listener and timestamp. Example: clicks at 1000 and 1400 ms run only
    // the first, because the gap of 400 is not above 500; a click at 1600 runs, because the gap
    // from 1000 is 600.
    setOnClickListener(object : View.OnClickListener {
        private var lastClickTime = 0L

        override fun onClick(v: View) {
            val now = System.currentTimeMillis()
            if (now - lastClickTime > 500L) {
                lastClickTime = now
                action()
            }
        }
    })
}

/** Every result posted to these LiveData is a finished request (UiStatus has no loading state). */
private fun UiModel<*>.isFinished(): Boolean = true
