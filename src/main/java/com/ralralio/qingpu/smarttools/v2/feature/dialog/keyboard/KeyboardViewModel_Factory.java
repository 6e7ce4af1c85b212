/*
 * Creates KeyboardViewModel for injection, reading the activity from its provider on every get and
 * passing it to the constructor.
 */
package com.ralralio.qingpu.smarttools.v2.feature.dialog.keyboard;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KeyboardViewModel_Factory implements Factory<KeyboardViewModel> {
  private final Provider<RxAppCompatActivity> activityProvider;

  public KeyboardViewModel_Factory(Provider<RxAppCompatActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public KeyboardViewModel get() {
    return newInstance(activityProvider.get());
  }

  /**
   * create stores the provider for later gets, and newInstance builds right away from an activity
   * it is given.
   */
  public static KeyboardViewModel_Factory create(Provider<RxAppCompatActivity> activityProvider) {
    return new KeyboardViewModel_Factory(activityProvider);
  }

  public static KeyboardViewModel newInstance(RxAppCompatActivity activity) {
    return new KeyboardViewModel(activity);
  }
}
