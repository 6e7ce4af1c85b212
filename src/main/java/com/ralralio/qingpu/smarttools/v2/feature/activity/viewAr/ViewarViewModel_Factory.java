/*
 * Factory that builds a new ViewarViewModel on every get() call, taking the activity from the
 * supplied Provider each time. create wraps a Provider for use inside a component, while
 * newInstance builds directly from an activity that is already resolved.
 */
package com.ralralio.qingpu.smarttools.v2.feature.activity.viewAr;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ViewarViewModel_Factory  implements Factory<ViewarViewModel> {
    private final Provider<RxAppCompatActivity> activityProvider;

    public ViewarViewModel_Factory(Provider<RxAppCompatActivity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    @Override
    public ViewarViewModel get() {
        return newInstance(activityProvider.get());
    }

    public static ViewarViewModel_Factory create(Provider<RxAppCompatActivity> activityProvider) {
        return new ViewarViewModel_Factory(activityProvider);
    }

    public static ViewarViewModel newInstance(RxAppCompatActivity activity) {
        return new ViewarViewModel(activity);
    }
}
