/*
 * A form screen that adds a new promoter or edits an existing one. In onCreate, the navigation id
 * decides the mode, and in edit mode the passed entity's fields are copied into the view model.
 * init binds the form, the level picker and the submit button. initObserver closes the screen with
 * a refresh flag once the view model reports success. The finishing flag, set on back press, stops
 * a last lookup request from firing as the inviter field loses focus while the screen closes.
 */
package com.mibevo.mall.ui.promotion.promoter

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.navArgs
import app.base.ui.BaseStatusFragment
import app.config.AppContextHolder
import app.databinding.FormEditsBinding
import app.databinding.ToolbarEditFormBinding
import app.login.navigation.SellerNavDirections
import app.promoter.AddPromoterFragmentArgs
import app.promoter.AddPromoterViewModel
import app.share.DialogHelper
import app.util.NavigationUtils
import app.util.isValidPhone
import app.util.onClickDebounce
import app.util.showShortToast
import com.mibevo.mall.R
import com.mibevo.mall.repository.entity.PromoterDetailEntity
import ui.home.MineViewModel

/**
 * 添加、编辑推广员
 */
class AddPromoterFragment : BaseStatusFragment<ToolbarEditFormBinding, AddPromoterViewModel>() {

    override val viewModel by viewModels<AddPromoterViewModel>()
    override val layoutId = R.layout.app_fragment_add_promoter

    private val navArgs by navArgs<AddPromoterFragmentArgs>()

    /**
     * Becomes true only in the back-press callback and is never reset, so after that point
     * onMobileFocusChanged never calls sendCode.
     */
    private var finishing = false

    private fun observeSharedState() {
        // MineViewModel is taken from the host activity's store, so its loading state is shared
        // with other screens. When that state emits 0, the focused field loses focus, which for
        // the inviter field runs onMobileFocusChanged.
        hostActivity?.also { activity ->
            ViewModelProvider(activity, SavedStateViewModelFactory(AppContextHolder.getApplication(), activity))[MineViewModel::class.java]?.also { mineViewModel ->
                mineViewModel.loadingState?.observe(viewLifecycleOwner) {
                    if (it == 0) {
                        binding.root.findFocus()?.clearFocus()
                    }
                }
            }
        }
    }

    private fun onMobileFocusChanged(v: View, hasFocus: Boolean) {
        // A lookup needs all three conditions. An empty or malformed inviter number, or a screen
        // that is closing, sends nothing.
        if (!hasFocus && viewModel.inviterMobile.value.isNotEmpty() && viewModel.inviterMobile.value.isValidPhone() && !finishing) {
            viewModel.sendCode()
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        binding.setViewModel(viewModel)
        // An empty promoterId means add mode here and in the success toast.
        binding.toolbar.title = if (viewModel.promoterId.isEmpty()) "新增推广员" else "编辑推广员"

        // Leaving the inviter field looks the inviter up.
        (binding as FormEditsBinding).titleView.setOnFocusChangeListener { v, hasFocus ->
            onMobileFocusChanged(v, hasFocus)
        }

        binding.frameLayout.onClickDebounce {
            showLevelPicker()
        }

        binding.submitText.onClickDebounce {
            viewModel.submit()
        }
    }

    private fun showLevelPicker() {
        val levels = viewModel.levels
        // This gives -1 when levelId matches no loaded level, for example in add mode or before
        // loadLevels has returned.
        val defaultSelectedIndex = viewModel.levels.indexOfFirst {
            it.id == viewModel.levelId
        }
        DialogHelper.showSingleSelectDialog("推广员等级", levels, defaultSelectedIndex) { level, index ->
            viewModel.levelId = level.id
            viewModel.levelName.value = level.title
        }.show(childFragmentManager)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // orEmpty maps a missing id to the empty string, the add-mode marker.
        viewModel.promoterId = navArgs.id.orEmpty()
        if (viewModel.promoterId.isNotEmpty()) {
            // In edit mode with no entity, the fields keep their view model defaults.
            navArgs.e?.also {
                viewModel.mobile.value = it.mobile
                viewModel.nickName.value = it.nickName
                viewModel.inviterMobile.value = it.inviterMobile
                viewModel.levelId = it.level.level
                viewModel.levelName.value = it.level.levelName
            }
        }

        addBackPressedCallback {
            finishing = true
            navController?.popBackStack()
        }
    }

    override fun initObserver() {
        viewModel.resultLiveData.observe(this) {
            if (it.isSuccess) {
                showShortToast(if (viewModel.promoterId.isEmpty()) "添加成功" else "编辑成功")
                // The result is set before popping, so the previous screen can read
                // "tag_result_refresh" and reload.
                setNavigationResult("tag_result_refresh", true)
                navController?.popBackStack()
            }
        }
    }

    override fun onPageShow() {
        // post delays the observation until the view's next message-queue pass.
        binding.root.post {
            observeSharedState()
        }
    }

    override fun initLifecycle() {
        viewModel.loadLevels()
    }


    companion object {

        fun navigateTo(controller: NavController?, promoterId: String? = null, entity: PromoterDetailEntity? = null) {
            // With a null controller, nothing is navigated.
            controller ?: return
            NavigationUtils.navigate(controller, SellerNavDirections.actionAddPromoter(promoterId, entity))
        }
    }
}
