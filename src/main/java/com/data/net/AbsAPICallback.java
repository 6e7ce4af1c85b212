package com.data.net;

import android.util.Log;

import io.reactivex.Observer;

/**
 * An Observer for one API call: each result goes to onDone(); a failed call is logged and
 * onDone() is not called. Subclasses implement onSubscribe().
 */
public abstract class AbsAPICallback<T> implements Observer<T> {

    protected abstract void onDone(T t);

    @Override
    public void onNext(T t) {
        onDone(t);
    }

    @Override
    public void onError(Throwable e) {
        Log.e("AbsAPICallback", "API call failed", e);
    }

    @Override
    public void onComplete() {
    }
}
