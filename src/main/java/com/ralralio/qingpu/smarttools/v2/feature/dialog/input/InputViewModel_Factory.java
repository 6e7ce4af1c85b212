/*
 * Creates InputViewModel for injection, reading the activity from its provider on each get and
 * passing it to the constructor.
 */
package com.ralralio.qingpu.smarttools.v2.feature.dialog.input;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InputViewModel_Factory implements Factory<InputViewModel> {
  private final Provider<RxAppCompatActivity> activityProvider;

  public InputViewModel_Factory(Provider<RxAppCompatActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public InputViewModel get() {
    return newInstance(activityProvider.get());
  }

  public static InputViewModel_Factory create(Provider<RxAppCompatActivity> activityProvider) {
    // create stores the provider for later gets; newInstance builds at once from a given activity
    // and holds no state.
    return new InputViewModel_Factory(activityProvider);
  }

  public static InputViewModel newInstance(RxAppCompatActivity activity) {
    return new InputViewModel(activity);
  }
}
