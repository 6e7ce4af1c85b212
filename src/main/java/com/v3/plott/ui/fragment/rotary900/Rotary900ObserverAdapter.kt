/*
 * Wraps a one-argument lambda as a LiveData Observer of any value, calling it on each change and
 * basing equality and hash on the wrapped lambda.
 */
package com.v3.plott.ui.fragment.rotary900

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class Rotary900ObserverAdapter(private val function: (p: Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Equal to any other Observer that is also a FunctionAdapter with an equal delegate, so two
     * adapters around one lambda compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return functionDelegate == other.functionDelegate
        }
        return false
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

}
