/*
 * Stand-in for Tencent LiteAV's TXVodPlayer (native video-on-demand player; no decoder here).
 * It keeps the player's state - url, playing/paused, position - and reports it to the listener
 * with the SDK's event ids on the main thread: startPlay gives "play begin" (2004), seek gives a
 * progress event (2005), stopPlay ends. No picture is drawn.
 */
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXVodPlayer {
    public static final int PLAY_EVT_PLAY_BEGIN = 2004;
    public static final int PLAY_EVT_PLAY_PROGRESS = 2005;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private ITXVodPlayListener listener;
    private TXCloudVideoView playerView;
    private boolean hardwareDecode;
    private int renderMode;
    private String url;
    private boolean playing;
    private int positionSeconds;

    public TXVodPlayer(Context context) {
    }

    public boolean enableHardwareDecode(boolean enable) {
        hardwareDecode = enable;
        return true;
    }

    public void setRenderMode(int mode) {
        renderMode = mode;
    }

    public void setVodListener(ITXVodPlayListener listener) {
        this.listener = listener;
    }

    public void setPlayerView(TXCloudVideoView view) {
        playerView = view;
    }

    public int startPlay(String playUrl) {
        if (playUrl == null || playUrl.isEmpty()) return -1;
        url = playUrl;
        playing = true;
        positionSeconds = 0;
        notifyEvent(PLAY_EVT_PLAY_BEGIN, new Bundle());
        return 0;
    }

    public int stopPlay(boolean clearLastFrame) {
        playing = false;
        url = null;
        return 0;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void pause() {
        playing = false;
    }

    public void resume() {
        if (url != null) playing = true;
    }

    public void seek(int seconds) {
        positionSeconds = Math.max(0, seconds);
        Bundle param = new Bundle();
        param.putInt("EVT_PLAY_PROGRESS_MS", positionSeconds * 1000);
        notifyEvent(PLAY_EVT_PLAY_PROGRESS, param);
    }

    private void notifyEvent(int event, Bundle param) {
        handler.post(() -> {
            if (listener != null) listener.onPlayEvent(this, event, param);
        });
    }
}
