/*
 * Suspend function object whose call injects one synchronous delete key down-and-up event through
 * Instrumentation.
 */
package com.mibevo.mall.ui.message

import android.app.Instrumentation
import android.view.KeyEvent
import kotlinx.coroutines.CoroutineScope

private class DeleteKeySender : suspend (CoroutineScope) -> Unit {

    /**
     * 发送一次删除键的按键事件
     */
    override suspend fun invoke(block: CoroutineScope) {
        Instrumentation().sendKeyDownUpSync(KeyEvent.KEYCODE_DEL)
    }
}
