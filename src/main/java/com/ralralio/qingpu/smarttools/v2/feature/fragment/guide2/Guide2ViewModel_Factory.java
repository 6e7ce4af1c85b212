/*
 * Dagger factory that builds Guide2ViewModel from a provider of the hosting activity.
 */
package com.ralralio.qingpu.smarttools.v2.feature.fragment.guide2;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Guide2ViewModel_Factory implements Factory<Guide2ViewModel> {
  private final Provider<RxAppCompatActivity> activityProvider;

  public Guide2ViewModel_Factory(Provider<RxAppCompatActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public Guide2ViewModel get() {
    // Each call fetches the activity from the provider and constructs a fresh view model; no
    // instance is kept here.
    return newInstance(activityProvider.get());
  }

  /**
   * Static entry point used to create the factory around the activity provider.
   */
  public static Guide2ViewModel_Factory create(Provider<RxAppCompatActivity> activityProvider) {
    return new Guide2ViewModel_Factory(activityProvider);
  }

  public static Guide2ViewModel newInstance(RxAppCompatActivity activity) {
    return new Guide2ViewModel(activity);
  }
}
