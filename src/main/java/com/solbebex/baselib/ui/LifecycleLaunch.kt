package com.solbebex.baselib.ui

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * 在生命周期作用域内启动协程，页面销毁时自动取消
 */
fun LifecycleOwner.launchInLifecycle(
    context: CoroutineContext = EmptyCoroutineContext,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    block: suspend CoroutineScope.() -> Unit
): Job = lifecycleScope.launch(context, start, block)

/**
 * 在生命周期作用域内执行一个任务（主线程启动，耗时部分由挂起函数自行切换线程）
 */
fun LifecycleOwner.launchTask(block: suspend CoroutineScope.() -> Unit): Job =
    lifecycleScope.launch(block = block)
