/*
 * Supplies MeasureViewModel objects to Dagger. get() asks the stored provider for an activity on
 * every call and passes it to newInstance, which calls the constructor directly.
 */
package com.ralralio.qingpu.smarttools.v2.feature.window.measure;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MeasureViewModel_Factory implements Factory<MeasureViewModel> {
  /**
   * Asked anew on each get(), so each view model gets the activity the provider returns at that
   * moment.
   */
  private final Provider<RxAppCompatActivity> activityProvider;

  public MeasureViewModel_Factory(Provider<RxAppCompatActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public MeasureViewModel get() {
    return newInstance(activityProvider.get());
  }

  public static MeasureViewModel_Factory create(Provider<RxAppCompatActivity> activityProvider) {
    return new MeasureViewModel_Factory(activityProvider);
  }

  public static MeasureViewModel newInstance(RxAppCompatActivity activity) {
    return new MeasureViewModel(activity);
  }
}
