/*
 * Dagger factory for CalculationNameViewModel that holds one activity provider. Each get()
 * resolves that provider and passes the activity to newInstance, which calls the injected
 * constructor; create() wraps a provider in a new factory.
 */
package com.ralralio.qingpu.smarttools.v2.feature.dialog.addCalculationName;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CalculationNameViewModel_Factory implements Factory<CalculationNameViewModel> {
  private final Provider<RxAppCompatActivity> activityProvider;

  public CalculationNameViewModel_Factory(Provider<RxAppCompatActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public CalculationNameViewModel get() {
    return newInstance(activityProvider.get());
  }

  public static CalculationNameViewModel_Factory create(
      Provider<RxAppCompatActivity> activityProvider) {
    return new CalculationNameViewModel_Factory(activityProvider);
  }

  public static CalculationNameViewModel newInstance(RxAppCompatActivity activity) {
    return new CalculationNameViewModel(activity);
  }
}
