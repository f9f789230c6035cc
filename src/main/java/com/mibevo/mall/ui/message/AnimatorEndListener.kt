/*
 * Adapts Animator.AnimatorListener to a single callback: only the end event runs onEnd, and the
 * start, repeat and cancel events are ignored.
 */
package com.mibevo.mall.ui.message

import android.animation.Animator

/**
 * 动画结束监听(只处理结束时调用的方法，其他方法不处理)
 *
 * @param onEnd 动画结束执行的函数
 */
class AnimatorEndListener(private val onEnd: () -> Unit) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animator: Animator) {}
    override fun onAnimationEnd(animator: Animator) = onEnd()
    override fun onAnimationCancel(animator: Animator) {}
    override fun onAnimationStart(animator: Animator) {}
}
