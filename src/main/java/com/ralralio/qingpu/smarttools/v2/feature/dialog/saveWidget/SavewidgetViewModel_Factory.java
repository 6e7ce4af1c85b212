/*
 * Supplies SavewidgetViewModel instances from an activity provider. get() reads the provider each
 * time and delegates to newInstance, which calls the injected constructor.
 */
package com.ralralio.qingpu.smarttools.v2.feature.dialog.saveWidget;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SavewidgetViewModel_Factory implements Factory<SavewidgetViewModel> {
  private final Provider<RxAppCompatActivity> activityProvider;

  public SavewidgetViewModel_Factory(Provider<RxAppCompatActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  /**
   * Every call constructs a new view model; this factory itself caches nothing between calls.
   */
  @Override
  public SavewidgetViewModel get() {
    return newInstance(activityProvider.get());
  }

  public static SavewidgetViewModel_Factory create(
      Provider<RxAppCompatActivity> activityProvider) {
    return new SavewidgetViewModel_Factory(activityProvider);
  }

  public static SavewidgetViewModel newInstance(RxAppCompatActivity activity) {
    return new SavewidgetViewModel(activity);
  }
}
