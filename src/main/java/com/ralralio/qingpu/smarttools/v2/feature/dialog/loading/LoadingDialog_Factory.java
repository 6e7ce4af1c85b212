/*
 * Dagger factory for LoadingDialog: create stores the two providers, and get() resolves both and
 * passes them to newInstance, which calls the injected constructor.
 */
package com.ralralio.qingpu.smarttools.v2.feature.dialog.loading;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoadingDialog_Factory implements Factory<LoadingDialog> {
  private final Provider<RxAppCompatActivity> activityProvider;

  private final Provider<LoadingViewModel> viewModelProvider;

  public LoadingDialog_Factory(Provider<RxAppCompatActivity> activityProvider,
      Provider<LoadingViewModel> viewModelProvider) {
    this.activityProvider = activityProvider;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public LoadingDialog get() {
    // Both providers are asked again on every call, so each result is a new dialog; whether its
    // view model is shared depends on how that provider is scoped.
    return newInstance(activityProvider.get(), viewModelProvider.get());
  }

  public static LoadingDialog_Factory create(Provider<RxAppCompatActivity> activityProvider,
      Provider<LoadingViewModel> viewModelProvider) {
    return new LoadingDialog_Factory(activityProvider, viewModelProvider);
  }

  public static LoadingDialog newInstance(RxAppCompatActivity activity,
      LoadingViewModel viewModel) {
    return new LoadingDialog(activity, viewModel);
  }
}
