/*
 * Dagger factory for MeasurepathViewModel with a single activity dependency, resolved again on
 * every get() call.
 */
package com.ralralio.qingpu.smarttools.v2.feature.dialog.measurePath;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MeasurepathViewModel_Factory implements Factory<MeasurepathViewModel> {
  private final Provider<RxAppCompatActivity> activityProvider;

  public MeasurepathViewModel_Factory(Provider<RxAppCompatActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public MeasurepathViewModel get() {
    return newInstance(activityProvider.get());
  }

  /**
   * Stores the provider without resolving it; the activity is fetched when get() runs.
   */
  public static MeasurepathViewModel_Factory create(
      Provider<RxAppCompatActivity> activityProvider) {
    return new MeasurepathViewModel_Factory(activityProvider);
  }

  /**
   * Builds the view model from an activity the caller already holds.
   */
  public static MeasurepathViewModel newInstance(RxAppCompatActivity activity) {
    return new MeasurepathViewModel(activity);
  }
}
