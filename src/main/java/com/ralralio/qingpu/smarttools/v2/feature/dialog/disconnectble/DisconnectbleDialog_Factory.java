/*
 * Supplies DisconnectbleDialog instances to the dependency graph. It holds providers for the host
 * activity and the view model and passes both values to the dialog's injected constructor. The
 * static create builds the factory, and the static newInstance builds a dialog directly from
 * values.
 */
package com.ralralio.qingpu.smarttools.v2.feature.dialog.disconnectble;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DisconnectbleDialog_Factory implements Factory<DisconnectbleDialog> {
  private final Provider<RxAppCompatActivity> activityProvider;

  private final Provider<DisconnectbleViewModel> viewModelProvider;

  public DisconnectbleDialog_Factory(
      Provider<RxAppCompatActivity> activityProvider,
      Provider<DisconnectbleViewModel> viewModelProvider) {
    this.activityProvider = activityProvider;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public DisconnectbleDialog get() {
    // Both providers are read on each call, and a new dialog is constructed each time.
    return newInstance(activityProvider.get(), viewModelProvider.get());
  }

  public static DisconnectbleDialog_Factory create(
      Provider<RxAppCompatActivity> activityProvider,
      Provider<DisconnectbleViewModel> viewModelProvider) {
    return new DisconnectbleDialog_Factory(activityProvider, viewModelProvider);
  }

  public static DisconnectbleDialog newInstance(RxAppCompatActivity activity,
      DisconnectbleViewModel viewModel) {
    return new DisconnectbleDialog(activity, viewModel);
  }
}
