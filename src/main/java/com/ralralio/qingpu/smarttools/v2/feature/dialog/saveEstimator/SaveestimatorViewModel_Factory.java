/*
 * Supplies SaveestimatorViewModel instances for Dagger from a provider of the current activity.
 */
package com.ralralio.qingpu.smarttools.v2.feature.dialog.saveEstimator;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SaveestimatorViewModel_Factory implements Factory<SaveestimatorViewModel> {
  private final Provider<RxAppCompatActivity> activityProvider;

  public SaveestimatorViewModel_Factory(Provider<RxAppCompatActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public SaveestimatorViewModel get() {
    // Each get constructs a new view model. Any per-activity sharing implied by @PerActivity has
    // to come from whatever wraps this factory.
    return newInstance(activityProvider.get());
  }

  public static SaveestimatorViewModel_Factory create(
      Provider<RxAppCompatActivity> activityProvider) {
    return new SaveestimatorViewModel_Factory(activityProvider);
  }

  public static SaveestimatorViewModel newInstance(RxAppCompatActivity activity) {
    // This lets callers that already hold an activity build the view model without going through a
    // Provider.
    return new SaveestimatorViewModel(activity);
  }
}
