/*
 * Builds BleinfoDialog instances for dependency injection from two providers, one for the activity
 * and one for the view model. Each get() asks both providers for a value and passes them to the
 * constructor. Any reuse of an activity or view model therefore comes from the providers, not from
 * this factory.
 */
package com.ralralio.qingpu.smarttools.v2.feature.dialog.bleInfo;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BleinfoDialog_Factory implements Factory<BleinfoDialog> {
  private final Provider<RxAppCompatActivity> activityProvider;

  private final Provider<BleinfoViewModel> viewModelProvider;

  public BleinfoDialog_Factory(Provider<RxAppCompatActivity> activityProvider,
      Provider<BleinfoViewModel> viewModelProvider) {
    this.activityProvider = activityProvider;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public BleinfoDialog get() {
    return newInstance(activityProvider.get(), viewModelProvider.get());
  }

  public static BleinfoDialog_Factory create(Provider<RxAppCompatActivity> activityProvider,
      Provider<BleinfoViewModel> viewModelProvider) {
    return new BleinfoDialog_Factory(activityProvider, viewModelProvider);
  }

  public static BleinfoDialog newInstance(RxAppCompatActivity activity,
      BleinfoViewModel viewModel) {
    return new BleinfoDialog(activity, viewModel);
  }
}
