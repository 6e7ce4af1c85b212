/*
 * Only values set after an observer registers reach that observer. Each caller's observer is
 * wrapped in a new observer that forwards a value only when the time of the latest
 * setValue/postValue is later than the observer's registration time. Three concurrent maps link
 * each caller's observer to its wrapper and to its owner, and each owner to its observers. observe
 * and observeForever fill these maps. removeObserver and removeObservers clear them and detach the
 * wrapper from the base LiveData, and removeObserver accepts either the caller's observer or its
 * wrapper.
 */
package com.v3.base.event

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 从注册开始的新消息,不响应以前的旧消息
 */
class NotStickyLiveData<T> : MutableLiveData<T> {
    /**
     * 最后一条数据的时间
     */
    private var mNewValueTime = 0L

    //存放订阅关系<原始订阅者,包裹后的订阅者>
    private val mObserverObserverMap = ConcurrentHashMap<Observer<in T>, Observer<T>>()

    //存放订阅关系<订阅者生命周期,原始订阅者>
    private val mOwnerObserversMap = ConcurrentHashMap<LifecycleOwner, CopyOnWriteArrayList<Observer<in T>>>()

    //存放订阅关系<原始订阅者,订阅者生命周期>
    private val mObserverOwnerMap = ConcurrentHashMap<Observer<in T>, LifecycleOwner>()

    constructor(value: T) : super(value) {}

    constructor() : super() {}

    override fun setValue(value: T) {
        // The timestamp is recorded before delegating so the wrapper's check sees it when the
        // value is dispatched.
        mNewValueTime = System.currentTimeMillis()
        super.setValue(value)
    }

    override fun postValue(value: T) {
        // The time is taken when the value is posted, not when it is delivered. If the value is
        // posted at 100, an observer registers at 105 and dispatch happens at 110, then 100 > 105
        // is false and that observer skips the value.
        mNewValueTime = System.currentTimeMillis()
        super.postValue(value)
    }

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        // Registering the same observer again is a no-op only with the same owner. An observer
        // first added through observeForever has no owner entry, so adding it here throws.
        if (mObserverObserverMap.containsKey(observer)) {
            if (mObserverOwnerMap[observer] == null) {
                throw IllegalArgumentException("Cannot add the same observer with different lifecycles")
            }
            if (mObserverOwnerMap[observer] != owner) {
                throw IllegalArgumentException("Cannot add the same observer with different lifecycles")
            }
            return
        }
        val observerTime = System.currentTimeMillis()
        // The comparison is strict. If the observer registers at 1000 and setValue is called at
        // 1000, the value is dropped; a value set at 1001 is delivered.
        val observe = Observer<T> { newValue ->
            if (mNewValueTime > observerTime) {
                observer.onChanged(newValue)
            }
        }
        mObserverObserverMap[observer] = observe
        mObserverOwnerMap[observer] = owner
        // This lock stops two threads from each creating a list for the same owner, where one list
        // would replace the other and lose its observer.
        synchronized(this) {
            if (mOwnerObserversMap[owner] == null) {
                mOwnerObserversMap[owner] = CopyOnWriteArrayList()
            }
        }
        mOwnerObserversMap[owner]!!.add(observer)
        // The base LiveData only ever holds the wrapper, which is why removal has to map back to
        // it.
        super.observe(owner, observe)
    }

    override fun observeForever(observer: Observer<in T>) {
        // An observer already bound to an owner cannot also be added without one.
        if (mObserverObserverMap.containsKey(observer)) {
            if (mObserverOwnerMap[observer] != null) {
                throw IllegalArgumentException("Cannot add the same observer with different lifecycles")
            }
            return
        }
        val observerTime = System.currentTimeMillis()
        val observe = Observer<T> { newValue ->
            if (mNewValueTime > observerTime) {
                observer.onChanged(newValue)
            }
        }
        mObserverObserverMap[observer] = observe
        //ConcurrentHashMap不能存放null，无生命周期的订阅者不记录在此表中
        mObserverOwnerMap.remove(observer)
        super.observeForever(observe)
    }

    override fun removeObserver(observer: Observer<in T>) {
        var original: Observer<in T> = observer
        // The map is first looked up with the caller's observer as the key.
        var observerWrapper = mObserverObserverMap[observer]
        if (observerWrapper == null) {
            // LiveData itself passes the wrapper, e.g. when the owner is destroyed.
            for ((key, value) in mObserverObserverMap) {
                if (value == observer) {
                    original = key
                    observerWrapper = value
                    break
                }
            }
        }
        // The wrapper is detached from the base class only if a match was found. The map cleanup
        // below still runs for an unknown observer and does nothing.
        if (observerWrapper != null) {
            mObserverObserverMap.remove(original)
            super.removeObserver(observerWrapper)
        }
        mObserverObserverMap.remove(original)
        // Only lifecycle-bound observers have an owner entry, so observers added through
        // observeForever stop here.
        val owner = mObserverOwnerMap.remove(original)
        if (owner != null) {
            synchronized(this) {
                val observers = mOwnerObserversMap[owner]
                if (observers != null) {
                    observers.remove(original)
                    if (observers.isEmpty()) {
                        // The two-argument remove drops the entry only if it still maps to this
                        // same list, so a list that observe has just created is kept.
                        mOwnerObserversMap.remove(owner, observers)
                    }
                }
            }
        }
    }

    override fun removeObservers(owner: LifecycleOwner) {
        val observers = mOwnerObserversMap[owner]
        if (observers != null) {
            // The owner entry is dropped first. Each removeObserver call below then finds no list
            // for this owner and only clears the other maps and the base registration.
            mOwnerObserversMap.remove(owner)
            val iterator: MutableIterator<*> = observers.iterator()
            while (iterator.hasNext()) {
                val observer = iterator.next() as Observer<*>
                removeObserver(observer as Observer<in T>)
            }
        }
    }
}
