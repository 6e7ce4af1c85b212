/*
 * Supplies InfoWindow objects to Dagger. Each get() asks the activity provider and then the
 * view-model provider for a value, in that order. It hands both to newInstance, which calls the
 * constructor directly.
 */
package com.ralralio.qingpu.smarttools.v2.feature.window.info;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InfoWindow_Factory implements Factory<InfoWindow> {
  private final Provider<RxAppCompatActivity> activityProvider;

  /**
   * Asked again on every get(), so whether windows share one view model depends only on what this
   * provider returns.
   */
  private final Provider<InfoViewModel> viewModelProvider;

  public InfoWindow_Factory(Provider<RxAppCompatActivity> activityProvider,
      Provider<InfoViewModel> viewModelProvider) {
    this.activityProvider = activityProvider;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public InfoWindow get() {
    return newInstance(activityProvider.get(), viewModelProvider.get());
  }

  public static InfoWindow_Factory create(Provider<RxAppCompatActivity> activityProvider,
      Provider<InfoViewModel> viewModelProvider) {
    return new InfoWindow_Factory(activityProvider, viewModelProvider);
  }

  /**
   * Static path that skips the providers, for callers that already hold both dependencies.
   */
  public static InfoWindow newInstance(RxAppCompatActivity activity, InfoViewModel viewModel) {
    return new InfoWindow(activity, viewModel);
  }
}
