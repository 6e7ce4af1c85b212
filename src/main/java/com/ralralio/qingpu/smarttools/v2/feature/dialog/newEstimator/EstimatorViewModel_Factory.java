/*
 * Dagger-style factory for EstimatorViewModel. Each get() call takes the current activity from the
 * provider and builds a new view model without caching it.
 */
package com.ralralio.qingpu.smarttools.v2.feature.dialog.newEstimator;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EstimatorViewModel_Factory implements Factory<EstimatorViewModel> {
    private final Provider<RxAppCompatActivity> activityProvider;

    public EstimatorViewModel_Factory(Provider<RxAppCompatActivity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    @Override
    public EstimatorViewModel get() {
        return newInstance(this.activityProvider.get());
    }

    public static EstimatorViewModel_Factory create(Provider<RxAppCompatActivity> activityProvider) {
        return new EstimatorViewModel_Factory(activityProvider);
    }

    /**
     * Static entry point that builds the view model directly from an activity, with no provider
     * involved.
     */
    public static EstimatorViewModel newInstance(RxAppCompatActivity activity) {
        return new EstimatorViewModel(activity);
    }
}
