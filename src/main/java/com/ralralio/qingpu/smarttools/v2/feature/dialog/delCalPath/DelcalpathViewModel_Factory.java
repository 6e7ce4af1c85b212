/*
 * Dagger Factory for DelcalpathViewModel that holds only the activity Provider. Neither get(),
 * create nor newInstance caches anything, so every get() builds a fresh view model through the
 * @Inject constructor with the activity current at that call.
 */
package com.ralralio.qingpu.smarttools.v2.feature.dialog.delCalPath;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DelcalpathViewModel_Factory implements Factory<DelcalpathViewModel> {
  private final Provider<RxAppCompatActivity> activityProvider;

  public DelcalpathViewModel_Factory(Provider<RxAppCompatActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public DelcalpathViewModel get() {
    return newInstance(activityProvider.get());
  }

  public static DelcalpathViewModel_Factory create(Provider<RxAppCompatActivity> activityProvider) {
    return new DelcalpathViewModel_Factory(activityProvider);
  }

  public static DelcalpathViewModel newInstance(RxAppCompatActivity activity) {
    return new DelcalpathViewModel(activity);
  }
}
