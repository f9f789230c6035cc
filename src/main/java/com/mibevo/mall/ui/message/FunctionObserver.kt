/*
 * Wraps a lambda as a LiveData Observer and exposes that lambda as its function delegate, so
 * equality follows the wrapped function.
 */
package com.mibevo.mall.ui.message

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * 函数式 LiveData 观察器
 *
 * @param onChange (*) -> Unit
 */
class FunctionObserver(private val onChange: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {

    override fun onChanged(t: Any?) = onChange.invoke(t)

    override fun getFunctionDelegate(): Function<*> = onChange

    //包装同一函数的观察器视为相等
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()

    /**
     * Hashes the delegate so hashCode stays consistent with equals.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
