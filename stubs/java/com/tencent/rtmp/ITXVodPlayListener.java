/*
 * Stand-in for Tencent LiteAV's ITXVodPlayListener (the SDK is native and can't run under
 * Robolectric): the player's event callbacks, event ids as in the SDK (2004 play begin, 2005
 * progress, 2006 play end, 2007 loading).
 */
package com.tencent.rtmp;

import android.os.Bundle;

public interface ITXVodPlayListener {
    void onPlayEvent(TXVodPlayer player, int event, Bundle param);

    void onNetStatus(TXVodPlayer player, Bundle param);
}
