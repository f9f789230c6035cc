/*
 * Shows a customer's verifiable rights, lets the user select rows and step their counts, submits
 * the verification, then shows a read-only list of what was verified. onCreate copies the
 * navigation id and type into the view model. onPageShow watches verifySuccess: on false it starts
 * loadVerifyInfo behind a loading view, and initObserver turns the result into rows; on true it
 * swaps the list to a second adapter holding only the checked rows. The back press and the bottom
 * label both branch on that same flag.
 */
package com.mibevo.mall.ui.verify

import android.os.Bundle
import android.util.TypedValue
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.navArgs
import com.mibevo.mall.R
import app.base.ui.BaseStatusFragment
import app.config.AppContextHolder
import app.databinding.VerifyBinding
import app.share.DialogHelper
import app.util.applySpanToCopy
import app.util.removeLoadingViews
import app.util.showLoading
import app.verify2.VerifyRightsFragmentArgs
import decoration.SpaceItemDecoration
import r7.onClick
import ui.adapter.base.showEmptyView

class VerifyRightsFragment : BaseStatusFragment<VerifyBinding, VerifyViewModel>() {

    override val layoutId = R.layout.app_fragment_verify_rights

    private val adapter = VerifyRecordAdapter().apply {
        setOnItemClickListener { _, _, position ->
            val item = getItem(position)
            // Rows with no verifiable count can't be toggled, so the click returns before checked
            // or canSubmit change.
            if (item.maxTimes <= 0) {
                return@setOnItemClickListener //可核销的数量若为0则不能选中
            }
            item.checked.set(!item.checked.get())
            // canSubmit is recomputed over every row rather than flipped, so unchecking the last
            // selected row turns it false; updateHasSelection applies the same rule.
            createViewModel().canSubmit.value = data.any { it.checked.get() } //是否有选中
        }

        setOnItemChildClickListener { _, view, position ->
            val item = getItem(position)
            when (view.id) {
                R.id.icon_add -> {
                    // The item's canAddCount and canReduceCount flags hold the bounds; this
                    // listener only steps verifyTimes by one when the matching flag allows it.
                    if (item.canAddCount.get()) {
                        item.verifyTimes.set(item.verifyTimes.get() + 1)
                    }
                }
                R.id.icon_reduce -> {
                    if (item.canReduceCount.get()) {
                        item.verifyTimes.set(item.verifyTimes.get() - 1)
                    }
                }
            }
        }
    }

    /**
     * Used only after a successful verification. The full list stays in adapter, so it is still
     * there if verifySuccess returns to false.
     */
    private val helper = VerifyRightsAdapter()

    private val navArgs by navArgs<VerifyRightsFragmentArgs>()

    override val viewModel: VerifyViewModel by viewModels()

    override fun createViewModel(): VerifyViewModel {
        return viewModel
    }

    override fun init(savedInstanceState: Bundle?) {

        binding.setVerifyModel(createViewModel())

        // After success, back resets verifySuccess instead of leaving. The onPageShow observer
        // then reloads and puts the editable adapter back.
        addBackPressedCallback {
            val isComplete = createViewModel().verifySuccess.value
            if (isComplete == true) {
                createViewModel().verifySuccess.postValue(false)
            } else {
                navController?.popBackStack()
            }
        }

        setupRecyclerView()

        binding.textThird.onClick {
            VerifyRecordFragment.navigateToVerifyRecord(navController)
        }

        binding.textLabel.onClick {
            if (createViewModel().verifySuccess.value == true) {
                //返回到核销记录
                navController?.popBackStack(R.id.fragment_verify_record, false)
            } else {
                //核销权益
                showConfirmDialog()

            }

        }

    }

