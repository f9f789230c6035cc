/*
 * Shows a full-screen video preview for a URL passed as a navigation argument. init attaches the
 * lazily created VideoController to binding.frameLayout, and initLifecycle starts playback of
 * navArgs.videoUrl. When the view is torn down, the controller is detached from its parent before
 * the base class destroys the view. It is released only in onDestroy, so the same controller can
 * be attached again if the view is recreated.
 */
package com.mibevo.mall.ui.goods.editor

import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.navArgs
import app.base.ui.BaseStatusFragment
import app.base.ui.UiModelViewModel
import app.databinding.FragmentVideoPreviewBinding
import app.classify.VideoPreviewArgs as VideoPreviewFragmentArgs
import app.util.NavigationUtils
import com.mibevo.mall.R
import com.mibevo.mall.widget.player.VideoController

class VideoPreviewFragment : BaseStatusFragment<FragmentVideoPreviewBinding, UiModelViewModel>() {

    override val layoutId = R.layout.app_fragment_video_preview

    override val viewModel by viewModels<UiModelViewModel>()
    override fun createViewModel() = viewModel

    val navArgs by navArgs<VideoPreviewFragmentArgs>()

    /**
     * The controller is built on first access with requireContext(), so it must not be touched
     * before the fragment is attached.
     */
    val videoController by lazy { VideoController(requireContext()) }

    override fun onDestroy() {
        super.onDestroy()
        videoController.release()
    }

    override fun onDestroyView() {
        videoController.removeFromParent()
        super.onDestroyView()
    }

    override fun initLifecycle() {
        videoController.play(navArgs.videoUrl)
    }

    fun setupPlayer() {
        videoController.attachTo(binding.frameLayout, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT))
    }

    override fun init(savedInstanceState: Bundle?) {
        setupPlayer()
    }

    companion object {
        /**
         * If the controller is null, nothing happens.
         */
        fun navigateToPreview(controller: NavController?,videoUrl: String) {
            if (controller != null) {
                NavigationUtils.navigateSafely(controller, VideoPreviewFragmentDirections.toVideoPreview(videoUrl))
            }
        }
    }
}
