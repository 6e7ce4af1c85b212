/*
 * Factory that builds a new TutorialViewModel on every get() call, taking the activity from the
 * supplied Provider each time. create wraps a Provider for use inside a component, while
 * newInstance builds directly from an activity that is already resolved.
 */
package com.ralralio.qingpu.smarttools.v2.feature.activity.tutorial;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TutorialViewModel_Factory  implements Factory<TutorialViewModel> {
    private final Provider<RxAppCompatActivity> activityProvider;

    public TutorialViewModel_Factory(Provider<RxAppCompatActivity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    @Override
    public TutorialViewModel get() {
        return newInstance(activityProvider.get());
    }

    public static TutorialViewModel_Factory create(Provider<RxAppCompatActivity> activityProvider) {
        return new TutorialViewModel_Factory(activityProvider);
    }

    public static TutorialViewModel newInstance(RxAppCompatActivity activity) {
        return new TutorialViewModel(activity);
    }
}
