/*
 * Provides CalmeasurementViewModel instances for dependency injection. Each get() takes the
 * activity from its provider and builds a new view model. create and newInstance let callers build
 * the factory or the view model directly.
 */
package com.ralralio.qingpu.smarttools.v2.feature.dialog.calMeasurement;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CalmeasurementViewModel_Factory implements Factory<CalmeasurementViewModel> {
  private final Provider<RxAppCompatActivity> activityProvider;

  public CalmeasurementViewModel_Factory(Provider<RxAppCompatActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public CalmeasurementViewModel get() {
    return newInstance(activityProvider.get());
  }

  public static CalmeasurementViewModel_Factory create(
      Provider<RxAppCompatActivity> activityProvider) {
    return new CalmeasurementViewModel_Factory(activityProvider);
  }

  public static CalmeasurementViewModel newInstance(RxAppCompatActivity activity) {
    return new CalmeasurementViewModel(activity);
  }
}
