/*
 * Stand-in for Tencent LiteAV's TXCloudVideoView: the surface the native player draws on. Here a
 * plain FrameLayout (the stand-in player draws nothing); onDestroy releases nothing.
 */
package com.tencent.rtmp.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TXCloudVideoView extends FrameLayout {
    public TXCloudVideoView(Context context) {
        super(context);
    }

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void onDestroy() {
        removeAllViews();
    }
}
