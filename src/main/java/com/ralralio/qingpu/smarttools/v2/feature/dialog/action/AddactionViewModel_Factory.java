/*
 * Builds AddactionViewModel objects for Dagger. create stores the activity provider, and each get
 * asks it for the activity and hands it to newInstance, which calls the constructor taking that
 * activity.
 */
package com.ralralio.qingpu.smarttools.v2.feature.dialog.action;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddactionViewModel_Factory implements Factory<AddactionViewModel> {
  private final Provider<RxAppCompatActivity> activityProvider;

  public AddactionViewModel_Factory(Provider<RxAppCompatActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public AddactionViewModel get() {
    // No instance is cached here, so every call yields a new view model.
    return newInstance(activityProvider.get());
  }

  public static AddactionViewModel_Factory create(Provider<RxAppCompatActivity> activityProvider) {
    return new AddactionViewModel_Factory(activityProvider);
  }

  public static AddactionViewModel newInstance(RxAppCompatActivity activity) {
    return new AddactionViewModel(activity);
  }
}