    private fun setupRecyclerView() {
        // 5 dp is converted with the display density. At density 3.0 this gives 15 px, passed as
        // the second and fourth spacing arguments.
        val spanDp = 5f
        val dpValue: Int =
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                spanDp,
                AppContextHolder.instance.context.resources.displayMetrics
            ).toInt()
        binding.recyclerList.addItemDecoration(
            SpaceItemDecoration(
                0,
                dpValue,
                0,
                dpValue
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These are set in onCreate, before the view exists, so they are in place when onPageShow
        // calls loadVerifyInfo.
        createViewModel().verifyId = navArgs.id
        createViewModel().furtherType = navArgs.furtherType
    }

    override fun initObserver() {
        createViewModel().verifyResult.observe(this) {
            // The loading view is removed for every result, whether or not it succeeded.
            bindingOrNull?.recyclerList?.removeLoadingViews()
            if (it.isSuccess) {
                // If rightsList is null, list stays null, neither branch below runs, and the
                // previous content stays.
                val list = it.data?.rightsList?.map { e ->
                    VerifyViewModel.VerifyItem(
                        id = e.id, //权益id
                        name = e.name, //权益名称
                        cardName = e.cardName, //卡项名称
                        timeRangeStr = "有效期：${e.timeRangeStr}".applySpanToCopy(
                            span = createViewModel().normalSpan,
                            target = e.timeRangeStr
                        ),
                        maxTimes = e.remainTimes, //最大核销次数
                        remainTimesStr = "剩余次数：${e.remainTimes}".applySpanToCopy( //剩余次数
                            span = createViewModel().highlightSpan,
                            target = e.remainTimes.toString()
                        ),
                        verifyTimes = ObservableInt(e.verifyTimes), //初始核销次数
                        checked = ObservableBoolean(e.checked) //初始化选中状态
                    )
                }

                // A non-empty list replaces the rows and sets hasRights. An empty list only shows
                // the empty view and leaves hasRights unchanged.
                if (!list.isNullOrEmpty()) {
                    adapter.setList(list.toMutableList())

                    createViewModel().hasRights.postValue(true)
                } else if (list != null) {
                    adapter.showEmptyView(iconRes = R.drawable.app_ic_empty_verify_rights, text = "该客户暂无核销权益")
                }

                // The starting checked flags come from the server, so canSubmit is set from them
                // rather than left as it was.
                updateHasSelection()
            }
        }
    }

    override fun onPageShow() {
        createViewModel().verifySuccess.observe(viewLifecycleOwner) {
            if (createViewModel().verifySuccess.value == true) {
                // Only rows checked at the moment of success are carried into the read-only list.
                val data = adapter.data.filter { it.checked.get() }
                helper.setList(data.toMutableList())
                binding.recyclerList.adapter = helper //改为Helper
                //回到顶部
                binding.recyclerList.scrollTo(0, 0)

            } else {
                binding.recyclerList.showLoading(-1)
                createViewModel().loadVerifyInfo() //初始化
                // The editable adapter is restored whenever verifySuccess is false, including
                // after a back press resets it.
                binding.recyclerList.adapter = adapter
            }
        }
    }

    private fun showConfirmDialog() {

        // Checked rows are gathered in list order. The same list feeds both the dialog text and
        // the submitted payload, so the two always match.
        val d = mutableListOf<VerifyViewModel.VerifyItem>() //选中的卡
        adapter.data.forEach {
            if (it.checked.get()) {
                d.add(it)
            }
        }
        val dialog = DialogHelper.createContentConfirmDialog(
            cancelText = getString(R.string.app_cancel),
            confirmText = getString(R.string.app_confirm),
            // The dialog lists the chosen items under the warning.
            content = "确定核销 操作后不可撤销\n" + d.joinToString("") {
                // For rows A with count 2 and B with count 1 this builds "Ax2\nBx1\n"; dropLast(1)
                // then removes the final newline.
                it.name + "x" + it.verifyTimes.get() + "\n"
            }.dropLast(1),
            onConfirm = { _, dialog ->
                dialog.dismiss()
                createViewModel().cancelRights(
                    d.map {
                        // Each chosen row is sent as its id together with its current verifyTimes.
                        mapOf("id" to it.id, "verifyTimes" to it.verifyTimes.get())
                    }
                )
            })

        dialog.show(childFragmentManager)
    }

    private fun updateHasSelection() {
        createViewModel().canSubmit.value = adapter.data.any { it.checked.get() } //是否有选中
    }

    companion object {

        /**
         * Both helpers navigate with the same id and furtherType pair. navigateToVerifyDetail
         * builds its action from VerifyOrderFragmentDirections, not from this fragment's
         * directions.
         */
        fun navigateToVerifyRecord(navController: NavController?, id: String, furtherType: String) {
            navController?.navigate(
                VerifyRightsFragmentDirections.actionToVerifyRecord(
                    id,
                    furtherType
                )
            )
        }

        fun navigateToVerifyDetail(navController: NavController?, id: String, furtherType: String) {
            navController?.navigate(
                VerifyOrderFragmentDirections.actionToVerifyDetail(
                    id,
                    furtherType
                )
            )
        }

    }

}
