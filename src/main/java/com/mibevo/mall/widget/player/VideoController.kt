/*
 * Shows a video-on-demand overlay. It inflates a layout with a video surface, close and play/pause
 * buttons, time labels, a seek bar and a loading view, and drives a TXVodPlayer that reports its
 * events back to this view. play(url) starts playback, and onPlayEvent then hides or shows the
 * loading view, updates the labels and seek bar, and briefly flashes the play/pause button. The
 * seek bar works in percent (0–100); while it is dragged, the seeking flag stops progress events
 * from moving it, and on release the percent is turned back into a position for seek. Callers add
 * the view with attachTo and call release when done.
 */
package com.mibevo.mall.widget.player

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.mibevo.mall.R
import com.tencent.rtmp.ITXVodPlayListener
import com.tencent.rtmp.TXVodPlayer
import com.tencent.rtmp.ui.TXCloudVideoView
import util.toPlayTime

class VideoController @JvmOverloads constructor(context: Context, attr: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attr, defStyleAttr), ITXVodPlayListener, SeekBar.OnSeekBarChangeListener {

    private val label = "视频点播控制器"

    //视频播放控件
    var videoView: TXCloudVideoView

    //关闭按钮
    private var closeButton: ImageView

    //暂停播放按钮
    private var playButton: ImageView

    //当前时间
    private var currentTimeText: TextView

    //总时常
    private var totalTimeText: TextView

    //进度条
    private var seekBar: SeekBar

    //加载框
    private var loadingView: View

    //视频时长
    private var duration: Int? = null

    /**
     * 视频时长
     */
    private fun setDuration(value: Int?) {
        // Only the 2005 event calls this, and that branch then overwrites totalTimeText with the
        // remaining time.
        this.duration = value
        totalTimeText.text = (value ?: 0).toPlayTime()
    }

    /**
     * 正在操作进度条
     */
    private var seeking = false

    //播放组件
    var vodPlayer: TXVodPlayer = TXVodPlayer(context).apply {
        // Declared before the init block, so the player exists before the views are looked up
        // there; it sends its events to onPlayEvent and onNetStatus of this view.
        enableHardwareDecode(true)
        setRenderMode(1)
        setVodListener(this@VideoController)
    }

    private val hideTask = Runnable {
        // INVISIBLE rather than GONE, so the button keeps its space in the layout.
        playButton.visibility = View.INVISIBLE
    }

    //点击视频切换暂停和播放
    class PlayPauseClickListener(
        private val interval: Long, private val view: View, private val controller: VideoController
    ) : View.OnClickListener {
        private var lastClickTime: Long = 0
        /**
         * Debounces taps: the first tap always passes because lastClickTime starts at 0, and any
         * tap within interval ms of the last accepted one is ignored.
         */
        override fun onClick(it: View) {
            val nowTime = System.currentTimeMillis()
            if (nowTime - lastClickTime > interval) {
                this.lastClickTime = nowTime
                controller.apply {
                    if (vodPlayer.isPlaying) vodPlayer.pause() else vodPlayer.resume()
                    // Shows the button again with the icon for the new state, so each tap gives
                    // feedback even after the hide task has run.
                    flashControls()
                }
            }
        }
    }

    //关闭页面
    class BackClickListener(
        private val interval: Long, private val view: View, private val context: Context
    ) : View.OnClickListener {
        private var lastClickTime: Long = 0
        override fun onClick(it: View) {
            val nowTime = System.currentTimeMillis()
            if (nowTime - lastClickTime > interval) {
                this.lastClickTime = nowTime
                context.let {
                    // Nothing happens if the view was created with a context that is not itself an
                    // Activity.
                    if (it is Activity) {
                        it.onBackPressed()
                    }
                }
            }
        }
    }

    init {
        inflate(context, R.layout.video_controller_vod, this)
        videoView = findViewById(R.id.video_view)
        closeButton = findViewById<ImageView>(R.id.iv_close).also {
            it.setOnClickListener(
                BackClickListener(500, it, context)
            )
        }
        playButton = findViewById(R.id.iv_btn_play)
        currentTimeText = findViewById(R.id.tv_current_time)
        totalTimeText = findViewById(R.id.tv_total_time)
        seekBar = findViewById(R.id.seek_bar)
        // The percent arithmetic in onProgressChanged, onStopTrackingTouch and the 2005 event
        // depends on this range of 0 to 100.
        seekBar.max = 100
        seekBar.setOnSeekBarChangeListener(this@VideoController)
        loadingView = findViewById(R.id.ll_loading)
        //绑定组件
        vodPlayer.setPlayerView(videoView)
        //点击屏幕切换暂停和播放
        videoView.setOnClickListener(PlayPauseClickListener(500, videoView, this))
    }

