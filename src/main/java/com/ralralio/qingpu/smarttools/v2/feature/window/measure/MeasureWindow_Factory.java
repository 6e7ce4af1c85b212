/*
 * Supplies MeasureWindow objects to Dagger. Every get() asks for an activity and then a view model
 * from the two providers, and passes them to newInstance, which calls the constructor directly.
 */
package com.ralralio.qingpu.smarttools.v2.feature.window.measure;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MeasureWindow_Factory implements Factory<MeasureWindow> {
  private final Provider<RxAppCompatActivity> activityProvider;

  /**
   * Asked on each get(), so whether view models are shared between windows depends only on what
   * this provider returns.
   */
  private final Provider<MeasureViewModel> viewModelProvider;

  public MeasureWindow_Factory(Provider<RxAppCompatActivity> activityProvider,
      Provider<MeasureViewModel> viewModelProvider) {
    this.activityProvider = activityProvider;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public MeasureWindow get() {
    return newInstance(activityProvider.get(), viewModelProvider.get());
  }

  public static MeasureWindow_Factory create(Provider<RxAppCompatActivity> activityProvider,
      Provider<MeasureViewModel> viewModelProvider) {
    return new MeasureWindow_Factory(activityProvider, viewModelProvider);
  }

  /**
   * Builds a window from dependencies the caller already holds, without using providers.
   */
  public static MeasureWindow newInstance(RxAppCompatActivity activity, MeasureViewModel viewModel) {
    return new MeasureWindow(activity, viewModel);
  }
}
