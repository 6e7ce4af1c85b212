/*
 * Supplies LoadingWindow objects to Dagger. Each get() asks the activity provider and then the
 * view-model provider for a value, and passes both to newInstance, which calls the constructor
 * directly.
 */
package com.ralralio.qingpu.smarttools.v2.feature.window.loading;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoadingWindow_Factory implements Factory<LoadingWindow> {
  private final Provider<RxAppCompatActivity> activityProvider;

  /**
   * Asked again on each get(), so whether two windows share a view model depends entirely on this
   * provider.
   */
  private final Provider<LoadingViewModel> viewModelProvider;

  public LoadingWindow_Factory(Provider<RxAppCompatActivity> activityProvider,
      Provider<LoadingViewModel> viewModelProvider) {
    this.activityProvider = activityProvider;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public LoadingWindow get() {
    return newInstance(activityProvider.get(), viewModelProvider.get());
  }

  public static LoadingWindow_Factory create(Provider<RxAppCompatActivity> activityProvider,
      Provider<LoadingViewModel> viewModelProvider) {
    return new LoadingWindow_Factory(activityProvider, viewModelProvider);
  }

  /**
   * Static path that builds the window from values the caller already has, without going through
   * providers.
   */
  public static LoadingWindow newInstance(RxAppCompatActivity activity, LoadingViewModel viewModel) {
    return new LoadingWindow(activity, viewModel);
  }
}
