/*
 * Creates CalmeasurementDialog instances for dependency injection from an activity provider and a
 * view model provider. Each get() requests a value from both providers and calls the constructor.
 * Whether dialogs share a view model depends on what the view model provider returns, not on this
 * factory.
 */
package com.ralralio.qingpu.smarttools.v2.feature.dialog.calMeasurement;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CalmeasurementDialog_Factory implements Factory<CalmeasurementDialog> {
  private final Provider<RxAppCompatActivity> activityProvider;

  private final Provider<CalmeasurementViewModel> viewModelProvider;

  public CalmeasurementDialog_Factory(Provider<RxAppCompatActivity> activityProvider,
      Provider<CalmeasurementViewModel> viewModelProvider) {
    this.activityProvider = activityProvider;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public CalmeasurementDialog get() {
    return newInstance(activityProvider.get(), viewModelProvider.get());
  }

  public static CalmeasurementDialog_Factory create(
      Provider<RxAppCompatActivity> activityProvider,
      Provider<CalmeasurementViewModel> viewModelProvider) {
    return new CalmeasurementDialog_Factory(activityProvider, viewModelProvider);
  }

  public static CalmeasurementDialog newInstance(RxAppCompatActivity activity,
      CalmeasurementViewModel viewModel) {
    return new CalmeasurementDialog(activity, viewModel);
  }
}
