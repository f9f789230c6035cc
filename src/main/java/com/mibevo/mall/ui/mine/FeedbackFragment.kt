/*
 * Collects feedback with up to five pictures shown in a four-column grid. On submit it hands the
 * picture list to the view model, and a successful result shows a toast and goes back. The images
 * list starts with a single add tile and is given to the adapter. The picture count is read back
 * from images after each add or delete and written to viewModel.imageCount as text.
 */
package com.mibevo.mall.ui.mine

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavController
import androidx.recyclerview.widget.GridLayoutManager
import app.base.ui.BaseStatusFragment
import app.classlist.ImageUploadAdapter
import app.databinding.ProfileEditBinding4
import app.util.NavigationUtils
import app.util.showShortToast
import share.pickImages
import com.mibevo.mall.R
import com.mibevo.mall.ui.adapter.ImageUploadEntity
import userprofile.FeedbackViewModel

/**
 * 意见反馈：填写反馈内容与联系方式，可附图片，提交后返回上一页
 */
class FeedbackFragment : BaseStatusFragment<ProfileEditBinding4, FeedbackViewModel>() {

    override val layoutId: Int = R.layout.app_fragment_feedback

    override val viewModel: FeedbackViewModel by viewModels()

    /**
     * This list is passed whole to submit, so it can include the add tile as well as the pictures.
     */
    private val images = mutableListOf(ImageUploadEntity(isAddSymbol = true))

    private val imageAdapter by lazy { ImageUploadAdapter(images, true, 5, 0) }

    override fun init(savedInstanceState: Bundle?) {
        binding.viewModel = viewModel
        binding.specList.layoutManager = GridLayoutManager(requireContext(), 4)
        binding.specList.adapter = imageAdapter
        // The add tile opens the picker for the pictures still allowed.
        imageAdapter.setOnItemClickCallback { position ->
            if (images[position].isAddSymbol) pickImages(5 - images.count { !it.isAddSymbol }) { photos ->
                photos.forEach { imageAdapter.addItem(ImageUploadEntity(thumbLocalPath = it.path, imageLocalUri = it.uri, imageName = it.name ?: "")) }
                // The count is taken after the picked photos are added, so 3 pictures plus 2
                // picked gives "5". The picker was asked for at most 5 minus the pictures already
                // there.
                viewModel.imageCount.value = images.count { !it.isAddSymbol }.toString()
            }
        }
        // ✕ drops the picture from the list that is sent.
        imageAdapter.setOnItemDeleteCallback { viewModel.imageCount.value = images.count { !it.isAddSymbol }.toString() }
        // 提交按钮
        binding.text14.setOnClickListener { viewModel.submit(images) }
    }

    override fun initObserver() {
        // Only success is handled here: a failed submit leaves the screen open with nothing shown
        // by this observer.
        viewModel.submitResult.observe(this) {
            if (it.isSuccess) {
                showShortToast("提交成功，感谢您的反馈")
                navController?.popBackStack()
            }
        }
    }

    companion object {

        /**
         * 打开意见反馈页
         */
        fun open(controller: NavController?) {
            // A null controller does nothing. navigate and start below behave the same way because
            // they only call open.
            if (controller != null) {
                NavigationUtils.navigate(controller, ActionOnlyNavDirections(R.id.a_to_feedback_fragment))
            }
        }

        fun navigate(controller: NavController?) = open(controller)

        fun start(controller: NavController?) = open(controller)
    }
}
