/*
 * Supplies LoadingViewModel objects to Dagger. Every get() takes a fresh value from the activity
 * provider and passes it to newInstance, which calls the constructor directly.
 */
package com.ralralio.qingpu.smarttools.v2.feature.window.loading;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoadingViewModel_Factory implements Factory<LoadingViewModel> {
  /**
   * Asked on every get(), so each view model gets whatever activity the provider returns at that
   * moment.
   */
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

  public static LoadingViewModel newInstance(RxAppCompatActivity activity) {
    return new LoadingViewModel(activity);
  }
}
