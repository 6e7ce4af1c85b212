/*
 * Builds Edit3dobjectViewModel instances for Dagger from a provider of the current
 * RxAppCompatActivity. get() resolves the activity on each call and passes it to newInstance,
 * which invokes the view model's constructor.
 */
package com.ralralio.qingpu.smarttools.v2.feature.activity.editObject3d;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Edit3dobjectViewModel_Factory implements Factory<Edit3dobjectViewModel> {
  private final Provider<RxAppCompatActivity> activityProvider;

  public Edit3dobjectViewModel_Factory(Provider<RxAppCompatActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public Edit3dobjectViewModel get() {
    // The provider is asked each time, so the factory itself keeps no activity.
    return newInstance(activityProvider.get());
  }

  public static Edit3dobjectViewModel_Factory create(
      Provider<RxAppCompatActivity> activityProvider) {
    return new Edit3dobjectViewModel_Factory(activityProvider);
  }

  /**
   * Static entry point that skips providers and builds the view model from an activity already in
   * hand.
   */
  public static Edit3dobjectViewModel newInstance(RxAppCompatActivity activity) {
    return new Edit3dobjectViewModel(activity);
  }
}
