/*
 * Shows a selectable list of account-cancellation reasons and passes the chosen one on to the
 * verification step. On lifecycle start the view model loads the reasons; its classResult is
 * observed, and a success fills the adapter from the view model's classes. Tapping a row makes it
 * the only checked one, and the confirm view navigates with that row's code.
 */
package com.mibevo.mall.ui.mine.setting

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import app.base.ui.BaseStatusFragment
import com.mibevo.mall.R
import app.databinding.ToolbarRecyclerBinding
import app.common.state.UiModel
import app.ui.ClassAdapter
import app.ui.ClassViewModel
import app.util.navigateSafely

class CancelAccountReasonFragment : BaseStatusFragment<ToolbarRecyclerBinding, ClassViewModel>() {
    companion object {
        /**
         * A null controller makes this a no-op.
         */
        fun navigateTo(controller: NavController?) {
            controller?.navigateSafely(MineSettingDirections.cancelAccountReason())
        }
    }

    private val viewModelLazy by viewModels<ClassViewModel>()

    override fun createViewModel() = viewModelLazy

    override fun isObserving(): Boolean {
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.app_fragment_cancel_account_reason
    }

    @SuppressLint("NotifyDataSetChanged")
    private val adapter: ClassAdapter = ClassAdapter().apply {
        // Clears every other row so that at most one stays checked; tapping position 2 of 4 leaves
        // only index 2 checked, and every row is redrawn because any of them may have changed.
        setOnItemClickListener { _, _, position: Int ->
            data.forEachIndexed { index, item ->
                item.checked = index == position
            }
            notifyDataSetChanged()

            createViewModel().loading.postValue(true)
        }
    }

    override fun init(bundle: Bundle?) {
        requireBinding().setListModel(createViewModel())
        requireBinding().recyclerView.adapter = adapter
        requireBinding().firstText.setOnClickListener(object : View.OnClickListener {
            // Ignores clicks that follow the last handled one within 500 ms
            private var lastClickTime = 0L

            override fun onClick(v: View) {
                val now = System.currentTimeMillis()
                if (now - lastClickTime > 500L) {
                    lastClickTime = now
                    // Takes the first checked row; with none checked, the click does nothing.
                    val item = adapter.data.find { it.checked }
                    item?.let {
                        CancelAccountFragment.navigateToVerify(navController, it.code)
                    }
                }
            }
        })
    }

    override fun initObserver() {
        val clsLiveData = createViewModel().classResult
        clsLiveData.observe(this) { uiState: UiModel<Any> ->
            if (uiState.isSuccess) {
                // Only a success replaces the list; other states leave the current rows unchanged.
                adapter.setNewInstance(createViewModel().classes)
            }
        }
    }

    override fun initLifecycle() {
        // The result arrives through classResult, which initObserver handles.
        createViewModel().loadClasses()
    }

}
