/*
 * Dagger factory for ChangeunitViewModel. get asks the activity provider for a value and passes it
 * to newInstance, which calls the injected constructor. create only wraps the provider.
 */
package com.ralralio.qingpu.smarttools.v2.feature.dialog.changeUnit;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangeunitViewModel_Factory implements Factory<ChangeunitViewModel> {
  private final Provider<RxAppCompatActivity> activityProvider;

  public ChangeunitViewModel_Factory(Provider<RxAppCompatActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public ChangeunitViewModel get() {
    return newInstance(activityProvider.get());
  }

  public static ChangeunitViewModel_Factory create(
      Provider<RxAppCompatActivity> activityProvider) {
    return new ChangeunitViewModel_Factory(activityProvider);
  }

  /**
   * Can be called directly when the activity is already at hand, without going through a provider.
   */
  public static ChangeunitViewModel newInstance(RxAppCompatActivity context) {
    return new ChangeunitViewModel(context);
  }
}
