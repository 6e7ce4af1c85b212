/*
 * Dagger factory for DiatancealarmViewModel that holds a single activity provider. get() resolves
 * the activity on each call and constructs the view model through newInstance, and create() wraps
 * a provider in a new factory.
 */
package com.ralralio.qingpu.smarttools.v2.feature.dialog.distanceAlarm;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DiatancealarmViewModel_Factory implements Factory<DiatancealarmViewModel> {
  private final Provider<RxAppCompatActivity> activityProvider;

  public DiatancealarmViewModel_Factory(Provider<RxAppCompatActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public DiatancealarmViewModel get() {
    // Each call yields a new view model; any per-activity sharing depends on the component that
    // holds this factory.
    return newInstance(activityProvider.get());
  }

  public static DiatancealarmViewModel_Factory create(
      Provider<RxAppCompatActivity> activityProvider) {
    return new DiatancealarmViewModel_Factory(activityProvider);
  }

  public static DiatancealarmViewModel newInstance(RxAppCompatActivity act) {
    return new DiatancealarmViewModel(act);
  }
}
