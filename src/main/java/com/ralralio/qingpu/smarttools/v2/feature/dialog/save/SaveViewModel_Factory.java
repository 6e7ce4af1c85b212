/*
 * Dagger-style factory for SaveViewModel. Each get() call builds a new view model from the
 * activity provider.
 */
package com.ralralio.qingpu.smarttools.v2.feature.dialog.save;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SaveViewModel_Factory implements Factory<SaveViewModel> {
    private final Provider<RxAppCompatActivity> activityProvider;

    public SaveViewModel_Factory(Provider<RxAppCompatActivity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    @Override
    public SaveViewModel get() {
        // Takes a new activity from the provider on each call and caches nothing.
        return newInstance(this.activityProvider.get());
    }

    public static SaveViewModel_Factory create(Provider<RxAppCompatActivity> activityProvider) {
        return new SaveViewModel_Factory(activityProvider);
    }

    public static SaveViewModel newInstance(RxAppCompatActivity viewModel) {
        return new SaveViewModel(viewModel);
    }
}
