/*
 * Dagger factory for LoadingViewModel with one dependency: get() resolves the activity provider
 * and hands the result to newInstance.
 */
package com.ralralio.qingpu.smarttools.v2.feature.dialog.loading;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoadingViewModel_Factory implements Factory<LoadingViewModel> {
  private final Provider<RxAppCompatActivity> activityProvider;

  public LoadingViewModel_Factory(Provider<RxAppCompatActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public LoadingViewModel get() {
    return newInstance(activityProvider.get());
  }

  public static LoadingViewModel_Factory create(Provider<RxAppCompatActivity> activityProvider) {
    return new LoadingViewModel_Factory(activityProvider);
  }

  /**
   * Builds the view model from an activity the caller already holds, without going through a
   * provider.
   */
  public static LoadingViewModel newInstance(RxAppCompatActivity activity) {
    return new LoadingViewModel(activity);
  }
}
