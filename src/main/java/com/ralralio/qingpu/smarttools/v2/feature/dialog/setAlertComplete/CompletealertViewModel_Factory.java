/*
 * Supplies CompletealertViewModel instances from an activity provider. get() reads the provider on
 * each call and delegates to newInstance, which calls the injected constructor.
 */
package com.ralralio.qingpu.smarttools.v2.feature.dialog.setAlertComplete;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CompletealertViewModel_Factory implements Factory<CompletealertViewModel> {
  private final Provider<RxAppCompatActivity> activityProvider;

  public CompletealertViewModel_Factory(Provider<RxAppCompatActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  /**
   * A new view model is constructed on every call; this factory keeps no instance of its own.
   */
  @Override
  public CompletealertViewModel get() {
    return newInstance(activityProvider.get());
  }

  public static CompletealertViewModel_Factory create(
      Provider<RxAppCompatActivity> activityProvider) {
    return new CompletealertViewModel_Factory(activityProvider);
  }

  public static CompletealertViewModel newInstance(RxAppCompatActivity activity) {
    return new CompletealertViewModel(activity);
  }
}
