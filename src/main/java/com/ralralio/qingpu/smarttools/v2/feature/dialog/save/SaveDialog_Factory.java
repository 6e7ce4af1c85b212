/*
 * Dagger-style factory for SaveDialog. It holds providers for the activity and the view model and
 * builds a new dialog from both on every get() call.
 */
package com.ralralio.qingpu.smarttools.v2.feature.dialog.save;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SaveDialog_Factory implements Factory<SaveDialog> {
    private final Provider<RxAppCompatActivity> activityProvider;
    private final Provider<SaveViewModel> viewModelProvider;

    public SaveDialog_Factory(Provider<RxAppCompatActivity> activityProvider, Provider<SaveViewModel> viewModelProvider) {
        this.activityProvider = activityProvider;
        this.viewModelProvider = viewModelProvider;
    }

    @Override
    public SaveDialog get() {
        // Both providers are queried on each call, activity first, matching the constructor's
        // parameter order.
        return newInstance(this.activityProvider.get(), this.viewModelProvider.get());
    }

    public static SaveDialog_Factory create(Provider<RxAppCompatActivity> activityProvider, Provider<SaveViewModel> viewModelProvider) {
        return new SaveDialog_Factory(activityProvider, viewModelProvider);
    }

    /**
     * The first argument is the activity despite its name viewModel.
     */
    public static SaveDialog newInstance(RxAppCompatActivity viewModel, SaveViewModel viewModel2) {
        return new SaveDialog(viewModel, viewModel2);
    }
}
