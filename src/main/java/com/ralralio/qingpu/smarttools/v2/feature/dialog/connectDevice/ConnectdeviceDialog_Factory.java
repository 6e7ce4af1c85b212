/*
 * Dagger factory for ConnectdeviceDialog. It keeps providers for the activity and the view model;
 * on each get it reads both and passes them to the constructor through newInstance, so every call
 * makes a new dialog.
 */
package com.ralralio.qingpu.smarttools.v2.feature.dialog.connectDevice;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConnectdeviceDialog_Factory implements Factory<ConnectdeviceDialog> {
  private final Provider<RxAppCompatActivity> activityProvider;

  private final Provider<ConnectdeviceViewModel> viewModelProvider;

  public ConnectdeviceDialog_Factory(Provider<RxAppCompatActivity> activityProvider,
      Provider<ConnectdeviceViewModel> viewModelProvider) {
    this.activityProvider = activityProvider;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public ConnectdeviceDialog get() {
    return newInstance(activityProvider.get(), viewModelProvider.get());
  }

  /**
   * Only stores the providers; nothing is built until get.
   */
  public static ConnectdeviceDialog_Factory create(
      Provider<RxAppCompatActivity> activityProvider,
      Provider<ConnectdeviceViewModel> viewModelProvider) {
    return new ConnectdeviceDialog_Factory(activityProvider, viewModelProvider);
  }

  public static ConnectdeviceDialog newInstance(RxAppCompatActivity activity,
      ConnectdeviceViewModel viewModel) {
    return new ConnectdeviceDialog(activity, viewModel);
  }
}
