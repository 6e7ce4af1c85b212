/*
 * Dagger factory that builds CommunicatingDialog from one provider for the activity and one for
 * its view model. Each get reads both providers and constructs a new dialog; whether the view
 * model is shared depends on that provider's scope.
 */
package com.ralralio.qingpu.smarttools.v2.feature.dialog.communicating;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommunicatingDialog_Factory implements Factory<CommunicatingDialog> {
  private final Provider<RxAppCompatActivity> activityProvider;

  private final Provider<CommunicatingViewModel> viewModelProvider;

  public CommunicatingDialog_Factory(Provider<RxAppCompatActivity> activityProvider,
      Provider<CommunicatingViewModel> viewModelProvider) {
    this.activityProvider = activityProvider;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public CommunicatingDialog get() {
    return newInstance(activityProvider.get(), viewModelProvider.get());
  }

  /**
   * Only stores the two providers; nothing is built until get is called.
   */
  public static CommunicatingDialog_Factory create(
      Provider<RxAppCompatActivity> activityProvider,
      Provider<CommunicatingViewModel> viewModelProvider) {
    return new CommunicatingDialog_Factory(activityProvider, viewModelProvider);
  }

  /**
   * Direct construction path used by get, which also works without providers.
   */
  public static CommunicatingDialog newInstance(RxAppCompatActivity activity,
      CommunicatingViewModel viewModel) {
    return new CommunicatingDialog(activity, viewModel);
  }
}
