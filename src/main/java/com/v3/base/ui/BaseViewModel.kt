/*
 * This is a ViewModel base that registers with EventBus on creation. onCleared unregisters it from
 * EventBus and Messenger and cancels viewModelScope. launchUI runs a block in viewModelScope with
 * a 5-second limit and passes any exception's message to an error callback.
 */
package com.v3.base.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import library.messenger.Messenger
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

open class BaseViewModel : ViewModel() {

    init {
        EventBus.getDefault().register(this)
    }

    /**
     * 占位订阅方法，EventBus注册时要求至少有一个@Subscribe方法
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun tmp(event: String) {
    }

    /**
     * 提交任务。
     * @param block 要执行的代码块
     * @param err 遇到错误时的回调
     */
    open fun launchUI(block: suspend CoroutineScope.() -> Unit, err: (err: String) -> Unit): Job = viewModelScope.launch {
        try {
            // When the block takes longer than 5000 ms, withTimeout throws a
            // TimeoutCancellationException. That is an Exception, so the timeout also reaches err,
            // and so does cancellation of the scope.
            withTimeout(5000) {
                block()
            }

        } catch (e: Exception) {

            // When the exception has no message, its toString is passed instead.
            err(e.message ?: e.toString())
        }
    }

    override fun onCleared() {
        super.onCleared()
        //反注册EventBus
        EventBus.getDefault().unregister(this)
        //反注册Messenger
        Messenger.getDefault().unregister(this)
        viewModelScope.cancel()
    }
}
