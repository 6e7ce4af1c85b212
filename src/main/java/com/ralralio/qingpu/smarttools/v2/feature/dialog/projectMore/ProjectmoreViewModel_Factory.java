/*
 * Dagger-style factory for ProjectmoreViewModel. Each get() call builds a new instance from the
 * activity provider.
 */
package com.ralralio.qingpu.smarttools.v2.feature.dialog.projectMore;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProjectmoreViewModel_Factory implements Factory<ProjectmoreViewModel> {
    private final Provider<RxAppCompatActivity> activityProvider;

    public ProjectmoreViewModel_Factory(Provider<RxAppCompatActivity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    @Override
    public ProjectmoreViewModel get() {
        // Takes a new activity from the provider on every call; this factory keeps no reference to
        // any instance it has built.
        return newInstance(this.activityProvider.get());
    }

    public static ProjectmoreViewModel_Factory create(Provider<RxAppCompatActivity> provider) {
        return new ProjectmoreViewModel_Factory(provider);
    }

    public static ProjectmoreViewModel newInstance(RxAppCompatActivity viewModel) {
        return new ProjectmoreViewModel(viewModel);
    }
}
