/*
 * Dagger-style factory for ProjectmoreDialog. It holds one provider for the activity and one for
 * the view model, and it builds a new dialog on every get() call.
 */
package com.ralralio.qingpu.smarttools.v2.feature.dialog.projectMore;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProjectmoreDialog_Factory implements Factory<ProjectmoreDialog> {
    private final Provider<RxAppCompatActivity> activityProvider;
    private final Provider<ProjectmoreViewModel> viewModelProvider;

    public ProjectmoreDialog_Factory(Provider<RxAppCompatActivity> activityProvider, Provider<ProjectmoreViewModel> viewModelProvider) {
        this.activityProvider = activityProvider;
        this.viewModelProvider = viewModelProvider;
    }

    @Override
    public ProjectmoreDialog get() {
        // Reads the activity first and the view model second, matching the constructor's parameter
        // order.
        return newInstance(this.activityProvider.get(), this.viewModelProvider.get());
    }

    public static ProjectmoreDialog_Factory create(Provider<RxAppCompatActivity> activityProvider, Provider<ProjectmoreViewModel> viewModelProvider) {
        return new ProjectmoreDialog_Factory(activityProvider, viewModelProvider);
    }

    /**
     * The first argument is the activity even though it is named viewModel; the two arguments are
     * passed to the constructor in this order.
     */
    public static ProjectmoreDialog newInstance(RxAppCompatActivity viewModel, ProjectmoreViewModel viewModel2) {
        return new ProjectmoreDialog(viewModel, viewModel2);
    }
}
