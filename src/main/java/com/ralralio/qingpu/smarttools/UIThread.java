/*
 * Gives the use cases the Android main-thread scheduler, so results observed on it arrive on the
 * UI thread. The class holds no state.
 */
package com.ralralio.qingpu.smarttools;

import com.domain.executor.PostExecutionThread;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Delivers the use cases' results on the main thread.
 */
@Singleton
public class UIThread implements PostExecutionThread {

    @Inject
    public UIThread() {
    }

    @Override
    public Scheduler getScheduler() {
        return AndroidSchedulers.mainThread();
    }
}