    /**
     * 附加到父组件
     * @param parent [ViewGroup]
     * @param lp [ViewGroup.LayoutParams]
     */
    fun attachTo(parent: ViewGroup, lp: ViewGroup.LayoutParams) {
        parent.addView(this, lp)
        showControls()
    }

    /**
     * 从父组件中移除
     */
    fun removeFromParent() {
        (parent as? ViewGroup)?.removeView(this)
    }

    /**
     * 释放资源
     */
    fun release() {
        // Stops the player before the view it renders into is destroyed; neither should be used
        // after this call.
        vodPlayer.stopPlay(true)
        videoView.onDestroy()
    }

    /**
     * 播放视频
     * @param url [String] 视频地址
     */
    fun play(url: String) {
        vodPlayer.startPlay(url)
        playButton.setImageResource(R.drawable.ic_play_controller_pause)
        // Stays visible until one of the events -2301, 2004, 2006 or 2014 hides it.
        loadingView.isVisible = true
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
        // Stays true until the finger lifts, so 2005 events do not move the bar while the user
        // drags it.
        seeking = true
    }

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        duration?.let {
            if (fromUser && it > 0) {
                // Previews the drag target, for example progress 25 with duration 80000 shows
                // 20000; this is skipped until a duration has arrived.
                currentTimeText.text = ((it * (progress / 100.0f)).toInt()).toPlayTime()
            }
        }
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        duration?.let {
            // Divides by 100 for the percent and by 1000 more, so a duration of 120000 with
            // progress 50 gives 50 × 120000 / 100000 = 60 for seek.
            val position = seekBar.progress * it / 100000
            if (it > 0) {
                vodPlayer.seek(position)
            }
        }
        seeking = false
    }

    override fun onPlayEvent(player: TXVodPlayer?, event: Int, param: Bundle) {
        when (event) {
            //播放事件
            -2305 -> {
            }
            -2301 -> {
                loadingView.isVisible = false
                flashControls()
            }
            2009, 2011, 2106, 2013 -> {
            }
            2014 -> loadingView.isVisible = false
            2003 -> {
            }
            2004 -> {
                loadingView.isVisible = false
                flashControls()
            }
            2005 -> {
                // Events that arrive while paused are ignored, so the labels and bar stay frozen.
                if (!vodPlayer.isPlaying) return
                // The duration is read from the first 2005 event that comes while playing and is
                // never refreshed afterwards.
                if (duration == null) {
                    setDuration(param.getInt("EVT_PLAY_DURATION_MS"))
                }
                param.getInt("EVT_PLAYABLE_DURATION_MS").let { buffer ->
                    param.getInt("EVT_PLAY_PROGRESS_MS").let { position ->
                        if (!seeking) {
                            // Read once into a local so the null and zero checks and the division
                            // all use the same value.
                            val duration = this.duration
                            val per: Int = if (duration == null || duration == 0) {
                                0
                            } else {
                                (position * 100) / duration
                            }
                            if (duration == null || duration == 0) {
                                currentTimeText.text = 0.toPlayTime()
                                totalTimeText.text = 0.toPlayTime()
                            } else {
                                currentTimeText.text = position.toPlayTime()
                                // Shows the remaining time, for example 120000 − 30000 = 90000,
                                // while the bar gets 30000 × 100 / 120000 = 25.
                                totalTimeText.text = (duration - position).toPlayTime()
                            }
                            seekBar.progress = per
                        }
                    }
                }
            }
            2006 -> {
                loadingView.isVisible = false
                flashControls()
                // Moves the bar to the end, because progress events may stop before the exact end
                // of the video.
                seekBar.progress = 100
            }
            2007 -> loadingView.isVisible = true
            2101, 2102, 2103 -> {
            }
            else -> {
                "eventId:$event**params:$param"
            }
        }
    }

    override fun onNetStatus(player: TXVodPlayer?, param: Bundle) {
    }

    /**
     * 闪现控件
     */
    private fun flashControls() {
        playButton.run {
            // Cancels any pending hide first, so a flash soon after another still gets the full
            // 2000 ms.
            removeCallbacks(hideTask)
            visibility = View.VISIBLE
            setImageResource(if (vodPlayer.isPlaying) R.drawable.ic_play_controller_pause else R.drawable.ic_play_controller_play)
            postDelayed(hideTask, 2000)
        }
    }

    private fun showControls() = flashControls()
}
