/*
 * Lets the user pick, in order, as many images as were preselected from a grid of all poster
 * images, then returns the chosen URLs. Navigation arguments seed a lazily built adapter whose
 * items carry a 1-based selection number, or 0 when unselected. Item clicks renumber the items and
 * push the count to the view model, and the confirm button sends the numbered URLs back in number
 * order before leaving the screen.
 */
package com.mibevo.mall.ui.goods.list.share

import android.os.Bundle
import android.util.TypedValue
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import app.base.ui.BaseStatusFragment
import com.mibevo.mall.R
import app.config.AppContextHolder
import app.databinding.ItemListBinding
import decoration.SpaceItemDecoration
import app.goods4.ImageSelectEntity
import app.goods4.SelectPosterImageFragmentArgs
import app.goods4.SelectPosterViewModel
import app.goods4.SelectableImageAdapter
import app.util.navigateSafely

class SelectPosterImageFragment : BaseStatusFragment<ItemListBinding, SelectPosterViewModel>() {

    override val viewModel: SelectPosterViewModel by viewModels()

    override val layoutId: Int = R.layout.app_fragment_select_poster_image

    private val navArgs by navArgs<SelectPosterImageFragmentArgs>()

    /**
     * First access, in initRecyclerView, builds this and also sets viewModel.currentPosition as a
     * side effect. Each image's number is its 1-based place in the preselected positions, or 0
     * because indexOf returns -1: with positions [2, 0], image 2 gets 1, image 0 gets 2 and image
     * 1 gets 0.
     */
    private val adapter: SelectableImageAdapter by lazy {
        //已选图片
        val selectedImages = navArgs.selectedImagePositionList.toList()
        //当前选择数量需求
        viewModel.currentPosition = selectedImages.size
        //总列表
        val allImages = navArgs.allImageList.mapIndexed { index, item ->
            ImageSelectEntity(index, item, selectedImages.indexOf(index) + 1)
        }.toMutableList()
        //设置图片列表和可选数量
        SelectableImageAdapter(
            allImages,
            viewModel.currentPosition
        )
    }

    override fun init(savedInstanceState: Bundle?) {
        requireBinding().run {
            setViewModel(this@SelectPosterImageFragment.viewModel)
            // The required count picks the title; any count other than 1, 4 or 9 leaves it blank.
            toolbar.title = when (navArgs.selectedImagePositionList.size) {
                1 -> "单图"
                4 -> "四图"
                9 -> "九图"
                else -> ""
            }
            initRecyclerView()
            //点击确认
            labelOne.setOnClickListener {
                //获取选中的图片地址集合
                val images = adapter.data
                    .filter { it.number > 0 }
                    .sortedBy(ImageSelectEntity::number)
                    .map(ImageSelectEntity::url)
                //回传结果并返回上一页
                setResult("tag_image_list", images)
                // With a null navController the result is still set but the screen stays.
                navController?.popBackStack()
            }
        }
    }

    /**
     * 初始化列表
     */
    fun initRecyclerView() {
        // Selection numbers stay contiguous from 1, so the number of a newly selected image is
        // always one past the adapter's selectedCount.
        adapter.setOnItemClickListener { _, _, position ->
            val currentItem = adapter.getItem(position)
            // On deselect, every higher number drops by one: with 1, 2 and 3 selected, clearing 2
            // turns 3 into 2.
            if (currentItem.number > 0) {
                //已经被选择情况，点击反选
                adapter.data.forEach {
                    if (it.number > currentItem.number) it.number -= 1
                }
                currentItem.number = 0
                adapter.notifyDataSetChanged()
            } else {
                //点击选中
                if (adapter.selectedCount < adapter.selectedPosition) {
                    currentItem.number = adapter.selectedCount + 1
                    adapter.notifyDataSetChanged()
                }
            }
            viewModel.positionLiveData.value = adapter.selectedCount
            // mode is true only when the count equals the count required by the navigation
            // arguments.
            viewModel.mode.value = (viewModel.positionLiveData.value == viewModel.currentPosition)
        }
        requireBinding().recyclerList.run {
            //设置间距
            val dp4 = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                4f,
                AppContextHolder.context.resources.displayMetrics
            ).toInt()
            val dp5 = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                5f,
                AppContextHolder.context.resources.displayMetrics
            ).toInt()
            addItemDecoration(
                SpaceItemDecoration(
                    dp4,
                    dp5,
                    dp4,
                    dp5
                )
            )
            //布局管理器
            layoutManager = GridLayoutManager(context, 3)
            adapter = this@SelectPosterImageFragment.adapter
        }
    }

    companion object {
        /**
         * Lists become a primitive int array and a string array so they fit the action's Bundle
         * arguments; a null controller does nothing.
         */
        fun navigateToSelectPoster(
            controller: NavController?,
            selectedImagePositionList: List<Int>,
            allImageList: List<String>
        ) {
            controller?.navigateSafely(
                SelectPosterImageFragmentDirections.actionToSelectPosterImageFragment(
                    selectedImagePositionList.toIntArray(),
                    allImageList.toTypedArray()
                )
            )
        }
    }
}
