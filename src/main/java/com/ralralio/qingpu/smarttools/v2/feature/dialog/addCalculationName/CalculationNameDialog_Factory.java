/*
 * Dagger factory that builds CalculationNameDialog from an activity provider and a view model
 * provider. Each get() resolves both providers and hands the values to newInstance, which calls
 * the injected constructor. The static create() builds the factory from a pair of providers.
 */
package com.ralralio.qingpu.smarttools.v2.feature.dialog.addCalculationName;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CalculationNameDialog_Factory implements Factory<CalculationNameDialog> {
  private final Provider<RxAppCompatActivity> activityProvider;

  private final Provider<CalculationNameViewModel> viewModelProvider;

  public CalculationNameDialog_Factory(Provider<RxAppCompatActivity> activityProvider,
      Provider<CalculationNameViewModel> viewModelProvider) {
    this.activityProvider = activityProvider;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public CalculationNameDialog get() {
    // Both providers are resolved on every call, so whether each dialog receives the same
    // per-activity view model depends on the providers' scope.
    return newInstance(activityProvider.get(), viewModelProvider.get());
  }

  public static CalculationNameDialog_Factory create(
      Provider<RxAppCompatActivity> activityProvider,
      Provider<CalculationNameViewModel> viewModelProvider) {
    return new CalculationNameDialog_Factory(activityProvider, viewModelProvider);
  }

  public static CalculationNameDialog newInstance(RxAppCompatActivity activity,
      CalculationNameViewModel viewModel) {
    return new CalculationNameDialog(activity, viewModel);
  }
}
