/*
 * Shows a settings screen with a welcome-text header and a list of frequently asked questions,
 * each row with a use checkbox and an edit button. initLifecycle asks the view model to load both
 * the hint and the questions. The questions LiveData then fills the adapter, or shows an empty or
 * error view. Edits made on other screens come back through saved-state keys: a new welcome text
 * is posted to the hint event, and an edited question either replaces its row or triggers a full
 * reload.
 */
package com.mibevo.mall.ui.message.setting

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import app.base.ui.BaseStatusFragment
import com.mibevo.mall.R
import com.mibevo.mall.repository.entity.UsualQuestionEntity
import app.databinding.FragmentUsualQuestionSettingBinding
import app.databinding.ItemCountBaseBinding
import kotlinx.coroutines.launch
import ui.home.HomeNavDirections
import app.settings.UsualQuestionAdapter
import app.settings.UsualQuestionViewModel
import com.mibevo.mall.ui.message.setting.EditWelcomeFragment.Companion.navigateToEdit
import ui.adapter.base.showEmptyView
import ui.adapter.base.showErrorView
import app.tracking.EventTracker
import app.util.navigateSafe

/**
 * @描述: 常见问题设置
 */
class UsualQuestionSettingFragment : BaseStatusFragment<FragmentUsualQuestionSettingBinding, UsualQuestionViewModel>() {

    override val viewModel: UsualQuestionViewModel by viewModels()

    override val layoutId = R.layout.app_fragment_usual_question_setting

    private val adapter = UsualQuestionAdapter()

    override fun initObserver() {
        observeSavedState<String>("TAG_WELCOME") {
            viewModel.getHintEvent().postValue(it)
        }
        observeSavedState<UsualQuestionEntity>("TAG_USUAL_QUESTION") {
            // An entity without an id is treated as new, so the whole list is reloaded instead of
            // patched.
            if (it.id.isNullOrEmpty()) {
                viewModel.loadUsualQuestions()
            } else {
                // Finds the first row with a matching id; for rows with ids a, b, c and a returned
                // b, index becomes 1.
                var index = -1
                adapter.data.forEachIndexed { i, item ->
                    if (index == -1 && it.id == item.id) {
                        index = i
                    }
                }
                // Replacing the element at the same index keeps the order and lets only that one
                // row be redrawn.
                adapter.data.apply {
                    removeAt(index)
                    add(index, it)
                }
                // the header view occupies adapter position 0
                adapter.notifyItemChanged(index + 1)
            }
        }

        viewModel.getUsualQuestionsLiveData().observe(this) {
            if (it.isSuccess) {
                val list = it.data
                if (list.isNullOrEmpty()) {
                    // Keeps the header, with its edit and add controls, visible together with the
                    // empty or error view.
                    adapter.headerWithEmptyEnable = true
                    adapter.showEmptyView(iconRes = R.drawable.icon_data_empty, text = "暂无数据")
                } else {
                    adapter.setNewInstance(list.toMutableList())
                }
            } else {
                adapter.headerWithEmptyEnable = true
                adapter.showErrorView { viewModel.loadUsualQuestions() }
            }
            updateAddState()
        }
    }

    override fun initLifecycle() {
        viewModel.loadHint()
        viewModel.loadUsualQuestions()
    }

    private fun initAdapter() {
        binding.rv.adapter = adapter
        // Each listener keeps its own timestamp and ignores clicks that come within 500 ms of the
        // last accepted one. The current hint, or an empty string, is passed to the editor.
        headerBinding.progressBar.setOnClickListener(object :View.OnClickListener{
            var lastClickTime=0L
            override fun onClick(v: View) {
                val now=System.currentTimeMillis()
                if (now-lastClickTime>500){
                    lastClickTime=now
                    navController.navigateToEdit(viewModel.getHintEvent().value.orEmpty())
                    EventTracker.trackButtonClick(headerBinding.progressBar, "编辑","欢迎语")
                }
            }

        })
        headerBinding.toggleText.setOnClickListener(object :View.OnClickListener{
            var lastClickTime=0L
            override fun onClick(v: View) {
                val now=System.currentTimeMillis()
                if (now-lastClickTime>500){
                    lastClickTime=now
                    // Opens the question editor without a question, which is the path for creating
                    // one.
                    EditUsualQuestionFragment.navigate(navController)
                    EventTracker.trackButtonClick(headerBinding.toggleText, headerBinding.toggleText.text,"常见问题")
                }
            }

        })
        adapter.setOnItemChildClickListener { _, view, position ->
            val info = adapter.getItem(position)
            when (view.id) {
                R.id.iv_edit ->{
                    EditUsualQuestionFragment.navigate(navController, info)
                    EventTracker.trackButtonClick(view, "编辑","常见问题")
                }
                R.id.cb_usual_question_use -> {
                    view as AppCompatCheckBox
                    // isChecked is read after the box has already toggled. On success the entity's
                    // use flag follows the box. On failure the box is flipped back so it shows the
                    // old state again.
                    lifecycleScope.launch {
                        val isChecked = view.isChecked
                        if (viewModel.updateUsualQuestion(info.id ?: "", isChecked)) {
                            info.use = view.isChecked
                        } else {
                            view.isChecked = !view.isChecked
                        }
                    }
                }
            }
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        // First access inflates the header lazily and attaches it to the adapter before
        // initAdapter wires its clicks.
        headerBinding.lifecycleOwner = viewLifecycleOwner
        headerBinding.setViewModel(viewModel)
        initAdapter()
        updateAddState()
    }

    /**
     * Inflation uses binding.rv as the parent without attaching to it, so it must not run before
     * the fragment's binding exists. The also block adds the header to the adapter exactly once.
     */
    private val headerBinding by lazy {
        DataBindingUtil.inflate<ItemCountBaseBinding>(
            layoutInflater,
            R.layout.app_header_usual_question_setting,
            binding.rv,
            false
        ).also { adapter.addHeaderView(it.root) }
    }

    private fun updateAddState() {
        // Posts true once the list holds ten or more questions, for example ten rows give true and
        // nine give false.
        viewModel.getProgress().postValue(adapter.data.size >= 10)
    }

    companion object {
        /**
         * When the controller is null, nothing happens.
         */
        fun navigateTo(navController: NavController?) {
            navController?.navigateSafe(HomeNavDirections.actionToUsualQuestionSetting())
        }
    }
}
