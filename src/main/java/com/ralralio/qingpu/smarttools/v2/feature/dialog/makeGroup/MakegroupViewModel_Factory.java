/*
 * Dagger factory for MakegroupViewModel: get() resolves the activity provider each time and builds
 * a new view model through newInstance.
 */
package com.ralralio.qingpu.smarttools.v2.feature.dialog.makeGroup;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MakegroupViewModel_Factory implements Factory<MakegroupViewModel> {
  private final Provider<RxAppCompatActivity> activityProvider;

  public MakegroupViewModel_Factory(Provider<RxAppCompatActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public MakegroupViewModel get() {
    return newInstance(activityProvider.get());
  }

  /**
   * Wraps the provider without resolving it; the activity is fetched only when get() runs.
   */
  public static MakegroupViewModel_Factory create(Provider<RxAppCompatActivity> activityProvider) {
    return new MakegroupViewModel_Factory(activityProvider);
  }

  public static MakegroupViewModel newInstance(RxAppCompatActivity activity) {
    return new MakegroupViewModel(activity);
  }
}
