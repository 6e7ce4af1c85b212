/*
 * Builds CubitpdfViewModel instances for Dagger from a provider of the current
 * RxAppCompatActivity. get() asks the provider for the activity on each call and passes it to
 * newInstance, which calls the injectable constructor.
 */
package com.ralralio.qingpu.smarttools.v2.feature.activity.cubitpdf;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CubitpdfViewModel_Factory implements Factory<CubitpdfViewModel> {
  private final Provider<RxAppCompatActivity> activityProvider;

  public CubitpdfViewModel_Factory(Provider<RxAppCompatActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public CubitpdfViewModel get() {
    // Fetches the activity at call time rather than when the factory is built.
    return newInstance(activityProvider.get());
  }

  public static CubitpdfViewModel_Factory create(Provider<RxAppCompatActivity> activityProvider) {
    return new CubitpdfViewModel_Factory(activityProvider);
  }

  /**
   * Lets callers build the view model directly with an activity they already hold.
   */
  public static CubitpdfViewModel newInstance(RxAppCompatActivity activity) {
    return new CubitpdfViewModel(activity);
  }
}
