/*
 * Supplies BleinfoViewModel instances for dependency injection. Each get() asks the activity
 * provider for a value and constructs a new view model with it, so any sharing of one view model
 * comes from the provider that uses this factory.
 */
package com.ralralio.qingpu.smarttools.v2.feature.dialog.bleInfo;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BleinfoViewModel_Factory implements Factory<BleinfoViewModel> {
  private final Provider<RxAppCompatActivity> activityProvider;

  public BleinfoViewModel_Factory(Provider<RxAppCompatActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public BleinfoViewModel get() {
    return newInstance(activityProvider.get());
  }

  public static BleinfoViewModel_Factory create(
      Provider<RxAppCompatActivity> activityProvider) {
    return new BleinfoViewModel_Factory(activityProvider);
  }

  public static BleinfoViewModel newInstance(RxAppCompatActivity activity) {
    return new BleinfoViewModel(activity);
  }
}
