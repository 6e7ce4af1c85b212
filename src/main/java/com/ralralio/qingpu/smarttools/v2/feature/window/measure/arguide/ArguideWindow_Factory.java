/*
 * Dagger Factory for ArguideWindow. It holds one provider for the activity and one for the view
 * model, and get() resolves both and passes them to newInstance. The instance scoping comes from
 * how the view model provider is supplied, not from this factory.
 */
package com.ralralio.qingpu.smarttools.v2.feature.window.measure.arguide;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ArguideWindow_Factory implements Factory<ArguideWindow> {
  private final Provider<RxAppCompatActivity> activityProvider;

  private final Provider<ArguideViewModel> viewModelProvider;

  public ArguideWindow_Factory(Provider<RxAppCompatActivity> activityProvider,
      Provider<ArguideViewModel> viewModelProvider) {
    this.activityProvider = activityProvider;
    this.viewModelProvider = viewModelProvider;
  }

  /**
   * Resolves the activity first, then the view model, and builds a new window on every call.
   */
  @Override
  public ArguideWindow get() {
    return newInstance(activityProvider.get(), viewModelProvider.get());
  }

  public static ArguideWindow_Factory create(Provider<RxAppCompatActivity> activityProvider,
      Provider<ArguideViewModel> viewModelProvider) {
    return new ArguideWindow_Factory(activityProvider, viewModelProvider);
  }

  public static ArguideWindow newInstance(RxAppCompatActivity activity, ArguideViewModel viewModel) {
    return new ArguideWindow(activity, viewModel);
  }
}
