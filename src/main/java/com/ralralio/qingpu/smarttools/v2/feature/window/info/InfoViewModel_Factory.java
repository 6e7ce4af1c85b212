/*
 * Supplies InfoViewModel objects to Dagger. Each get() asks the stored provider for an activity
 * and passes it to newInstance, which calls the constructor directly.
 */
package com.ralralio.qingpu.smarttools.v2.feature.window.info;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InfoViewModel_Factory implements Factory<InfoViewModel> {
  /**
   * This provider is asked again on every get(), so each view model gets whatever activity the
   * provider returns at that moment.
   */
  private final Provider<RxAppCompatActivity> activityProvider;

  public InfoViewModel_Factory(Provider<RxAppCompatActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public InfoViewModel get() {
    return newInstance(activityProvider.get());
  }

  public static InfoViewModel_Factory create(Provider<RxAppCompatActivity> activityProvider) {
    return new InfoViewModel_Factory(activityProvider);
  }

  public static InfoViewModel newInstance(RxAppCompatActivity activity) {
    return new InfoViewModel(activity);
  }
}
