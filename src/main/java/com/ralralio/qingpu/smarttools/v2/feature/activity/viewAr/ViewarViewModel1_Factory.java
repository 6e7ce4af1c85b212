/*
 * Factory that builds a new ViewarViewModel1 on every get() call, taking the activity from the
 * supplied Provider each time. create wraps a Provider for use inside a component, while
 * newInstance builds directly from an activity that is already resolved.
 */
package com.ralralio.qingpu.smarttools.v2.feature.activity.viewAr;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ViewarViewModel1_Factory  implements Factory<ViewarViewModel1> {
    private final Provider<RxAppCompatActivity> activityProvider;

    public ViewarViewModel1_Factory(Provider<RxAppCompatActivity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    @Override
    public ViewarViewModel1 get() {
        return newInstance(activityProvider.get());
    }

    public static ViewarViewModel1_Factory create(Provider<RxAppCompatActivity> activityProvider) {
        return new ViewarViewModel1_Factory(activityProvider);
    }

    public static ViewarViewModel1 newInstance(RxAppCompatActivity activity) {
        return new ViewarViewModel1(activity);
    }
}
