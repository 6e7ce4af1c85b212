/*
 * Supplies SortViewModel instances from an activity provider. get() reads the provider on each
 * call and delegates to newInstance, which runs the injected constructor.
 */
package com.ralralio.qingpu.smarttools.v2.feature.dialog.sort;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SortViewModel_Factory implements Factory<SortViewModel> {
  private final Provider<RxAppCompatActivity> activityProvider;

  public SortViewModel_Factory(Provider<RxAppCompatActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  /**
   * Each call builds a new view model, which reads the SAVE_SORT preference afresh; this factory
   * keeps no instance.
   */
  @Override
  public SortViewModel get() {
    return newInstance(activityProvider.get());
  }

  public static SortViewModel_Factory create(Provider<RxAppCompatActivity> activityProvider) {
    return new SortViewModel_Factory(activityProvider);
  }

  public static SortViewModel newInstance(RxAppCompatActivity activity) {
    return new SortViewModel(activity);
  }
}
