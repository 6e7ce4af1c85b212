/*
 * Dagger factory for ConnectdeviceViewModel. create stores the activity provider, and each get
 * reads it and calls the injected constructor through newInstance.
 */
package com.ralralio.qingpu.smarttools.v2.feature.dialog.connectDevice;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConnectdeviceViewModel_Factory implements Factory<ConnectdeviceViewModel> {
  private final Provider<RxAppCompatActivity> activityProvider;

  public ConnectdeviceViewModel_Factory(Provider<RxAppCompatActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public ConnectdeviceViewModel get() {
    return newInstance(activityProvider.get());
  }

  public static ConnectdeviceViewModel_Factory create(
      Provider<RxAppCompatActivity> activityProvider) {
    return new ConnectdeviceViewModel_Factory(activityProvider);
  }

  public static ConnectdeviceViewModel newInstance(RxAppCompatActivity activity) {
    return new ConnectdeviceViewModel(activity);
  }
}
