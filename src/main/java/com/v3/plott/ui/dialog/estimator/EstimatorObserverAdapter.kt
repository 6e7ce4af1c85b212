/*
 * Turns a one-argument function into a LiveData Observer whose onChanged hands each value to that
 * function; equality and hash code follow the wrapped function, so any two adapters around one
 * function match.
 */
package com.v3.plott.ui.dialog.estimator

import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

class EstimatorObserverAdapter(private val function: Function1<Any?, Unit>): androidx.lifecycle.Observer<Any?>,
    FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun equals(other: Any?): Boolean {
        // Another observer matches only if it is also a FunctionAdapter whose delegate equals
        // ours; a plain Observer never matches.
        return if (other is  androidx.lifecycle.Observer<*> && other is FunctionAdapter) {
            this.functionDelegate == other.functionDelegate
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return this.functionDelegate.hashCode()
    }

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }
}
