/*
 * Screen for adding or editing a frequently asked question and its answer. When a navigation
 * argument entity is present, onCreate copies its id, question and answer into the view model, and
 * the toolbar title is chosen from that id. A successful save, reported through the view model's
 * result, returns an entity under "TAG_USUAL_QUESTION" and leaves the screen. Once the page is
 * shown, the scroll area's bottom margin follows a value held by a view model scoped to the host
 * activity.
 */
package com.mibevo.mall.ui.message.setting

import android.os.Bundle
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.viewModels
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.navArgs
import app.base.ui.BaseStatusFragment
import app.config.AppContextHolder
import app.databinding.ToolbarScrollTextBinding
import app.settings.EditUsualQuestionViewModel
import app.settings.UsualQuestionEditArgs
import app.util.NavigationUtils
import app.util.showShortToast
import com.mibevo.mall.R
import com.mibevo.mall.repository.entity.UsualQuestionEntity
import ui.home.MineViewModel

/**
 * @des 编辑常见问题
 */
class EditUsualQuestionFragment : BaseStatusFragment<ToolbarScrollTextBinding, EditUsualQuestionViewModel>() {

    companion object {
        //打开编辑页，entity 为空时为新增
        fun navigate(navController: NavController?, entity: UsualQuestionEntity? = null) {
            // A null navController makes this call do nothing.
            navController?.let { NavigationUtils.navigate(it, EditMessageDirections.actionToEdit(entity)) }
        }
    }

    override fun getLayoutId(): Int = R.layout.app_fragment_edit_usual_question

    override val viewModel by viewModels<EditUsualQuestionViewModel>()

    private val navArgs by navArgs<UsualQuestionEditArgs>()

    override fun init(savedInstanceState: Bundle?) {
        binding.setViewModel(viewModel)

        // A null or empty id counts as a new entry, so the title reads "新增常见问题"; any other id
        // gives "编辑常见问题".
        binding.toolbar.title = if (viewModel.entityId.isNullOrEmpty()) "新增常见问题" else "编辑常见问题"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no entity passed, the view model's fields keep their own starting values.
        navArgs.entity?.let { data ->
            viewModel.entityId = data.id
            // postValue sets the value later on the main thread, not right away.
            viewModel.question.postValue(data.question)
            viewModel.answer.postValue(data.answer)
        }
    }

    override fun initObserver() {
        viewModel.result.observe(this) { result ->
            if (result.isSuccess && result.data != null) {
                showShortToast("保存成功")
                // Sends back the current field values and the question's switch; for a new entry the id is still null.
                setResult("TAG_USUAL_QUESTION",UsualQuestionEntity(viewModel.entityId,viewModel.question.value,viewModel.answer.value,navArgs.entity?.use ?: false))
                // The result is set before popping, so the previous screen can read it.
                navController?.popBackStack()
            }
        }
    }

    override fun onPageShow() {
        binding.root.post {
            //按宿主页面提供的数值调整滚动区域的底部边距
            hostActivity?.let {
                // Because it is scoped to the activity, this view model instance is shared with
                // other screens of the same activity.
                val parentViewModel = ViewModelProvider(it, SavedStateViewModelFactory(AppContextHolder.getApplication(), it)).get(MineViewModel::class.java)
                // The view lifecycle owner stops updates once this fragment's view is destroyed.
                parentViewModel.loadingState.observe(viewLifecycleOwner) { bottom ->
                    binding.scrollView.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                        bottomMargin = bottom
                    }
                }
            }
        }
    }

}
