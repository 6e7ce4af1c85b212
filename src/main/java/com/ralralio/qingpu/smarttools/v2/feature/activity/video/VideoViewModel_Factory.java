/*
 * Factory that builds a new VideoViewModel on every get() call, taking the activity from the
 * supplied Provider each time. create wraps a Provider for use inside a component, while
 * newInstance builds directly from an activity that is already resolved.
 */
package com.ralralio.qingpu.smarttools.v2.feature.activity.video;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoViewModel_Factory  implements Factory<VideoViewModel> {
    private final Provider<RxAppCompatActivity> activityProvider;

    public VideoViewModel_Factory(Provider<RxAppCompatActivity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    @Override
    public VideoViewModel get() {
        return newInstance(activityProvider.get());
    }

    public static VideoViewModel_Factory create(Provider<RxAppCompatActivity> activityProvider) {
        return new VideoViewModel_Factory(activityProvider);
    }

    public static VideoViewModel newInstance(RxAppCompatActivity activity) {
        return new VideoViewModel(activity);
    }
}
