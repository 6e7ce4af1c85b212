/*
 * Dagger factory for CommunicatingViewModel. create only stores the activity provider; each get
 * reads it and calls the injected constructor through newInstance.
 */
package com.ralralio.qingpu.smarttools.v2.feature.dialog.communicating;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommunicatingViewModel_Factory implements Factory<CommunicatingViewModel> {
  private final Provider<RxAppCompatActivity> activityProvider;

  public CommunicatingViewModel_Factory(Provider<RxAppCompatActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public CommunicatingViewModel get() {
    return newInstance(activityProvider.get());
  }

  public static CommunicatingViewModel_Factory create(
      Provider<RxAppCompatActivity> activityProvider) {
    return new CommunicatingViewModel_Factory(activityProvider);
  }

  public static CommunicatingViewModel newInstance(RxAppCompatActivity activity) {
    return new CommunicatingViewModel(activity);
  }
}
